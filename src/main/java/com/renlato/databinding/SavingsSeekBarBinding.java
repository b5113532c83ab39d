/*
 * Maps seven views of a savings section into RecyclerSectionBinding's fields and pushes no data.
 * The constructor ends with invalidateAll(), which sets the dirty bits to 0x1 and requests a
 * rebind. executeBindings() only zeroes them, so hasPendingBindings() is true until that first
 * pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class SavingsSeekBarBinding extends RecyclerSectionBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 come from these ids. Slot 0, cast to ConstraintLayout below, has no entry.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.topBg, 3);
    sViewsWithIds.put(R.id.subTitle, 4);
    sViewsWithIds.put(R.id.savingsPrice, 5);
    sViewsWithIds.put(R.id.seekBarRV, 6);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public SavingsSeekBarBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the highest slot, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SavingsSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bg in slot 2 and topBg in slot 3 are both cast to View, and three casts share
    // TypefacedTextView. Swapping either pair compiles but fills the wrong field.
    super(bindingComponent, root, 0
              , (android.view.View) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
              , (androidx.recyclerview.widget.RecyclerView) bindings[6]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
              , (android.view.View) bindings[3]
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
