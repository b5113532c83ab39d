/*
 * Binds a tier tab layout that includes a seekbar item layout as a nested binding, and keeps that
 * child in step with this binding. The include table puts the child's binding in slot 1, and the
 * constructor registers it as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the child. Invalidating this binding therefore also invalidates
 * the child, and each pass here runs the child's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class TierTabsBinding extends SavingsCalendarCardBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has 8 entries to match the slot count. Entry 0 is the root, and the root's include
    // of the seekbar item layout is stored in slot 1.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"card_landing_saving_seekbar_item"},
        new int[] {1},
        new int[] {R.layout.card_landing_saving_seekbar_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tierTab, 2);
    sViewsWithIds.put(R.id.tabBg, 3);
    sViewsWithIds.put(R.id.baseTab, 4);
    sViewsWithIds.put(R.id.premiumTab, 5);
    sViewsWithIds.put(R.id.toolTip, 6);
    sViewsWithIds.put(R.id.tierInfo, 7);
  }

  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public TierTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TierTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5],
        (com.renlato.databinding.SavingSeekbarItemBinding) bindings[1], (android.view.View) bindings[3],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7], (androidx.constraintlayout.widget.Group) bindings[2],
        (com.seltafen.zenvovio.view.tutorials.ToolTip) bindings[6]);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    setContainedBinding(seekbarGroup);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation, because the constructor reserved one local field,
        // which takes bit 0x1. Any nonzero value makes hasPendingBindings return true.
        mDirtyFlags = 2;
    }
    seekbarGroup.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (seekbarGroup.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(seekbarGroup);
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
