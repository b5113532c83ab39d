/*
 * Builds a binding for a seven-slot view tree and passes its views to the SearchResultsBinding2
 * constructor. Beyond that it keeps only a dirty flag, because it has no variables or observable
 * fields to apply. The public constructor maps the root into slots, and the private one casts each
 * slot to the type its parent expects. The final invalidateAll call schedules one rebind pass,
 * whose executeBindings only clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

public class BookingDateGuestsBinding extends SearchResultsBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot index in the array that mapBindings returns. Slot 0 is the root,
   * so the IDs use slots 1 to 6.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1.
   * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero.
   */
  private long pendingFlags = -1L;

  private final ConstraintLayout rootLayout9;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_change_date, 1);
    sViewsWithIds.put(R.id.selected_date_time_guests, 2);
    sViewsWithIds.put(R.id.parentLL, 3);
    sViewsWithIds.put(R.id.helpTV, 4);
    sViewsWithIds.put(R.id.mealPeriod, 5);
    sViewsWithIds.put(R.id.bt_got_it, 6);
  }

  public BookingDateGuestsBinding(DataBindingComponent bindingComponent, View root) {
    // The count 7 must be one more than the highest slot in sViewsWithIds, or the last mapped view
    // would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BookingDateGuestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: slot 1 goes first as the LinearLayout, slot 6 goes
    // second, and so on. Any change to the ID map must be mirrored in these casts.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[4], (RecyclerView) bindings[5], (ToolTip) bindings[3], (TypefacedTextView) bindings[2]);
    this.rootLayout9 = (ConstraintLayout) bindings[0];
    // Clears the root's tag once the slots are mapped; setRootTag then records this binding on the
    // root so it can be looked up from the view.
    this.rootLayout9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    // Schedules a pass that will call executeBindings, which here does nothing but reset the flag
    // to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passed 0 local fields, so nothing is observed and there is never a change to
    // handle.
    return false;
  }
}
