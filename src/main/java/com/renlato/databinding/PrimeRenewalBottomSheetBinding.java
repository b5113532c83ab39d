/*
 * Exposes twelve views of a sheet layout as public final fields and inflates
 * R.layout.prime_renewal_bottom_sheet detached from any parent. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with a null parent and attachToRoot false.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeRenewalBottomSheetBinding extends ViewDataBinding {
    public final TypefacedTextView actionText;

    public final ImageView iconImage;

    public final TypefacedTextView footerText;

    public final TypefacedTextView messageText;

    public final View dividerView;

    public final TypefacedTextView oldPriceText;

    public final TypefacedTextView priceText;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    /**
     * Tracks the furthest edge of its referenced views, so anything constrained to it shifts as
     * their size changes.
     */
    public final Barrier buttonBarrier;

    /**
     * Changing this Group's visibility changes the visibility of every view it references,
     * overriding their own settings.
     */
    public final Group contentGroup;

    public final View shadowView;

    /**
     * Stores each argument as given, after the base constructor has run with the local field
     * count.
     */
    protected PrimeRenewalBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView actionText, ImageView iconImage, TypefacedTextView footerText,
            TypefacedTextView messageText, View dividerView, TypefacedTextView oldPriceText,
            TypefacedTextView priceText, TypefacedTextView subtitleText,
            TypefacedTextView titleText, Barrier buttonBarrier, Group contentGroup,
            View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.messageText = messageText;
        this.dividerView = dividerView;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.buttonBarrier = buttonBarrier;
        this.contentGroup = contentGroup;
        this.shadowView = shadowView;
    }

    /**
     * Inflates detached from any parent, with the default component. The caller attaches the returned
     * root.
     */
    public static PrimeRenewalBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, XML layout params on the root are ignored at inflation, so the caller's
     * container decides the root's size.
     */
    public static PrimeRenewalBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        // The layout id, not the type argument, selects which concrete binding inflateInternal
        // builds; the type argument only types the result.
        return ViewDataBinding.<PrimeRenewalBottomSheetBinding>inflateInternal(inflater, R.layout.prime_renewal_bottom_sheet,
                null, false, component);
    }
}
