/*
 * Binds a layout whose ConstraintLayout root holds an image, a text view and a RecyclerView, and
 * passes the typed views up to the parent binding class. The public constructor maps the view tree
 * into a four-slot array. The private constructor stores the root, clears its tag and invalidates,
 * so a first pass is scheduled. With no variables or expressions, each binding pass only clears
 * the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class BenefitItemBinding extends RecyclerImageBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.benefitRv, 3);
  }

  /**
   * Root view from slot 0, kept here so its binding tag can be cleared; it is not handed to the
   * parent class.
   */
  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public BenefitItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BenefitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (android.widget.ImageView) bindings[1],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]);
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
