/*
 * Binds the prime upgrade layout. mapBindings fills nine slots: slot 0 is the tagged
 * ConstraintLayout, and the eight ids fill slots 1 to 8. The private constructor casts the slots
 * into BarrierInfoBaseBinding's parameter order. Nothing is bound from variables, so the dirty
 * flag only records a pending rebind, set by invalidateAll and cleared by executeBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PrimeUpgradeBinding extends BarrierInfoBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.primeIcon, 2);
    sViewsWithIds.put(R.id.pricePrefix, 3);
    sViewsWithIds.put(R.id.primePrice, 4);
    sViewsWithIds.put(R.id.amountBarrier, 5);
    sViewsWithIds.put(R.id.primeTitle, 6);
    sViewsWithIds.put(R.id.upgradeButton, 7);
    sViewsWithIds.put(R.id.bottomBarrier, 8);
  }
  public PrimeUpgradeBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PrimeUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is both barriers first (slots 5 and 8), then header, container, price
    // prefix, icon, price, title and button. Slot numbers therefore don't follow argument
    // position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        );
    // Clears the tag on the superclass's contentLayout field, then registers this binding on the
    // root.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flag word with the single full-rebind bit; requestRebind then schedules
        // executeBindings.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables, any id is accepted and its value ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
