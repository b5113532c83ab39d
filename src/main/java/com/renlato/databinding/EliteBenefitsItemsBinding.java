/*
 * Data-binding implementation for one benefits row. mapBindings places the six id'd views in slots
 * 1 to 6 and the root in slot 0. The constructor passes them to the superclass in that
 * constructor's parameter order. There are no variables, so setVariable stores nothing and
 * executeBindings only clears the dirty flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of elite_benefits_items: one benefit row with an avatar, a title and a subtitle. No
 * variables.
 */
public class EliteBenefitsItemsBinding extends EliteBenefitsItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomDivider, 1);
    sViewsWithIds.put(R.id.topDivider, 2);
    sViewsWithIds.put(R.id.group, 3);
    sViewsWithIds.put(R.id.avatar, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
  }

  private long mDirtyFlags = -1L;

  public EliteBenefitsItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 must exceed the largest index in sViewsWithIds, which is 6, because slot 0 holds the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EliteBenefitsItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives views by position. The cast order here (two dividers, the group, the
    // avatar, the root container, then the two texts) must match its constructor.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (com.seltafen.zenvovio.view.CircleImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
    );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for any variableId while storing nothing.
    boolean variableSet = true;
    return variableSet;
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
  }
}
