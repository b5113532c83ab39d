/*
 * Holds final references to the views of a collapsing-toolbar header layout, plus one nested
 * binding, ratingLayout, for an included layout. The protected constructor takes each view a
 * concrete subclass already resolved, passes the local field count to ViewDataBinding, and stores
 * every reference unchanged. There is no binding logic here, so callers reach views through these
 * public fields instead of looking them up by id.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.ScrollingPagerIndicator;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView locality;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TypefacedTextView offerText;
    public final android.view.View dividerView;
    public final ScrollingPagerIndicator pagerIndicator;
    public final FrameLayout frameContainer;
    public final Guideline topGuideline;
    public final ImageView newOnEdImage;
    public final RecyclerView recyclerView;
    public final Barrier barrier;
    /**
     * A nested binding rather than a view, so its own views are reached through its fields, not
     * through this class.
     */
    public final TimingBaseBinding ratingLayout;
    public final TypefacedTextView restaurantName;
    public final Guideline bottomGuideline;
    public final android.view.View leftView;
    public final android.view.View rightView;
    public final ImageView tagImage;
    public final Toolbar toolbar;

    /**
     * Arguments are stored as given with no null check. A null passed for a view leaves that final
     * field null for the binding's lifetime.
     */
    protected CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TypefacedTextView locality
        , ConstraintLayout headerLayout
        , ConstraintLayout bodyLayout
        , CollapsingToolbarLayout collapsingToolbar
        , TypefacedTextView offerText
        , View dividerView
        , ScrollingPagerIndicator pagerIndicator
        , FrameLayout frameContainer
        , Guideline topGuideline
        , ImageView newOnEdImage
        , RecyclerView recyclerView
        , Barrier barrier
        , TimingBaseBinding ratingLayout
        , TypefacedTextView restaurantName
        , Guideline bottomGuideline
        , View leftView
        , View rightView
        , ImageView tagImage
        , Toolbar toolbar
    ) {
        // localFieldCount sizes the base class's table of observed fields, and subclasses pass the
        // number their bindings track.
        super(bindingComponent, root, localFieldCount);
        this.locality = locality;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.offerText = offerText;
        this.dividerView = dividerView;
        this.pagerIndicator = pagerIndicator;
        this.frameContainer = frameContainer;
        this.topGuideline = topGuideline;
        this.newOnEdImage = newOnEdImage;
        this.recyclerView = recyclerView;
        this.barrier = barrier;
        this.ratingLayout = ratingLayout;
        this.restaurantName = restaurantName;
        this.bottomGuideline = bottomGuideline;
        this.leftView = leftView;
        this.rightView = rightView;
        this.tagImage = tagImage;
        this.toolbar = toolbar;
    }

}
