/*
 * Holds typed references to the views of a card banner layout, so callers can reach them without
 * lookups. The class extends the data binding library's ViewDataBinding and is abstract. A
 * concrete subclass maps the inflated views and hands them to the protected constructor, which
 * stores each one in a public final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

abstract public class CardBannerBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final Guideline startGuideline;
    public final CardView cardView;
    public final TypefacedTextView titleText;
    public final Guideline endGuideline;
    public final TypefacedTextView descText;
    public final TypefacedTextView actionText;

    protected CardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, Guideline startGuideline, CardView cardView,
            TypefacedTextView titleText, Guideline endGuideline, TypefacedTextView descText,
            TypefacedTextView actionText) {
        // The root view and the local field count go to the library base class, which uses them to
        // track the root and to size its observer storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.startGuideline = startGuideline;
        this.cardView = cardView;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
        this.descText = descText;
        this.actionText = actionText;
    }
}
