/*
 * Keeps direct references to the views of the coupon_item layout so that callers can reach them
 * without searching the view tree. The static inflate methods build the views through
 * ViewDataBinding.inflateInternal and cast the result to this type. The class is abstract, so the
 * object returned is always an instance of some subclass, and that subclass hands every view to
 * the protected constructor. The class declares no variables and no binding logic of its own.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TicketView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CouponItemBinding2 extends ViewDataBinding {

    public final TypefacedTextView amountText;

    public final Barrier barrier;

    public final TypefacedTextView codeText;

    public final View divider;

    public final Guideline endGuide;

    public final TypefacedTextView expiryText;

    public final TypefacedTextView footerText;

    public final ImageView icon;

    public final RecyclerView list;

    public final ImageView logo;

    public final TypefacedTextView subtitleText;

    public final Barrier secondBarrier;

    public final Guideline startGuide;

    public final TicketView ticketView;

    public final TypefacedTextView titleText;

    public final TypefacedTextView validityText;

    /**
     * Each field is assigned by name, but the parameters come in a different order from the field
     * declarations. A subclass must therefore pass the views in exactly this parameter order. If
     * it swapped two views of the same type, such as barrier and secondBarrier or startGuide and
     * endGuide, the code would still compile and the fields would silently hold the wrong views.
     */
    protected CouponItemBinding2(Object bindingComponent, View root, int localFieldCount, TypefacedTextView amountText, TypefacedTextView subtitleText, ImageView logo, RecyclerView list, Barrier barrier, View divider, TypefacedTextView titleText, TypefacedTextView footerText, Guideline startGuide, ImageView icon, TypefacedTextView codeText, TypefacedTextView expiryText, Guideline endGuide, Barrier secondBarrier, TicketView ticketView, TypefacedTextView validityText) {

        super(bindingComponent, root, localFieldCount);

        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.logo = logo;
        this.list = list;
        this.barrier = barrier;
        this.divider = divider;
        this.footerText = footerText;
        this.startGuide = startGuide;
        this.icon = icon;
        this.codeText = codeText;
        this.expiryText = expiryText;
        this.endGuide = endGuide;
        this.secondBarrier = secondBarrier;
        this.ticketView = ticketView;
        this.validityText = validityText;

    }

    /**
     * Returns a new binding whose root view is inflated from coupon_item. When attachToRoot is
     * true, that root is also added to root.
     */
    public static CouponItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // This overload hands the default component to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static CouponItemBinding2 inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        // The cast throws ClassCastException if the binding that inflateInternal creates for this
        // layout is not a CouponItemBinding2.
        return (CouponItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);

    }

}
