/*
 * Abstract holder for a header row's views: title, subtitle and action texts, an icon, a divider
 * and the ConstraintLayout that contains them. A subclass passes the views to the protected
 * constructor, which stores each one in its final field. The class has no inflate method and no
 * binding logic.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {

    public final TypefacedTextView actionText;

    public final View divider;

    public final TypefacedTextView subtitleText;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final TypefacedTextView titleText;

    /**
     * The parameters are positional, and three of them are TypefacedTextViews, so passing them in
     * the wrong order compiles but binds the wrong text views.
     */
    protected ItemHeaderBinding2(Object bindingComponent, View root, int localFieldCount, TypefacedTextView actionText, ImageView icon, ConstraintLayout container, TypefacedTextView subtitleText, View divider, TypefacedTextView titleText) {

        super(bindingComponent, root, localFieldCount);

        this.actionText = actionText;
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.divider = divider;

    }

}
