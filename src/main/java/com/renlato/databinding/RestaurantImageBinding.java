/*
 * Concrete binding for a constraint layout root and one image view, exposed through the fields of
 * RestaurantDetailGalleryViewBinding. mapBindings fills a two-slot array, with the root at slot 0
 * and R.id.restaurantImage at slot 1. The private constructor casts the slots, clears the root's
 * tag, associates the binding with the root and calls invalidateAll(). There are no variables or
 * observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantImageBinding extends RestaurantDetailGalleryViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.restaurantImage, 1);
  }

  /**
   * The initial -1L is replaced by 1 when the constructor calls invalidateAll(). executeBindings()
   * then clears it to 0, and any nonzero value means work is pending.
   */
  private long mDirtyFlags = -1L;

  public RestaurantImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RestaurantImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the dirty flag to 1 before calling requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed with a local field count of 0, so this reports no change.
    return false;
  }
}
