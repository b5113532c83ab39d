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
 * View holder for frag_restaurant_detail. infoBar and headerView are themselves bindings for
 * nested layouts, not plain views, so their own fields are reached through them.
 */
public abstract class FragRestaurantDetailBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listRecycler;
    public final TypefacedTextView titleText;
    public final FrameLayout dealFragmentContainer;
    public final TypefacedTextView subtitleText;
    public final RecyclerView photosRecycler;
    public final TypefacedTextView featureTitle;
    public final DetailsPanelBinding infoBar;
    public final Guideline startGuideline;

    public final ComposeView linkedEventsInclude;
    public final RecyclerView tagsRecycler;
    public final TypefacedTextView addressText;
    public final TypefacedTextView menuTitle;
    public final NestedScrollView scrollView;
    public final TypefacedTextView timingText;
    public final ProgressBar progressBar;
    public final FlowLayout tagLayout;
    public final TypefacedTextView cuisineText;
    public final FrameLayout reviewContainer;
    public final Guideline endGuideline;
    public final RecyclerView reviewsRecycler;
    public final TypefacedTextView reviewCountText;
    public final DetailRowsBinding headerView;
    public final TypefacedTextView menuText;
    public final RecyclerView menuRecycler;
    public final TypefacedTextView offerText;
    public final TypefacedTextView shareText;
    public final View dividerView;
    public final ConstraintLayout rootLayout;

    /**
     * This signature has many arguments of the same type: five RecyclerViews, two FrameLayouts,
     * two Guidelines and many TypefacedTextViews. A swapped pair compiles without error and binds
     * the wrong view, so callers must follow this exact order. _localFieldCount goes to the
     * superclass unchanged.
     */
    protected FragRestaurantDetailBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RecyclerView listRecycler,
                                          TypefacedTextView titleText,
                                          FrameLayout dealFragmentContainer,
                                          TypefacedTextView subtitleText,
                                          RecyclerView photosRecycler,
                                          TypefacedTextView featureTitle,
                                          DetailsPanelBinding infoBar, Guideline startGuideline,
                                          ComposeView linkedEventsInclude, RecyclerView tagsRecycler,
                                          TypefacedTextView addressText,
                                          TypefacedTextView menuTitle,
                                          NestedScrollView scrollView,
                                          TypefacedTextView timingText, ProgressBar progressBar,
                                          FlowLayout tagLayout, TypefacedTextView cuisineText,
                                          FrameLayout reviewContainer, Guideline endGuideline,
                                          RecyclerView reviewsRecycler,
                                          TypefacedTextView reviewCountText,
                                          DetailRowsBinding headerView,
                                          TypefacedTextView menuText, RecyclerView menuRecycler, TypefacedTextView offerText, TypefacedTextView shareText, View dividerView,
                                          ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.titleText = titleText;
        this.dealFragmentContainer = dealFragmentContainer;
        this.subtitleText = subtitleText;
        this.photosRecycler = photosRecycler;
        this.featureTitle = featureTitle;
        this.infoBar = infoBar;
        this.startGuideline = startGuideline;
        this.linkedEventsInclude = linkedEventsInclude;
        this.tagsRecycler = tagsRecycler;
        this.addressText = addressText;
        this.menuTitle = menuTitle;
        this.scrollView = scrollView;
        this.timingText = timingText;
        this.progressBar = progressBar;
        this.tagLayout = tagLayout;
        this.cuisineText = cuisineText;
        this.reviewContainer = reviewContainer;
        this.endGuideline = endGuideline;
        this.reviewsRecycler = reviewsRecycler;
        this.reviewCountText = reviewCountText;
        this.headerView = headerView;
        this.menuText = menuText;
        this.menuRecycler = menuRecycler;
        this.offerText = offerText;
        this.shareText = shareText;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Same as the four-argument overload with a null component. The DataBindingUtil.getDefaultComponent() call comes first.
     */
    public static FragRestaurantDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static FragRestaurantDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent,
                                                      Object component) {
        // The cast requires frag_restaurant_detail to yield a subclass of this type. Pointing the
        // call at another layout fails with ClassCastException at runtime, not at compile time.
        return (FragRestaurantDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_restaurant_detail,
                parent, attachToParent, component);
    }
}
