/*
 * Binds the explore_trends_info_bottom_sheet layout: a title, a trends RecyclerView and a close
 * text inside a content ConstraintLayout placed by two guidelines. Neither inflate method takes a
 * parent. The one-argument form adds the default component, and the other calls
 * ViewDataBinding.inflateInternal with a null root and no attaching.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreTrendsInfoBottomSheetBinding extends ViewDataBinding {

    // views
    public final TypefacedTextView titleText;
    public final Guideline startGuideline;
    public final RecyclerView trendsList;
    public final ConstraintLayout contentLayout;
    public final Guideline contentGuideline;
    public final TypefacedTextView closeText;

    /**
     * Stores the six views supplied after inflation; nothing is looked up here.
     */
    protected ExploreTrendsInfoBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TypefacedTextView titleText, Guideline startGuideline,
            RecyclerView trendsList, ConstraintLayout contentLayout, Guideline contentGuideline,
            TypefacedTextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.trendsList = trendsList;
        this.contentLayout = contentLayout;
        this.contentGuideline = contentGuideline;
        this.closeText = closeText;
    }

    /**
     * Single-argument form passes the default component.
     */
    public static ExploreTrendsInfoBottomSheetBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and passed on
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreTrendsInfoBottomSheetBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With no parent, the layout parameters on the layout's root element are not applied, and
        // the caller must add getRoot() to a container itself.
        return (ExploreTrendsInfoBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.explore_trends_info_bottom_sheet, null, false, bindingComponent);
    }

}
