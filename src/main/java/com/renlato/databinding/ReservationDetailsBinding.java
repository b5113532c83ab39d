/*
 * Holds public final references to the 37 views of a reservation details layout. Among them are
 * text views, a checkbox, a Lottie animation, four constraint Groups and a RecyclerView.
 * Subclasses pass the views to the single protected constructor, which assigns each field once.
 * There is no inflate helper or binding code here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ReservationDetailsBinding extends ViewDataBinding {

  public final TypefacedTextView statusText;
  public final TypefacedTextView titleText;
  public final TypefacedTextView timeText;
  /**
   * The only checkable view in the layout, typed as TypefacedCheckBox.
   */
  public final TypefacedCheckBox checkBox;
  public final TypefacedTextView tagText;
  public final LottieAnimationView animationView;
  public final ConstraintLayout bottomContainer;
  /**
   * A ConstraintLayout Group applies its visibility to every view it references. infoGroup,
   * bottomGroup, actionGroup and checkGroup therefore switch whole sets of views at once.
   */
  public final Group infoGroup;
  public final Group bottomGroup;
  public final TypefacedTextView noteText;
  public final Group actionGroup;
  public final TypefacedTextView priceText;
  public final TypefacedTextView dateText;
  public final TypefacedTextView footerText;
  public final TypefacedTextView bottomAction;
  public final Guideline guideline;
  public final Guideline bottomGuide;
  public final TypefacedTextView bottomValue;
  public final ConstraintLayout container;
  public final View footerDivider;
  public final View divider;
  public final View topDivider;
  public final TypefacedTextView nameText;
  public final TypefacedTextView bottomText;
  public final TypefacedTextView reviewText;
  public final TypefacedTextView ratingText;
  public final Group checkGroup;
  public final ImageView logoImage;
  public final TypefacedTextView pointsDiscountText;
  public final TypefacedTextView bottomTitle;
  public final TypefacedTextView noteLabel;
  /**
   * A RecyclerView shows no items until an adapter is attached, and none is set in this class.
   */
  public final RecyclerView recyclerView;
  public final ImageView imageView;
  public final View sideDivider;
  public final TypefacedTextView infoText;
  public final TypefacedTextView countText;
  public final View separator;

  /**
   * Parameter order differs from field order; for example, logoImage and footerDivider come second
   * and third. 19 parameters are TypefacedTextView, five are plain View and four are Group, so a
   * swap within one type compiles but binds the wrong view. Any change to this signature must be
   * matched in every subclass that calls it.
   */
  protected ReservationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView statusText, ImageView logoImage, View footerDivider,
      TypefacedTextView titleText, TypefacedTextView timeText, TypefacedTextView tagText,
      TypefacedTextView noteText, TypefacedTextView priceText, TypefacedTextView dateText,
      TypefacedTextView footerText, Group infoGroup, TypefacedTextView bottomAction,
      TypefacedTextView bottomValue, Group bottomGroup, TypefacedTextView nameText,
      TypefacedTextView bottomText, TypefacedTextView reviewText, LottieAnimationView animationView,
      Guideline guideline, ImageView imageView, RecyclerView recyclerView,
      TypefacedTextView ratingText, TypefacedTextView pointsDiscountText, TypefacedCheckBox checkBox,
      Group actionGroup, ConstraintLayout bottomContainer, View divider, Guideline bottomGuide,
      Group checkGroup, TypefacedTextView bottomTitle, TypefacedTextView noteLabel,
      TypefacedTextView infoText, TypefacedTextView countText, View topDivider,
      View sideDivider, ConstraintLayout container, View separator) {
    // super() runs before the field assignments, as Java requires. The fields are final, so these
    // assignments are the only ones they get.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.checkBox = checkBox;
    this.tagText = tagText;
    this.animationView = animationView;
    this.bottomContainer = bottomContainer;
    this.infoGroup = infoGroup;
    this.bottomGroup = bottomGroup;
    this.noteText = noteText;
    this.actionGroup = actionGroup;
    this.priceText = priceText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.bottomAction = bottomAction;
    this.guideline = guideline;
    this.bottomGuide = bottomGuide;
    this.bottomValue = bottomValue;
    this.container = container;
    this.footerDivider = footerDivider;
    this.divider = divider;
    this.topDivider = topDivider;
    this.nameText = nameText;
    this.bottomText = bottomText;
    this.reviewText = reviewText;
    this.ratingText = ratingText;
    this.checkGroup = checkGroup;
    this.logoImage = logoImage;
    this.pointsDiscountText = pointsDiscountText;
    this.bottomTitle = bottomTitle;
    this.noteLabel = noteLabel;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.sideDivider = sideDivider;
    this.infoText = infoText;
    this.countText = countText;
    this.separator = separator;
  }
}
