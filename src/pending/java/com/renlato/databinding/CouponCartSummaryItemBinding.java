package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds thirteen view references for one coupon cart summary row, each set once in the
 * constructor.
 */
public abstract class CouponCartSummaryItemBinding extends androidx.databinding.ViewDataBinding {


    public final TypefacedTextView nameText;
    public final Barrier valueBarrier;
    public final TypefacedTextView priceText;
    public final TypefacedTextView quantityText;
    public final TypefacedTextView originalPriceText;
    public final TypefacedTextView discountText;
    public final TypefacedTextView totalText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final View divider;
    public final TypefacedTextView noteText;
    public final TableRow summaryRow;
    public final TextView summaryText;

    /**
     * There are seven TypefacedTextView parameters. Their order here, not the field order, decides
     * which view each field receives.
     */
    protected CouponCartSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView nameText, Barrier valueBarrier, TypefacedTextView priceText, TypefacedTextView quantityText, TypefacedTextView originalPriceText, TypefacedTextView discountText, TypefacedTextView totalText, ImageView leftImage, ImageView rightImage, View divider, TypefacedTextView noteText, TableRow summaryRow, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueBarrier = valueBarrier;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.noteText = noteText;
        this.summaryRow = summaryRow;
        this.summaryText = summaryText;
    }



    public static CouponCartSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CouponCartSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast to this type throws ClassCastException if the layout resolves to a different
        // binding class.
        return ((CouponCartSummaryItemBinding)inflateInternal(inflater, R.layout.coupon_cart_summary_item, root, attachToRoot, component));
    }

}
