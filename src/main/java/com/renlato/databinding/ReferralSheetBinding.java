/*
 * Abstract binding for the referral_sheet_layout layout, with nineteen public view references
 * assigned once by the constructor. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type; the one-argument form uses the
 * default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReferralSheetBinding extends ViewDataBinding {
    public final ImageView firstImage;

    public final View firstView;

    public final View secondView;

    public final TypefacedTextView firstText;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ConstraintLayout firstLayout;

    public final View thirdView;

    public final Barrier barrier;

    public final TypefacedTextView secondText;

    public final ConstraintLayout secondLayout;

    public final TypefacedTextView thirdText;

    public final TypefacedTextView fourthText;

    public final ImageView fourthImage;

    public final View fourthView;

    public final TypefacedTextView fifthText;

    public final View fifthView;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    /**
     * Assignment is by position only. Six ImageViews, five Views, five text views and two
     * ConstraintLayouts are among the arguments, so an ordering slip in a subclass still compiles
     * and swaps references.
     */
    protected ReferralSheetBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImage, View firstView, View secondView, TypefacedTextView firstText, ImageView secondImage, ImageView thirdImage, ConstraintLayout firstLayout, View thirdView, Barrier barrier, TypefacedTextView secondText, ConstraintLayout secondLayout, TypefacedTextView thirdText, TypefacedTextView fourthText, ImageView fourthImage, View fourthView, TypefacedTextView fifthText, View fifthView, ImageView fifthImage, ImageView sixthImage) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.thirdView = thirdView;
        this.barrier = barrier;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fourthImage = fourthImage;
        this.fourthView = fourthView;
        this.fifthText = fifthText;
        this.fifthView = fifthView;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
    }

    public static ReferralSheetBinding inflate(LayoutInflater layoutInflater) {
        // Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default component
        // was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReferralSheetBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout parameters are not
        // resolved against a parent and the caller must attach getRoot() itself.
        return (ReferralSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.referral_sheet_layout, null, false, bindingComponent);
    }
}
