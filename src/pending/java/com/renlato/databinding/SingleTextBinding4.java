package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleTextBinding4 extends SingleTextBinding3 {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view has an id entry. The lone slot 0 is the root, which is itself the text view.
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public SingleTextBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is cast to TypefacedTextView, so the root view must be one.
    super(bindingComponent, root, 0
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[0]
              );
    this.textView.setTag(null);
    E(root);
    v();
  }

  @Override
  public void v() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public boolean t() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void k() {
    synchronized(this) {
        // The pass only clears the flag.
        mDirtyFlags = 0;
    }
  }
}
