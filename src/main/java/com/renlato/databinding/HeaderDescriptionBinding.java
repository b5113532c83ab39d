/*
 * Binds a layout of two text views and an image view under a ConstraintLayout root to the parent
 * binding class's fields. The public constructor maps the tree into four slots using the id table.
 * The private constructor casts each slot, clears the root's binding tag and calls invalidateAll.
 * The only state is the dirty flag, which invalidation sets and executeBindings zeroes without
 * binding anything else.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class HeaderDescriptionBinding extends TextImageBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.icon_description, 2);
    sViewsWithIds.put(R.id.description, 3);
  }

  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public HeaderDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HeaderDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
        (android.widget.ImageView) bindings[2]);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Reports pending work while the flag is nonzero: -1 before the constructor finishes, 1 after
   * any invalidateAll, and 0 once a pass has run.
   */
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    return;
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
