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

/**
 * Base holder for the collapsing header layout's views. Subclasses find the views and pass them
 * in. This class only keeps the references, and every field is fixed for the binding's lifetime.
 */
public abstract class CollapsingHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView mainText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TypefacedTextView subtitleTv;
    public final android.view.View dividerView;
    public final ScrollingPagerIndicator pagerIndicator;
    public final FrameLayout frameContainer;
    public final Guideline topGuideline;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Barrier barrier;
    /**
     * A nested binding, not a view. Nothing in this class registers it as contained or runs its
     * bindings.
     */
    public final TimingBaseBinding includedTiming;
    public final TypefacedTextView labelTv;
    public final Guideline bottomGuideline;
    public final android.view.View leftView;
    public final android.view.View rightView;
    public final ImageView avatarImage;
    public final Toolbar toolbar;

    /**
     * Parameter order is part of the contract with subclasses, which pass views by position.
     * Inserting or reordering a parameter silently shifts every later argument of the same type,
     * for example the four TypefacedTextView or the two Guideline parameters.
     */
    protected CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TypefacedTextView mainText
        , ConstraintLayout headerLayout
        , ConstraintLayout bodyLayout
        , CollapsingToolbarLayout collapsingToolbar
        , TypefacedTextView subtitleTv
        , View dividerView
        , ScrollingPagerIndicator pagerIndicator
        , FrameLayout frameContainer
        , Guideline topGuideline
        , ImageView imageView
        , RecyclerView recyclerView
        , Barrier barrier
        , TimingBaseBinding includedTiming
        , TypefacedTextView labelTv
        , Guideline bottomGuideline
        , View leftView
        , View rightView
        , ImageView avatarImage
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mainText = mainText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleTv = subtitleTv;
        this.dividerView = dividerView;
        this.pagerIndicator = pagerIndicator;
        this.frameContainer = frameContainer;
        this.topGuideline = topGuideline;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.barrier = barrier;
        this.includedTiming = includedTiming;
        this.labelTv = labelTv;
        this.bottomGuideline = bottomGuideline;
        this.leftView = leftView;
        this.rightView = rightView;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
    }

}
