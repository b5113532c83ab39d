/*
 * Binds the collapsing header layout into the superclass view fields. Each pass that finds its one
 * dirty bit set applies a single setup call to titleText. The public constructor maps eight slots,
 * and the private one casts them and clears the tags on the two views found by tag. It then
 * invalidates, which sets bit 0x1 and requests the first rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CollapsingHeaderBinding2 extends AbstractRestaurantDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 (collapsingToolbar) and 1 (titleText) have no id entry and are found by their tags.
    // Id slots run from 2 to 7, within the count of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsingRL, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.booking_id, 5);
    sViewsWithIds.put(R.id.walkin_info, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public CollapsingHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CollapsingHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order. Slot 5 (booking_id) goes first and slot 1
    // (titleText) second.
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0], (android.widget.ImageView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[7], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]);
    // Both views were located through their layout tags, so those tags are cleared once the views
    // are held in fields.
    this.titleText.setTag(null);
    this.collapsingToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
      // Copies and clears the flags under the lock so the view call below runs outside it, on the
      // copy. An invalidateAll arriving meanwhile sets a fresh bit for the next pass and is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // Example: after invalidateAll the copy is 0x1, so setDrawableHeightAsTextNColor runs with
        // 0. A second pass with no new invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsTextNColor(this.titleText, 0);
        }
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
