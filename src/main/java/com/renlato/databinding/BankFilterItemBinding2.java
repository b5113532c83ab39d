/*
 * Binds a layout with a root ConstraintLayout and five views found by id onto the fields of
 * BankFilterItemBinding. The public constructor has mapBindings collect the views into a six-slot
 * array. The private constructor casts each slot, hands it to the superclass and then calls
 * invalidateAll. With no variables, mDirtyFlags only tracks whether a pass is still owed.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * The binding has no variables; executeBindings() only clears the dirty flags.
 */
public class BankFilterItemBinding2 extends BankFilterItemBinding {
  /**
   * Null means no included layouts are mapped when mapBindings walks the view tree.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starting at -1 marks the binding dirty until the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    // Each id gets a fixed array slot from 1 to 5; slot 0 is the root, which the private
    // constructor reads as the container.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.outlineBg, 1);
    viewsWithIds.put(R.id.bankLogo, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.removeFilter, 4);
    viewsWithIds.put(R.id.barrier, 5);
  }

  public BankFilterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is one more than the highest slot, 5, so the array has room for every mapped
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True from construction (-1) or after invalidateAll (0x1) until executeBindings sets the flags
   * to 0.
   */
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
      /**
       * Each cast assumes the view in that slot has the listed type; if the layout puts another
       * view type there, the cast throws ClassCastException.
       */
      private BankFilterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      super(bindingComponent, root, 0
              ,(ImageView) bindings[2]
              ,(Barrier) bindings[5]
              ,(View) bindings[1]
              ,(ConstraintLayout) bindings[0]
              ,(ImageView) bindings[4]
              ,(TypefacedTextView) bindings[3]
              );
      this.container.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and nothing is stored, so the result is always true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }
}
