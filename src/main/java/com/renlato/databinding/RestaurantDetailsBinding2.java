/*
 * Abstract binding that holds 97 public final fields for one screen layout: 93 views and 4 nested
 * bindings for included layouts. Its only code is the constructor, which passes the binding
 * component, root and observed-field count to ViewDataBinding and then stores each argument in the
 * field of the same name. A concrete subclass must locate and cast every view and call this
 * constructor with them in the exact declared order. No field is reassigned afterwards.
 */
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

public abstract class RestaurantDetailsBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are public and final: each is assigned once in the constructor and read directly by
     * callers. Renaming or retyping one changes every place that reads it.
     */
    public final TypefacedTextView totalAmountText;
    public final ImageView backButton;
    /**
     * Barriers draw nothing. Each sits at the far edge of the views it references, so making a
     * referenced view GONE can move the views constrained to the barrier.
     */
    public final Barrier bottomBarrier;
    public final Barrier buttonBarrier;
    public final TypefacedTextView billAmount;
    public final TypefacedTextView cashbackText;
    public final TypefacedTextView bookingDetailsButton;
    /**
     * Several panels are typed as plain View, such as these two and headerLayout, savingsContainer
     * and retryGroup. Only View methods such as setVisibility or setBackground are reachable
     * through them without a cast.
     */
    public final View bookingDetailsInfoBg;
    public final View bookingDetailsInfoBgShadow;
    /**
     * bookingDetailsGroup is a ConstraintLayout container, not a ConstraintLayout Group helper, so
     * it owns child views. Hiding it hides its children, unlike savingsGroup and
     * savingsHeaderGroup, which only reference views.
     */
    public final ConstraintLayout bookingDetailsGroup;
    public final View dealSeparator;
    public final TypefacedTextView dealTitle;
    public final TypefacedTextView recheckButton;
    public final TypefacedTextView promoCodeAmount;
    public final TypefacedTextView promoCodeLabel;
    public final TypefacedTextView coverChargeAmount;
    public final TypefacedTextView coverChargeLabel;
    /**
     * Guidelines are invisible anchors. Changing one through setGuidelineBegin, setGuidelineEnd or
     * setGuidelinePercent moves every view constrained to it. startGuide is the other Guideline
     * field.
     */
    public final Guideline endGuide;
    /**
     * headerSection, savingsCard, offerSection and toolbar are bindings of included layouts,
     * not views. Their views are reached through the nested binding's own fields, and their root
     * is that binding's getRoot().
     */
    public final ProfileHeaderBinding2 headerSection;
    public final ConstraintLayout paymentBreakup;
    public final ImageView bannerImage;
    public final ImageView helpButton;
    public final ImageView logoImage;
    public final ImageView menuIcon;
    public final ProfileCardBinding savingsCard;
    public final TypefacedTextView rewardPointsAmount;
    public final TypefacedTextView rewardPointsLabel;
    /**
     * chargesList and missedSavingsList are RecyclerViews. Each shows nothing until it has a
     * LayoutManager, from code or the layout XML, and an Adapter.
     */
    public final RecyclerView chargesList;
    public final ConstraintLayout savingsLayout;
    public final TypefacedTextView lifeTimeSavingAmount;
    public final TypefacedTextView lifetimeSavingTitle;
    public final TypefacedTextView lifetimeSavingSubtitle;
    public final ConstraintLayout lifetimeSavingIcon;
    public final ConstraintLayout missedSavingsGroup;
    public final RecyclerView missedSavingsList;
    public final View missedSavingRestaurantInfoBg;
    public final View missedSavingRestaurantInfoBgShadow;
    public final TypefacedTextView missedSavingsTitle;
    public final CardView payCard;
    public final ConstraintLayout payLayout;
    public final TypefacedTextView payText;
    /**
     * NestedScrollView accepts one direct child. New content must go inside that child rather than
     * being added to scrollView itself.
     */
    public final NestedScrollView scrollView;
    public final ImageView pointsIcon;
    public final ConstraintLayout pointsLayout;
    /**
     * ToolbarBinding extends CardImageOverlayBinding, so an instance of it fits this field's type.
     */
    public final CardImageOverlayBinding toolbar;
    public final ConstraintLayout paidAmountGroup;
    public final ConstraintLayout primeLayout;
    public final TypefacedTextView paidAmount;
    public final View headerLayout;
    public final ConstraintLayout parent;
    public final IconCaptionCardBinding offerSection;
    public final TypefacedTextView statusTitle;
    public final TypefacedTextView transactionDate;
    public final TypefacedTextView primeSavingAmount;
    public final ConstraintLayout primeSavingIcon;
    public final TypefacedTextView primeSavingTitle;
    public final ProgressBar progressBar;
    /**
     * ratingContainer is a LinearLayout, so views added to it are laid out one after another along
     * its orientation.
     */
    public final LinearLayout ratingContainer;
    public final TypefacedTextView ratingCount;
    public final CustomRatingBar ratingBar;
    public final ConstraintLayout reviewGroup;
    public final View reviewDivider;
    public final View refundInfoBg;
    public final View refundInfoBgShadow;
    public final TypefacedTextView footerText;
    public final ConstraintLayout footerGroup;
    public final ConstraintLayout rewardContainer;
    public final TypefacedTextView restaurantLocation;
    public final TypefacedTextView dealDiscountAmount;
    public final TypefacedTextView dealDiscountLabel;
    public final TypefacedTextView restaurantName;
    public final TypefacedTextView retryPaymentButton;
    /**
     * rootRl and parent are both ConstraintLayout fields. Which view is the actual layout root is
     * decided by the subclass, and getRoot() returns that root.
     */
    public final ConstraintLayout rootRl;
    public final ImageView savingsIcon;
    /**
     * savingsGroup and savingsHeaderGroup are ConstraintLayout Group helpers. A visibility set on
     * a Group is applied to every view it references, overriding visibility set directly on those
     * views.
     */
    public final Group savingsGroup;
    public final TypefacedTextView savingsHeader;
    public final Group savingsHeaderGroup;
    public final ImageView shareIcon;
    public final ImageView shareArrow;
    public final View savingsDivider;
    public final TypefacedTextView primeSavingSubtitle;
    public final View savingsContainer;
    public final View retryGroup;
    public final ImageView shareButton;
    public final View startDivider;
    public final Guideline startGuide;
    /**
     * LottieAnimationView plays only once it has a composition, from an XML attribute or
     * setAnimation, and either autoPlay is set or playAnimation is called.
     */
    public final LottieAnimationView statusAnimation;
    public final ImageView menuButton;
    /**
     * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is
     * called. It reports pulls only to a listener set with setOnRefreshListener.
     */
    public final SwipeRefreshLayout swipeContainer;
    public final TypefacedTextView tipAmount;
    public final TypefacedTextView tipLabel;
    public final TypefacedTextView transactionIdText;
    public final View dateDivider;
    public final View headerBackground;
    public final TypefacedTextView shareFooter;
    public final View youPaidInfoBg;
    public final View youPaidInfoBgShadow;

    /**
     * The 97 view and binding arguments are positional and must match the subclass's super call
     * exactly. Runs of same-typed parameters, such as the many TypefacedTextView, ConstraintLayout
     * and View ones, would still compile if swapped but would bind the wrong views.
     */
    protected  RestaurantDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView totalAmountText
      , ImageView backButton
      , Barrier bottomBarrier
      , Barrier buttonBarrier
      , TypefacedTextView billAmount
      , TypefacedTextView cashbackText
      , TypefacedTextView bookingDetailsButton
      , View bookingDetailsInfoBg
      , View bookingDetailsInfoBgShadow
      , ConstraintLayout bookingDetailsGroup
      , View dealSeparator
      , TypefacedTextView dealTitle
      , TypefacedTextView recheckButton
      , TypefacedTextView promoCodeAmount
      , TypefacedTextView promoCodeLabel
      , TypefacedTextView coverChargeAmount
      , TypefacedTextView coverChargeLabel
      , Guideline endGuide
      , ProfileHeaderBinding2 headerSection
      , ConstraintLayout paymentBreakup
      , ImageView bannerImage
      , ImageView helpButton
      , ImageView logoImage
      , ImageView menuIcon
      , ProfileCardBinding savingsCard
      , TypefacedTextView rewardPointsAmount
      , TypefacedTextView rewardPointsLabel
      , RecyclerView chargesList
      , ConstraintLayout savingsLayout
      , TypefacedTextView lifeTimeSavingAmount
      , TypefacedTextView lifetimeSavingTitle
      , TypefacedTextView lifetimeSavingSubtitle
      , ConstraintLayout lifetimeSavingIcon
      , ConstraintLayout missedSavingsGroup
      , RecyclerView missedSavingsList
      , View missedSavingRestaurantInfoBg
      , View missedSavingRestaurantInfoBgShadow
      , TypefacedTextView missedSavingsTitle
      , CardView payCard
      , ConstraintLayout payLayout
      , TypefacedTextView payText
      , NestedScrollView scrollView
      , ImageView pointsIcon
      , ConstraintLayout pointsLayout
      , CardImageOverlayBinding toolbar
      , ConstraintLayout paidAmountGroup
      , ConstraintLayout primeLayout
      , TypefacedTextView paidAmount
      , View headerLayout
      , ConstraintLayout parent
      , IconCaptionCardBinding offerSection
      , TypefacedTextView statusTitle
      , TypefacedTextView transactionDate
      , TypefacedTextView primeSavingAmount
      , ConstraintLayout primeSavingIcon
      , TypefacedTextView primeSavingTitle
      , ProgressBar progressBar
      , LinearLayout ratingContainer
      , TypefacedTextView ratingCount
      , CustomRatingBar ratingBar
      , ConstraintLayout reviewGroup
      , View reviewDivider
      , View refundInfoBg
      , View refundInfoBgShadow
      , TypefacedTextView footerText
      , ConstraintLayout footerGroup
      , ConstraintLayout rewardContainer
      , TypefacedTextView restaurantLocation
      , TypefacedTextView dealDiscountAmount
      , TypefacedTextView dealDiscountLabel
      , TypefacedTextView restaurantName
      , TypefacedTextView retryPaymentButton
      , ConstraintLayout rootRl
      , ImageView savingsIcon
      , Group savingsGroup
      , TypefacedTextView savingsHeader
      , Group savingsHeaderGroup
      , ImageView shareIcon
      , ImageView shareArrow
      , View savingsDivider
      , TypefacedTextView primeSavingSubtitle
      , View savingsContainer
      , View retryGroup
      , ImageView shareButton
      , View startDivider
      , Guideline startGuide
      , LottieAnimationView statusAnimation
      , ImageView menuButton
      , SwipeRefreshLayout swipeContainer
      , TypefacedTextView tipAmount
      , TypefacedTextView tipLabel
      , TypefacedTextView transactionIdText
      , View dateDivider
      , View headerBackground
      , TypefacedTextView shareFooter
      , View youPaidInfoBg
      , View youPaidInfoBgShadow
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and
        // ViewDataBinding keeps one listener slot per field. The binding component arrives untyped
        // as Object and is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Stores each argument in its same-named field. No argument is checked, so a null passed
        // by the subclass stays null in the field.
        this.totalAmountText = totalAmountText;
        this.backButton = backButton;
        this.bottomBarrier = bottomBarrier;
        this.buttonBarrier = buttonBarrier;
        this.billAmount = billAmount;
        this.cashbackText = cashbackText;
        this.bookingDetailsButton = bookingDetailsButton;
        this.bookingDetailsInfoBg = bookingDetailsInfoBg;
        this.bookingDetailsInfoBgShadow = bookingDetailsInfoBgShadow;
        this.bookingDetailsGroup = bookingDetailsGroup;
        this.dealSeparator = dealSeparator;
        this.dealTitle = dealTitle;
        this.recheckButton = recheckButton;
        this.promoCodeAmount = promoCodeAmount;
        this.promoCodeLabel = promoCodeLabel;
        this.coverChargeAmount = coverChargeAmount;
        this.coverChargeLabel = coverChargeLabel;
        this.endGuide = endGuide;
        // The four nested bindings keep their own dirty flags and pending state, separate from
        // this binding's own.
        this.headerSection = headerSection;
        this.paymentBreakup = paymentBreakup;
        this.bannerImage = bannerImage;
        this.helpButton = helpButton;
        this.logoImage = logoImage;
        this.menuIcon = menuIcon;
        this.savingsCard = savingsCard;
        this.rewardPointsAmount = rewardPointsAmount;
        this.rewardPointsLabel = rewardPointsLabel;
        this.chargesList = chargesList;
        this.savingsLayout = savingsLayout;
        this.lifeTimeSavingAmount = lifeTimeSavingAmount;
        this.lifetimeSavingTitle = lifetimeSavingTitle;
        this.lifetimeSavingSubtitle = lifetimeSavingSubtitle;
        this.lifetimeSavingIcon = lifetimeSavingIcon;
        this.missedSavingsGroup = missedSavingsGroup;
        this.missedSavingsList = missedSavingsList;
        this.missedSavingRestaurantInfoBg = missedSavingRestaurantInfoBg;
        this.missedSavingRestaurantInfoBgShadow = missedSavingRestaurantInfoBgShadow;
        this.missedSavingsTitle = missedSavingsTitle;
        this.payCard = payCard;
        this.payLayout = payLayout;
        this.payText = payText;
        this.scrollView = scrollView;
        this.pointsIcon = pointsIcon;
        this.pointsLayout = pointsLayout;
        this.toolbar = toolbar;
        this.paidAmountGroup = paidAmountGroup;
        this.primeLayout = primeLayout;
        this.paidAmount = paidAmount;
        this.headerLayout = headerLayout;
        this.parent = parent;
        this.offerSection = offerSection;
        this.statusTitle = statusTitle;
        this.transactionDate = transactionDate;
        this.primeSavingAmount = primeSavingAmount;
        this.primeSavingIcon = primeSavingIcon;
        this.primeSavingTitle = primeSavingTitle;
        this.progressBar = progressBar;
        this.ratingContainer = ratingContainer;
        this.ratingCount = ratingCount;
        this.ratingBar = ratingBar;
        this.reviewGroup = reviewGroup;
        this.reviewDivider = reviewDivider;
        this.refundInfoBg = refundInfoBg;
        this.refundInfoBgShadow = refundInfoBgShadow;
        this.footerText = footerText;
        this.footerGroup = footerGroup;
        this.rewardContainer = rewardContainer;
        this.restaurantLocation = restaurantLocation;
        this.dealDiscountAmount = dealDiscountAmount;
        this.dealDiscountLabel = dealDiscountLabel;
        this.restaurantName = restaurantName;
        this.retryPaymentButton = retryPaymentButton;
        this.rootRl = rootRl;
        this.savingsIcon = savingsIcon;
        this.savingsGroup = savingsGroup;
        this.savingsHeader = savingsHeader;
        this.savingsHeaderGroup = savingsHeaderGroup;
        this.shareIcon = shareIcon;
        this.shareArrow = shareArrow;
        this.savingsDivider = savingsDivider;
        this.primeSavingSubtitle = primeSavingSubtitle;
        this.savingsContainer = savingsContainer;
        this.retryGroup = retryGroup;
        this.shareButton = shareButton;
        this.startDivider = startDivider;
        this.startGuide = startGuide;
        this.statusAnimation = statusAnimation;
        this.menuButton = menuButton;
        this.swipeContainer = swipeContainer;
        this.tipAmount = tipAmount;
        this.tipLabel = tipLabel;
        this.transactionIdText = transactionIdText;
        this.dateDivider = dateDivider;
        this.headerBackground = headerBackground;
        this.shareFooter = shareFooter;
        this.youPaidInfoBg = youPaidInfoBg;
        this.youPaidInfoBgShadow = youPaidInfoBgShadow;
    }
}
