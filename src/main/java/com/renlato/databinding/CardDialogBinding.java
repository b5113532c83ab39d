/*
 * Binds the card dialog layout to typed view fields. The public constructor collects the root and
 * nine id-bearing child views into a ten-slot array. The private constructor casts each slot into
 * the superclass fields and then marks the binding dirty. There are no variables or observed
 * fields, so a binding pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CardDialogBinding extends OptionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root, which mapBindings finds by its layout tag rather than by id, so
    // the id entries run from 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_line, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.cross_button, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.sub_title, 6);
    sViewsWithIds.put(R.id.button, 7);
    sViewsWithIds.put(R.id.card_icon, 8);
    sViewsWithIds.put(R.id.helper, 9);
  }

  /**
   * Starts as all ones so a rebind counts as pending from the start; the constructor's
   * invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public CardDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is one more than the highest slot index used, 9 for helper.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order. Slot 2 (bg) comes first and slot 0 (rootLayout)
    // eighth, so reordering those parameters means reordering these casts.
    super(bindingComponent, root, 0, (android.view.View) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[4], (android.view.View) bindings[1], (android.view.View) bindings[9], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]);
    // Clears the tag that mapBindings used to find the root layout; setRootTag then attaches this
    // binding to the root view.
    this.bottomSheetLayout.setTag(null);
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
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so this only resets the flags, and hasPendingBindings
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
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
