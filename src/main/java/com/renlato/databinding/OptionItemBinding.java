/*
 * Keeps typed references to the views of an option bottom sheet inside a ConstraintLayout. These
 * are title and subtitle text, a large icon, an apply button with its icon, a close button, two
 * dividers and a background view. A subclass supplies each view once through the protected
 * constructor, and the public final fields point at those same views from then on.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OptionItemBinding extends ViewDataBinding {

    public final View backgroundView;

    public final TypefacedTextView applyButton;

    public final ImageView buttonIconImage;

    public final ImageView closeButton;

    public final View topDivider;

    public final View bottomDivider;

    public final ImageView largeIconImage;

    public final ConstraintLayout bottomSheetLayout;

    public final TypefacedTextView subtitleText;

    
    public final TypefacedTextView titleText;

    /**
     * Each view argument is stored as given, with no null check. The first three arguments pass to
     * ViewDataBinding untouched. Several parameters are plain Views or ImageViews, so their order
     * must match the subclass exactly.
     */
    protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, TypefacedTextView applyButton, ImageView buttonIconImage,
            ImageView closeButton, View topDivider, View bottomDivider, ImageView largeIconImage,
            ConstraintLayout bottomSheetLayout, TypefacedTextView subtitleText,
            TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.applyButton = applyButton;
        this.buttonIconImage = buttonIconImage;
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.largeIconImage = largeIconImage;
        this.bottomSheetLayout = bottomSheetLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
