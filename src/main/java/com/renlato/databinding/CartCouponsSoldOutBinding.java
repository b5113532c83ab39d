/*
 * Gives typed access to the views of the cart_coupons_sold_out layout: a divider, a title, a
 * label, an icon, the root ConstraintLayout and two guidelines. The static inflate overloads
 * inflate that layout through inflateInternal and cast the result. The protected constructor
 * stores each passed view in a final field once the superclass is initialised.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CartCouponsSoldOutBinding extends ViewDataBinding {

    public final View divider;
    public final AppCompatTextView titleText;
    /**
     * This guideline and endGuideline position other ConstraintLayout children and draw nothing
     * themselves.
     */
    public final Guideline startGuideline;
    public final TypefacedTextView label;
    public final CustomImageView icon;
    public final ConstraintLayout rootLayout;
    public final Guideline endGuideline;
    protected CartCouponsSoldOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , AppCompatTextView titleText
        , Guideline startGuideline
        , TypefacedTextView label
        , CustomImageView icon
        , ConstraintLayout rootLayout
        , Guideline endGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.label = label;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.endGuideline = endGuideline;
    }
    /**
     * getDefaultComponent returns whatever was registered with
     * DataBindingUtil.setDefaultComponent, or null if nothing was.
     */
    public static CartCouponsSoldOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartCouponsSoldOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated views are added to root; when false, root only
        // supplies layout parameters.
        return (CartCouponsSoldOutBinding)inflateInternal(inflater, R.layout.cart_coupons_sold_out, root, attachToRoot, component);
    }
}
