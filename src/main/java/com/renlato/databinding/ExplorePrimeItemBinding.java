/*
 * Abstract data binding for the explore_prime_item layout, exposing nine views: two guidelines, a
 * divider, three text views, an icon, the root ConstraintLayout and a RecyclerView. Its inflate
 * overloads take a parent and an attach flag, so the inflated view gets the parent's layout
 * params, and they fall back to the default binding component when none is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExplorePrimeItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Uses the default binding component.
     */
    public static ExplorePrimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ExplorePrimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params;
        // with true, the view is also added to root. Either way, the returned binding wraps the
        // inflated layout.
        return (ExplorePrimeItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.explore_prime_item, root, attachToRoot, bindingComponent);
    }

    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final View divider;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView actionText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final RecyclerView primeList;
    /**
     * This order is the contract with the concrete subclass: iconImage first, actionText last. The
     * two guidelines share a type, as do the three text views, so a swap would compile and bind
     * the wrong view.
     */
    protected ExplorePrimeItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            ImageView iconImage,
            Guideline startGuideline,
            View divider,
            ConstraintLayout rootLayout,
            RecyclerView primeList,
            TypefacedTextView titleText,
            Guideline endGuideline,
            TypefacedTextView subtitleText,
            TypefacedTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconImage = iconImage;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.primeList = primeList;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
