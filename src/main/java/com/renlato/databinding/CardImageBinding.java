package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Typed handles for a card holding a photo and its tncButton.
 */
public abstract class CardImageBinding extends ViewDataBinding {

    public final CardView card;

    public final TypefacedTextView tncButton;

    public final ImageView photo;


    /**
     * The arguments come in the order photo, card, tncButton, which differs from the field order.
     */
    protected CardImageBinding(Object obj, View view, int i2, ImageView imageView, CardView cardView, TypefacedTextView typefacedTextView) {
        super(obj, view, i2);
        this.photo = imageView;
        this.card = cardView;
        this.tncButton = typefacedTextView;
    }
}
