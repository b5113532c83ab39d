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

  public final TypefacedTextView favText;

  public final ImageView badgeImage;

  public final View separatorOne;

  public final TypefacedTextView footerAction;

  public final View footerDivider;

  public final Barrier footerBarrier;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  /**
   * A plain TextView, unlike the other text fields, so code that needs a TypefacedTextView cannot
   * take it.
   */
  public final TextView footerLabel;

  public final TypefacedTextView footerText;

  public final ImageView footerArrow;

  public final Guideline footerGuideline;

  public final TypefacedTextView footerValue;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView discountText;

  public final TypefacedTextView distanceText;

  public final TypefacedTextView validityText;

  public final View dividerMiddle;

  public final Barrier middleBarrier;

  public final View dividerLower;

  public final Group detailsGroup;

  public final TypefacedTextView priceText;

  public final TypefacedTextView offerText;

  public final TypefacedTextView timeText;

  public final ImageView shareImage;

  public final TypefacedTextView tableLabel;

  public final TypefacedTextView tableValue;

  public final Group tableGroup;

  public final TableRow tableRow;

  public final View tableDivider;

  public final Group tagGroup;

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

  public final TypefacedTextView addressText;

  public final View separatorTwo;

  public final Guideline guidelineEnd;

  public final View bottomDividerA;

  public final View bottomDividerB;

  public final View bottomDividerC;

  public final IconTitleLayoutBinding includedHeader;

  public final ImageView iconImage;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView originalPriceText;

  public final View dividerTop;

  public final View dividerBottom;

  public final TypefacedTextView ratingText;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TypefacedTextView titleView;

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
      TypefacedTextView titleView, Barrier topBarrier, Barrier middleBarrier,
      Barrier bottomBarrier, View dividerTop, View dividerBottom, TypefacedTextView priceText,
      TypefacedTextView originalPriceText, TypefacedTextView discountText, TypefacedTextView timeText,
      View dividerMiddle, TypefacedTextView distanceText, View dividerLower, Group detailsGroup,
      GuidelinedCardBinding includedTnc, TypefacedTextView ratingText, TypefacedTextView reviewText,
      TypefacedTextView addressText, ImageView logoImage, TypefacedTextView validityText,
      View separatorOne, Group actionGroup, View separatorTwo, TypefacedTextView buttonText,
      ImageView shareImage, PagerIndicatorCardBinding includedFooter, Guideline guidelineEnd,
      ImageView arrowImage, ImageView badgeImage, ConstraintLayout contentLayout,
      IconTitleLayoutBinding includedHeader, TypefacedTextView caption, Group tagGroup,
      ImageView tagImage, TypefacedTextView tagText, View tagDivider,
      TypefacedTextView subtitleText, TypefacedTextView offerText, ImageView favImage,
      ImageView iconImage, View favDivider, TypefacedTextView favText,
      ImageView callImage, TableRow tableRow, TypefacedTextView tableLabel, Group tableGroup,
      TypefacedTextView tableValue, View tableDivider, TypefacedTextView footerText,
      Barrier footerBarrier, Guideline footerGuideline, ConstraintLayout footerLayout,
      ImageView footerIcon, View footerDivider, TextView footerLabel,
      TypefacedTextView footerValue, ImageView footerArrow, TypefacedTextView footerAction,
      View bottomDividerA, View bottomDividerB, View bottomDividerC) {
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
    this.favText = favText;
    this.badgeImage = badgeImage;
    this.separatorOne = separatorOne;
    this.footerAction = footerAction;
    this.footerDivider = footerDivider;
    this.footerBarrier = footerBarrier;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerLabel = footerLabel;
    this.footerText = footerText;
    this.footerArrow = footerArrow;
    this.footerGuideline = footerGuideline;
    this.footerValue = footerValue;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.offerText = offerText;
    this.dividerMiddle = dividerMiddle;
    this.validityText = validityText;
    this.dividerLower = dividerLower;
    this.detailsGroup = detailsGroup;
    this.includedTnc = includedTnc;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.distanceText = distanceText;
    this.logoImage = logoImage;
    this.addressText = addressText;
    this.separatorTwo = separatorTwo;
    this.timeText = timeText;
    this.shareImage = shareImage;
    this.tableRow = tableRow;
    this.tableLabel = tableLabel;
    this.tableGroup = tableGroup;
    this.tableValue = tableValue;
    this.tableDivider = tableDivider;
    this.tagGroup = tagGroup;
    this.tagText = tagText;
    this.tagDivider = tagDivider;
    this.tagImage = tagImage;
    this.includedFooter = includedFooter;
    this.includedHeader = includedHeader;
    this.guidelineEnd = guidelineEnd;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.bottomDividerA = bottomDividerA;
    this.bottomDividerB = bottomDividerB;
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
