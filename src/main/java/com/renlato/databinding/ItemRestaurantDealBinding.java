/*
 * Wraps an inflated item_restaurant_deal layout so that its child views, and four sections held as
 * nested bindings, are reached through fields. inflate inflates the layout and passes the root to
 * bind, which looks up each id in a fixed order. bind turns bannerLayout, blockerLayout, dealPage
 * and paymentOffers into their own binding objects and calls the private constructor; the first
 * absent id ends the search with a NullPointerException naming it. Besides holding views, the
 * class has setCurrency, which swaps the drawable shown on restaurantOfferIcon.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of item_restaurant_deal: the views its users reach, looked up by id.
 */
public final class ItemRestaurantDealBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each plain view field is assigned once from the view bind found under the matching id and
   * cannot be reassigned. Its contents can still be changed by callers.
   */
  @NonNull
  public final TypefacedTextView addBtn;

  /**
   * A nested IconTitleLayoutBinding, not a view: bind finds the R.id.bannerLayout view and passes
   * it to DataBindingUtil.bind, so views inside the banner are read through this object. The same
   * id is a plain FrameLayout in ItemFastFoodPaymentBinding, so code shared by both items cannot
   * treat bannerLayout the same way.
   */
  @NonNull
  public final IconTitleLayoutBinding bannerLayout;

  @NonNull
  public final View bannerShadow;

  @NonNull
  public final TypefacedTextView benefitAction;

  @NonNull
  public final FrameLayout benefitGroup;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final FrameLayout benefitLayout;

  @NonNull
  public final TypefacedTextView benefitText;

  /**
   * benefitShadow, contentLayout, dealPage and pageIndicator are required here but have no field
   * in ItemFastFoodPaymentBinding. The layout must contain each of them, or bind throws.
   */
  @NonNull
  public final View benefitShadow;

  @NonNull
  public final FrameLayout blockerGroup;

  /**
   * Nested GuidelinedCardBinding, made from the R.id.blockerLayout view by DataBindingUtil.bind.
   * Its inner views are reached through it.
   */
  @NonNull
  public final GuidelinedCardBinding blockerLayout;

  @NonNull
  public final View blockerOverlay;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final View cardShadow;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TypefacedTextView countText;

  @NonNull
  public final TypefacedTextView couponsUnavailable;

  @NonNull
  public final TypefacedTextView customerEligibility;

  @NonNull
  public final TypefacedTextView dealCard;

  @NonNull
  public final FrameLayout dealContainer;

  @NonNull
  public final TypefacedTextView dealDesc;

  @NonNull
  public final FrameLayout dealInfoLayout;

  @NonNull
  public final FrameLayout dealLayout;

  /**
   * Nested DealPageBinding, built by calling DealPageBinding.bind on the R.id.dealPage view. The
   * other three nested bindings are built with DataBindingUtil.bind instead.
   */
  @NonNull
  public final DealPageBinding dealPage;

  @NonNull
  public final TypefacedTextView dealPrice;

  @NonNull
  public final TypefacedTextView dealTitle;

  @NonNull
  public final TypefacedTextView eazypointsCount;

  /**
   * Declared as TypefacedTextView despite its id. The view under imageView6 must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TypefacedTextView imageView6;

  @NonNull
  public final TypefacedTextView minusBtn;

  @NonNull
  public final ImageView offerBanner;

  @NonNull
  public final View offerShadow;

  @NonNull
  public final TypefacedTextView pageIndicator;

  @NonNull
  public final TypefacedTextView payBillBtn;

  @NonNull
  public final FrameLayout paymentOfferGroup;

  @NonNull
  public final TypefacedTextView paymentOfferHeading;

  @NonNull
  public final TypefacedTextView paymentOfferLabel;

  @NonNull
  public final FrameLayout paymentOfferLayout;

  /**
   * Nested PagerIndicatorCardBinding wrapping the R.id.paymentOffers view, made the same way as
   * bannerLayout.
   */
  @NonNull
  public final PagerIndicatorCardBinding paymentOffers;

  @NonNull
  public final TypefacedTextView paymentTitle;

  @NonNull
  public final FrameLayout paymentViewAll;

  @NonNull
  public final TypefacedTextView plusBtn;

  @NonNull
  public final FrameLayout priceGroup;

  @NonNull
  public final TypefacedTextView pricePrefix;

  @NonNull
  public final TypefacedTextView qsrCount;

  @NonNull
  public final FrameLayout restaurantOfferGroup;

  @NonNull
  public final TypefacedTextView restaurantOfferHeading;

  /**
   * The only view this class changes on its own: setCurrency replaces its drawable.
   */
  @NonNull
  public final ImageView restaurantOfferIcon;

  @NonNull
  public final TypefacedTextView restaurantOfferLabel;

  @NonNull
  public final FrameLayout restaurantOfferLayout;

  @NonNull
  public final TypefacedTextView restaurantTitle;

  @NonNull
  public final TypefacedTextView selectionBorder;

  @NonNull
  public final TypefacedTextView selectionIndicator;

  @NonNull
  public final TypefacedTextView tag;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TypefacedTextView tagImageDummy;

  @NonNull
  public final FrameLayout viewAll;

  @NonNull
  public final ImageView viewAllArrow;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TypefacedTextView viewOffers;

  /**
   * Private, so instances come only from bind. Parameters are matched by position, and since
   * dozens share TypefacedTextView, FrameLayout or View, a reordered argument list in bind would
   * still compile but point fields at the wrong views.
   */
  private ItemRestaurantDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView addBtn,
      @NonNull IconTitleLayoutBinding bannerLayout,
      @NonNull View bannerShadow,
      @NonNull TypefacedTextView benefitAction,
      @NonNull FrameLayout benefitGroup,
      @NonNull ImageView benefitIcon,
      @NonNull FrameLayout benefitLayout,
      @NonNull TypefacedTextView benefitText,
      @NonNull View benefitShadow,
      @NonNull FrameLayout blockerGroup,
      @NonNull GuidelinedCardBinding blockerLayout,
      @NonNull View blockerOverlay,
      @NonNull View cardBackground,
      @NonNull View cardShadow,
      @NonNull FrameLayout contentLayout,
      @NonNull TypefacedTextView countText,
      @NonNull TypefacedTextView couponsUnavailable,
      @NonNull TypefacedTextView customerEligibility,
      @NonNull TypefacedTextView dealCard,
      @NonNull FrameLayout dealContainer,
      @NonNull TypefacedTextView dealDesc,
      @NonNull FrameLayout dealInfoLayout,
      @NonNull FrameLayout dealLayout,
      @NonNull DealPageBinding dealPage,
      @NonNull TypefacedTextView dealPrice,
      @NonNull TypefacedTextView dealTitle,
      @NonNull TypefacedTextView eazypointsCount,
      @NonNull TypefacedTextView imageView6,
      @NonNull TypefacedTextView minusBtn,
      @NonNull ImageView offerBanner,
      @NonNull View offerShadow,
      @NonNull TypefacedTextView pageIndicator,
      @NonNull TypefacedTextView payBillBtn,
      @NonNull FrameLayout paymentOfferGroup,
      @NonNull TypefacedTextView paymentOfferHeading,
      @NonNull TypefacedTextView paymentOfferLabel,
      @NonNull FrameLayout paymentOfferLayout,
      @NonNull PagerIndicatorCardBinding paymentOffers,
      @NonNull TypefacedTextView paymentTitle,
      @NonNull FrameLayout paymentViewAll,
      @NonNull TypefacedTextView plusBtn,
      @NonNull FrameLayout priceGroup,
      @NonNull TypefacedTextView pricePrefix,
      @NonNull TypefacedTextView qsrCount,
      @NonNull FrameLayout restaurantOfferGroup,
      @NonNull TypefacedTextView restaurantOfferHeading,
      @NonNull ImageView restaurantOfferIcon,
      @NonNull TypefacedTextView restaurantOfferLabel,
      @NonNull FrameLayout restaurantOfferLayout,
      @NonNull TypefacedTextView restaurantTitle,
      @NonNull TypefacedTextView selectionBorder,
      @NonNull TypefacedTextView selectionIndicator,
      @NonNull TypefacedTextView tag,
      @NonNull ImageView tagImage,
      @NonNull TypefacedTextView tagImageDummy,
      @NonNull FrameLayout viewAll,
      @NonNull ImageView viewAllArrow,
      @NonNull View viewDivider,
      @NonNull TypefacedTextView viewOffers) {
    // Plain reference copies; nothing is validated here because bind only reaches this call once
    // every view is found.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bannerLayout = bannerLayout;
    this.bannerShadow = bannerShadow;
    this.benefitAction = benefitAction;
    this.benefitGroup = benefitGroup;
    this.benefitIcon = benefitIcon;
    this.benefitLayout = benefitLayout;
    this.benefitText = benefitText;
    this.benefitShadow = benefitShadow;
    this.blockerGroup = blockerGroup;
    this.blockerLayout = blockerLayout;
    this.blockerOverlay = blockerOverlay;
    this.cardBackground = cardBackground;
    this.cardShadow = cardShadow;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.couponsUnavailable = couponsUnavailable;
    this.customerEligibility = customerEligibility;
    this.dealCard = dealCard;
    this.dealContainer = dealContainer;
    this.dealDesc = dealDesc;
    this.dealInfoLayout = dealInfoLayout;
    this.dealLayout = dealLayout;
    this.dealPage = dealPage;
    this.dealPrice = dealPrice;
    this.dealTitle = dealTitle;
    this.eazypointsCount = eazypointsCount;
    this.imageView6 = imageView6;
    this.minusBtn = minusBtn;
    this.offerBanner = offerBanner;
    this.offerShadow = offerShadow;
    this.pageIndicator = pageIndicator;
    this.payBillBtn = payBillBtn;
    this.paymentOfferGroup = paymentOfferGroup;
    this.paymentOfferHeading = paymentOfferHeading;
    this.paymentOfferLabel = paymentOfferLabel;
    this.paymentOfferLayout = paymentOfferLayout;
    this.paymentOffers = paymentOffers;
    this.paymentTitle = paymentTitle;
    this.paymentViewAll = paymentViewAll;
    this.plusBtn = plusBtn;
    this.priceGroup = priceGroup;
    this.pricePrefix = pricePrefix;
    this.qsrCount = qsrCount;
    this.restaurantOfferGroup = restaurantOfferGroup;
    this.restaurantOfferHeading = restaurantOfferHeading;
    this.restaurantOfferIcon = restaurantOfferIcon;
    this.restaurantOfferLabel = restaurantOfferLabel;
    this.restaurantOfferLayout = restaurantOfferLayout;
    this.restaurantTitle = restaurantTitle;
    this.selectionBorder = selectionBorder;
    this.selectionIndicator = selectionIndicator;
    this.tag = tag;
    this.tagImage = tagImage;
    this.tagImageDummy = tagImageDummy;
    this.viewAll = viewAll;
    this.viewAllArrow = viewAllArrow;
    this.viewDivider = viewDivider;
    this.viewOffers = viewOffers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root given at construction, the item's top view for adding to a container.
    return rootView;
  }

  /**
   * Shows the currency's icon on the restaurant offer: the dirham for "AED", the rupee otherwise.
   */
  public void setCurrency(@Nullable String currency) {
    // equals is called on the literal, so a null currency does not throw and falls through to
    // inr_icon. Matching is exact and case-sensitive: "AED" gives dirham_icon, while "aed", "AED "
    // or "INR" all give inr_icon. The drawable is resolved through the icon's own context, and
    // each call replaces whatever image the icon showed before.
    restaurantOfferIcon.setImageDrawable(AppCompatResources.getDrawable(restaurantOfferIcon.getContext(),
        "AED".equals(currency) ? R.drawable.dirham_icon : R.drawable.inr_icon));
  }

  @NonNull
  public static ItemRestaurantDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_* attributes produce no LayoutParams. The
    // container that later receives getRoot supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root. With true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view. A
    // non-null parent still supplies LayoutParams during inflation.
    View root = inflater.inflate(R.layout.item_restaurant_deal, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. The item is
    // added before bind checks its ids, so a bind failure leaves the added view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, but it must be this layout's root, because ids are searched
   * beneath it and it is cast to ConstraintLayout.
   */
  @NonNull
  public static ItemRestaurantDealBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id naming the absent
    // view, and only a complete pass reaches the return. Example: with every view present but
    // pageIndicator, the search passes offerShadow, sets id to R.id.pageIndicator and breaks. The
    // message then names pageIndicator, and later ids such as payBillBtn are never looked up.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById returns the view with this id beneath rootView, or null. The generic
      // result is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      TypefacedTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      // Kept as a bare View because only its binding is stored. The presence check must pass
      // before the view reaches DataBindingUtil.bind.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // DataBindingUtil.bind returns the binding already attached to this view, or creates one
      // from the view's layout. The result takes the raw view's place in the constructor call.
      IconTitleLayoutBinding binding_bannerLayout = DataBindingUtil.bind(bannerLayout);

      id = R.id.bannerShadow;
      View bannerShadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerShadow == null) {
        break missingId;
      }

      id = R.id.benefitAction;
      TypefacedTextView benefitAction = ViewBindings.findChildViewById(rootView, id);
      if (benefitAction == null) {
        break missingId;
      }

      id = R.id.benefitGroup;
      FrameLayout benefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (benefitGroup == null) {
        break missingId;
      }

      id = R.id.benefitIcon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefitLayout;
      FrameLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.benefitText;
      TypefacedTextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.benefitShadow;
      View benefitShadow = ViewBindings.findChildViewById(rootView, id);
      if (benefitShadow == null) {
        break missingId;
      }

      id = R.id.blockerGroup;
      FrameLayout blockerGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockerGroup == null) {
        break missingId;
      }

      id = R.id.blockerLayout;
      View blockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockerLayout == null) {
        break missingId;
      }
      // Same pattern as bannerLayout: presence is checked first, then the view is wrapped as a
      // GuidelinedCardBinding.
      GuidelinedCardBinding binding_blockerLayout = DataBindingUtil.bind(blockerLayout);

      id = R.id.blockerOverlay;
      View blockerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockerOverlay == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardShadow;
      View cardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardShadow == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TypefacedTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.couponsUnavailable;
      TypefacedTextView couponsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (couponsUnavailable == null) {
        break missingId;
      }

      // customer_eligibility is snake case while the local is camel case. deal_layout,
      // eazypoints_count, payment_offer_group, payment_title, payment_view_all,
      // restaurant_offer_group, restaurant_title and view_offers follow the same split, so
      // renaming one in the layout means editing its R.id reference here.
      id = R.id.customer_eligibility;
      TypefacedTextView customerEligibility = ViewBindings.findChildViewById(rootView, id);
      if (customerEligibility == null) {
        break missingId;
      }

      id = R.id.dealCard;
      TypefacedTextView dealCard = ViewBindings.findChildViewById(rootView, id);
      if (dealCard == null) {
        break missingId;
      }

      id = R.id.dealContainer;
      FrameLayout dealContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealContainer == null) {
        break missingId;
      }

      id = R.id.dealDesc;
      TypefacedTextView dealDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealDesc == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      FrameLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.deal_layout;
      FrameLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.dealPage;
      View dealPage = ViewBindings.findChildViewById(rootView, id);
      if (dealPage == null) {
        break missingId;
      }
      // The one nested binding here built by its own class's bind rather than by DataBindingUtil.
      // Its result is passed where the raw dealPage view was found.
      DealPageBinding binding_dealPage = DealPageBinding.bind(dealPage);

      id = R.id.dealPrice;
      TypefacedTextView dealPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealPrice == null) {
        break missingId;
      }

      id = R.id.dealTitle;
      TypefacedTextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.eazypoints_count;
      TypefacedTextView eazypointsCount = ViewBindings.findChildViewById(rootView, id);
      if (eazypointsCount == null) {
        break missingId;
      }

      id = R.id.imageView6;
      TypefacedTextView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      TypefacedTextView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.offerBanner;
      ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offerShadow;
      View offerShadow = ViewBindings.findChildViewById(rootView, id);
      if (offerShadow == null) {
        break missingId;
      }

      // Checked between offerShadow and payBillBtn. Like contentLayout and benefitShadow, this
      // view is required by this binding but not by ItemFastFoodPaymentBinding.
      id = R.id.pageIndicator;
      TypefacedTextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.payBillBtn;
      TypefacedTextView payBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBillBtn == null) {
        break missingId;
      }

      id = R.id.payment_offer_group;
      FrameLayout paymentOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferGroup == null) {
        break missingId;
      }

      id = R.id.paymentOfferHeading;
      TypefacedTextView paymentOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferHeading == null) {
        break missingId;
      }

      id = R.id.paymentOfferLabel;
      TypefacedTextView paymentOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferLabel == null) {
        break missingId;
      }

      id = R.id.paymentOfferLayout;
      FrameLayout paymentOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferLayout == null) {
        break missingId;
      }

      id = R.id.paymentOffers;
      View paymentOffers = ViewBindings.findChildViewById(rootView, id);
      if (paymentOffers == null) {
        break missingId;
      }
      // Same wrapping as bannerLayout, giving the PagerIndicatorCardBinding stored in
      // paymentOffers.
      PagerIndicatorCardBinding binding_paymentOffers = DataBindingUtil.bind(paymentOffers);

      id = R.id.payment_title;
      TypefacedTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_view_all;
      FrameLayout paymentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewAll == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      TypefacedTextView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      FrameLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.pricePrefix;
      TypefacedTextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.qsrCount;
      TypefacedTextView qsrCount = ViewBindings.findChildViewById(rootView, id);
      if (qsrCount == null) {
        break missingId;
      }

      id = R.id.restaurant_offer_group;
      FrameLayout restaurantOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferGroup == null) {
        break missingId;
      }

      id = R.id.restaurantOfferHeading;
      TypefacedTextView restaurantOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferHeading == null) {
        break missingId;
      }

      id = R.id.restaurantOfferIcon;
      ImageView restaurantOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferIcon == null) {
        break missingId;
      }

      id = R.id.restaurantOfferLabel;
      TypefacedTextView restaurantOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferLabel == null) {
        break missingId;
      }

      id = R.id.restaurantOfferLayout;
      FrameLayout restaurantOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_title;
      TypefacedTextView restaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTitle == null) {
        break missingId;
      }

      id = R.id.selectionBorder;
      TypefacedTextView selectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectionBorder == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      TypefacedTextView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.tag;
      TypefacedTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagImageDummy;
      TypefacedTextView tagImageDummy = ViewBindings.findChildViewById(rootView, id);
      if (tagImageDummy == null) {
        break missingId;
      }

      id = R.id.viewAll;
      FrameLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewAllArrow;
      ImageView viewAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewAllArrow == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The last lookup; a failure here means every other required view was found.
      id = R.id.view_offers;
      TypefacedTextView viewOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewOffers == null) {
        break missingId;
      }

      // Four arguments are bindings rather than found views: binding_bannerLayout,
      // binding_blockerLayout, binding_dealPage and binding_paymentOffers sit where those raw
      // views were found. All arguments follow the constructor's parameter order.
      return new ItemRestaurantDealBinding((ConstraintLayout) rootView, addBtn, binding_bannerLayout, bannerShadow, benefitAction, benefitGroup, benefitIcon, benefitLayout, benefitText, benefitShadow, blockerGroup, binding_blockerLayout, blockerOverlay, cardBackground, cardShadow, contentLayout, countText, couponsUnavailable, customerEligibility, dealCard, dealContainer, dealDesc, dealInfoLayout, dealLayout, binding_dealPage, dealPrice, dealTitle, eazypointsCount, imageView6, minusBtn, offerBanner, offerShadow, pageIndicator, payBillBtn, paymentOfferGroup, paymentOfferHeading, paymentOfferLabel, paymentOfferLayout, binding_paymentOffers, paymentTitle, paymentViewAll, plusBtn, priceGroup, pricePrefix, qsrCount, restaurantOfferGroup, restaurantOfferHeading, restaurantOfferIcon, restaurantOfferLabel, restaurantOfferLayout, restaurantTitle, selectionBorder, selectionIndicator, tag, tagImage, tagImageDummy, viewAll, viewAllArrow, viewDivider, viewOffers);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name with
    // package, type and entry, which reads better in a crash log. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure signal, so bind and both inflate overloads never
    // return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
