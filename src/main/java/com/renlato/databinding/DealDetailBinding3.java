/*
 * Holds references to the many views of a deal detail screen, together with a protected DealInfo
 * slot for bound data. The views include texts, images, barriers, guidelines, groups, a table row
 * and a list. There is no inflate method, so instances come only from a concrete subclass. That
 * subclass passes the views to the protected constructor, which copies each one into its matching
 * final field. The constructor never touches dealInfo, so it stays null until something assigns
 * it.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DealDetailBinding3 extends ViewDataBinding {

    public final TypefacedTextView addressText;

    /**
     * A ConstraintLayout Barrier sits at the outer edge of whichever referenced views reach
     * furthest. Views constrained to it move when those views grow or shrink, for example when
     * their text changes length.
     */
    public final Barrier amountBarrier;

    public final TypefacedTextView amountText;

    public final TypefacedTextView buttonText;

    public final TableRow codeRow;

    /**
     * A Guideline is an invisible anchor at an offset defined in the layout. Moving it shifts
     * every view constrained to it.
     */
    public final Guideline contentGuide;

    public final CustomImageView bannerImage;

    public final ImageView closeIcon;

    /**
     * Changing a Group's visibility applies to every view it references. To keep the views
     * consistent, toggle them through the group instead of one by one.
     */
    public final Group couponGroup;

    public final TypefacedTextView dateText;

    public final ImageView dealImage;

    public final TypefacedTextView descriptionText;

    public final TypefacedTextView discountText;

    public final TypefacedTextView expiryText;

    public final TypefacedTextView guestsText;

    public final TypefacedTextView headerText;

    public final TypefacedTextView labelText;

    /**
     * This is a plain TextView, unlike the TypefacedTextView fields around it, so helpers that
     * require a TypefacedTextView cannot take it without a cast.
     */
    public final TextView linkText;

    public final RecyclerView itemList;

    public final TypefacedTextView nameText;

    public final TypefacedTextView noteText;

    public final TypefacedTextView offerText;

    public final TypefacedTextView phoneText;

    /**
     * Like couponGroup, it controls the visibility of all the views it references at once.
     */
    public final Group detailGroup;

    public final TypefacedTextView priceText;

    public final Barrier footerBarrier;

    public final Barrier priceBarrier;

    public final TypefacedTextView ratingText;

    public final Barrier bottomBarrier;

    public final Guideline endGuide;

    public final ConstraintLayout rootLayout;

    public final Guideline startGuide;

    public final Barrier titleBarrier;

    public final TypefacedTextView titleText;

    public final TypefacedTextView timeText;

    public final Guideline topGuide;

    public final TypefacedTextView termsText;

    public final View separator;

    /**
     * Also a Group, so its visibility overrides the visibility set on each of its member views.
     */
    public final Group extraGroup;

    public final ImageView shareIcon;

    /**
     * Bound data for the screen. It is protected so that a subclass can read it while binding. No
     * constructor argument sets it, so it starts null.
     */
    protected DealInfo dealInfo;

    /**
     * The constructor takes over forty views in an order unrelated to the field order. Many of
     * them share a type, such as TypefacedTextView, Barrier, Guideline and Group. A subclass that
     * passed two same-typed views in swapped positions would compile but store the wrong views.
     */
    protected DealDetailBinding3(Object bindingComponent, View root, int localFieldCount, Guideline startGuide, Barrier titleBarrier, TypefacedTextView titleText, Barrier priceBarrier, Barrier amountBarrier, Group detailGroup, TypefacedTextView priceText, TypefacedTextView amountText, Barrier footerBarrier, TypefacedTextView dateText, TypefacedTextView timeText, TypefacedTextView guestsText, TypefacedTextView phoneText, TypefacedTextView nameText, TypefacedTextView addressText, TypefacedTextView ratingText, Guideline endGuide, TypefacedTextView offerText, ImageView dealImage, TypefacedTextView expiryText, TypefacedTextView termsText, ConstraintLayout rootLayout, ImageView shareIcon, ImageView closeIcon, TypefacedTextView discountText, CustomImageView bannerImage, TableRow codeRow, Guideline contentGuide, TypefacedTextView descriptionText, Group couponGroup, TextView linkText, TypefacedTextView buttonText, Group extraGroup, Barrier bottomBarrier, TypefacedTextView noteText, RecyclerView itemList, TypefacedTextView headerText, Guideline topGuide, TypefacedTextView labelText, View separator) {
        // localFieldCount goes to ViewDataBinding, which sizes its per-field listener storage from
        // that count.
        super(bindingComponent, root, localFieldCount);

        this.startGuide = startGuide;
        this.titleBarrier = titleBarrier;
        this.titleText = titleText;
        this.priceBarrier = priceBarrier;
        this.amountBarrier = amountBarrier;
        this.detailGroup = detailGroup;
        this.priceText = priceText;
        this.amountText = amountText;
        this.footerBarrier = footerBarrier;
        this.dateText = dateText;
        this.timeText = timeText;
        this.guestsText = guestsText;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.ratingText = ratingText;
        this.endGuide = endGuide;
        this.offerText = offerText;
        this.dealImage = dealImage;
        this.expiryText = expiryText;
        this.termsText = termsText;
        this.rootLayout = rootLayout;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.discountText = discountText;
        this.bannerImage = bannerImage;
        this.codeRow = codeRow;
        this.contentGuide = contentGuide;
        this.descriptionText = descriptionText;
        this.couponGroup = couponGroup;
        this.linkText = linkText;
        this.buttonText = buttonText;
        this.extraGroup = extraGroup;
        this.bottomBarrier = bottomBarrier;
        this.noteText = noteText;
        this.itemList = itemList;
        this.headerText = headerText;
        this.topGuide = topGuide;
        this.labelText = labelText;
        this.separator = separator;

    }

}
