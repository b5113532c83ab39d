package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds the views of one offer row. No variables are bound at this level.
 */
public abstract class OfferRowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView closeButton;
    public final ImageView rightImage;
    public final TypefacedTextView headingText;
    public final TypefacedTextView descriptionText;
    public final LinearLayout rowLayout;
    public final TypefacedTextView actionButton;

    /**
     * closeButton and rightImage share a type, as do the three text views, so a swapped argument
     * still compiles but wires the wrong view.
     */
    protected OfferRowBinding(Object data, View view, int localFieldCount, ImageView closeButton,
            ImageView rightImage, TypefacedTextView headingText, TypefacedTextView descriptionText,
            LinearLayout rowLayout, TypefacedTextView actionButton) {
        super(data, view, localFieldCount);
        this.closeButton = closeButton;
        this.rightImage = rightImage;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.rowLayout = rowLayout;
        this.actionButton = actionButton;
    }
}
