/*
 * Stores final references to the sixteen views of the prize_claim_fragment layout and offers two
 * inflate methods that build it without a parent. A subclass constructor hands the views up, and
 * this class keeps them in fields; no data is bound here. Because inflation passes no parent,
 * callers get a detached root that they must add to a hierarchy or dialog themselves.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrizeClaimFragmentBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TypefacedTextView title;
    public final TypefacedTextView claimDesc;
    public final TypefacedTextView claimLabel;
    public final TypefacedTextView claimText;
    public final TypefacedTextView couponCode;
    public final ImageView close;
    /**
     * A Group is a ConstraintLayout helper that changes the visibility of the views it references
     * together; it is not a container, and those views have other parents.
     */
    public final Group headerLayout;
    public final View divider;
    public final ImageView prizeImage;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView loginButton;
    public final ImageView shareButton;
    public final TypefacedTextView subTitle;
    public final TypefacedTextView tncButton;
    public final TypefacedTextView actionButton;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order.
     * title is the sixth view argument, not the first. Many arguments share a type, so a
     * wrong order still compiles.
     */
    protected PrizeClaimFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
                 CardView cardView,
                 TypefacedTextView claimDesc,
                 TypefacedTextView claimLabel,
                 TypefacedTextView claimText,
                 TypefacedTextView couponCode,
                 ImageView close,
                 TypefacedTextView title,
                 Group headerLayout,
                 View divider,
                 ImageView prizeImage,
                 ConstraintLayout contentLayout,
                 TypefacedTextView loginButton,
                 ImageView shareButton,
                 TypefacedTextView subTitle,
                 TypefacedTextView tncButton,
                 TypefacedTextView actionButton) {
        // Runs first, so the base class holds the component, the root view and localFieldCount
        // before the fields are assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.claimDesc = claimDesc;
        this.claimLabel = claimLabel;
        this.claimText = claimText;
        this.couponCode = couponCode;
        this.close = close;
        this.title = title;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.prizeImage = prizeImage;
        this.contentLayout = contentLayout;
        this.loginButton = loginButton;
        this.shareButton = shareButton;
        this.subTitle = subTitle;
        this.tncButton = tncButton;
        this.actionButton = actionButton;
    }

    /**
     * Same as the two-argument form with DataBindingUtil.getDefaultComponent().
     */
    public static PrizeClaimFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeClaimFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a root that has no parent. With no parent
        // to build layout params from, LayoutInflater also ignores the root view's layout_
        // attributes.
        return (PrizeClaimFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prize_claim_fragment, null, false, component);
    }
}
