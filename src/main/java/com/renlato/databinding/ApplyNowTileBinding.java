/*
 * Binds the views of a layout built around a Lottie animation view to fields of the parent binding
 * class. The public constructor maps the view tree into a six-slot array. The private constructor
 * passes the typed views up, clears the root tag and schedules a first pass. The dirty flag drives
 * hasPendingBindings until executeBindings clears it, and since no variables or expressions are
 * bound, a binding pass does nothing else.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class ApplyNowTileBinding extends LottieAnimationBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to a slot index. Slot 0 is the root, so these ids fill slots 1 to 5, which
   * is why mapBindings is given a size of 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.tile, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.resumeNowBtn, 4);
    sViewsWithIds.put(R.id.lottieApplyNow, 5);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ApplyNowTileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ApplyNowTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
        (android.view.View) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        );
    this.rootLayout.setTag(null);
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
