/*
 * Binds an icon and two texts inside a TableRow root. mapBindings fills four slots: the row in
 * slot 0 and the three ids in slots 1 to 3. The views are handed to IconTextBaseBinding, and the
 * row is kept here. No variables exist, so invalidateAll sets the one dirty bit to request a
 * rebind, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TableRowItemBinding extends IconTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text1, 2);
    sViewsWithIds.put(R.id.text2, 3);
  }
  /**
   * The root is a TableRow, so this layout is meant to sit inside a TableLayout, and the row is
   * held here since the superclass takes no root.
   */
  private final TableRow rootRow;
  public TableRowItemBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TableRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 1, 2 and 3 in order: image, text1, text2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        );
    this.rootRow = (TableRow) bindings[0];
    // Clears the row's mapBindings tag, then registers this binding on the root view.
    this.rootRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffl;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared; every id returns true and the value is not kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
