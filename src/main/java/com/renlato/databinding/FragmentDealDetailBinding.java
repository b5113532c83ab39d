/*
 * Declares the views of fragment_deal_detail that data binding fills and the two variables it
 * binds, a DealInfo and a RestaurantData. FragmentDealDetailBindingImpl implements setDeal and
 * setRestaurant: each stores its value in mDeal or mRestaurant and schedules a rebind. inflate
 * builds the concrete binding through ViewDataBinding.inflateInternal with the default component.
 */
package com.renlato.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Base of the fragment_deal_detail binding: the views its screen reads and the variable it binds.
 */
public abstract class FragmentDealDetailBinding extends ViewDataBinding {
  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView restaurantText;

  public final com.seltafen.zenvovio.view.TypefacedTextView priceText;

  public final com.seltafen.zenvovio.view.TypefacedTextView noteText;

  public final com.nex3z.flowlayout.FlowLayout tagLayout;

  public final androidx.recyclerview.widget.RecyclerView tncList;

  public final androidx.recyclerview.widget.RecyclerView thingsToRememberList;

  public final com.seltafen.zenvovio.view.TypefacedTextView viewMenu;

  public final android.widget.LinearLayout activePeriodContainer;

  /**
   * Holds the last value passed to setDeal; executeBindings reads it, and it may be null.
   */
  protected com.seltafen.zenvovio.model.DealInfo mDeal;

  /**
   * Holds the last value passed to setRestaurant; it is read the same way and may also be null.
   */
  protected com.seltafen.zenvovio.model.RestaurantData mRestaurant;

  protected FragmentDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.seltafen.zenvovio.view.TypefacedTextView titleText,
      com.seltafen.zenvovio.view.TypefacedTextView restaurantText,
      com.seltafen.zenvovio.view.TypefacedTextView priceText,
      com.seltafen.zenvovio.view.TypefacedTextView noteText,
      com.nex3z.flowlayout.FlowLayout tagLayout,
      androidx.recyclerview.widget.RecyclerView tncList,
      androidx.recyclerview.widget.RecyclerView thingsToRememberList,
      com.seltafen.zenvovio.view.TypefacedTextView viewMenu,
      android.widget.LinearLayout activePeriodContainer) {
    // The nine views arrive already cast from the layout's binding slots; each is assigned once
    // and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.restaurantText = restaurantText;
    this.priceText = priceText;
    this.noteText = noteText;
    this.tagLayout = tagLayout;
    this.tncList = tncList;
    this.thingsToRememberList = thingsToRememberList;
    this.viewMenu = viewMenu;
    this.activePeriodContainer = activePeriodContainer;
  }

  public abstract void setDeal(com.seltafen.zenvovio.model.DealInfo deal);

  public abstract void setRestaurant(com.seltafen.zenvovio.model.RestaurantData restaurant);

  /**
   * This sole inflate entry point always passes DataBindingUtil.getDefaultComponent(); root may be
   * null when attachToRoot is false.
   */
  public static FragmentDealDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDealDetailBinding>inflateInternal(inflater, R.layout.fragment_deal_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
