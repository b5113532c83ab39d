/*
 * Binds a ConstraintLayout row holding an image, a message, a sub-message, a check box and a
 * barrier to the fields of CheckboxBarrierBinding. The public constructor maps the inflated tree
 * into an array, and the private one hands the array entries to the superclass and keeps the root.
 * invalidateAll then schedules a rebind. No variables are declared, so a rebind only clears the
 * one dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class CheckBoxMessageBinding extends CheckboxBarrierBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mRootView;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array built by mapBindings. Slot 0 belongs to the root, so the five
    // ids take slots 1 to 5.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.sub_message, 3);
    sViewsWithIds.put(R.id.check_box, 4);
    sViewsWithIds.put(R.id.barrier, 5);  }

  public CheckBoxMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 6 is the array length: the root plus five views with ids.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CheckBoxMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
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
      mDirtyFlags=0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Reports success for any id even though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
