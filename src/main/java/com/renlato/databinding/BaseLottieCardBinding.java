/*
 * Abstract data binding base for card_detail_image_item that exposes sixteen child references as
 * public final fields. They range from plain Views and guides to text views and three Lottie
 * animation views. Inflation runs through ViewDataBinding.inflateInternal, which builds the
 * concrete subclass, and that subclass passes the views to the constructor in field order.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the card_detail_image_item binding: a benefit card with an image or an animation, a titleText,
 * a sub text and a description.
 */
public abstract class BaseLottieCardBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View cardContainer;

  @NonNull
  public final TypefacedTextView descriptionText;

  @NonNull
  public final TypefacedTextView subtitleText;

  /**
   * Guidelines draw nothing. Moving one shifts every view constrained to it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View detailBackground;

  @NonNull
  public final ImageView defaultBadge;

  /**
   * LottieAnimationView extends ImageView, so it can also show a plain drawable when no animation
   * is loaded.
   */
  @NonNull
  public final LottieAnimationView imageAnimation;

  @NonNull
  public final LottieAnimationView platinumBadge;

  @NonNull
  public final ConstraintLayout subTextContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView subText;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * A Barrier sits at the outer edge of the views it references. It draws nothing and moves when
   * those views change size or visibility.
   */
  @NonNull
  public final Barrier topTitleBarrier;

  @NonNull
  public final LottieAnimationView subtitleAnimation;

  /**
   * Several parameters share a type: four TypefacedTextView, three LottieAnimationView, three
   * View, two ImageView and two Guideline. Arguments passed out of order therefore compile but
   * bind the wrong views.
   */
  protected BaseLottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider,
      View cardContainer,
      TypefacedTextView descriptionText,
      TypefacedTextView subtitleText,
      Guideline endGuideline,
      ImageView image,
      View detailBackground,
      ImageView defaultBadge,
      LottieAnimationView imageAnimation,
      LottieAnimationView platinumBadge,
      ConstraintLayout subTextContainer,
      Guideline startGuideline,
      TypefacedTextView subText,
      TypefacedTextView titleText,
      Barrier topTitleBarrier,
      LottieAnimationView subtitleAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.cardContainer = cardContainer;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.endGuideline = endGuideline;
    this.image = image;
    this.detailBackground = detailBackground;
    this.defaultBadge = defaultBadge;
    this.imageAnimation = imageAnimation;
    this.platinumBadge = platinumBadge;
    this.subTextContainer = subTextContainer;
    this.startGuideline = startGuideline;
    this.subText = subText;
    this.titleText = titleText;
    this.topTitleBarrier = topTitleBarrier;
    this.subtitleAnimation = subtitleAnimation;
  }

  @NonNull
  public static BaseLottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so both overloads reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates card_detail_image_item and returns its binding; the tree is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<BaseLottieCardBinding>inflateInternal(inflater, R.layout.card_detail_image_item, root, attachToRoot, component);
  }
}
