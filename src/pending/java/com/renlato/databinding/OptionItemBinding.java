package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds view references for an option row, for use by subclass bindings; it binds no values
 * itself.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

    public final View backgroundView;

    public final TypefacedTextView titleText;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final View topDivider;

    public final View bottomDivider;

    public final ImageView checkIcon;

    public final ConstraintLayout rootLayout;

    public final TypefacedTextView primaryText;

    
    public final TypefacedTextView secondaryText;

    /**
     * Stored by position. ImageViews, Views and TypefacedTextViews each appear several times, so
     * an order mismatch in a subclass compiles but wires the wrong view.
     */
    protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, TypefacedTextView titleText, ImageView leftImage,
            ImageView rightImage, View topDivider, View bottomDivider, ImageView checkIcon,
            ConstraintLayout rootLayout, TypefacedTextView primaryText,
            TypefacedTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.checkIcon = checkIcon;
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
