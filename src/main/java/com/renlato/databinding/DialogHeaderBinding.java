/*
 * Binds a dialog header layout by passing an image view and three text views under a
 * ConstraintLayout root, in a fixed order, to the parent binding class. The public constructor
 * maps the view tree into five slots. The private constructor keeps the root, clears its tag and
 * invalidates, which sets the dirty flag and requests a rebind. Nothing is bound by expression, so
 * each binding pass just resets the flag to zero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class DialogHeaderBinding extends ActivationBottomSheetBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cross_button, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.details, 3);
    sViewsWithIds.put(R.id.button, 4);
  }

  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public DialogHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor: slot 4 is passed first and slot 2 last.
    // Changing the slot indices in the map means reordering these casts as well.
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4], (android.widget.ImageView) bindings[1],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]);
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
