/*
 * Maps three views into AllDealTimingItemBinding's fields: a root ConstraintLayout, a RecyclerView
 * and a title. invalidateAll(), called from the constructor, sets the dirty bits to 0x1 and
 * requests a rebind. executeBindings() only zeroes them, after which hasPendingBindings() returns
 * false.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class TimingListBinding extends AllDealTimingItemBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // title takes slot 1 and timingRV slot 2. Slot 0, the ConstraintLayout, has no entry.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.timingRV, 2);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public TimingListBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots, indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TimingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three cast types all differ, so a misplaced argument here fails to compile.
    super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
              );
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // True is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
