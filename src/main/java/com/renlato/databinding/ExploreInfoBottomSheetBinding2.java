/*
 * Wraps the explore_info_bottom_sheet layout in the data binding runtime. The public constructor
 * has mapBindings walk the inflated root into a ten-slot array. The private constructor passes
 * each slot, cast to its view type, to the superclass. No expression is bound, so the only state
 * is a dirty mask that invalidateAll sets and executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of explore_info_bottom_sheet: an info sheet with a message, an action and a footer
 * link. No variables.
 */
public class ExploreInfoBottomSheetBinding2 extends ExploreInfoBottomSheetBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the slot that the id fills in the bindings array. Slot 0 holds the root
    // layout, so the ids take 1 to 9 and the array built in the constructor needs size 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.startGuideline, 3);
    sViewsWithIds.put(R.id.infoIcon, 4);
    sViewsWithIds.put(R.id.messageText, 5);
    sViewsWithIds.put(R.id.actionText, 6);
    sViewsWithIds.put(R.id.endGuideline, 7);
    sViewsWithIds.put(R.id.footerText, 8);
    sViewsWithIds.put(R.id.footerLinkText, 9);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
   * narrows the mask to one bit.
   */
  private long mDirtyFlags = -1L;

  public ExploreInfoBottomSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ExploreInfoBottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange never has anything
    // to handle.
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
    );
    this.contentLayout.setTag(null);
    // Stores this binding on the root view so the runtime can find it again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there are no variables to track separately; requestRebind then
      // schedules executeBindings.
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
    // Returns true for any id without storing the value.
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
      // Takes a snapshot and resets under the lock. With no expressions there is nothing to apply,
      // so the call only clears the pending state that hasPendingBindings reads.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
