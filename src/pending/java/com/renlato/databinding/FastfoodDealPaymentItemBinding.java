package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds one payment row's icons, texts and guides. Subclasses resolve the views and pass them in.
 */
public abstract class FastfoodDealPaymentItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ImageView logoImage;

  public final TypefacedTextView titleText;

  public final Guideline startGuideline;

  public final ConstraintLayout rootLayout;

  public final Guideline endGuideline;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView title;

  /**
   * iconImage and logoImage share a type, as do the two guidelines and the three text views.
   * Swapping any pair compiles but wires the wrong view.
   */
  protected FastfoodDealPaymentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ImageView logoImage,
      TypefacedTextView titleText, Guideline startGuideline, ConstraintLayout rootLayout,
      Guideline endGuideline, TypefacedTextView subtitleText, TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.title = title;
  }

  /**
   * Hands a null component to the four-argument overload.
   */
  public static FastfoodDealPaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FastfoodDealPaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the row is also added
    // to root.
    return inflateInternal(inflater, R.layout.fastfood_deal_payment_item, root, attachToRoot, component);
  }
}
