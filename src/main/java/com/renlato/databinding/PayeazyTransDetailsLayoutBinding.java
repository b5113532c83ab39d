/*
 * Keeps final, @NonNull-annotated references to the views of one large data-bound layout, plus one
 * nested binding, includedSection. A subclass passes all of them once through the protected
 * constructor. That constructor hands the root and count to ViewDataBinding, then stores each
 * argument in the field of the same name. The fields are never reassigned, so callers only read
 * them. The @NonNull marks are annotations for tools and are not checked at run time here.
 */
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
    public final TypefacedTextView restaurantLocation;

    @NonNull
    public final TypefacedTextView labelText;

    /**
     * The amount comes before its label here, as it does for wallet, reward points and promo code.
     * The deal discount pair is the exception and takes its label first.
     */
    @NonNull
    public final TypefacedTextView bankOfferAmount;

    @NonNull
    public final TypefacedTextView bankOfferLabel;

    /**
     * topDivider, bottomDivider, overlay and progressView are all declared as plain View, so each
     * accepts any view object and the compiler cannot catch a swap among them.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button reviewButton;

    /**
     * Barriers and guidelines are ConstraintLayout helpers that only position other views and draw
     * nothing.
     */
    @NonNull
    public final Barrier bottomBarrier;

    /**
     * bottomBarrier comes before topBarrier in the constructor, the reverse of the top-then-bottom
     * order of the dividers above.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TypefacedTextView guestsText;

    @NonNull
    public final TypefacedTextView paidOnDate;

    @NonNull
    public final TypefacedTextView dealDiscountLabel;

    @NonNull
    public final TypefacedTextView dealDiscountAmount;

    @NonNull
    public final TypefacedTextView detailText;

    @NonNull
    public final TypefacedTextView walletAmount;

    @NonNull
    public final TypefacedTextView walletLabel;

    /**
     * guideline and centerGuideline are both Guideline but sit far apart in the argument list. The
     * first falls between walletLabel and includedSection, the second between secondaryAction and
     * headerIcon.
     */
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
    public final TypefacedTextView paidTo;

    @NonNull
    public final TypefacedTextView offerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TypefacedTextView rewardPointsAmount;

    @NonNull
    public final TypefacedTextView rewardPointsLabel;

    /**
     * chargesList is the only RecyclerView here; its rows come from whatever adapter the calling
     * code sets on it.
     */
    @NonNull
    public final RecyclerView chargesList;

    @NonNull
    public final TypefacedTextView detailsToggle;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The primary action takes icon, text, container in that order, while the secondary action
     * takes text, icon, container. A swap within one row fails to compile because the types
     * differ. Swapping the same slot between the two rows compiles and binds the wrong view.
     */
    @NonNull
    public final ImageView primaryActionIcon;

    @NonNull
    public final TypefacedTextView primaryActionText;

    /**
     * primaryAction and secondaryAction are both the appcompat LinearLayoutCompat, not
     * android.widget.LinearLayout, so the values passed must be of that type.
     */
    @NonNull
    public final LinearLayoutCompat primaryAction;

    /**
     * NestedScrollView, SwipeRefreshLayout, RecyclerView, CardView and Button each occur once
     * here, so misplacing one of those arguments fails to compile. The risk lies with the repeated
     * types.
     */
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

    /**
     * cardLayout is one of six ConstraintLayout fields, along with contentLayout, headerLayout,
     * footerLayout, bannerLayout and sectionLayout. In the constructor they run content, header,
     * footer, card, banner, section.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TypefacedTextView pointsText;

    @NonNull
    public final TypefacedTextView headerText;

    @NonNull
    public final TypefacedTextView promoCodeAmount;

    @NonNull
    public final TypefacedTextView promoCodeLabel;

    /**
     * bannerTitle, bannerSubtitle and bannerAction follow bannerLayout, and sectionTitle,
     * sectionSubtitle and sectionValue follow sectionLayout. Each group is three
     * TypefacedTextViews in a row.
     */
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
    public final CardView reviewContainer;

    @NonNull
    public final TypefacedTextView secondaryActionText;

    @NonNull
    public final ImageView secondaryActionIcon;

    @NonNull
    public final LinearLayoutCompat secondaryAction;

    @NonNull
    public final Guideline centerGuideline;

    /**
     * headerIcon, iconImage, primaryActionIcon and secondaryActionIcon are the four ImageView
     * fields.
     */
    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final View progressView;

    @NonNull
    public final TypefacedTextView messageText;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The argument list ends with five TypefacedTextViews in a row, from reviewActionText to
     * hintText.
     */
    @NonNull
    public final TypefacedTextView reviewActionText;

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
    protected PayeazyTransDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView restaurantLocation
            , TypefacedTextView labelText, TypefacedTextView bankOfferAmount, TypefacedTextView bankOfferLabel,
                                 View topDivider, View bottomDivider, Button reviewButton,
                                 Barrier bottomBarrier, Barrier topBarrier, ConstraintLayout contentLayout,
                                 TypefacedTextView guestsText, TypefacedTextView paidOnDate,
                                 TypefacedTextView dealDiscountLabel, TypefacedTextView dealDiscountAmount,
                                 TypefacedTextView detailText, TypefacedTextView walletAmount,
                                 TypefacedTextView walletLabel, Guideline guideline,
                                 ProfileHeaderBinding2 includedSection, ConstraintLayout headerLayout, TypefacedTextView paidTo
            , TypefacedTextView offerText, ImageView iconImage, TypefacedTextView rewardPointsAmount,
                                 TypefacedTextView rewardPointsLabel, RecyclerView chargesList,
                                 TypefacedTextView detailsToggle, ConstraintLayout footerLayout, ImageView primaryActionIcon
            , TypefacedTextView primaryActionText, LinearLayoutCompat primaryAction,
                                 NestedScrollView scrollView, TypefacedTextView rateText, TypefacedTextView paidAmount, View overlay
            , TypefacedTextView infoText, ConstraintLayout cardLayout, TypefacedTextView pointsText, TypefacedTextView headerText, TypefacedTextView promoCodeAmount, TypefacedTextView promoCodeLabel, ConstraintLayout bannerLayout, TypefacedTextView bannerTitle, TypefacedTextView bannerSubtitle, TypefacedTextView bannerAction, ConstraintLayout sectionLayout, TypefacedTextView sectionTitle, TypefacedTextView sectionSubtitle, TypefacedTextView sectionValue, TypefacedTextView restaurantName, CardView reviewContainer, TypefacedTextView secondaryActionText, ImageView secondaryActionIcon, LinearLayoutCompat secondaryAction, Guideline centerGuideline, ImageView headerIcon, View progressView, TypefacedTextView messageText, SwipeRefreshLayout swipeContainer, TypefacedTextView reviewActionText, TypefacedTextView helpText, TypefacedTextView termsText, TypefacedTextView transactionId, TypefacedTextView hintText) {
        // _localFieldCount is passed on to ViewDataBinding, which sizes its table of observed
        // local fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain assignments in any order; no field here reads another.
        this.restaurantLocation = restaurantLocation;
        // Each field takes the parameter of the same name. Checking these name pairs does not
        // prove the subclass passed views in the matching positions.
        this.labelText = labelText;
        this.bankOfferAmount = bankOfferAmount;
        this.bankOfferLabel = bankOfferLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.reviewButton = reviewButton;
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.guestsText = guestsText;
        this.paidOnDate = paidOnDate;
        this.dealDiscountLabel = dealDiscountLabel;
        this.dealDiscountAmount = dealDiscountAmount;
        this.detailText = detailText;
        this.walletAmount = walletAmount;
        this.walletLabel = walletLabel;
        this.guideline = guideline;
        this.includedSection = includedSection;
        this.headerLayout = headerLayout;
        this.paidTo = paidTo;
        this.offerText = offerText;
        this.iconImage = iconImage;
        this.rewardPointsAmount = rewardPointsAmount;
        this.rewardPointsLabel = rewardPointsLabel;
        this.chargesList = chargesList;
        this.detailsToggle = detailsToggle;
        this.footerLayout = footerLayout;
        this.primaryActionIcon = primaryActionIcon;
        this.primaryActionText = primaryActionText;
        this.primaryAction = primaryAction;
        this.scrollView = scrollView;
        this.rateText = rateText;
        this.paidAmount = paidAmount;
        this.overlay = overlay;
        this.infoText = infoText;
        this.cardLayout = cardLayout;
        this.pointsText = pointsText;
        this.headerText = headerText;
        this.promoCodeAmount = promoCodeAmount;
        this.promoCodeLabel = promoCodeLabel;
        this.bannerLayout = bannerLayout;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerAction = bannerAction;
        this.sectionLayout = sectionLayout;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionValue = sectionValue;
        this.restaurantName = restaurantName;
        this.reviewContainer = reviewContainer;
        this.secondaryActionText = secondaryActionText;
        this.secondaryActionIcon = secondaryActionIcon;
        this.secondaryAction = secondaryAction;
        this.centerGuideline = centerGuideline;
        this.headerIcon = headerIcon;
        this.progressView = progressView;
        this.messageText = messageText;
        this.swipeContainer = swipeContainer;
        this.reviewActionText = reviewActionText;
        this.helpText = helpText;
        this.termsText = termsText;
        this.transactionId = transactionId;
        this.hintText = hintText;
    }
}
