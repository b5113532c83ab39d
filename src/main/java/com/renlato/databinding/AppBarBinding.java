/*
 * Holds final references to the views of an app bar layout, plus two child bindings for included
 * layouts, so callers reach each view by field instead of looking it up by id. The constructor
 * receives every view already resolved, passes component, root and localFieldCount up to
 * ViewDataBinding, which uses the count to size its table of observed fields, and then stores each
 * argument in the field of the same name. The class is abstract, so a concrete subclass must
 * supply the views and the binding logic.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Barrier bottomBarrier;
    public final View divider;
    public final CircleImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final Group groupView;
    public final ImageView logoImage;
    public final TypefacedTextView nameText;
    public final TypefacedTextView ratingText;
    public final View separator;
    public final View shadowView;
    public final TypefacedTextView subtitleText;
    /**
     * Child binding for an included layout; the views inside that layout are reached through this
     * object, not through fields of this class.
     */
    public final OptionItemBinding toolbarInclude;
    public final Barrier topBarrier;
    public final TitleItemBinding headerBinding;

    /**
     * Parameters arrive in an order unlike the field list, and several share a type (three
     * TypefacedTextView, three View, two Barrier), so swapping two same-typed arguments compiles
     * but wires the wrong view.
     */
    protected AppBarBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, OptionItemBinding toolbarInclude, View shadowView, Barrier topBarrier, ConstraintLayout contentLayout, View divider, TypefacedTextView subtitleText, View separator, FrameLayout frameContainer, TitleItemBinding headerBinding, CircleImageView avatarImage, TypefacedTextView nameText, ImageView logoImage, Group groupView, TypefacedTextView ratingText, Barrier bottomBarrier) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.shadowView = shadowView;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.frameContainer = frameContainer;
        this.headerBinding = headerBinding;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.groupView = groupView;
        this.ratingText = ratingText;
        this.bottomBarrier = bottomBarrier;
    }
}
