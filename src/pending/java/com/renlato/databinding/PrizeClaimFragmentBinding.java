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

/**
 * Holds the views of R.layout.prize_claim_fragment and keeps no binding logic itself.
 */
public abstract class PrizeClaimFragmentBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TypefacedTextView statusText;
    public final TypefacedTextView primaryText;
    public final TypefacedTextView secondaryText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView expiryText;
    public final ImageView iconImage;
    public final Group detailsGroup;
    public final View divider;
    public final ImageView arrowImage;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView footerText;
    public final ImageView badgeImage;
    public final TypefacedTextView valueText;
    public final TypefacedTextView labelText;
    public final TypefacedTextView hintText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order.
     * statusText is the sixth view argument, not the first. Many arguments share a type, so a
     * wrong order still compiles.
     */
    protected PrizeClaimFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
                 CardView cardView,
                 TypefacedTextView primaryText,
                 TypefacedTextView secondaryText,
                 TypefacedTextView amountText,
                 TypefacedTextView expiryText,
                 ImageView iconImage,
                 TypefacedTextView statusText,
                 Group detailsGroup,
                 View divider,
                 ImageView arrowImage,
                 ConstraintLayout contentLayout,
                 TypefacedTextView footerText,
                 ImageView badgeImage,
                 TypefacedTextView valueText,
                 TypefacedTextView labelText,
                 TypefacedTextView hintText) {
        super(dataBindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.expiryText = expiryText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.detailsGroup = detailsGroup;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * Inflates without a parent, so the root's XML layout params are not applied until the caller
     * attaches the view.
     */
    public static PrizeClaimFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PrizeClaimFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only if this layout resource is bound to this class.
        return (PrizeClaimFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prize_claim_fragment, null, false, component);
    }
}
