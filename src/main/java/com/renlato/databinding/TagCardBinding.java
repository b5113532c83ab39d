/*
 * Builds a binding for a two-slot card layout and passes the root card and its tag text to the
 * TagListingItemBinding constructor. It tracks only a dirty flag, which invalidateAll sets to 1
 * and executeBindings clears. It has no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TagCardBinding extends TagListingItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags = -1L;

  static {
    // Slot 0 is the card root, so the only ID maps to slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tag, 1);
  }

  public TagCardBinding(DataBindingComponent bindingComponent, View root) {
    // The count 2 is the root plus the one mapped ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TagCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes first as the CardView and slot 1 second as the text view.
    super(bindingComponent, root, 0, (CardView) bindings[0], (TypefacedTextView) bindings[1]);
    // Clears the card's tag once mapping is done, then setRootTag records this binding on the root
    // view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // A pass has nothing to apply, so it only resets the flag to 0.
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
