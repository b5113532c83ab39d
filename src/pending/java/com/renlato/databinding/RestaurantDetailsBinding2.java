package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CustomRatingBar;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds every view of the restaurant details screen as final fields, each set exactly once by the
 * constructor.
 */
public abstract class RestaurantDetailsBinding2 extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView aboutText;
    public final ImageView arrowIcon;
    /**
     * Barrier position follows the views it references, so it cannot be placed directly; move or
     * hide the referenced views instead.
     */
    public final Barrier bottomBarrier;
    public final Barrier buttonBarrier;
    public final TypefacedTextView callText;
    public final TypefacedTextView cashbackText;
    public final TypefacedTextView cuisineText;
    public final View dividerTop;
    public final View dividerBottom;
    public final ConstraintLayout dealLayout;
    public final View dealSeparator;
    public final TypefacedTextView dealTitle;
    public final TypefacedTextView dealSubtitle;
    public final TypefacedTextView discountText;
    public final TypefacedTextView distanceText;
    public final TypefacedTextView eazypointsText;
    public final TypefacedTextView eazypointsSubtext;
    /**
     * Guideline references give fixed start and end edges shared by the screen's constrained
     * views.
     */
    public final Guideline endGuide;
    /**
     * headerSection, infoSection, offerSection and toolbarLayout are bindings of included layouts,
     * not views. Their views are reached through the nested binding's own fields, and their root
     * is that binding's getRoot().
     */
    public final ProfileHeaderBinding2 headerSection;
    public final ConstraintLayout imageLayout;
    public final ImageView infoIcon;
    public final ImageView locationIcon;
    public final ImageView logoImage;
    public final ImageView menuIcon;
    public final ProfileCardBinding infoSection;
    public final TypefacedTextView locationText;
    public final TypefacedTextView menuText;
    public final RecyclerView menuRecycler;
    public final ConstraintLayout menuLayout;
    public final TypefacedTextView nameText;
    public final TypefacedTextView offerText;
    public final TypefacedTextView offerSubtext;
    public final ConstraintLayout offerLayout;
    public final ConstraintLayout offersLayout;
    public final RecyclerView offersRecycler;
    public final View offerDivider;
    public final View offerSeparator;
    public final TypefacedTextView offersTitle;
    public final CardView payCard;
    public final ConstraintLayout payLayout;
    public final TypefacedTextView payText;
    /**
     * The scrolling container. A view that must stay fixed on screen cannot sit inside it.
     */
    public final NestedScrollView scrollView;
    public final ImageView pointsIcon;
    public final ConstraintLayout pointsLayout;
    /**
     * Typed as the CardImageOverlayBinding base, so any subclass of it, such as ToolbarBinding,
     * can fill this field.
     */
    public final CardImageOverlayBinding toolbarLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout primeLayout;
    public final TypefacedTextView primeText;
    public final View primeDivider;
    public final ConstraintLayout promoLayout;
    public final IconCaptionCardBinding offerSection;
    public final TypefacedTextView promoText;
    public final TypefacedTextView promoSubtext;
    public final TypefacedTextView promoCode;
    public final ConstraintLayout ratingLayout;
    public final TypefacedTextView ratingText;
    /**
     * Kept as a plain ProgressBar field. It shows nothing unless its visibility is changed from
     * outside this class.
     */
    public final ProgressBar progressBar;
    public final LinearLayout ratingContainer;
    public final TypefacedTextView ratingCount;
    public final CustomRatingBar ratingBar;
    public final ConstraintLayout reviewLayout;
    public final View reviewDivider;
    public final View reviewSeparator;
    public final View reviewBorder;
    public final TypefacedTextView reviewTitle;
    public final ConstraintLayout rewardLayout;
    public final ConstraintLayout rewardContainer;
    public final TypefacedTextView rewardText;
    public final TypefacedTextView rewardSubtext;
    public final TypefacedTextView rewardTitle;
    public final TypefacedTextView savingsText;
    public final TypefacedTextView savingsTitle;
    public final ConstraintLayout savingsLayout;
    public final ImageView savingsIcon;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Setting
     * visibility on one member directly can be overridden by the group.
     */
    public final Group savingsGroup;
    public final TypefacedTextView seeAllText;
    /**
     * Same Group rule: toggling this group changes all views it lists together.
     */
    public final Group selectionGroup;
    public final ImageView shareIcon;
    public final ImageView shareArrow;
    public final View shadowTop;
    public final TypefacedTextView shareText;
    public final View shadowBottom;
    public final View shadowView;
    public final ImageView starIcon;
    public final View startDivider;
    public final Guideline startGuide;
    /**
     * Lottie view. Playback and the animation source are controlled through this field; nothing
     * here starts it.
     */
    public final LottieAnimationView successAnimation;
    public final ImageView supportIcon;
    /**
     * The swipe-to-refresh wrapper. Its refresh listener and refreshing state are set elsewhere
     * through this reference.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TypefacedTextView termsText;
    public final TypefacedTextView timingText;
    public final TypefacedTextView titleText;
    public final View topDivider;
    public final View topShadow;
    public final TypefacedTextView totalText;
    public final View viewSeparator;
    public final View footerShadow;

    /**
     * The parameter order is the contract with the subclass that passes the views in, and it must
     * match that call position by position. Several neighbours share a type, such as TextViews,
     * plain Views, ConstraintLayouts and Barriers. A swap between two of them compiles and runs,
     * but binds the wrong view to a field.
     */
    protected  RestaurantDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView aboutText
      , ImageView arrowIcon
      , Barrier bottomBarrier
      , Barrier buttonBarrier
      , TypefacedTextView callText
      , TypefacedTextView cashbackText
      , TypefacedTextView cuisineText
      , View dividerTop
      , View dividerBottom
      , ConstraintLayout dealLayout
      , View dealSeparator
      , TypefacedTextView dealTitle
      , TypefacedTextView dealSubtitle
      , TypefacedTextView discountText
      , TypefacedTextView distanceText
      , TypefacedTextView eazypointsText
      , TypefacedTextView eazypointsSubtext
      , Guideline endGuide
      , ProfileHeaderBinding2 headerSection
      , ConstraintLayout imageLayout
      , ImageView infoIcon
      , ImageView locationIcon
      , ImageView logoImage
      , ImageView menuIcon
      , ProfileCardBinding infoSection
      , TypefacedTextView locationText
      , TypefacedTextView menuText
      , RecyclerView menuRecycler
      , ConstraintLayout menuLayout
      , TypefacedTextView nameText
      , TypefacedTextView offerText
      , TypefacedTextView offerSubtext
      , ConstraintLayout offerLayout
      , ConstraintLayout offersLayout
      , RecyclerView offersRecycler
      , View offerDivider
      , View offerSeparator
      , TypefacedTextView offersTitle
      , CardView payCard
      , ConstraintLayout payLayout
      , TypefacedTextView payText
      , NestedScrollView scrollView
      , ImageView pointsIcon
      , ConstraintLayout pointsLayout
      , CardImageOverlayBinding toolbarLayout
      , ConstraintLayout priceLayout
      , ConstraintLayout primeLayout
      , TypefacedTextView primeText
      , View primeDivider
      , ConstraintLayout promoLayout
      , IconCaptionCardBinding offerSection
      , TypefacedTextView promoText
      , TypefacedTextView promoSubtext
      , TypefacedTextView promoCode
      , ConstraintLayout ratingLayout
      , TypefacedTextView ratingText
      , ProgressBar progressBar
      , LinearLayout ratingContainer
      , TypefacedTextView ratingCount
      , CustomRatingBar ratingBar
      , ConstraintLayout reviewLayout
      , View reviewDivider
      , View reviewSeparator
      , View reviewBorder
      , TypefacedTextView reviewTitle
      , ConstraintLayout rewardLayout
      , ConstraintLayout rewardContainer
      , TypefacedTextView rewardText
      , TypefacedTextView rewardSubtext
      , TypefacedTextView rewardTitle
      , TypefacedTextView savingsText
      , TypefacedTextView savingsTitle
      , ConstraintLayout savingsLayout
      , ImageView savingsIcon
      , Group savingsGroup
      , TypefacedTextView seeAllText
      , Group selectionGroup
      , ImageView shareIcon
      , ImageView shareArrow
      , View shadowTop
      , TypefacedTextView shareText
      , View shadowBottom
      , View shadowView
      , ImageView starIcon
      , View startDivider
      , Guideline startGuide
      , LottieAnimationView successAnimation
      , ImageView supportIcon
      , SwipeRefreshLayout swipeRefresh
      , TypefacedTextView termsText
      , TypefacedTextView timingText
      , TypefacedTextView titleText
      , View topDivider
      , View topShadow
      , TypefacedTextView totalText
      , View viewSeparator
      , View footerShadow
    ) {
        // _localFieldCount sizes the observable-field tracking in ViewDataBinding and must equal
        // what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutText = aboutText;
        this.arrowIcon = arrowIcon;
        this.bottomBarrier = bottomBarrier;
        this.buttonBarrier = buttonBarrier;
        this.callText = callText;
        this.cashbackText = cashbackText;
        this.cuisineText = cuisineText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dealLayout = dealLayout;
        this.dealSeparator = dealSeparator;
        this.dealTitle = dealTitle;
        this.dealSubtitle = dealSubtitle;
        this.discountText = discountText;
        this.distanceText = distanceText;
        this.eazypointsText = eazypointsText;
        this.eazypointsSubtext = eazypointsSubtext;
        this.endGuide = endGuide;
        this.headerSection = headerSection;
        this.imageLayout = imageLayout;
        this.infoIcon = infoIcon;
        this.locationIcon = locationIcon;
        this.logoImage = logoImage;
        this.menuIcon = menuIcon;
        this.infoSection = infoSection;
        this.locationText = locationText;
        this.menuText = menuText;
        this.menuRecycler = menuRecycler;
        this.menuLayout = menuLayout;
        this.nameText = nameText;
        this.offerText = offerText;
        this.offerSubtext = offerSubtext;
        this.offerLayout = offerLayout;
        this.offersLayout = offersLayout;
        this.offersRecycler = offersRecycler;
        this.offerDivider = offerDivider;
        this.offerSeparator = offerSeparator;
        this.offersTitle = offersTitle;
        this.payCard = payCard;
        this.payLayout = payLayout;
        this.payText = payText;
        this.scrollView = scrollView;
        this.pointsIcon = pointsIcon;
        this.pointsLayout = pointsLayout;
        this.toolbarLayout = toolbarLayout;
        this.priceLayout = priceLayout;
        this.primeLayout = primeLayout;
        this.primeText = primeText;
        this.primeDivider = primeDivider;
        this.promoLayout = promoLayout;
        this.offerSection = offerSection;
        this.promoText = promoText;
        this.promoSubtext = promoSubtext;
        this.promoCode = promoCode;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.progressBar = progressBar;
        this.ratingContainer = ratingContainer;
        this.ratingCount = ratingCount;
        this.ratingBar = ratingBar;
        this.reviewLayout = reviewLayout;
        this.reviewDivider = reviewDivider;
        this.reviewSeparator = reviewSeparator;
        this.reviewBorder = reviewBorder;
        this.reviewTitle = reviewTitle;
        this.rewardLayout = rewardLayout;
        this.rewardContainer = rewardContainer;
        this.rewardText = rewardText;
        this.rewardSubtext = rewardSubtext;
        this.rewardTitle = rewardTitle;
        this.savingsText = savingsText;
        this.savingsTitle = savingsTitle;
        this.savingsLayout = savingsLayout;
        this.savingsIcon = savingsIcon;
        this.savingsGroup = savingsGroup;
        this.seeAllText = seeAllText;
        this.selectionGroup = selectionGroup;
        this.shareIcon = shareIcon;
        this.shareArrow = shareArrow;
        this.shadowTop = shadowTop;
        this.shareText = shareText;
        this.shadowBottom = shadowBottom;
        this.shadowView = shadowView;
        this.starIcon = starIcon;
        this.startDivider = startDivider;
        this.startGuide = startGuide;
        this.successAnimation = successAnimation;
        this.supportIcon = supportIcon;
        this.swipeRefresh = swipeRefresh;
        this.termsText = termsText;
        this.timingText = timingText;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.topShadow = topShadow;
        this.totalText = totalText;
        this.viewSeparator = viewSeparator;
        this.footerShadow = footerShadow;
    }
}
