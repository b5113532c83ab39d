/*
 * Builds a binding for a three-slot layout and passes its status text, root and button to the
 * TitleItemBinding constructor. It keeps only a dirty flag, because it has no variables or
 * observable fields. The constructor maps the slots, clears the root's tag and schedules a rebind,
 * and that rebind only clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OrderStatusBinding extends TitleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags = -1L;

  static {
    // Slot 0 is the root, so the two IDs take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_status, 1);
    sViewsWithIds.put(R.id.picked_btn, 2);
  }

  public OrderStatusBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 is the root plus the two mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slot 1, then the root in slot 0, then slot 2, so the argument order is not the slot
    // order.
    super(bindingComponent, root, 0, (TypefacedTextView) bindings[1], (ConstraintLayout) bindings[0], (TypefacedTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    // Schedules a pass that will call executeBindings.
    requestRebind();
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
