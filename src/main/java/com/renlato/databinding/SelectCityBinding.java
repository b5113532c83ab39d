/*
 * Holds the views of the new_fragment_select_city layout for a concrete subclass: a city list with
 * an alphabetic index, a refresh wrapper, a progress bar, an empty-state text and a search panel.
 * It also holds a ProfileHeaderBinding2 child binding. The static inflate methods inflate that
 * layout and cast the result to this type, with the three-argument form delegating to the
 * four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renlato.R;

public abstract class SelectCityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView alphabeticList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The only field marked nullable, unlike the view fields, so code that uses it must handle
     * null.
     */
    @Nullable
    public final com.renlato.databinding.ProfileHeaderBinding2 toolbarBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView emptyText;
    /**
     * searchLayout, searchResults, searchEditText and clearText make up a separate search panel
     * beside the main cityList.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResults;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedEditText searchEditText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView clearText;
    protected SelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout headerLayout,
        com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView alphabeticList,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.renlato.databinding.ProfileHeaderBinding2 toolbarBinding,
        androidx.recyclerview.widget.RecyclerView cityList, 
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
        android.widget.ProgressBar progressBar, com.seltafen.zenvovio.view.TypefacedTextView emptyText,
        androidx.constraintlayout.widget.ConstraintLayout searchLayout, 
        androidx.recyclerview.widget.RecyclerView searchResults,
        com.seltafen.zenvovio.view.TypefacedEditText searchEditText, 
        com.seltafen.zenvovio.view.TypefacedTextView clearText) {
        // The superclass is set up before the twelve fields are assigned, and each field is
        // assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.alphabeticList = alphabeticList;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.cityList = cityList;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.searchLayout = searchLayout;
        this.searchResults = searchResults;
        this.searchEditText = searchEditText;
        this.clearText = clearText;
    }
    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null bindingComponent is allowed. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes new_fragment_select_city produces a binding of this type. Any other
        // binding type throws ClassCastException.
        return (SelectCityBinding)inflateInternal(inflater, R.layout.new_fragment_select_city, root, attachToRoot, bindingComponent);
    }
}
