/*
 * Binds the fragment_restaurant_image_grid layout: a grid RecyclerView, a loading bar and two
 * nested bindings for included layouts. The nested bindings are a SimpleTextContainerBinding and a
 * ProfileHeaderBinding2. The inflate pair leads to ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class RestaurantImageGridBinding extends ViewDataBinding {

    // views
    public final SimpleTextContainerBinding emptyLayout;
    public final ProfileHeaderBinding2 errorLayout;
    public final RecyclerView grid;
    public final ProgressBar loadingBar;

    protected RestaurantImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleTextContainerBinding emptyLayout, ProfileHeaderBinding2 errorLayout,
            RecyclerView grid, ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.grid = grid;
        this.loadingBar = loadingBar;
    }

    /**
     * Behaves as the four-argument form with DataBindingUtil's default component. A null root with
     * attachToRoot false yields a view not yet in any parent.
     */
    public static RestaurantImageGridBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RestaurantImageGridBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RestaurantImageGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restaurant_image_grid, root, attachToRoot, bindingComponent);
    }

}
