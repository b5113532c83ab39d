/*
 * Keeps references to the views of one explore card: an image, a list with a pager indicator, four
 * text views, a separator and the root. It also inflates R.layout.explore_item_layout; both
 * inflate overloads meet in ViewDataBinding.inflateInternal, and the shorter one only fills in the
 * global default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.ScrollingPagerIndicator;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreItemLayoutBinding extends ViewDataBinding {
    public final TypefacedTextView actionText;
    public final ImageView imageView;
    /**
     * Held alongside itemsRecycler; this class does not attach the indicator to the list.
     */
    public final ScrollingPagerIndicator pagerIndicator;
    public final TypefacedTextView priceText;
    public final RecyclerView itemsRecycler;
    public final View separator;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;

    /**
     * Four parameters are TypefacedTextView and their order differs from the fields, so title,
     * subtitle, price and action must be passed in the declared parameter order or the wrong
     * labels get bound.
     */
    protected ExploreItemLayoutBinding(Object component, View root, int localFieldCount, TypefacedTextView titleText, ImageView imageView, ScrollingPagerIndicator pagerIndicator, RecyclerView itemsRecycler, View separator, ConstraintLayout rootLayout, TypefacedTextView subtitleText, TypefacedTextView priceText, TypefacedTextView actionText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.pagerIndicator = pagerIndicator;
        this.itemsRecycler = itemsRecycler;
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
    }

    /**
     * Default component. With attachToRoot true, root must not be null.
     */
    public static ExploreItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is added to root only when attachToRoot is true; otherwise a non-null
        // root serves just to build layout params for the new view.
        return (ExploreItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_item_layout, root, attachToRoot, component);
    }
}
