/*
 * Concrete binding with no variables for a price row made of a label, an underline View and a
 * price text. mapBindings collects these by the ids in viewIdMap. The three views go to
 * OtherChargesItemBinding, and the root ConstraintLayout from slot 0 is kept privately. dirtyFlags
 * tracks whether a rebind was requested, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PriceLabelBinding extends OtherChargesItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.label, 1);
    viewIdMap.put(R.id.underline, 2);
    viewIdMap.put(R.id.price, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PriceLabelBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: label, underline and price in slots 1 to 3, plus slot 0 as rootLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private PriceLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is label (slot 1), price (slot 3), underline (slot 2), matching the superclass
    // parameters rather than slot numbers.
    super(bindingComponent, root, 0, (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[3], (View) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the single dirty bit and requests a rebind. The bit stays set, and hasPendingBindings
   * returns true, until executeBindings runs.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The local field count is 0, so nothing is observed and no change is ever reported.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
