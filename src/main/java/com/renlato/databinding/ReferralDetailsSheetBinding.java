/*
 * Gives typed access to the twenty-six views of the referral details sheet layout and inflates
 * that layout without a parent. The protected constructor takes every view from a concrete
 * subclass and stores each in a final field exactly once. The one-argument inflate only adds the
 * library's default component before calling the two-argument form, which performs the inflation.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReferralDetailsSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView title;
    /**
     * One of four RecyclerView fields, with recyclerView, offerList and listView. Because they
     * share a type, only the constructor's parameter position decides which view each field refers
     * to.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView description;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView returnText;
    /**
     * A Barrier positions itself at the outer edge of the views it references, so views
     * constrained to it shift when those views change size or visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier buttonBarrier;
    @NonNull
    public final View divider;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView amount;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View footerDivider;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView primaryText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView secondaryText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView offerList;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView actionText;
    /**
     * Like buttonBarrier, this Barrier follows the edge of its referenced views; views constrained
     * to it move when those views change.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final android.view.View separatorBottom;
    @NonNull
    public final TypefacedTextView statusText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final android.view.View footerView;

    /**
     * The base call must come first, and then each argument is copied into its field. Many
     * arguments share a type, including four RecyclerViews, several text views, ImageViews and
     * plain Views. A subclass passing them in the wrong order would compile and run but wire
     * fields to the wrong views.
     */
    protected ReferralDetailsSheetBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView icon, com.seltafen.zenvovio.view.TypefacedTextView title,
            androidx.recyclerview.widget.RecyclerView itemList, com.seltafen.zenvovio.view.TypefacedTextView description,
            com.seltafen.zenvovio.view.TypefacedTextView returnText, androidx.constraintlayout.widget.Barrier buttonBarrier,
            View divider, android.view.View dividerBottom, com.seltafen.zenvovio.view.TypefacedTextView amount,
            android.widget.ImageView arrowIcon, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View footerDivider,
            androidx.core.widget.NestedScrollView scrollView, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.ConstraintLayout buttonLayout, com.seltafen.zenvovio.view.TypefacedTextView primaryText,
            com.seltafen.zenvovio.view.TypefacedTextView secondaryText, androidx.recyclerview.widget.RecyclerView offerList,
            com.seltafen.zenvovio.view.TypefacedTextView actionText, androidx.constraintlayout.widget.Barrier barrier,
            View separatorTop, android.view.View separatorBottom, TypefacedTextView statusText,
            android.widget.ImageView logoImage, RecyclerView listView, android.view.View footerView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.itemList = itemList;
        this.description = description;
        this.returnText = returnText;
        this.buttonBarrier = buttonBarrier;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.amount = amount;
        this.arrowIcon = arrowIcon;
        this.recyclerView = recyclerView;
        this.footerDivider = footerDivider;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.offerList = offerList;
        this.actionText = actionText;
        this.barrier = barrier;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.listView = listView;
        this.footerView = footerView;
    }

    public static ReferralDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is fetched and passed on to inflation
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReferralDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached and
        // the caller must add it to a container. Layout params on the layout's root element are
        // not resolved against any parent.
        return (ReferralDetailsSheetBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.referral_details_sheet, null, false, component);
    }
}
