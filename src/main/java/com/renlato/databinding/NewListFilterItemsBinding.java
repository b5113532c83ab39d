/*
 * Holds the title text, root constraint layout and filter text of the new_list_filter_items layout
 * and inflates that layout into a binding. The three-argument inflate fills in the default binding
 * component and defers to the four-argument form, which passes everything to inflateInternal, and
 * the mapper builds the concrete binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NewListFilterItemsBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView filterText;

    protected NewListFilterItemsBinding(Object bindingComponent, View root, int localFieldCount,
                                        TypefacedTextView titleText, ConstraintLayout rootLayout, TypefacedTextView filterText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.filterText = filterText;
    }

    @NonNull
    public static NewListFilterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewListFilterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingcomponent) {
        // The inflated view is added to root only when root is non-null and attachToRoot is true.
        // Otherwise a given root just supplies layout params, and a null root leaves the view
        // unparented.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_list_filter_items, root, attachToRoot, bindingcomponent);
    }

}
