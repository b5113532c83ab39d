/*
 * Holds the three views of the item_amount layout (a card container, a divider and an amount text)
 * as final fields of an Android data binding. Callers get it through the static inflate methods,
 * which pass the layout id to ViewDataBinding.inflateInternal. The three-argument form fills in
 * the default binding component first.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AmountItemBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout amountCard;
    public final View divider;
    public final TypefacedTextView amountText;

    /**
     * Only stores views the library has already found in the inflated layout. The component, root
     * and local field count go to ViewDataBinding unchanged.
     */
    protected AmountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout amountCard, View divider,
            TypefacedTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountCard = amountCard;
        this.divider = divider;
        this.amountText = amountText;
    }

    /**
     * Passes the default component through to the four-argument overload.
     */
    public static AmountItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AmountItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. The cast throws
        // ClassCastException if the binding built for this layout is not an AmountItemBinding.
        return (AmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_amount, root, attachToRoot, bindingComponent);
    }

}
