/*
 * Binds a dialog layout under a RelativeLayout root and hands every view except the root up to the
 * parent binding class. The layout holds three NumberPicker views, two buttons, two text views,
 * two LinearLayout containers and a separator View. Construction maps the view tree into an
 * eleven-slot array, clears the root tag and calls invalidateAll, which marks the binding dirty
 * and schedules a pass. That pass only zeroes the flag, since nothing is bound by expression.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class DatePickerDialogBinding extends NumberPickerBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Ten ids fill slots 1 to 10, with slot 0 kept for the root, so mapBindings is given a size of
   * 11. Adding an id needs the next index and a larger size.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_container, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subTitle, 3);
    sViewsWithIds.put(R.id.picker_container, 4);
    sViewsWithIds.put(R.id.date_picker, 5);
    sViewsWithIds.put(R.id.meal_period, 6);
    sViewsWithIds.put(R.id.guest_number_picker, 7);
    sViewsWithIds.put(R.id.seperator, 8);
    sViewsWithIds.put(R.id.button_cancel, 9);
    sViewsWithIds.put(R.id.button_ok, 10);
  }

  private final RelativeLayout mContainer;

  private long mDirtyFlags = -1L;

  public DatePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the parent constructor's parameters, not the slot numbers:
    // slots 9 and 10 come first here and slot 2 comes last.
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedButton) bindings[9], (com.seltafen.zenvovio.view.TypefacedButton) bindings[10],
        (android.widget.NumberPicker) bindings[5], (android.widget.NumberPicker) bindings[7],
        (android.widget.NumberPicker) bindings[6], (android.widget.LinearLayout) bindings[4],
        (android.view.View) bindings[8], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3],
        (android.widget.LinearLayout) bindings[1], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]);
    this.mContainer = (RelativeLayout) bindings[0];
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
