/*
 * Declares the icon and title fields of a plan list item layout and inflates
 * R.layout.prime_plan_rv_list_item into a concrete binding. Subclasses pass both views to the
 * constructor already cast, and the three-argument inflate falls back to the default binding
 * component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimePlanItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView planIcon;

    @NonNull
    public final TypefacedTextView titleText;

    /**
     * The title precedes the icon in the parameter list; subclasses must match this order.
     */
    protected PrimePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TypefacedTextView titleText, ImageView planIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planIcon = planIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static PrimePlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set globally,
        // possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrimePlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Parent and attach flag pass through unchanged; the cast holds only if the layout is
        // bound to a subclass of this type.
        return (PrimePlanItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_plan_rv_list_item, root, attachToRoot, _bindingComponent);
    }
}
