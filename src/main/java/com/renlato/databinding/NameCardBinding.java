/*
 * Binds a card layout with a single text view. A two-slot array holds the card root at slot 0 and
 * the id-mapped text view at slot 1, and both are handed to the parent. No expressions are bound,
 * so a rebind pass only clears the one dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NameCardBinding extends CardItemBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // This is the only id entry, since the root at slot 0 needs none.
    sViewsWithIds.put(com.renlato.R.id.name_view, 1);
  }
  // variables
  private long mDirtyFlags = -1L;

  public NameCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NameCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        );
    // Clears the layout tag on incomeLayout now that the view is held in a field.
    this.incomeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0 dirty so the next pass runs once and hasPendingBindings reports true until
        // then.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass.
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
