/*
 * Binds a layout with a banner image, a bottom shadow view and a title, and it has no variables or
 * expressions, so rebinding only sets and clears a dirty flag. The public constructor maps the
 * view tree into a four-slot array. The private constructor hands those views to the superclass,
 * clears a tag, stores this binding on the root and schedules a first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BannerTitleBinding extends ImageCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, where slot 0 is the root; title lands in
   * slot 3 and reaches the superclass as the text view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.shadowBottom, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  public BannerTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BannerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (ConstraintLayout) bindings[0]
          , (View) bindings[2]
          , (TypefacedTextView) bindings[3]
          );
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Holds the monitor because writes to a plain long are not atomic in Java, and invalidateAll
    // may run on a thread other than the one executing bindings.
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
    // There are no expressions, so a pass only clears the flag, which makes hasPendingBindings
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
