/*
 * Holds final references to a title, a LinearLayout container, a RecyclerView, an empty-state text
 * and a divider. The protected constructor takes the views a concrete subclass resolved, forwards
 * localFieldCount to ViewDataBinding, and stores each unchanged.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SortRestaurantLayoutBinding extends androidx.databinding.ViewDataBinding  {
    public final TypefacedTextView titleTv;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TypefacedTextView emptyTv;
    public final android.view.View footerDivider;

    /**
     * Parameters map to fields by position, in declaration order.
     */
    protected SortRestaurantLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TypefacedTextView titleTv
        , LinearLayout container
        , RecyclerView recyclerView
        , TypefacedTextView emptyTv
        , View footerDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyTv = emptyTv;
        this.footerDivider = footerDivider;
    }

}
