/*
 * Concrete binding for a layout of one text view inside a LinearLayout root. mapBindings finds the
 * text view by id into slot 1, with the root at slot 0. The text view goes to the parent
 * constructor and the root stays here. No variables are bound, so rebinding only clears the dirty
 * flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TextLinearBinding extends TagItemViewBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.text, 1);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public TextLinearBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus the one id in viewIdMap. Adding ids to the map needs a matching
    // larger count here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  private TextLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[1]);
    // Starts with every bit set. invalidateAll() below narrows it to 0x1, so hasPendingBindings() reports true until executeBindings() clears
    // it.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // Nothing is written to any view; only the flag is reset.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
