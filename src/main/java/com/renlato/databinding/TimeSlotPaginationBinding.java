/*
 * Binds a time-slot row with pagination controls by placing five views into a five-slot array and
 * passing them to the superclass. The root goes in slot 0, and four ids fill slots 1 to 4. There
 * is no data to bind: invalidateAll sets mDirtyFlags to 1 and schedules a pass, and
 * executeBindings resets it to 0, both under a lock on this.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TimeSlotPaginationBinding extends ProgressImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The four ids take slots 1 to 4, and the root takes slot 0. The constructor reads the slots
    // by these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dummyView, 1);
    sViewsWithIds.put(R.id.slotTime, 2);
    sViewsWithIds.put(R.id.paginationAction, 3);
    sViewsWithIds.put(R.id.paginationProgress, 4);
  }

  private long mDirtyFlags = -1L;

  public TimeSlotPaginationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag, because there is no data to bind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Starts as -1, so a pass is pending from construction.
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private TimeSlotPaginationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Passes 0 as the local field count. The argument order must match the superclass constructor,
    // and each slot must hold its cast type: a text view, an ImageView, a ProgressBar, the root
    // ConstraintLayout and a second text view.
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[1]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TypefacedTextView) bindings[2]
        );

    // Clears rootLayout's tag, then setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // No variables exist. Any id is reported as set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
