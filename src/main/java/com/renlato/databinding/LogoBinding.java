/*
 * Binds a layout that holds one logo image inside a ConstraintLayout. The superclass receives only
 * the image, so the root container is kept in this class's own field. The dirty-bit methods only
 * record whether the first rebind after invalidateAll() has run.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class LogoBinding extends BankLogoItemBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the logo has an id entry, at slot 1. Slot 0 is the container.
    sViewsWithIds.put(R.id.logo, 1);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout container;

  // dirty flag
  private long mDirtyFlags = -1L;

  public LogoBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the container at 0 and the logo at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              );
    // Assigned after super() because this field belongs to this class, not the superclass.
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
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
        // No bindings to apply, so the pass only resets the bits.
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
