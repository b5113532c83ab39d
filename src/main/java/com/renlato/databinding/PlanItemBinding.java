/*
 * Abstract binding for a plan item card that holds 22 final view references. These cover text
 * views for the name, price, duration, points and savings lines, images for logo, icon and
 * backgrounds, row and divider views, and two guidelines. A concrete binding passes them all in
 * one positional constructor call after mapping the layout, and no binding logic lives here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PlanItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View even though it is named for a barrier, so a caller may pass any view
   * here.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final TypefacedTextView durationText;

  @NonNull
  public final ImageView detailBackground;

  @NonNull
  public final View reservationsRow;

  @NonNull
  public final TypefacedTextView planPriceText;

  @NonNull
  public final TypefacedTextView pointsText;

  @NonNull
  public final ImageView planLogo;

  @NonNull
  public final View redeemRow;

  /**
   * guideEnd and guideStart are both Guidelines and sit far apart in the parameter list, so each
   * is easy to pass in the other's place.
   */
  @NonNull
  public final Guideline guideEnd;

  /**
   * nameLabel is a generic View, unlike planNameText, which is a TypefacedTextView.
   */
  @NonNull
  public final View nameLabel;

  @NonNull
  public final TypefacedTextView planNameText;

  @NonNull
  public final ImageView primeIconImage;

  @NonNull
  public final View creditCardRow;

  @NonNull
  public final TypefacedTextView cardSavingsText;

  @NonNull
  public final TypefacedTextView savingsText;

  @NonNull
  public final ImageView savingsIcon;

  @NonNull
  public final View primeRow;

  @NonNull
  public final TypefacedTextView savingsPrimaryText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final View contentDivider;

  /**
   * Parameters are positional and many share a type: 7 TypefacedTextView, 9 View, 4 ImageView and
   * 2 Guideline. Two same-typed arguments passed in the wrong order compile without error and bind
   * each field to the other's view.
   */
  protected PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barrier, TypefacedTextView durationText, ImageView detailBackground,
      View reservationsRow, TypefacedTextView planPriceText,
      TypefacedTextView pointsText, ImageView planLogo, View redeemRow, Guideline guideEnd,
      View nameLabel, TypefacedTextView planNameText, ImageView primeIconImage, View creditCardRow,
      TypefacedTextView cardSavingsText, TypefacedTextView savingsText, ImageView savingsIcon,
      View primeRow, TypefacedTextView savingsPrimaryText, View bottomDivider, View cardBackground,
      Guideline guideStart, View contentDivider) {
    // The parent must be set up before the 22 field assignments, which only store the passed
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.durationText = durationText;
    this.detailBackground = detailBackground;
    this.reservationsRow = reservationsRow;
    this.planPriceText = planPriceText;
    this.pointsText = pointsText;
    this.planLogo = planLogo;
    this.redeemRow = redeemRow;
    this.guideEnd = guideEnd;
    this.nameLabel = nameLabel;
    this.planNameText = planNameText;
    this.primeIconImage = primeIconImage;
    this.creditCardRow = creditCardRow;
    this.cardSavingsText = cardSavingsText;
    this.savingsText = savingsText;
    this.savingsIcon = savingsIcon;
    this.primeRow = primeRow;
    this.savingsPrimaryText = savingsPrimaryText;
    this.bottomDivider = bottomDivider;
    this.cardBackground = cardBackground;
    this.guideStart = guideStart;
    this.contentDivider = contentDivider;
  }
}
