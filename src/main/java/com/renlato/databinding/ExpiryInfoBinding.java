/*
 * Maps the nine views of a layout with duration and expiry text into the fields of
 * ItemDetailBinding and binds no data to them. Construction ends with invalidateAll(), which sets
 * the dirty bits to 0x1 and requests a rebind. executeBindings() only clears them, so
 * hasPendingBindings() is true until that first pass runs.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class ExpiryInfoBinding extends ItemDetailBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 8. Slot 0, cast to ConstraintLayout below, has no entry.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.arrow, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.duration_tv, 4);
    sViewsWithIds.put(R.id.duration_value, 5);
    sViewsWithIds.put(R.id.expiry_tv, 6);
    sViewsWithIds.put(R.id.expiry_value, 7);
    sViewsWithIds.put(R.id.helper, 8);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public ExpiryInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the highest slot, 8, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ExpiryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor, so the arrow in slot 2 comes before the image
    // in slot 1. Five casts share TypefacedTextView, so reordering them compiles yet binds the
    // wrong views.
    super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[2]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
              , (android.view.View) bindings[8]
              , (android.widget.ImageView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
              );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Turns the starting -1L into 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // True is returned for any id, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
