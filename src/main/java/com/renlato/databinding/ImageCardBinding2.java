/*
 * Holds five typed view references for an image card layout: an icon, a CustomImageView photo, the
 * root ConstraintLayout and two text views. It declares no variables or inflate helpers. A
 * subclass passes the views to the protected constructor, which stores each one once.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageCardBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final CustomImageView photoView;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so passing them in the wrong order compiles but
     * swaps the two views.
     */
    protected ImageCardBinding2(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                ImageView iconView,
                                CustomImageView photoView,
                                ConstraintLayout rootLayout,
                                TypefacedTextView titleText,
                                TypefacedTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.photoView = photoView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
