/*
 * Binds a titled list section. A four-slot array holds the root at slot 0 and the title, recycler
 * and view-more views at slots 1 to 3, and all of them go to the parent. No expressions are bound,
 * so invalidateAll only sets a dirty bit and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileTitledRecyclerBinding extends RecyclerListBinding4 {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 3. Slot 0 is the root, which is matched without an id.
    sViewsWithIds.put(com.renlato.R.id.title, 1);
    sViewsWithIds.put(com.renlato.R.id.recyclerView, 2);
    sViewsWithIds.put(com.renlato.R.id.viewMore, 3);
  }
  // variables
  private long mDirtyFlags = -1L;

  public ProfileTitledRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover the root plus the three id-mapped views, since the constructor below reads
    // up to bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProfileTitledRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        );
    // rootLayout is a parent field here, and its layout tag is cleared once the field holds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1L and 1 mean the same here, because mDirtyFlags is a long either way.
        mDirtyFlags = 1L;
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
      // No view depends on a variable, so the pass only clears the flag and hasPendingBindings
      // then returns false.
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
