/*
 * Holds the views of a pager layout, including two included header layouts exposed as
 * ItemHeaderBinding objects. A concrete subclass finds the views and passes them to the protected
 * constructor. That constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each reference once.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FastfoodPagerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final RecyclerView listView;
    public final View headerView;
    public final ItemHeaderBinding includedLayout;
    public final CardView cardView;
    public final PagerIndicatorFastfoodView pagerIndicator;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final Group group;
    public final TypefacedTextView titleText;
    public final View bottomDivider;
    public final ItemHeaderBinding secondIncludedLayout;

    /**
     * includedLayout and secondIncludedLayout are both ItemHeaderBinding, and headerView and
     * bottomDivider are both View, so positions must be kept straight: swapping either pair
     * compiles but points each field at the other view.
     */
    protected FastfoodPagerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView listView
        , View headerView
        , ItemHeaderBinding includedLayout
        , CardView cardView
        , PagerIndicatorFastfoodView pagerIndicator
        , FrameLayout frameContainer
        , ImageView imageView
        , Group group
        , TypefacedTextView titleText
        , View bottomDivider
        , ItemHeaderBinding secondIncludedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.headerView = headerView;
        this.includedLayout = includedLayout;
        this.cardView = cardView;
        this.pagerIndicator = pagerIndicator;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.group = group;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.secondIncludedLayout = secondIncludedLayout;
    }
}
