package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds the views of one offer row. No variables are bound at this level.
 */
public abstract class OfferRowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TypefacedTextView titleText;
    public final TypefacedTextView valueText;
    public final LinearLayout rowLayout;
    public final TypefacedTextView amountText;

    /**
     * leftImage and rightImage share a type, as do the three text views, so a swapped argument
     * still compiles but wires the wrong view.
     */
    protected OfferRowBinding(Object data, View view, int localFieldCount, ImageView leftImage,
            ImageView rightImage, TypefacedTextView titleText, TypefacedTextView valueText,
            LinearLayout rowLayout, TypefacedTextView amountText) {
        super(data, view, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.amountText = amountText;
    }
}
