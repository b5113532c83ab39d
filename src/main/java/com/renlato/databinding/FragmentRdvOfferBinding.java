package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

/**
 * Holds the single list of fragment_rdv_offer.
 */
public abstract class FragmentRdvOfferBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView offerList;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param offerList          Reference to a RecyclerView in the layout.
     */
    protected FragmentRdvOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView offerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerList = offerList;
    }

    @NonNull
    public static FragmentRdvOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRdvOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rdv_offer, root, attachToRoot, component);
    }

}
