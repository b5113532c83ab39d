/*
 * Holds the views of an offer bottom sheet: a close icon, a title, a search field, a tab strip
 * over a ViewPager2, two guidelines and two dividers. It also inflates
 * R.layout.fragment_restaurant_offer_bottom_sheet: the three-argument inflate supplies the global
 * default component and delegates to the four-argument one, which calls
 * ViewDataBinding.inflateInternal and casts the result. Nothing here links the TabLayout to the
 * ViewPager2; the Material library's TabLayoutMediator is one way to connect them.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRestaurantOfferBottomSheetBinding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final TypefacedEditText searchInput;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    /**
     * ViewPager2 takes its pages from a RecyclerView.Adapter set by the caller; this class sets
     * none.
     */
    public final ViewPager2 viewPager;
    public final Guideline startGuideline;
    public final ImageView ivClose;
    public final View bottomDivider;
    public final TypefacedTextView titleText;
    public final View dividerView;

    /**
     * Arguments are positional, with ivClose first, in an order unlike the field declarations.
     * The two Guidelines, and the two divider Views, can be swapped without a compile error.
     */
    protected FragmentRestaurantOfferBottomSheetBinding(Object component, View root, int localFieldCount, ImageView ivClose, TypefacedEditText searchInput, Guideline startGuideline, ViewPager2 viewPager, ConstraintLayout rootLayout, Guideline endGuideline, View dividerView, TabLayout tabLayout, TypefacedTextView titleText, View bottomDivider) {
        super(component, root, localFieldCount);
        this.ivClose = ivClose;
        this.searchInput = searchInput;
        this.startGuideline = startGuideline;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.endGuideline = endGuideline;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Default component. With attachToRoot true, root must not be null.
     */
    public static FragmentRestaurantOfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantOfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false and root is non-null, root only supplies layout params for
        // the inflated view, which is not added to it.
        return (FragmentRestaurantOfferBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restaurant_offer_bottom_sheet, root, attachToRoot, component);
    }
}
