/*
 * Holds typed references to the seven views of a card layout for a concrete binding subclass to
 * fill in; it defines no inflate helper and no bindable state.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardSummaryBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Barrier barrier;
    public final CardView cardView;
    public final ImageView iconImage;
    public final View separator;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView footerText;

    /**
     * Parameters run in a different order from the field declarations, and a subclass must pass
     * views in this order. Because titleText, subtitleText and footerText share a type, swapping
     * them still compiles but binds the wrong views.
     */
    protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , CardView cardView
        , View separator
        , TypefacedTextView titleText
        , ImageView iconImage
        , TypefacedTextView subtitleText
        , TypefacedTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cardView = cardView;
        this.separator = separator;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
