/*
 * Holds typed references to the twenty-eight views of the restaurant detail screen. These run from
 * RecyclerViews for trends, features, menu, same-location and similar restaurants to their titles,
 * a loader, a scroll view and a ComposeView. A subclass finds the views and passes them to the
 * protected constructor, which assigns each public final field once. This class declares no bound
 * variables. Callers create it through the static inflate pair, which inflates
 * R.layout.frag_restaurant_detail via ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * View holder for frag_restaurant_detail. restaurantInfo and discountCalculator are themselves bindings for
 * nested layouts, not plain views, so their own fields are reached through them.
 */
public abstract class FragRestaurantDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is one of five RecyclerView fields, with featuresList, menuList, sameLocationList and
     * similarRestaurantsList, so code that looks up a list by type alone cannot tell them apart.
     */
    public final RecyclerView trendsList;
    public final TypefacedTextView trendsTitle;
    public final FrameLayout dealFragmentContainer;
    public final TypefacedTextView recommendedDishesTitle;
    public final RecyclerView featuresList;
    public final TypefacedTextView featureTitle;
    /**
     * Typed as DetailsPanelBinding rather than View, so views inside that panel are reached
     * through its own fields.
     */
    public final DetailsPanelBinding restaurantInfo;
    /**
     * startGuideline and endGuideline are ConstraintLayout guidelines. They draw nothing and only
     * give other views a line to constrain to.
     */
    public final Guideline startGuideline;

    /**
     * Despite the name, this is a ComposeView and not a binding, so Compose content is set on the
     * view itself rather than through nested fields.
     */
    public final ComposeView linkedEventsInclude;
    public final RecyclerView menuList;
    public final TypefacedTextView menuLastUpdated;
    public final TypefacedTextView menuTitle;
    public final NestedScrollView scrollView;
    public final TypefacedTextView timingText;
    public final ProgressBar loader;
    public final FlowLayout recommendedDishesLayout;
    public final TypefacedTextView cuisineText;
    public final FrameLayout reviewContainer;
    public final Guideline endGuideline;
    public final RecyclerView sameLocationList;
    public final TypefacedTextView sameLocationTitle;
    public final DetailRowsBinding discountCalculator;
    public final TypefacedTextView menuText;
    public final RecyclerView similarRestaurantsList;
    public final TypefacedTextView similarRestaurantsTitle;
    public final TypefacedTextView seeAllFeatures;
    public final View featuresDivider;
    public final ConstraintLayout viewContainer;

    /**
     * There are twenty-eight view arguments, and many share a type: eleven TypefacedTextView, five
     * RecyclerView, two FrameLayout and two Guideline. A shifted argument compiles and silently
     * wires the wrong view, so the order must match the subclass call exactly.
     */
    protected FragRestaurantDetailBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RecyclerView trendsList,
                                          TypefacedTextView trendsTitle,
                                          FrameLayout dealFragmentContainer,
                                          TypefacedTextView recommendedDishesTitle,
                                          RecyclerView featuresList,
                                          TypefacedTextView featureTitle,
                                          DetailsPanelBinding restaurantInfo, Guideline startGuideline,
                                          ComposeView linkedEventsInclude, RecyclerView menuList,
                                          TypefacedTextView menuLastUpdated,
                                          TypefacedTextView menuTitle,
                                          NestedScrollView scrollView,
                                          TypefacedTextView timingText, ProgressBar loader,
                                          FlowLayout recommendedDishesLayout, TypefacedTextView cuisineText,
                                          FrameLayout reviewContainer, Guideline endGuideline,
                                          RecyclerView sameLocationList,
                                          TypefacedTextView sameLocationTitle,
                                          DetailRowsBinding discountCalculator,
                                          TypefacedTextView menuText, RecyclerView similarRestaurantsList, TypefacedTextView similarRestaurantsTitle, TypefacedTextView seeAllFeatures, View featuresDivider,
                                          ConstraintLayout viewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trendsList = trendsList;
        this.trendsTitle = trendsTitle;
        this.dealFragmentContainer = dealFragmentContainer;
        this.recommendedDishesTitle = recommendedDishesTitle;
        this.featuresList = featuresList;
        this.featureTitle = featureTitle;
        // Stored as given. The nested binding is built by whoever calls this constructor, not
        // here.
        this.restaurantInfo = restaurantInfo;
        this.startGuideline = startGuideline;
        this.linkedEventsInclude = linkedEventsInclude;
        this.menuList = menuList;
        this.menuLastUpdated = menuLastUpdated;
        this.menuTitle = menuTitle;
        this.scrollView = scrollView;
        this.timingText = timingText;
        this.loader = loader;
        this.recommendedDishesLayout = recommendedDishesLayout;
        this.cuisineText = cuisineText;
        this.reviewContainer = reviewContainer;
        this.endGuideline = endGuideline;
        this.sameLocationList = sameLocationList;
        this.sameLocationTitle = sameLocationTitle;
        // Like restaurantInfo, this is stored as a ready-made DetailRowsBinding supplied by the
        // caller.
        this.discountCalculator = discountCalculator;
        this.menuText = menuText;
        this.similarRestaurantsList = similarRestaurantsList;
        this.similarRestaurantsTitle = similarRestaurantsTitle;
        this.seeAllFeatures = seeAllFeatures;
        this.featuresDivider = featuresDivider;
        this.viewContainer = viewContainer;
    }

    /**
     * Same as the four-argument overload with the default component. The DataBindingUtil.getDefaultComponent() call comes first.
     */
    public static FragRestaurantDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragRestaurantDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent,
                                                      Object component) {
        // The cast relies on the binding created for frag_restaurant_detail being this class or a
        // subclass; a mismatch throws ClassCastException. With attachToParent false, the returned
        // root is not added to parent and must be attached elsewhere.
        return (FragRestaurantDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_restaurant_detail,
                parent, attachToParent, component);
    }
}
