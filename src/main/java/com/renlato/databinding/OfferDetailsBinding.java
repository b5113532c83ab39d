/*
 * Holds final references to forty views of a large ConstraintLayout-based layout, plus the nested
 * binding of an included PagerIndicatorCardBinding layout. Beyond the base ViewDataBinding
 * constructor it has no behaviour: a concrete subclass maps the layout and passes each view in,
 * and this constructor stores them. Many parameters share a type, so their position is the only
 * thing tying each argument to its field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OfferDetailsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The Barrier, Group and Guideline fields are ConstraintLayout helpers that position or group
   * other views rather than draw content. Setting a Group's visibility applies it to each view the
   * Group references.
   */
  public final Barrier barrierTop;
  public final Barrier barrierBottom;
  public final View dividerTop;
  public final View dividerStart;
  public final Barrier barrierEnd;
  public final View spacerTop;
  public final View spacerBottom;
  /**
   * checkBox is the only checkable view among these fields.
   */
  public final TypefacedCheckBox checkBox;
  public final Group group;
  public final ImageView logoImage;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView customerEligibilty;
  public final TypefacedTextView dealDesc;
  public final TypefacedTextView dealPrice;
  public final View bottomDivider;
  public final TypefacedTextView dealTitle;
  public final TypefacedTextView actionText;
  public final View separatorView;
  public final Group secondaryGroup;
  public final View headerDivider;
  public final TypefacedTextView headerText;
  public final Guideline startGuideline;
  public final View footerDivider;
  public final TypefacedTextView footerText;
  /**
   * This is a child binding, not a view; the included layout's views are reached through its own
   * fields.
   */
  public final PagerIndicatorCardBinding includedLayout;
  public final TypefacedTextView paymentTitle;
  public final TypefacedTextView paymentViewAll;
  public final View ctaDivider;
  public final TypefacedTextView pricePrefix;
  public final ImageView infoIcon;
  public final TypefacedTextView restaurantTitle;
  public final Barrier noteBarrier;
  public final ConstraintLayout contentLayout;
  public final Guideline endGuideline;
  public final ConstraintLayout footerLayout;
  /**
   * hintText is a plain TextView, unlike the other text fields, so methods specific to
   * TypefacedTextView are not available on it.
   */
  public final TextView hintText;
  public final TypefacedTextView tag;
  public final ImageView tagImage;
  public final TypefacedTextView tagImageDummy;
  public final View viewDivider;
  /**
   * Parameter order differs from field order: contentLayout comes before includedLayout here,
   * though it is declared after it. Subclasses must pass arguments in this parameter order.
   * Swapping two TypefacedTextView or View arguments still compiles but wires the wrong view to
   * the field.
   */
  protected OfferDetailsBinding(Object component, View view, int id, Barrier barrierTop, Barrier barrierBottom, View dividerTop, View dividerStart, Barrier barrierEnd, View spacerTop, View spacerBottom, TypefacedCheckBox checkBox, Group group, ImageView logoImage, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView customerEligibilty, TypefacedTextView dealDesc, TypefacedTextView dealPrice, View bottomDivider, TypefacedTextView dealTitle, TypefacedTextView actionText, View separatorView, Group secondaryGroup, View headerDivider, TypefacedTextView headerText, Guideline startGuideline, View footerDivider, TypefacedTextView footerText, ConstraintLayout contentLayout, PagerIndicatorCardBinding includedLayout, TypefacedTextView paymentTitle, TypefacedTextView paymentViewAll, View ctaDivider, TypefacedTextView pricePrefix, ImageView infoIcon, TypefacedTextView restaurantTitle, Barrier noteBarrier, Guideline endGuideline, ConstraintLayout footerLayout, TextView hintText, TypefacedTextView tag, ImageView tagImage, TypefacedTextView tagImageDummy, View viewDivider) {
    super(component, view, id);
    this.barrierTop=barrierTop;
    this.barrierBottom=barrierBottom;
    this.dividerTop=dividerTop;
    this.dividerStart=dividerStart;
    this.barrierEnd=barrierEnd;
    this.spacerTop=spacerTop;
    this.spacerBottom=spacerBottom;
    this.checkBox=checkBox;
    this.group=group;
    this.logoImage=logoImage;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
    this.customerEligibilty=customerEligibilty;
    this.dealDesc=dealDesc;
    this.dealPrice=dealPrice;
    this.bottomDivider=bottomDivider;
    this.dealTitle=dealTitle;
    this.actionText=actionText;
    this.separatorView=separatorView;
    this.secondaryGroup=secondaryGroup;
    this.headerDivider=headerDivider;
    this.headerText=headerText;
    this.startGuideline=startGuideline;
    this.footerDivider=footerDivider;
    this.footerText=footerText;
    this.contentLayout=contentLayout;
    this.includedLayout=includedLayout;
    this.paymentTitle=paymentTitle;
    this.paymentViewAll=paymentViewAll;
    this.ctaDivider=ctaDivider;
    this.pricePrefix=pricePrefix;
    this.infoIcon=infoIcon;
    this.restaurantTitle=restaurantTitle;
    this.noteBarrier=noteBarrier;
    this.endGuideline=endGuideline;
    this.footerLayout=footerLayout;
    this.hintText=hintText;
    this.tag=tag;
    this.tagImage=tagImage;
    this.tagImageDummy=tagImageDummy;
    this.viewDivider=viewDivider;
  }


}
