/*
 * Binds a layout made of a single text view and holds no variables. The constructor casts the only
 * slot into SingleTextBinding3's titleText, clears its tag and calls invalidateAll().
 * executeBindings() only clears the dirty bits that this call set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleTextBinding4 extends SingleTextBinding3 {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null is passed to mapBindings as is, and the one view is taken by its slot, not by an id.
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public SingleTextBinding4(DataBindingComponent bindingComponent, View root) {
    // 1 slot, index 0, holds the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[0]
              );
    // The tag is cleared once the view has been mapped.
    this.titleText.setTag(null);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
