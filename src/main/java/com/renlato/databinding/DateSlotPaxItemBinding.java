/*
 * Holds the views of the date_slot_pax_item layout: a container, an info title, a date text, a pax
 * layout with its text and a larger pax text. Three static inflate methods lead to
 * ViewDataBinding.inflateInternal with that layout id. The shortest fills in the default
 * component, the next takes a parent and attach flag, and the last inflates with no parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DateSlotPaxItemBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final TypefacedTextView infoTitle;
    public final TypefacedTextView largePaxTv;
    public final TypefacedTextView dateText;
    public final androidx.constraintlayout.widget.ConstraintLayout paxLayout;
    public final TypefacedTextView paxTv;

    /**
     * Stores the six views handed over by the library; no view lookup happens here.
     */
    protected DateSlotPaxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container, TypefacedTextView infoTitle,
            TypefacedTextView largePaxTv, TypefacedTextView dateText,
            androidx.constraintlayout.widget.ConstraintLayout paxLayout, TypefacedTextView paxTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.infoTitle = infoTitle;
        this.largePaxTv = largePaxTv;
        this.dateText = dateText;
        this.paxLayout = paxLayout;
        this.paxTv = paxTv;
    }

    /**
     * Delegates with the default component.
     */
    public static DateSlotPaxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root still supplies layout parameters for the inflated root without
     * adding it as a child.
     */
    public static DateSlotPaxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DateSlotPaxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.date_slot_pax_item, root, attachToRoot, bindingComponent);
    }

    /**
     * With a null parent, the root's layout parameters from the layout file are not applied, so
     * the caller must attach the view itself.
     */
    public static DateSlotPaxItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DateSlotPaxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.date_slot_pax_item, null, false, bindingComponent);
    }

}
