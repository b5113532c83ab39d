/*
 * Binds a review filter item so that one boolean, selected, drives the selected state of the root
 * ConstraintLayout. setSelected, reached directly or through setVariable, stores the value, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * lock and pushes selected to the root. The filterText view is mapped but gets nothing from this
 * class.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of review_filter_item: one filter chip whose selected state follows selected.
 */
public class ReviewFilterItemBinding extends ReviewFilterItemBinding2 {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts filterText in slot 1 of the bindings array; mapBindings is asked for 2 slots, and slot
    // 0 is the root.
    sViewsWithIds.put(R.id.filterText, 1);
  }

  /**
   * Bit 0x1 means selected changed and bit 0x2 means everything must be redone; starting at -1
   * marks every bit dirty.
   */
  private long mDirtyFlags = -1L;

  public ReviewFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReviewFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only variable id 50 is accepted, and any other id returns false; the value is unboxed, so it
    // must be a non-null Boolean.
    if (50 == variableId) {
      setSelected((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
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
    // The mask 0x3 covers both bits, so after invalidateAll (0x2) or setSelected (0x1) the root
    // receives the current value.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setSelected(selected);
    }
  }
}
