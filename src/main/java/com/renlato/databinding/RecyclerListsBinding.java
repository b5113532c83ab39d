/*
 * Holds three RecyclerViews, a logo image, a close icon, a header divider and the root layout.
 * Instances come only from a subclass that calls the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListsBinding extends androidx.databinding.ViewDataBinding {

    public final View headerDivider;

    public final ImageView closeIcon;

    public final ConstraintLayout rootLayout;

    public final RecyclerView firstList;

    public final ImageView logoImage;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    /**
     * firstList, secondList and thirdList share one type and are stored by name, so callers must
     * pass them in this order or the lists end up swapped.
     */
    protected RecyclerListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View headerDivider, ImageView logoImage, ConstraintLayout rootLayout,
        RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
        ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.closeIcon = closeIcon;
    }
}
