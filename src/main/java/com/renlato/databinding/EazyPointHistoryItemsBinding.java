/*
 * Gives typed access to the views of the eazy_point_history_items layout: title, date, points and
 * status texts, an icon, a divider, a RecyclerView, a Group and a guideline under a root
 * ConstraintLayout. The static inflate overloads inflate that layout through inflateInternal and
 * cast the result. The protected constructor stores each view in a final field after the
 * superclass is set up.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointHistoryItemsBinding extends ViewDataBinding {

    public final TypefacedTextView titleText;
    public final View divider;
    /**
     * The RecyclerView still needs an adapter and layout manager from the caller before it shows
     * rows.
     */
    public final RecyclerView historyList;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView dateText;
    public final TypefacedTextView pointsText;
    /**
     * Changing this ConstraintLayout Group's visibility applies to every view it references, so
     * hiding it hides them together.
     */
    public final Group detailsGroup;
    public final Guideline endGuideline;
    public final TypefacedTextView statusText;
    protected EazyPointHistoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView titleText
        , View divider
        , RecyclerView historyList
        , ImageView icon
        , ConstraintLayout rootLayout
        , TypefacedTextView dateText
        , TypefacedTextView pointsText
        , Group detailsGroup
        , Guideline endGuideline
        , TypefacedTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.historyList = historyList;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.pointsText = pointsText;
        this.detailsGroup = detailsGroup;
        this.endGuideline = endGuideline;
        this.statusText = statusText;
    }
    /**
     * Passes the DataBindingUtil default component, which is null if none was registered.
     */
    public static EazyPointHistoryItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EazyPointHistoryItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the views are added to root; otherwise root only supplies
        // layout parameters.
        return (EazyPointHistoryItemsBinding)inflateInternal(inflater, R.layout.eazy_point_history_items, root, attachToRoot, component);
    }
}
