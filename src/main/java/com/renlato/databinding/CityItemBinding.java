/*
 * Binds a city search-result row. The view tree is mapped into seven slots and the slots are
 * passed to the parent in the parent's parameter order. One dirty bit drives a single
 * drawable-sizing call on the distance text view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CityItemBinding extends SearchLocationItemBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 2 through 6 of the seven-slot array. Slots 0 and 1 have no entry and are
    // reached through their layout tags instead.
    sViewsWithIds.put(com.renlato.R.id.card_view, 2);
    sViewsWithIds.put(com.renlato.R.id.cityName, 3);
    sViewsWithIds.put(com.renlato.R.id.allCityData, 4);
    sViewsWithIds.put(com.renlato.R.id.search_image, 5);
    sViewsWithIds.put(com.renlato.R.id.txt_name, 6);
  }
  // variables
  private long mDirtyFlags = -1L;

  public CityItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must exceed the highest slot index read below; with a smaller count, bindings[6]
    // would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        );
    // These two views were matched by tag, so their tags are cleared once the fields hold them.
    this.contentLayout.setTag(null);
    this.distanceTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit this layout uses.
        mDirtyFlags = 1;
    }
    requestRebind();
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes the pending bits and resets them in one locked step, so a flag set during the pass
      // survives for the next one.
      mDirtyFlags = 0;
    }
    // With bit 0 set, the sizing call on distanceTv runs. With dirtyFlags 0 nothing is touched, so
    // a repeated pass does no work.
    if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.distanceTv, 0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change notification can
    // request a rebind.
    return false;
  }
}
