/*
 * Holds final references to the twenty parts of a detail layout as an abstract ViewDataBinding
 * base: text views, an animation view, dividers, guidelines, barriers, groups and one nested
 * binding. A subclass constructor supplies all twenty, and the base stores each as given, with no
 * lookups or casts of its own. Barrier and Group are ConstraintLayout helpers rather than drawn
 * content. A barrier positions itself against the views it references, and a group applies
 * visibility to its referenced views together.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

@SuppressWarnings("all")
public abstract class LottieDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TypefacedTextView actionText;

    @NonNull
    public final TypefacedTextView badgeText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TypefacedTextView captionText;

    @NonNull
    public final Barrier captionBarrier;


    @NonNull
    public final Guideline endGuideline;

    /**
     * This is the binding object of an included layout, not a View. The included layout's views
     * are reached through it, not through fields of this class.
     */
    @NonNull
    public final BarrierInfoBaseBinding includedBinding;

    @NonNull
    public final Group group;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TypefacedTextView detailText;

    @NonNull
    public final TypefacedTextView detailSubText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Parameters bind by position, in an order unrelated to the field declarations. Seven are
     * TypefacedTextView, three are plain View, three are Barrier, and two each are Guideline and
     * Group. A swap between same-typed arguments therefore compiles but quietly attaches the wrong
     * view, so a subclass must match this order exactly.
     */
    protected LottieDetailBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  Guideline topGuideline,
                                  TypefacedTextView titleText,
                                  Barrier barrier,
                                  TypefacedTextView subtitleText,
                                  TypefacedTextView actionText,
                                  LottieAnimationView animationView,
                                  TypefacedTextView badgeText,
                                  Group group,
                                  BarrierInfoBaseBinding includedBinding,
                                  Group secondaryGroup,
                                  ConstraintLayout rootLayout,
                                  View firstDivider,
                                  View secondDivider,
                                  TypefacedTextView captionText,
                                  Barrier captionBarrier,
                                  TypefacedTextView detailText,
                                  TypefacedTextView detailSubText,
                                  Guideline endGuideline,
                                  Barrier bottomBarrier,
                                  View bottomDivider) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it. The field assignments then run in parameter order, and none depends on
        // another.
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.barrier = barrier;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.animationView = animationView;
        this.badgeText = badgeText;
        this.group = group;
        this.includedBinding = includedBinding;
        this.secondaryGroup = secondaryGroup;
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.captionText = captionText;
        this.captionBarrier = captionBarrier;
        this.detailText = detailText;
        this.detailSubText = detailSubText;
        this.endGuideline = endGuideline;
        this.bottomBarrier = bottomBarrier;
        this.bottomDivider = bottomDivider;
    }
}
