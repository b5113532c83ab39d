/*
 * Concrete binding for a settings layout with a delete_account view and an action view under a
 * ConstraintLayout, and no bindable variables. The public constructor has mapBindings fill a
 * three-slot view array. The private constructor passes those views to SettingsLayoutBinding, tags
 * the root and forces a first rebind. Because nothing is bound from data, executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class AccountBinding extends SettingsLayoutBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    // Slot 0 is the root view and the two ids take slots 1 and 2, so mapBindings is asked for
    // exactly 3 slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.delete_account, 1);
    viewIdMap.put(R.id.action, 2);
  }


  private long mDirtyFlags = -1L;

  public AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the parent in its parameter order (slot 2, slot 1, then the root in slot 0), not
    // in slot order.
    super(bindingComponent, root, 0
        , (View) bindings[2], (TypefacedTextView) bindings[1], (ConstraintLayout) bindings[0]
    );
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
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
