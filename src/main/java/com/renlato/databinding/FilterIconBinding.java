/*
 * Connects the filter_icon layout to the expanded flag held by ExpandableTextBinding. setExpanded
 * or setVariable stores the value and marks it dirty, and the next executeBindings run copies it
 * into the label's activated state. The dirty bits live in one long guarded by this object's lock,
 * so a setter can mark a change while a rebind takes and clears the bits.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of filter_icon: a filter label whose activated state follows expanded.
 */
public class FilterIconBinding extends ExpandableTextBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1L;

  public FilterIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array, with the root at index 0 and the label at index 1 as
    // sViewsWithIds directs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FilterIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
    );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind and replaces any earlier bits; executeBindings tests it
      // together with the expanded bit 0x1.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (27 == variableId) {
      setExpanded((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 joins both bits: after invalidateAll the flags are 0x2, after setExpanded 0x1 or
    // 0x3, and each case reapplies expanded to the label.
    if ((dirtyFlags & 0x3L) != 0) {
      this.label.setActivated(expanded);
    }
  }
}
