/*
 * Holds typed references to the views of a search screen so code can reach each view directly
 * instead of looking it up by id. The class is abstract: a subclass finds the views in the
 * inflated layout and hands each one to the protected constructor. The constructor stores every
 * view in a public final field, and the field keeps that view for the binding's whole life. The
 * views include a search input, a toolbar, two RecyclerViews, a swipe-to-refresh container, a
 * progress bar, several text views and two Guidelines.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    public final TypefacedEditText searchEdit;

    public final Guideline startGuideline;

    public final LinearLayout contentLayout;

    /**
     * itemList and resultList are separate RecyclerViews of the same type, so code that feeds them
     * must pick the intended one by field name.
     */
    public final RecyclerView itemList;

    
    public final SwipeRefreshLayout refreshLayout;

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    
    public final TypefacedTextView emptyText;

    public final ImageView icon;

    public final TypefacedTextView actionText;

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final RecyclerView resultList;

    public final Guideline endGuideline;

    public final TypefacedTextView footerText;

    public final Toolbar toolbar;

    /**
     * Argument order is fixed, and every subclass call must follow it. Several parameters share a
     * type, so a swapped pair would not be caught by the types. The first three values go
     * unchanged to ViewDataBinding, and each later one is stored as given, null included, with no
     * check.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedEditText searchEdit, Guideline startGuideline, LinearLayout contentLayout,
            RecyclerView itemList, SwipeRefreshLayout refreshLayout, TypefacedTextView titleText,
            TypefacedTextView subtitleText, TypefacedTextView emptyText, ImageView icon,
            TypefacedTextView actionText, ConstraintLayout container, ProgressBar progressBar,
            RecyclerView resultList, Guideline endGuideline, TypefacedTextView footerText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.icon = icon;
        this.actionText = actionText;
        this.container = container;
        this.progressBar = progressBar;
        this.resultList = resultList;
        this.endGuideline = endGuideline;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

}
