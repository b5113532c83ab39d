package com.renlato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for the views of one layout. It has no inflate method, so a subclass constructor
 * supplies every reference.
 */
public abstract class PayeazyTransDetailsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView amountText;

    @NonNull
    public final TypefacedTextView labelText;

    @NonNull
    public final TypefacedTextView dateText;

    @NonNull
    public final TypefacedTextView timeText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button actionButton;

    /**
     * Barriers and guidelines are ConstraintLayout helpers that only position other views and draw
     * nothing.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TypefacedTextView guestsText;

    @NonNull
    public final TypefacedTextView priceText;

    @NonNull
    public final TypefacedTextView totalText;

    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final TypefacedTextView detailText;

    @NonNull
    public final TypefacedTextView nameText;

    @NonNull
    public final TypefacedTextView emptyText;

    @NonNull
    public final Guideline guideline;

    /**
     * includedSection is a nested binding, not a view; reach its views through its own fields.
     */
    @NonNull
    public final ProfileHeaderBinding2 includedSection;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TypefacedTextView countText;

    @NonNull
    public final TypefacedTextView offerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TypefacedTextView expiryText;

    @NonNull
    public final TypefacedTextView secondaryText;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final TypefacedTextView primaryText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TypefacedTextView tertiaryText;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TypefacedTextView rateText;

    @NonNull
    public final TypefacedTextView paidAmount;

    @NonNull
    public final View overlay;

    @NonNull
    public final TypefacedTextView infoText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TypefacedTextView pointsText;

    @NonNull
    public final TypefacedTextView cashbackText;

    @NonNull
    public final TypefacedTextView voucherText;

    @NonNull
    public final TypefacedTextView couponText;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final TypefacedTextView bannerTitle;

    @NonNull
    public final TypefacedTextView bannerSubtitle;

    @NonNull
    public final TypefacedTextView bannerAction;

    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final TypefacedTextView sectionTitle;

    @NonNull
    public final TypefacedTextView sectionSubtitle;

    @NonNull
    public final TypefacedTextView sectionValue;

    @NonNull
    public final TypefacedTextView restaurantName;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final TypefacedTextView summaryText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View progressView;

    @NonNull
    public final TypefacedTextView messageText;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TypefacedTextView footnoteText;

    @NonNull
    public final TypefacedTextView helpText;

    @NonNull
    public final TypefacedTextView termsText;

    @NonNull
    public final TypefacedTextView transactionId;

    @NonNull
    public final TypefacedTextView hintText;

    /**
     * Arguments are positional, and many neighbours share a type: long runs of TypefacedTextView,
     * the two Barriers, the two dividers, the two Guidelines. Swapping two of them still compiles
     * and silently wires the wrong view, so keep this order in step with the subclass call.
     */
    protected PayeazyTransDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView amountText
            , TypefacedTextView labelText, TypefacedTextView dateText, TypefacedTextView timeText,
                                 View topDivider, View bottomDivider, Button actionButton,
                                 Barrier bottomBarrier, Barrier topBarrier, ConstraintLayout contentLayout,
                                 TypefacedTextView guestsText, TypefacedTextView priceText,
                                 TypefacedTextView totalText, TypefacedTextView subtitleText,
                                 TypefacedTextView detailText, TypefacedTextView nameText,
                                 TypefacedTextView emptyText, Guideline guideline,
                                 ProfileHeaderBinding2 includedSection, ConstraintLayout headerLayout, TypefacedTextView countText
            , TypefacedTextView offerText, ImageView iconImage, TypefacedTextView expiryText,
                                 TypefacedTextView secondaryText, RecyclerView itemsRecyclerView,
                                 TypefacedTextView primaryText, ConstraintLayout footerLayout, ImageView logoImage
            , TypefacedTextView tertiaryText, LinearLayoutCompat buttonBar,
                                 NestedScrollView scrollView, TypefacedTextView rateText, TypefacedTextView paidAmount, View overlay
            , TypefacedTextView infoText, ConstraintLayout cardLayout, TypefacedTextView pointsText, TypefacedTextView cashbackText, TypefacedTextView voucherText, TypefacedTextView couponText, ConstraintLayout bannerLayout, TypefacedTextView bannerTitle, TypefacedTextView bannerSubtitle, TypefacedTextView bannerAction, ConstraintLayout sectionLayout, TypefacedTextView sectionTitle, TypefacedTextView sectionSubtitle, TypefacedTextView sectionValue, TypefacedTextView restaurantName, CardView summaryCard, TypefacedTextView summaryText, ImageView closeImage, LinearLayoutCompat actionsLayout, Guideline centerGuideline, ImageView arrowImage, View progressView, TypefacedTextView messageText, SwipeRefreshLayout swipeContainer, TypefacedTextView footnoteText, TypefacedTextView helpText, TypefacedTextView termsText, TypefacedTextView transactionId, TypefacedTextView hintText) {
        // _localFieldCount is passed on to ViewDataBinding, which sizes its table of observed
        // local fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain assignments in any order; no field here reads another.
        this.amountText = amountText;
        this.labelText = labelText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.guestsText = guestsText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.nameText = nameText;
        this.emptyText = emptyText;
        this.guideline = guideline;
        this.includedSection = includedSection;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.offerText = offerText;
        this.iconImage = iconImage;
        this.expiryText = expiryText;
        this.secondaryText = secondaryText;
        this.itemsRecyclerView = itemsRecyclerView;
        this.primaryText = primaryText;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.tertiaryText = tertiaryText;
        this.buttonBar = buttonBar;
        this.scrollView = scrollView;
        this.rateText = rateText;
        this.paidAmount = paidAmount;
        this.overlay = overlay;
        this.infoText = infoText;
        this.cardLayout = cardLayout;
        this.pointsText = pointsText;
        this.cashbackText = cashbackText;
        this.voucherText = voucherText;
        this.couponText = couponText;
        this.bannerLayout = bannerLayout;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerAction = bannerAction;
        this.sectionLayout = sectionLayout;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionValue = sectionValue;
        this.restaurantName = restaurantName;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.closeImage = closeImage;
        this.actionsLayout = actionsLayout;
        this.centerGuideline = centerGuideline;
        this.arrowImage = arrowImage;
        this.progressView = progressView;
        this.messageText = messageText;
        this.swipeContainer = swipeContainer;
        this.footnoteText = footnoteText;
        this.helpText = helpText;
        this.termsText = termsText;
        this.transactionId = transactionId;
        this.hintText = hintText;
    }
}
