/*
 * Holds a background image, an icon, three text views, a constraint Group and the root layout. The
 * class has no inflate methods, so instances come only from a subclass that calls the protected
 * constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GroupedTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView backgroundImage;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so setting its visibility shows or hides those views together.
     */
    public final Group detailsGroup;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView bodyText;

    public final TypefacedTextView titleText;

    protected GroupedTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, ConstraintLayout rootLayout, TypefacedTextView titleText,
        Group detailsGroup, ImageView iconImage, TypefacedTextView subtitleText,
        TypefacedTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailsGroup = detailsGroup;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }
}
