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
 * (includedTnc, includedFooter, includedHeader) and the dealText variable.
 */
public abstract class RestaurantsDealItemBinding extends ViewDataBinding {
  public final Group actionGroup;

  public final ImageView arrowImage;

  public final TypefacedTextView buttonText;

  public final TypefacedTextView caption;

  public final ImageView callImage;

  public final ImageView favImage;

  public final View favDivider;

  public final TypefacedTextView pricePrefix;

  public final ImageView offerIcon;

  public final View separatorOne;

  public final TypefacedTextView tagImageDummy;

  public final View footerDivider;

  public final Barrier footerBarrier;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  /**
   * A plain TextView, unlike the other text fields, so code that needs a TypefacedTextView cannot
   * take it.
   */
  public final TextView footerLabel;

  public final TypefacedTextView restaurantTitle;

  public final ImageView footerArrow;

  public final Guideline footerGuideline;

  public final TypefacedTextView tag;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView dealDesc;

  public final TypefacedTextView dealTitle;

  public final TypefacedTextView validityText;

  public final View dividerMiddle;

  public final Barrier middleBarrier;

  public final View dividerLower;

  public final Group detailsGroup;

  public final TypefacedTextView priceText;

  public final TypefacedTextView paymentViewAll;

  public final TypefacedTextView dealPrice;

  public final ImageView imageView6;

  public final TypefacedTextView tableLabel;

  public final TypefacedTextView tableValue;

  public final Group restaurantOfferGroup;

  public final TableRow qsrCount;

  public final View tableDivider;

  public final Group paymentOfferGroup;

  public final TypefacedTextView tagText;

  public final View tagDivider;

  public final ImageView tagImage;

  /**
   * A binding, not a view. Its own views are reached through it, and the same holds for
   * includedFooter and includedHeader.
   */
  public final GuidelinedCardBinding includedTnc;

  public final PagerIndicatorCardBinding includedFooter;

  public final TypefacedTextView reviewText;

  public final ImageView logoImage;

  public final TypefacedTextView eazypointsCount;

  public final View separatorTwo;

  public final Guideline guidelineEnd;

  public final View viewDivider;

  public final View viewOffers;

  public final View bottomDividerC;

  public final IconTitleLayoutBinding includedHeader;

  public final ImageView iconImage;

  public final TypefacedTextView paymentTitle;

  public final TypefacedTextView customerEligibility;

  public final View dividerTop;

  public final View dividerBottom;

  public final TypefacedTextView ratingText;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TypefacedTextView addBtn;

  /**
   * Protected, with no getter here. setDealText is abstract, so storing and applying the value is
   * up to each subclass.
   */
  protected String dealText;

  /**
   * Views are passed by position, in an order unrelated to the field order. Many parameters share
   * a type (View, Barrier, Group, Guideline, ImageView, TypefacedTextView), so a swapped pair
   * still compiles and binds the wrong view. Keep this list in step with each subclass's super
   * call.
   */
  protected RestaurantsDealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView addBtn, Barrier topBarrier, Barrier middleBarrier,
      Barrier bottomBarrier, View dividerTop, View dividerBottom, TypefacedTextView priceText,
      TypefacedTextView customerEligibility, TypefacedTextView dealDesc, TypefacedTextView dealPrice,
      View dividerMiddle, TypefacedTextView dealTitle, View dividerLower, Group detailsGroup,
      GuidelinedCardBinding includedTnc, TypefacedTextView ratingText, TypefacedTextView reviewText,
      TypefacedTextView eazypointsCount, ImageView logoImage, TypefacedTextView validityText,
      View separatorOne, Group actionGroup, View separatorTwo, TypefacedTextView buttonText,
      ImageView imageView6, PagerIndicatorCardBinding includedFooter, Guideline guidelineEnd,
      ImageView arrowImage, ImageView offerIcon, ConstraintLayout contentLayout,
      IconTitleLayoutBinding includedHeader, TypefacedTextView caption, Group paymentOfferGroup,
      ImageView tagImage, TypefacedTextView tagText, View tagDivider,
      TypefacedTextView paymentTitle, TypefacedTextView paymentViewAll, ImageView favImage,
      ImageView iconImage, View favDivider, TypefacedTextView pricePrefix,
      ImageView callImage, TableRow qsrCount, TypefacedTextView tableLabel, Group restaurantOfferGroup,
      TypefacedTextView tableValue, View tableDivider, TypefacedTextView restaurantTitle,
      Barrier footerBarrier, Guideline footerGuideline, ConstraintLayout footerLayout,
      ImageView footerIcon, View footerDivider, TextView footerLabel,
      TypefacedTextView tag, ImageView footerArrow, TypefacedTextView tagImageDummy,
      View viewDivider, View viewOffers, View bottomDividerC) {
    // Assignments follow field order, not parameter order. Each one is a single independent store,
    // so their order has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGroup = actionGroup;
    this.arrowImage = arrowImage;
    this.buttonText = buttonText;
    this.caption = caption;
    this.callImage = callImage;
    this.favImage = favImage;
    this.favDivider = favDivider;
    this.pricePrefix = pricePrefix;
    this.offerIcon = offerIcon;
    this.separatorOne = separatorOne;
    this.tagImageDummy = tagImageDummy;
    this.footerDivider = footerDivider;
    this.footerBarrier = footerBarrier;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerLabel = footerLabel;
    this.restaurantTitle = restaurantTitle;
    this.footerArrow = footerArrow;
    this.footerGuideline = footerGuideline;
    this.tag = tag;
    this.contentLayout = contentLayout;
    this.addBtn = addBtn;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.priceText = priceText;
    this.customerEligibility = customerEligibility;
    this.dealDesc = dealDesc;
    this.paymentViewAll = paymentViewAll;
    this.dividerMiddle = dividerMiddle;
    this.validityText = validityText;
    this.dividerLower = dividerLower;
    this.detailsGroup = detailsGroup;
    this.includedTnc = includedTnc;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.dealTitle = dealTitle;
    this.logoImage = logoImage;
    this.eazypointsCount = eazypointsCount;
    this.separatorTwo = separatorTwo;
    this.dealPrice = dealPrice;
    this.imageView6 = imageView6;
    this.qsrCount = qsrCount;
    this.tableLabel = tableLabel;
    this.restaurantOfferGroup = restaurantOfferGroup;
    this.tableValue = tableValue;
    this.tableDivider = tableDivider;
    this.paymentOfferGroup = paymentOfferGroup;
    this.tagText = tagText;
    this.tagDivider = tagDivider;
    this.tagImage = tagImage;
    this.includedFooter = includedFooter;
    this.includedHeader = includedHeader;
    this.guidelineEnd = guidelineEnd;
    this.paymentTitle = paymentTitle;
    this.iconImage = iconImage;
    this.viewDivider = viewDivider;
    this.viewOffers = viewOffers;
    this.bottomDividerC = bottomDividerC;
  }

  public static RestaurantsDealItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component. The four-argument form lets a caller supply one.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RestaurantsDealItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the layout yields a binding of another type.
    return (RestaurantsDealItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.restaurants_deal_item, root, attachToRoot, component);
  }

  /**
   * Only declared here. What the value does depends entirely on the subclass.
   */
  public abstract void setDealText(String dealText);
}
