/*
 * Holds final references to every view of a deal detail layout, plus one mutable model field,
 * dealInfo. The protected constructor receives the views a concrete subclass resolved, forwards
 * the local field count to ViewDataBinding, and assigns each reference in declaration order.
 * Nothing here reads or writes view state. Code that needs a view reads the matching public field
 * instead of searching the hierarchy.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.nex3z.flowlayout.FlowLayout;

public abstract class DealDetailBinding4 extends androidx.databinding.ViewDataBinding {
    /**
     * Guidelines and barriers are ConstraintLayout helpers. They only anchor the positions of
     * other views and draw nothing themselves.
     */
    public final Guideline topGuideline;
    public final Barrier topBarrier;
    public final TypefacedTextView titleTv;
    public final RecyclerView recyclerView;
    public final TypefacedTextView subtitleTv;
    public final Barrier middleBarrier;
    public final CardView cardView;
    public final TypefacedTextView priceTv;
    public final Barrier bottomBarrier;
    /**
     * A ConstraintLayout Group applies visibility to all of its referenced views at once. Changing
     * detailsGroup or offerGroup therefore shows or hides that whole set.
     */
    public final Group detailsGroup;
    public final TypefacedTextView nameTv;
    public final TypefacedTextView addressTv;
    public final android.view.View dividerView;
    public final TypefacedTextView ratingTv;
    /**
     * A FlowLayout from the nex3z library, which moves children onto a new row when the current
     * row is full.
     */
    public final FlowLayout tagsLayout;
    public final android.view.View separatorView;
    public final Guideline sideGuideline;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final ImageView badgeImage;
    public final TypefacedTextView footerTv;
    public final TypefacedTextView discountTv;
    public final TypefacedTextView expiryTv;
    public final ConstraintLayout footerLayout;
    public final Group offerGroup;
    public final Guideline offerGuideline;
    public final TypefacedTextView offerTitleTv;
    public final TypefacedTextView offerDescTv;
    public final ConstraintLayout offerLayout;
    public final CustomImageView offerImage;
    public final TypefacedTextView termsTv;
    public final android.view.View bottomDivider;
    public final android.view.View bottomSeparator;
    public final Barrier bottomStartBarrier;
    public final Guideline bottomEndGuideline;
    public final TypefacedTextView actionTv;
    public final TypefacedTextView secondaryActionTv;
    /**
     * The constructor never assigns this field, so it stays null until a subclass or caller sets
     * it. Being protected and not final, it can be replaced at any time.
     */
    protected DealInfo dealInfo;

    /**
     * The 37 view parameters must arrive in field order. Many share a type, TypefacedTextView
     * above all, so a swapped argument still compiles but wires the wrong view into the field.
     */
    protected DealDetailBinding4(Object bindingComponent, View root, int localFieldCount
        , Guideline topGuideline
        , Barrier topBarrier
        , TypefacedTextView titleTv
        , RecyclerView recyclerView
        , TypefacedTextView subtitleTv
        , Barrier middleBarrier
        , CardView cardView
        , TypefacedTextView priceTv
        , Barrier bottomBarrier
        , Group detailsGroup
        , TypefacedTextView nameTv
        , TypefacedTextView addressTv
        , View dividerView
        , TypefacedTextView ratingTv
        , FlowLayout tagsLayout
        , View separatorView
        , Guideline sideGuideline
        , ImageView iconImage
        , ConstraintLayout contentLayout
        , ImageView badgeImage
        , TypefacedTextView footerTv
        , TypefacedTextView discountTv
        , TypefacedTextView expiryTv
        , ConstraintLayout footerLayout
        , Group offerGroup
        , Guideline offerGuideline
        , TypefacedTextView offerTitleTv
        , TypefacedTextView offerDescTv
        , ConstraintLayout offerLayout
        , CustomImageView offerImage
        , TypefacedTextView termsTv
        , View bottomDivider
        , View bottomSeparator
        , Barrier bottomStartBarrier
        , Guideline bottomEndGuideline
        , TypefacedTextView actionTv
        , TypefacedTextView secondaryActionTv
    ) {
        // localFieldCount sizes the base class's table of observed fields. It must equal the
        // number of fields the subclass's bindings register.
        super(bindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.topBarrier = topBarrier;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
        this.subtitleTv = subtitleTv;
        this.middleBarrier = middleBarrier;
        this.cardView = cardView;
        this.priceTv = priceTv;
        this.bottomBarrier = bottomBarrier;
        this.detailsGroup = detailsGroup;
        this.nameTv = nameTv;
        this.addressTv = addressTv;
        this.dividerView = dividerView;
        this.ratingTv = ratingTv;
        this.tagsLayout = tagsLayout;
        this.separatorView = separatorView;
        this.sideGuideline = sideGuideline;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.footerTv = footerTv;
        this.discountTv = discountTv;
        this.expiryTv = expiryTv;
        this.footerLayout = footerLayout;
        this.offerGroup = offerGroup;
        this.offerGuideline = offerGuideline;
        this.offerTitleTv = offerTitleTv;
        this.offerDescTv = offerDescTv;
        this.offerLayout = offerLayout;
        this.offerImage = offerImage;
        this.termsTv = termsTv;
        this.bottomDivider = bottomDivider;
        this.bottomSeparator = bottomSeparator;
        this.bottomStartBarrier = bottomStartBarrier;
        this.bottomEndGuideline = bottomEndGuideline;
        this.actionTv = actionTv;
        this.secondaryActionTv = secondaryActionTv;
    }

}
