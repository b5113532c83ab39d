/*
 * Holds ten views of a progress row as public final fields. The protected constructor stores them
 * once, after ViewDataBinding is initialised, taking the views in an order that differs from field
 * order.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ProgressListingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TypefacedTextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View topDivider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TypefacedTextView description;
    @NonNull
    public final TypefacedTextView subtitle;
    @NonNull
    public final View bottomDivider;

    /**
     * Arguments go by position, and three groups share types: logo and icon are both ImageView,
     * topDivider and bottomDivider are both View, and title, subtitle and description are all
     * TypefacedTextView. A subclass that swaps any of them still compiles but stores the views
     * under the wrong names.
     */
    protected ProgressListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , Barrier barrier
        , ConstraintLayout container
        , View topDivider
        , View bottomDivider
        , ImageView icon
        , TypefacedTextView title
        , TypefacedTextView subtitle
        , TypefacedTextView description
        , ProgressBar progressBar
    ) {
        // The superclass constructor runs before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.barrier = barrier;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.progressBar = progressBar;
    }

}
