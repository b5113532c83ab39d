/*
 * Maps the buffet item layout's eight views into the superclass fields and pushes no values into
 * them. The constructor calls invalidateAll(), which sets the dirty bits to 0x1 and requests a
 * rebind. executeBindings() then only zeroes them under the lock, so hasPendingBindings() goes
 * from true to false after that first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class BuffetItemBinding2 extends BuffetItemBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from these ids. Slot 0 is not listed and is the ConstraintLayout cast
    // third below.
    sViewsWithIds.put(R.id.veg_icon, 1);
    sViewsWithIds.put(R.id.buffetName, 2);
    sViewsWithIds.put(R.id.days, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.priceTv, 5);
    sViewsWithIds.put(R.id.taxesTv, 6);
    sViewsWithIds.put(R.id.barrier, 7);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public BuffetItemBinding2(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the highest slot, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BuffetItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order, so the Barrier in slot
    // 7 goes first. Five casts share TypefacedTextView, so a swap among them compiles silently.
    super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.Barrier) bindings[7]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
              , (android.widget.ImageView) bindings[1]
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
        // There are no expressions to evaluate, so a pass is only this reset.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // True is returned for any id, and the variable is not kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
