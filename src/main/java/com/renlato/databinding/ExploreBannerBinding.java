/*
 * Binds a banner layout made of an image, a card, an overlay view, a content layout, and title and
 * subtitle texts. The static inflate pair first takes DataBindingUtil's default component, then
 * inflates R.layout.explore_banner_layout via ViewDataBinding.inflateInternal and casts.
 * Subclasses fill the six final view fields through the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreBannerBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  public final View overlayView;

  /**
   * Parameter order differs from field order. subtitleText and titleText share a type, so swapped
   * arguments compile but bind the wrong views.
   */
  protected ExploreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, CardView cardView, TypefacedTextView subtitleText,
      View overlayView, ConstraintLayout contentLayout, TypefacedTextView titleText) {
    // Each assignment goes by name, so the mixed parameter order affects only callers, not this
    // body.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.overlayView = overlayView;
  }

  public static ExploreBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Binding adapters then come from whatever component was set app-wide on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException when the inflated layout belongs to another binding
    // class.
    return ((ExploreBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.explore_banner_layout, root, attachToRoot, component));
  }
}
