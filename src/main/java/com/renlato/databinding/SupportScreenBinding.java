/*
 * Concrete binding with no variables for a screen made of a back button, a title, a subtitle and
 * two text-based buttons. mapBindings collects them by the ids in viewIdMap, and they go to
 * SummaryItemBinding. The root ConstraintLayout from slot 0 is kept privately. dirtyFlags records
 * a pending rebind, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SupportScreenBinding extends SummaryItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.backBtn, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.subTitle, 3);
    viewIdMap.put(R.id.reportAndCancelBtn, 4);
    viewIdMap.put(R.id.callUsBtn, 5);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SupportScreenBinding(DataBindingComponent bindingComponent, View root) {
    // 6 slots: five mapped ids in slots 1 to 5, plus slot 0 as rootLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private SupportScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in alphabetical order of their ids (backBtn, callUsBtn,
    // reportAndCancelBtn, subTitle, title), so the slots are used as 1, 5, 4, 3, 2.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resets the dirty bits under the lock and writes to no view, because no variables are bound.
   */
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No variables are declared, so any id is accepted, nothing is stored and true is returned.
   */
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
