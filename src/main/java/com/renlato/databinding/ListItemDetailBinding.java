/*
 * Abstract binding that holds nine view references, assigned once by the constructor from its
 * subclass's arguments. They include four text views, an image view, a barrier, a guideline and
 * two layouts.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ListItemDetailBinding extends ViewDataBinding {
    public final TypefacedTextView actionButton;

    public final Barrier barrier;

    public final CustomImageView errorImage;

    public final Guideline guideline;

    public final ConstraintLayout contentLayout;

    public final TypefacedTextView errorMessage;

    public final LinearLayout actionLayout;

    public final TypefacedTextView actionText;

    public final TypefacedTextView errorTitle;

    /**
     * Position alone decides where each view lands. actionButton, errorMessage, actionText and
     * errorTitle share one type, so a misordered call compiles and swaps them unnoticed.
     */
    protected ListItemDetailBinding(Object bindingComponent, View view, int localFieldCount, TypefacedTextView actionButton, Barrier barrier, CustomImageView errorImage, Guideline guideline, ConstraintLayout contentLayout, TypefacedTextView errorMessage, LinearLayout actionLayout, TypefacedTextView actionText, TypefacedTextView errorTitle) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.barrier = barrier;
        this.errorImage = errorImage;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.errorMessage = errorMessage;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.errorTitle = errorTitle;
    }
}
