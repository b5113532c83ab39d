/*
 * Exposes the banner ImageView and its CardView from listing_banner_items and inflates that layout
 * with either the default or a given binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class ListingBannerItemBinding extends ViewDataBinding {

  public final ImageView bannerImage;

  public final CardView bannerCard;

  /**
   * Only stores the two views; the superclass constructor receives the component, the root and the
   * local field count.
   */
  protected ListingBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, CardView bannerCard) {
    super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerCard = bannerCard;
  }

  public static ListingBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for R.layout.listing_banner_items. When attachToRoot is
   * true and root is not null, the view is added to root.
   */
  public static ListingBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListingBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listing_banner_items, root, attachToRoot, component);
  }
}
