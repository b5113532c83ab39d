/*
 * Concrete binding of active_plans_item that maps the layout's views into the slots
 * CardSummaryBinding expects. Construction marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty flags, because there is no variable or observed field to
 * bind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of active_plans_item: a plan card with an icon, a title, a subtitle and a footer. No
 * variables.
 */
public class ActivePlansItemBinding extends CardSummaryBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array. Slot 0 is the root, cast to CardView below,
    // which is why mapBindings is asked for 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
    sViewsWithIds.put(R.id.footerText, 6);
  }

  /**
   * Starts with every bit set, then the constructor's invalidateAll sets it to 1. Any nonzero
   * value makes hasPendingBindings report true.
   */
  private long mDirtyFlags = -1L;

  public ActivePlansItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivePlansItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.view.View) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
    );
    // Removes the layout tag that mapBindings read from the card, before setRootTag tags the root
    // with this binding.
    this.cardView.setTag(null);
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
      // Clearing the flags is the whole rebind; dirtyFlags is read, but nothing uses it.
      mDirtyFlags = 0;
    }
  }
}
