/*
 * Exposes the views of explore_trends_item_layout, including a nested RecyclerView, as public
 * final fields. Both static factories call ViewDataBinding.inflateInternal with that layout id.
 * inflate fetches DataBindingUtil's default component and hands it to inflateWithComponent, which
 * does the inflation and the cast.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract, so inflateInternal returns the concrete subclass mapped to this layout, and callers
 * see it through this type.
 */
public abstract class ExploreTrendsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView trendsList;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TypefacedTextView nameText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TypefacedTextView valueText;
    @NonNull
    public final TypefacedTextView changeText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TypefacedTextView footerText;

    /**
     * The base constructor runs before any assignment, and arguments bind by position. Reordering
     * parameters here without changing the caller still compiles whenever types match, as they do
     * across the many TypefacedTextView and View slots, and it puts views in the wrong fields.
     */
    protected ExploreTrendsItemBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       androidx.constraintlayout.widget.Guideline startGuideline,
                                       TypefacedTextView titleText,
                                       ImageView imageView,
                                       RecyclerView trendsList,
                                       View divider,
                                       ConstraintLayout containerLayout,
                                       TypefacedTextView nameText,
                                       TypefacedTextView subtitleText,
                                       ImageView arrowIcon,
                                       TypefacedTextView valueText,
                                       TypefacedTextView changeText,
                                       View bottomDivider,
                                       TypefacedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.imageView = imageView;
        this.trendsList = trendsList;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.changeText = changeText;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;

    }
    /**
     * If the item view is created inside a RecyclerView adapter, addToParent should be false,
     * because RecyclerView attaches its item views itself and throws on a child that already has a
     * parent.
     */
    @NonNull
    public static ExploreTrendsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        // The default component is fetched and passed on.
        return inflateWithComponent(inflater, parent, addToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only succeeds when the binding mapped to this layout is this class; otherwise it
     * throws ClassCastException. A non-null parent still supplies layout params even when the view
     * is not attached to it.
     */
    @NonNull
    public static ExploreTrendsItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean addToParent, Object bindingComponent) {
        return (ExploreTrendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_trends_item_layout, parent, addToParent, bindingComponent);
    }

}
