/*
 * Binds a rating question row: a barrier, the question text and a CustomRatingBar inside a
 * ConstraintLayout root. mapBindings fills four slots, with the root in slot 0 and the three ids
 * in slots 1 to 3. The three views go to RatingBarBaseBinding, and the root is kept here. No
 * variables drive the views; the dirty flag only tracks whether a rebind was requested, and
 * executeBindings just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RatingQuestionBinding extends RatingBarBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.question_one_text, 2);
    sViewsWithIds.put(R.id.ratingBar, 3);
  }
  /**
   * Held here because RatingBarBaseBinding's constructor doesn't receive the root layout.
   */
  private final ConstraintLayout rootLayout;
  public RatingQuestionBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RatingQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 2 and 3 match the superclass's parameter order one for one, so a reordered id table
    // would need this call reordered too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        , (com.seltafen.zenvovio.view.CustomRatingBar) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Frees the root's mapBindings tag, then registers this binding on the root view.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables; every id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
