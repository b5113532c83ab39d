/*
 * Holds direct references to the views of a deal offer item: barriers, guidelines, images, text
 * views and plain views, each stored once by the protected constructor into a final field. There
 * is no inflate method or binding logic here, so instances come only from a subclass that supplies
 * the views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DealOfferItemBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierPrice;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView valueText;
    @NonNull
    public final TypefacedTextView priceText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TypefacedTextView labelText;
    @NonNull
    public final TypefacedTextView countText;
    @NonNull
    public final TypefacedTextView descriptionText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final View bottomShadowView;


    /**
     * Parameter order differs from field order: barrierView comes last here although it is
     * declared fourth. Several parameters share the TypefacedTextView, ImageView, Guideline or
     * Barrier type, so swapped arguments compile but bind fields to the wrong views.
     */
    protected DealOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrierPrice, Guideline guidelineLeft, ImageView iconImage
            , TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView valueText
            , TypefacedTextView priceText, ImageView arrowImage, TypefacedTextView labelText
            , TypefacedTextView countText, TypefacedTextView descriptionText, View dividerView
            , Guideline guidelineRight, View bottomShadowView, Barrier barrierView
    ) {
        // _localFieldCount is passed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierPrice = barrierPrice;
        this.guidelineLeft = guidelineLeft;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
        this.guidelineRight = guidelineRight;
        this.bottomShadowView = bottomShadowView;
        this.barrierView = barrierView;

    }

}
