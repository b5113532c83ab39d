/*
 * Holds two RecyclerViews and two TypefacedTextViews for subclasses that map them from a layout.
 * The class binds nothing itself and only stores what its constructor receives.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final TypefacedTextView headerTitle;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TypefacedTextView footerText;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding and stores the
     * four views as final public fields.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , RecyclerView categoryList, TypefacedTextView headerTitle, RecyclerView itemList, TypefacedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryList = categoryList;
        this.headerTitle = headerTitle;
        this.itemList = itemList;
        this.footerText = footerText;
    }

}
