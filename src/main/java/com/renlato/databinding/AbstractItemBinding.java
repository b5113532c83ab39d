/*
 * Holds direct references to the views of a list-item layout, so callers reach each one without a
 * lookup. A concrete subclass finds the views in the inflated hierarchy and hands them to the
 * protected constructor. That constructor passes the binding component, root and observed-field
 * count up to ViewDataBinding, then stores each view once.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract, so it cannot be built directly; every field is final and set once in the constructor,
 * so a view reference never changes for the life of the binding.
 */
public abstract class AbstractItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final View view;
    public final CustomBorderView customBorder;
    public final Barrier topBarrier;
    public final ConstraintLayout rootLayout;
    public final ImageView cardImage;
    public final Group cardPointsGroup;
    public final View dividerView;
    public final ImageView iconImage;
    public final Barrier eazyPointsBarrier;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subText;
    public final TypefacedTextView actionText;

    /**
     * Arguments are matched by position, not by name: titleText, subText and actionText share a
     * type, as do the two barriers and the two ConstraintLayouts, so a subclass that swaps two of
     * them still compiles but exposes the wrong view under each name.
     */
    protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount
        , View view
        , CustomBorderView customBorder
        , Barrier topBarrier
        , ConstraintLayout rootLayout
        , ImageView cardImage
        , Group cardPointsGroup
        , View dividerView
        , ImageView iconImage
        , Barrier eazyPointsBarrier
        , LottieAnimationView animationView
        , ConstraintLayout contentLayout
        , RecyclerView listView
        , TypefacedTextView titleText
        , TypefacedTextView subText
        , TypefacedTextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.customBorder = customBorder;
        this.topBarrier = topBarrier;
        this.rootLayout = rootLayout;
        this.cardImage = cardImage;
        this.cardPointsGroup = cardPointsGroup;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.eazyPointsBarrier = eazyPointsBarrier;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subText = subText;
        this.actionText = actionText;
    }
}
