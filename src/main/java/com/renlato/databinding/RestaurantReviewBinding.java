/*
 * Holds references for a review card: name, avatar, rating bar and text, date, price and footer
 * texts, two lists, five groups, a barrier, two guidelines and several dividers. A subclass passes
 * them all to the constructor, which stores each one in a public final field. The groups let
 * callers show or hide whole sections such as photos, tags and comments at once.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantReviewBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final ImageView avatarImage;

  public final TypefacedTextView nameText;

  /**
   * A Guideline is an invisible anchor at a fixed offset or percentage, used only as a constraint
   * target.
   */
  public final Guideline topGuideline;

  public final View headerDivider;

  /**
   * Needs an adapter and a layout manager set by the caller before it shows any items.
   */
  public final RecyclerView photosList;

  /**
   * Setting this group's visibility applies to every view it references, for example hiding the
   * photo list together with its related views.
   */
  public final Group photosGroup;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  public final Group ratingGroup;

  public final TypefacedTextView ratingText;

  public final ConstraintLayout reviewLayout;

  public final Group tagsGroup;

  public final RecyclerView tagsList;

  /**
   * A RatingBar holds a float rating up to its star count; values set outside that range are
   * clamped by the widget.
   */
  public final RatingBar ratingBar;

  /**
   * Moves with the edge of its referenced views, so views constrained to it follow when those
   * views resize or hide.
   */
  public final Barrier actionBarrier;

  public final TypefacedTextView dateText;

  /**
   * Hides or shows the comment views as one unit.
   */
  public final Group commentsGroup;

  public final View commentsDivider;

  public final TypefacedTextView countText;

  public final Group extrasGroup;

  public final Guideline bottomGuideline;

  public final TypefacedTextView footerText;

  public final TypefacedTextView priceText;

  protected RestaurantReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView avatarImage, TypefacedTextView nameText,
      Guideline topGuideline, View headerDivider, RecyclerView photosList, Group photosGroup,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive,
      View dividerSix, Group ratingGroup, TypefacedTextView ratingText,
      ConstraintLayout reviewLayout, Group tagsGroup, RecyclerView tagsList, RatingBar ratingBar,
      Barrier actionBarrier, TypefacedTextView dateText, Group commentsGroup, View commentsDivider,
      TypefacedTextView countText, Group extrasGroup, Guideline bottomGuideline,
      TypefacedTextView footerText, TypefacedTextView priceText) {
    // Assigns in parameter order. Six consecutive View dividers share a type, so an argument order
    // swapped in a subclass would compile yet attach the wrong divider.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.topGuideline = topGuideline;
    this.headerDivider = headerDivider;
    this.photosList = photosList;
    this.photosGroup = photosGroup;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.ratingGroup = ratingGroup;
    this.ratingText = ratingText;
    this.reviewLayout = reviewLayout;
    this.tagsGroup = tagsGroup;
    this.tagsList = tagsList;
    this.ratingBar = ratingBar;
    this.actionBarrier = actionBarrier;
    this.dateText = dateText;
    this.commentsGroup = commentsGroup;
    this.commentsDivider = commentsDivider;
    this.countText = countText;
    this.extrasGroup = extrasGroup;
    this.bottomGuideline = bottomGuideline;
    this.footerText = footerText;
    this.priceText = priceText;
  }
}
