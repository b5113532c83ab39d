/*
 * Declares the views of the restaurants_deal_item layout as public final fields, along with three
 * nested bindings for included layouts, and inflates that layout into a binding. A subclass
 * constructor supplies every view and nested binding by position, and the superclass constructor
 * receives the component, root and observable-field count first. Both inflate methods lead to
 * ViewDataBinding.inflateInternal, and the three-argument form fills in the default binding
 * component. The only mutable state is the currency field: getCurrency() reads it here, and
 * writing it is left to the abstract setCurrency().
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract holder for the restaurants_deal_item views. It also holds three nested bindings
 * (blockerLayout, includedFooter, offerBannerLayout) and the currency variable.
 */
public abstract class RestaurantsDealItemBinding extends ViewDataBinding {
  public final Group actionGroup;

  /**
   * qsrMinusBtn and qsrPlusBtn are ImageViews; the count between them is shown by qsrCountText,
   * while qsrCount is the TableRow.
   */
  public final ImageView qsrMinusBtn;

  public final TypefacedTextView benefitAction;

  public final TypefacedTextView caption;

  public final ImageView benefitIcon;

  public final ImageView favImage;

  /**
   * Typed as plain View, so code that needs a layout-specific API must cast it.
   */
  public final View priceLayout;

  public final TypefacedTextView pricePrefix;

  public final ImageView offerIcon;

  public final View benefitCard;

  public final TypefacedTextView tagImageDummy;

  public final View selectionBorder;

  public final Barrier footerBarrier;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView soldOutView;

  public final TypefacedTextView restaurantTitle;

  public final ImageView footerArrow;

  public final Guideline footerGuideline;

  public final TypefacedTextView tag;

  public final ConstraintLayout dealLayout;

  public final TypefacedTextView dealDesc;

  public final TypefacedTextView dealTitle;

  public final TypefacedTextView benefitText;

  public final View dealTitleLayout;

  public final Barrier middleBarrier;

  public final View blockerOverlay;

  public final Group detailsGroup;

  public final TypefacedTextView qsrCountText;

  public final TypefacedTextView paymentViewAll;

  public final TypefacedTextView dealPrice;

  public final ImageView imageView6;

  public final TypefacedTextView tableLabel;

  public final TypefacedTextView restaurantOfferHeading;

  public final Group restaurantOfferGroup;

  /**
   * A TableRow, not the count text; the text view is qsrCountText.
   */
  public final TableRow qsrCount;

  public final View restaurantOfferCard;

  public final Group paymentOfferGroup;

  public final TypefacedTextView paymentOfferHeading;

  public final View paymentOfferCard;

  public final ImageView tagImage;

  /**
   * A binding, not a view. Its own views are reached through it, and the same holds for
   * includedFooter and offerBannerLayout.
   */
  public final GuidelinedCardBinding blockerLayout;

  public final PagerIndicatorCardBinding includedFooter;

  public final TypefacedTextView restaurantOffer;

  public final ImageView logoImage;

  public final TypefacedTextView eazypointsCount;

  public final View separatorTwo;

  public final Guideline guidelineEnd;

  public final View viewDivider;

  public final View viewOffers;

  public final View bottomDividerC;

  public final IconTitleLayoutBinding offerBannerLayout;

  public final ImageView qsrPlusBtn;

  public final TypefacedTextView paymentTitle;

  public final TypefacedTextView customerEligibility;

  public final View offersCard;

  public final View dividerBottom;

  public final TypefacedTextView paymentOfferLabel;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TypefacedTextView addBtn;

  /**
   * setCurrency is abstract, so storing and applying the value is up to each subclass.
   */
  protected String currency;

  /**
   * Returns whatever a subclass's setCurrency() last stored; before any call it is the default
   * null.
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Over sixty arguments follow neither field order nor view position: addBtn comes first and
   * bottomDividerC last. Runs of the same type, such as the TypefacedTextView, View and ImageView
   * neighbours, still compile when swapped. Any change must be mirrored exactly in every subclass
   * call.
   */
  protected RestaurantsDealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView addBtn, Barrier topBarrier, Barrier middleBarrier,
      Barrier bottomBarrier, View offersCard, View dividerBottom, TypefacedTextView qsrCountText,
      TypefacedTextView customerEligibility, TypefacedTextView dealDesc, TypefacedTextView dealPrice,
      View dealTitleLayout, TypefacedTextView dealTitle, View blockerOverlay, Group detailsGroup,
      GuidelinedCardBinding blockerLayout, TypefacedTextView paymentOfferLabel, TypefacedTextView restaurantOffer,
      TypefacedTextView eazypointsCount, ImageView logoImage, TypefacedTextView benefitText,
      View benefitCard, Group actionGroup, View separatorTwo, TypefacedTextView benefitAction,
      ImageView imageView6, PagerIndicatorCardBinding includedFooter, Guideline guidelineEnd,
      ImageView qsrMinusBtn, ImageView offerIcon, ConstraintLayout dealLayout,
      IconTitleLayoutBinding offerBannerLayout, TypefacedTextView caption, Group paymentOfferGroup,
      ImageView tagImage, TypefacedTextView paymentOfferHeading, View paymentOfferCard,
      TypefacedTextView paymentTitle, TypefacedTextView paymentViewAll, ImageView favImage,
      ImageView qsrPlusBtn, View priceLayout, TypefacedTextView pricePrefix,
      ImageView benefitIcon, TableRow qsrCount, TypefacedTextView tableLabel, Group restaurantOfferGroup,
      TypefacedTextView restaurantOfferHeading, View restaurantOfferCard, TypefacedTextView restaurantTitle,
      Barrier footerBarrier, Guideline footerGuideline, ConstraintLayout footerLayout,
      ImageView footerIcon, View selectionBorder, TextView soldOutView,
      TypefacedTextView tag, ImageView footerArrow, TypefacedTextView tagImageDummy,
      View viewDivider, View viewOffers, View bottomDividerC) {
    // The component, root and observable-field count go to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field must be assigned exactly once here or the class will not compile, so a new
    // view needs a field, a parameter and an assignment together.
    this.actionGroup = actionGroup;
    this.qsrMinusBtn = qsrMinusBtn;
    this.benefitAction = benefitAction;
    this.caption = caption;
    this.benefitIcon = benefitIcon;
    this.favImage = favImage;
    this.priceLayout = priceLayout;
    this.pricePrefix = pricePrefix;
    this.offerIcon = offerIcon;
    this.benefitCard = benefitCard;
    this.tagImageDummy = tagImageDummy;
    this.selectionBorder = selectionBorder;
    this.footerBarrier = footerBarrier;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.soldOutView = soldOutView;
    this.restaurantTitle = restaurantTitle;
    this.footerArrow = footerArrow;
    this.footerGuideline = footerGuideline;
    this.tag = tag;
    this.dealLayout = dealLayout;
    this.addBtn = addBtn;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.offersCard = offersCard;
    this.dividerBottom = dividerBottom;
    this.qsrCountText = qsrCountText;
    this.customerEligibility = customerEligibility;
    this.dealDesc = dealDesc;
    this.paymentViewAll = paymentViewAll;
    this.dealTitleLayout = dealTitleLayout;
    this.benefitText = benefitText;
    this.blockerOverlay = blockerOverlay;
    this.detailsGroup = detailsGroup;
    // The nested bindings are stored just as passed; their own views are reached through them.
    this.blockerLayout = blockerLayout;
    this.paymentOfferLabel = paymentOfferLabel;
    this.restaurantOffer = restaurantOffer;
    this.dealTitle = dealTitle;
    this.logoImage = logoImage;
    this.eazypointsCount = eazypointsCount;
    this.separatorTwo = separatorTwo;
    this.dealPrice = dealPrice;
    this.imageView6 = imageView6;
    this.qsrCount = qsrCount;
    this.tableLabel = tableLabel;
    this.restaurantOfferGroup = restaurantOfferGroup;
    this.restaurantOfferHeading = restaurantOfferHeading;
    this.restaurantOfferCard = restaurantOfferCard;
    this.paymentOfferGroup = paymentOfferGroup;
    this.paymentOfferHeading = paymentOfferHeading;
    this.paymentOfferCard = paymentOfferCard;
    this.tagImage = tagImage;
    this.includedFooter = includedFooter;
    this.offerBannerLayout = offerBannerLayout;
    this.guidelineEnd = guidelineEnd;
    this.paymentTitle = paymentTitle;
    this.qsrPlusBtn = qsrPlusBtn;
    this.viewDivider = viewDivider;
    this.viewOffers = viewOffers;
    this.bottomDividerC = bottomDividerC;
  }

  public static RestaurantsDealItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component. The four-argument form lets a caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RestaurantsDealItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding generated for restaurants_deal_item extends this class.
    return (RestaurantsDealItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.restaurants_deal_item, root, attachToRoot, component);
  }

  /**
   * Subclasses decide how the value is stored in currency and applied to the views.
   */
  public abstract void setCurrency(String currency);
}
