/*
 * Binds a root ConstraintLayout and six views found by id onto the fields of RecyclerPairBinding:
 * two text views, two RecyclerViews and two plain views. mapBindings collects them into a
 * seven-slot array, and the private constructor casts them, clears the root container's tag and
 * registers the root. The binding's passes only reset the dirty flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * This binding declares no variables, so its executeBindings() only clears the dirty state.
 */
public class PrimeHotelsFragmentBinding extends RecyclerPairBinding {
  /**
   * Null means no included layouts are mapped.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starting at -1 sets every bit, so the binding counts as dirty until the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 6 come from these ids; slot 0 is the root, passed on as layoutContainer.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.prime_left_line, 1);
    viewsWithIds.put(R.id.prime_right_line, 2);
    viewsWithIds.put(R.id.prime_heading_tv, 3);
    viewsWithIds.put(R.id.new_smart_filter_recycler, 4);
    viewsWithIds.put(R.id.new_prime_hotel_rv, 5);
    viewsWithIds.put(R.id.emptyRestaurant, 6);
  }

  public PrimeHotelsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Pending from construction or invalidateAll until executeBindings sets the flags to 0.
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
    // Sets one bit, and requestRebind then schedules a pass that clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
      private PrimeHotelsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      // Slots 5 and 4 are both RecyclerView and are passed in that order, so swapping them
      // compiles but hands each list to the other field.
      super(bindingComponent, root, 0
              ,(TypefacedTextView) bindings[6]
              ,(RecyclerView) bindings[5]
              ,(RecyclerView) bindings[4]
              ,(ConstraintLayout) bindings[0]
              ,(TypefacedTextView) bindings[3]
              ,(View) bindings[1]
              ,(View) bindings[2]
              );
      this.layoutContainer.setTag(null);
      setRootTag(root);
      // invalidateAll() runs last, after every field and tag is set.
      invalidateAll();
  }

  /**
   * Every variable id is accepted and ignored.
   */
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
