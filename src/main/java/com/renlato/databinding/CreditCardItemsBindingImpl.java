/*
 * Data binding for credit_card_items with no variables. The constructor fills a three-slot array:
 * the root goes in slot 0, and the icon and number views go in the slots the static map assigns.
 * It passes those two views to the CreditCardItemBinding constructor, tags the root and requests a
 * pass. The dirty bit is then set and cleared, but no view is written.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of credit_card_items: a card icon and its number. No variables.
 */
public class CreditCardItemsBindingImpl extends CreditCardItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 line up with the ImageView and TypefacedTextView casts in the constructor, so
    // swapping them would break those casts.
    sViewsWithIds.put(R.id.cardIcon, 1);
    sViewsWithIds.put(R.id.cardNumber, 2);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1L;

  public CreditCardItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 3 covers slot 0 for the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CreditCardItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 as localFieldCount registers nothing to observe, so onFieldChange is never given a
    // field to react to.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
    );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later; until it runs, hasPendingBindings reports true.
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
      mDirtyFlags = 0;
    }
  }
}
