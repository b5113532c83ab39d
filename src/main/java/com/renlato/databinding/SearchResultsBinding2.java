/*
 * Holds the root LinearLayout and five child views of a search-results layout for a concrete
 * subclass. The subclass supplies each view once through the protected constructor, and no inflate
 * method is declared here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SearchResultsBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so it is fixed for the binding's lifetime.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityList;
    @NonNull
    public final com.seltafen.zenvovio.view.tutorials.ToolTip toolTip;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView emptyText;
    protected SearchResultsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout rootLayout, com.seltafen.zenvovio.view.TypefacedTextView titleText,
        com.seltafen.zenvovio.view.TypefacedTextView subtitleText,
        androidx.recyclerview.widget.RecyclerView cityList, com.seltafen.zenvovio.view.tutorials.ToolTip toolTip,
        com.seltafen.zenvovio.view.TypefacedTextView emptyText) {
        // The superclass is initialised before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cityList = cityList;
        this.toolTip = toolTip;
        this.emptyText = emptyText;
    }
}
