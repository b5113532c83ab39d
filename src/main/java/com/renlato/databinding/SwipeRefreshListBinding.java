/*
 * Holds a header text, a loading bar, a restaurant RecyclerView inside a SwipeRefreshLayout, and
 * an empty state of a LinearLayout with a text. The class declares no variables and no inflate
 * methods, so subclasses create it.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    // views
    public final TypefacedTextView headerText;
    public final ProgressBar loadingBar;
    public final RecyclerView restaurantList;
    /**
     * SwipeRefreshLayout reports a pull through its refresh listener and keeps showing its spinner
     * until setRefreshing(false) is called.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout emptyContainer;
    public final TypefacedTextView emptyText;

    protected SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView headerText, ProgressBar loadingBar, RecyclerView restaurantList,
            SwipeRefreshLayout refreshLayout, LinearLayout emptyContainer,
            TypefacedTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.loadingBar = loadingBar;
        this.restaurantList = restaurantList;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
    }

}
