/*
 * Holds typed references to the views of indigo_blue_chips_success_layout and inflates that layout
 * through two static factories. Those views include a Lottie animation view, a NestedScrollView,
 * barriers and guidelines. A subclass supplies all twenty-six views through the protected
 * constructor, which stores each one in a public final field. The three-argument inflate delegates
 * to the four-argument one, which performs the inflation and casts the result.
 */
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

public abstract class IndigoBlueChipsSuccessBinding extends ViewDataBinding {

  /**
   * Each barrier takes its position from the views it references, and each guideline from a fixed
   * offset or percent; neither draws any content.
   */
  public final Barrier topBarrier;

  public final Barrier centerBarrier;

  public final Barrier bottomBarrier;

  public final View divider;

  public final TypefacedTextView bottomText;

  public final TypefacedTextView footerText;

  public final Guideline topGuideline;

  public final ImageView image;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final NestedScrollView scrollView;

  public final Guideline startGuideline;

  public final TypefacedTextView textView1;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView textView4;

  public final TypefacedTextView textView5;

  public final TypefacedTextView textView6;

  public final TypefacedTextView textView3;

  public final ImageView tickImage;

  /**
   * A LottieAnimationView plays according to the layout's attributes or to calls such as
   * playAnimation made on this field.
   */
  public final LottieAnimationView successAnimation;

  public final TypefacedTextView textView2;

  public final ImageView topImage;

  public final View separator;

  public final TypefacedTextView textView7;

  /**
   * The argument order fixes which inflated view becomes which field. Eleven arguments share
   * TypefacedTextView and six share ImageView, so an order mismatch would compile but bind the
   * wrong views.
   */
  protected IndigoBlueChipsSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier topBarrier, Barrier centerBarrier, Barrier bottomBarrier, View divider, TypefacedTextView bottomText, TypefacedTextView footerText, Guideline topGuideline, ImageView image, ImageView image1, ImageView image2, ImageView image3, NestedScrollView scrollView, Guideline startGuideline, TypefacedTextView textView1, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView textView4, TypefacedTextView textView5, TypefacedTextView textView6, TypefacedTextView textView3, ImageView tickImage, LottieAnimationView successAnimation, TypefacedTextView textView2, ImageView topImage, View separator, TypefacedTextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.centerBarrier = centerBarrier;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.bottomText = bottomText;
        this.footerText = footerText;
        this.topGuideline = topGuideline;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.scrollView = scrollView;
        this.startGuideline = startGuideline;
        this.textView1 = textView1;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView3 = textView3;
        this.tickImage = tickImage;
        this.successAnimation = successAnimation;
        this.textView2 = textView2;
        this.topImage = topImage;
        this.separator = separator;
        this.textView7 = textView7;
  }

  public static IndigoBlueChipsSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IndigoBlueChipsSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes R.layout.indigo_blue_chips_success_layout to inflateInternal and casts the returned
    // binding. root and attachToRoot behave as in LayoutInflater.inflate, so a null root leaves
    // the new view unattached.
    return (IndigoBlueChipsSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indigo_blue_chips_success_layout, root, attachToRoot, component);
  }
}
