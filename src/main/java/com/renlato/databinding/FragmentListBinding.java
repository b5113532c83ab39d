/*
 * Binds the fragment_list layout. It holds a SwipeRefreshLayout around a restaurant RecyclerView,
 * a loading bar, an empty state of an image in a LinearLayout, a content frame, and two nested
 * bindings for included layouts. The inflate pair routes through ViewDataBinding.inflateInternal,
 * and the shorter one adds DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlato.R;

public abstract class FragmentListBinding extends ViewDataBinding {

    // views
    public final ImageView emptyImage;
    public final FrameLayout contentFrame;
    /**
     * titleBinding and statusBinding are bindings of their own. The views inside those included
     * layouts are reached through them, not as fields here.
     */
    public final SimpleTextContainerBinding titleBinding;
    public final ProfileHeaderBinding2 statusBinding;
    public final LinearLayout emptyContainer;
    public final ProgressBar loadingBar;
    public final RecyclerView restaurantList;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The nested bindings arrive already built alongside the plain views, and this constructor
     * only stores them.
     */
    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView emptyImage, FrameLayout contentFrame,
            SimpleTextContainerBinding titleBinding, ProfileHeaderBinding2 statusBinding,
            LinearLayout emptyContainer, ProgressBar loadingBar, RecyclerView restaurantList,
            SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.contentFrame = contentFrame;
        this.titleBinding = titleBinding;
        this.statusBinding = statusBinding;
        this.emptyContainer = emptyContainer;
        this.loadingBar = loadingBar;
        this.restaurantList = restaurantList;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Passes the default component through.
     */
    public static FragmentListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if this layout maps to a different binding class.
        return (FragmentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }

}
