/*
 * Builds the concrete TopRestaurantBinding for a card layout. mapBindings walks the view tree into
 * twelve slots using the static id table, and the private constructor casts each slot and passes
 * it to the parent in that parent's parameter order. The CardView root becomes the parent's card
 * field; its tag is then cleared and this binding is attached to the root. One dirty bit marks a
 * pending rebind, and executeBindings clears it without binding any data.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class RestaurantCardBinding extends TopRestaurantBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  public RestaurantCardBinding(DataBindingComponent bindingComponent, View root) {
    // There are twelve slots: 0 is the CardView root and 1–11 come from viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }

  private RestaurantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order by id is card 0, left_guide 4, offerImg 7, offerValue 8, rankTv 3, restParent
    // 1, restaurantImage 2, restaurantName 6, right_guide 5, price 9, distance 10 and priceGroup
    // 11. Five text slots share one type and two guideline slots share another, so a swapped index
    // compiles.
    super(bindingComponent, root, 0, (CardView) bindings[0], (Guideline) bindings[4], (ImageView) bindings[7], (TypefacedTextView) bindings[8], (TypefacedTextView) bindings[3], (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[2], (TypefacedTextView) bindings[6], (Guideline) bindings[5], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[10], (Group) bindings[11]);
    this.dirtyFlags = -1L;
    // card is slot 0, the root, assigned by the parent constructor.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** The bottom-sheet cards inflate top_restaurant_view under this class's name. */
  public static RestaurantCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only when the parent's inflate returns an instance of this class; any
    // other TopRestaurantBinding subclass makes it throw ClassCastException.
    return (RestaurantCardBinding) TopRestaurantBinding.inflate(inflater, root, attachToRoot);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.restParent, 1);
    viewsWithIds.put(R.id.restaurantImage, 2);
    viewsWithIds.put(R.id.rankTv, 3);
    viewsWithIds.put(R.id.left_guide, 4);
    viewsWithIds.put(R.id.right_guide, 5);
    viewsWithIds.put(R.id.restaurantName, 6);
    viewsWithIds.put(R.id.offerImg, 7);
    viewsWithIds.put(R.id.offerValue, 8);
    viewsWithIds.put(R.id.price, 9);
    viewsWithIds.put(R.id.distance, 10);
    viewsWithIds.put(R.id.priceGroup, 11);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
