/*
 * Abstract holder for the views of the restaurant details layout. A concrete binding locates each
 * view and passes it to the constructor, which stores it in a public final field for callers to
 * use directly. Three fields are nested bindings of included layouts rather than views. Several
 * Group fields gather constrained views so a section can be shown or hidden as one. No inflate
 * factories are declared here, so instances come from a subclass or the data-binding runtime.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class RestaurantDetailsBinding extends ViewDataBinding {

    public final TypefacedTextView titleTv;
    /**
     * Nested binding; its own views are reached through this field rather than found by id.
     */
    public final CollapsibleHeaderBinding headerBinding;
    public final AppBarLayout appBarLayout;
    /**
     * A Barrier positions views against whichever referenced view extends furthest on one side.
     */
    public final Barrier actionBarrier;
    public final TypefacedTextView backTv;
    /**
     * Nested binding, like headerBinding.
     */
    public final CardTileBinding bottomBarBinding;
    public final MaterialButton primaryButton;
    public final TypefacedTextView priceTv;
    public final View dividerTop;
    public final View dividerSecond;
    public final View dividerThird;
    public final View dividerFourth;
    public final View dividerFifth;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView ratingTv;
    public final TypefacedTextView reviewCountTv;
    /**
     * Changing this Group's visibility changes the visibility of every view it references.
     */
    public final Group reviewGroup;
    public final TypefacedTextView addressTv;
    public final TypefacedTextView distanceTv;
    public final TypefacedTextView timingTv;
    public final TypefacedTextView cuisineTv;
    /**
     * Nested binding, like headerBinding.
     */
    public final ProfileItemBinding photosSectionBinding;
    public final TypefacedTextView menuTv;
    public final Group offersGroup;
    public final Group menuGroup;
    public final Group tagsGroup;
    public final MaterialButton secondaryButton;
    public final TypefacedTextView noteTv;
    public final TypefacedTextView couponTv;
    public final Group couponGroup;
    public final TypefacedTextView emptyTv;
    /**
     * NestedScrollView dispatches nested scroll events to an ancestor that supports them.
     */
    public final NestedScrollView scrollView;
    public final TypefacedTextView hoursTv;
    public final TypefacedTextView closedTv;
    public final TypefacedTextView openTv;
    public final TypefacedTextView infoTv;
    public final TypefacedTextView footerTv;
    public final RecyclerView photosRecycler;
    public final TypefacedTextView sectionTitleTv;
    public final ImageView heroImage;
    public final ConstraintLayout heroLayout;
    public final TypefacedTextView heroTitleTv;
    public final TypefacedTextView heroSubtitleTv;
    public final TypefacedTextView ctaTv;
    public final TypefacedTextView shareTv;
    public final TypefacedTextView callTv;
    public final ConstraintLayout bottomLayout;
    public final TypefacedTextView bottomTitleTv;
    public final TypefacedTextView bottomSubtitleTv;
    public final TypefacedTextView bottomActionTv;
    public final Group bottomGroup;

    /**
     * _localFieldCount tells the runtime how many observable fields a subclass tracks; every other
     * argument becomes the field of the same name.
     */
    protected RestaurantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView titleTv, CollapsibleHeaderBinding headerBinding, AppBarLayout appBarLayout, Barrier actionBarrier, TypefacedTextView backTv, CardTileBinding bottomBarBinding, MaterialButton primaryButton, TypefacedTextView priceTv, View dividerTop, View dividerSecond, View dividerThird, View dividerFourth, View dividerFifth, ConstraintLayout contentLayout, TypefacedTextView ratingTv, TypefacedTextView reviewCountTv, Group reviewGroup, TypefacedTextView addressTv, TypefacedTextView distanceTv, TypefacedTextView timingTv, TypefacedTextView cuisineTv, ProfileItemBinding photosSectionBinding, TypefacedTextView menuTv, Group offersGroup, Group menuGroup, Group tagsGroup, MaterialButton secondaryButton, TypefacedTextView noteTv, TypefacedTextView couponTv, Group couponGroup, TypefacedTextView emptyTv, NestedScrollView scrollView, TypefacedTextView hoursTv, TypefacedTextView closedTv, TypefacedTextView openTv, TypefacedTextView infoTv, TypefacedTextView footerTv, RecyclerView photosRecycler, TypefacedTextView sectionTitleTv, ImageView heroImage, ConstraintLayout heroLayout, TypefacedTextView heroTitleTv, TypefacedTextView heroSubtitleTv, TypefacedTextView ctaTv, TypefacedTextView shareTv, TypefacedTextView callTv, ConstraintLayout bottomLayout, TypefacedTextView bottomTitleTv, TypefacedTextView bottomSubtitleTv, TypefacedTextView bottomActionTv, Group bottomGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given with no null checks, so a null argument leaves that field
        // null.
        this.titleTv = titleTv;
        this.headerBinding = headerBinding;
        this.appBarLayout = appBarLayout;
        this.actionBarrier = actionBarrier;
        this.backTv = backTv;
        this.bottomBarBinding = bottomBarBinding;
        this.primaryButton = primaryButton;
        this.priceTv = priceTv;
        this.dividerTop = dividerTop;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.contentLayout = contentLayout;
        this.ratingTv = ratingTv;
        this.reviewCountTv = reviewCountTv;
        this.reviewGroup = reviewGroup;
        this.addressTv = addressTv;
        this.distanceTv = distanceTv;
        this.timingTv = timingTv;
        this.cuisineTv = cuisineTv;
        this.photosSectionBinding = photosSectionBinding;
        this.menuTv = menuTv;
        this.offersGroup = offersGroup;
        this.menuGroup = menuGroup;
        this.tagsGroup = tagsGroup;
        this.secondaryButton = secondaryButton;
        this.noteTv = noteTv;
        this.couponTv = couponTv;
        this.couponGroup = couponGroup;
        this.emptyTv = emptyTv;
        this.scrollView = scrollView;
        this.hoursTv = hoursTv;
        this.closedTv = closedTv;
        this.openTv = openTv;
        this.infoTv = infoTv;
        this.footerTv = footerTv;
        this.photosRecycler = photosRecycler;
        this.sectionTitleTv = sectionTitleTv;
        this.heroImage = heroImage;
        this.heroLayout = heroLayout;
        this.heroTitleTv = heroTitleTv;
        this.heroSubtitleTv = heroSubtitleTv;
        this.ctaTv = ctaTv;
        this.shareTv = shareTv;
        this.callTv = callTv;
        this.bottomLayout = bottomLayout;
        this.bottomTitleTv = bottomTitleTv;
        this.bottomSubtitleTv = bottomSubtitleTv;
        this.bottomActionTv = bottomActionTv;
        this.bottomGroup = bottomGroup;
    }
}
