/*
 * Binds a card layout with a card view at slot 0 and one recycler view at slot 1, and passes both
 * to the superclass. It declares no variables, so the rebinding cycle only raises and clears a
 * dirty flag, and setVariable and onFieldChange ignore their arguments.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class MenuRecyclerCardBinding extends CardListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // menuRV goes to slot 1; slot 0 is the root of the mapped tree and is cast to CardView below.
    sViewsWithIds.put(R.id.menuRV, 1);
  }

  public MenuRecyclerCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MenuRecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (RecyclerView) bindings[1]
          , (CardView) bindings[0]
          );
    // Clears the tag on the inherited cardView before setRootTag stores this binding on the root.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks the same monitor as invalidateAll and executeBindings, so this read sees their latest
    // write.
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
    // Returning false tells the base class that no observed field change calls for a rebind.
    return false;
  }
}
