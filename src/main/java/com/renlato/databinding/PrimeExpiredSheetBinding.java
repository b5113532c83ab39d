/*
 * Exposes sixteen views of a sheet layout as public final fields and inflates
 * R.layout.prime_expired_sheet through ViewDataBinding.inflateInternal. Both inflate overloads
 * always pass a null parent and attachToRoot false. The returned root view is therefore detached,
 * and the caller must add it to a container.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeExpiredSheetBinding extends ViewDataBinding {
    /**
     * A barrier sits at the edge of whichever referenced view extends furthest, so views
     * constrained to it move when those views change size.
     */
    public final Barrier bottomBarrier;

    public final Barrier topBarrier;

    public final ImageView closeImage;

    public final TypefacedTextView actionText;

    public final View separatorView;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final TypefacedTextView messageText;

    public final TypefacedTextView oldPriceText;

    public final TypefacedTextView priceText;

    public final ImageView iconImage;

    /**
     * This class never sets an adapter, so the RecyclerView shows nothing until the caller
     * supplies one.
     */
    public final RecyclerView benefitsRecycler;

    public final TypefacedTextView renewalText;

    public final TypefacedTextView savingsText;

    public final View dividerView;

    public final TypefacedTextView validityText;

    /**
     * Each argument lands in the same-named field unchanged, with no null checks.
     */
    protected PrimeExpiredSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier bottomBarrier, Barrier topBarrier, ImageView closeImage, TypefacedTextView actionText,
            View separatorView, Guideline endGuideline, Guideline startGuideline,
            TypefacedTextView messageText, TypefacedTextView oldPriceText, TypefacedTextView priceText,
            ImageView iconImage, RecyclerView benefitsRecycler, TypefacedTextView renewalText,
            TypefacedTextView savingsText, View dividerView, TypefacedTextView validityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.separatorView = separatorView;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.messageText = messageText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.benefitsRecycler = benefitsRecycler;
        this.renewalText = renewalText;
        this.savingsText = savingsText;
        this.dividerView = dividerView;
        this.validityText = validityText;
    }

    /**
     * Without a parent the inflater does not apply the root's layout_ attributes, so the root's
     * XML layout params are dropped until it is added to a parent.
     */
    public static PrimeExpiredSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is forwarded unchanged; it is null when no default component exists and the
     * one-argument form is used.
     */
    public static PrimeExpiredSheetBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<PrimeExpiredSheetBinding>inflateInternal(inflater,
                R.layout.prime_expired_sheet, null, false, component);
    }
}
