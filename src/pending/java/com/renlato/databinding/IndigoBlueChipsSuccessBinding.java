package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View fields of indigo_blue_chips_success_layout. Each is final and assigned exactly once in the
 * constructor.
 */
public abstract class IndigoBlueChipsSuccessBinding extends ViewDataBinding {

  public final Barrier topBarrier;

  public final Barrier centerBarrier;

  public final Barrier bottomBarrier;

  public final View divider;

  public final TypefacedTextView bottomText;

  public final TypefacedTextView footerText;

  public final Guideline topGuideline;

  public final ImageView checkIcon;

  public final ImageView closeIcon;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final NestedScrollView scrollView;

  public final Guideline startGuideline;

  public final TypefacedTextView headerText;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView messageText;

  public final TypefacedTextView detailText;

  public final TypefacedTextView captionText;

  public final TypefacedTextView noteText;

  public final ImageView bannerImage;

  public final LottieAnimationView successAnimation;

  public final TypefacedTextView statusText;

  public final ImageView backgroundImage;

  public final View separator;

  public final TypefacedTextView actionText;

  /**
   * Parameters are positional, and most are TypefacedTextView or ImageView. A call that reorders
   * them still compiles but, for example, puts the title view in subtitleText. Only the three
   * Barrier, two Guideline and single LottieAnimationView and NestedScrollView slots are checked
   * by type.
   */
  protected IndigoBlueChipsSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier topBarrier, Barrier centerBarrier, Barrier bottomBarrier, View divider, TypefacedTextView bottomText, TypefacedTextView footerText, Guideline topGuideline, ImageView checkIcon, ImageView closeIcon, ImageView iconImage, ImageView logoImage, NestedScrollView scrollView, Guideline startGuideline, TypefacedTextView headerText, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView messageText, TypefacedTextView detailText, TypefacedTextView captionText, TypefacedTextView noteText, ImageView bannerImage, LottieAnimationView successAnimation, TypefacedTextView statusText, ImageView backgroundImage, View separator, TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.centerBarrier = centerBarrier;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.bottomText = bottomText;
        this.footerText = footerText;
        this.topGuideline = topGuideline;
        this.checkIcon = checkIcon;
        this.closeIcon = closeIcon;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.startGuideline = startGuideline;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.bannerImage = bannerImage;
        this.successAnimation = successAnimation;
        this.statusText = statusText;
        this.backgroundImage = backgroundImage;
        this.separator = separator;
        this.actionText = actionText;
  }

  /**
   * With attachToRoot false, root still supplies layout params, but the view is returned
   * unattached.
   */
  public static IndigoBlueChipsSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static IndigoBlueChipsSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only while this layout id resolves to an IndigoBlueChipsSuccessBinding
    // subclass. A null component is accepted.
    return (IndigoBlueChipsSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indigo_blue_chips_success_layout, root, attachToRoot, component);
  }
}
