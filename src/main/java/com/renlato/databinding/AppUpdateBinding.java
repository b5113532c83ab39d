/*
 * Binds the app-update layout to its views. The public constructor has ViewDataBinding.mapBindings
 * walk the inflated root and fill a twelve-slot array from the static id table. The private
 * constructor then casts those slots to the view types UpdateViewBinding expects. The layout binds
 * no variables, so the dirty flag only records whether a rebind is pending: the constructor's
 * invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class AppUpdateBinding extends UpdateViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root. The eleven ids take slots 1 to 11, which gives the count of 12 below;
    // adding an id means raising it.
    sViewsWithIds.put(R.id.startGuideline, 1);
    sViewsWithIds.put(R.id.endGuideline, 2);
    sViewsWithIds.put(R.id.imageContainer, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.heading, 5);
    sViewsWithIds.put(R.id.updateText, 6);
    sViewsWithIds.put(R.id.buttonsBarrier, 7);
    sViewsWithIds.put(R.id.updateBtn, 8);
    sViewsWithIds.put(R.id.softUpdateBtn, 9);
    sViewsWithIds.put(R.id.cancelBtn, 10);
    sViewsWithIds.put(R.id.content_layout, 11);
  }
  public AppUpdateBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. For example, bindings[7]
    // (buttonsBarrier) comes first, and slot 11 (content_layout) is the seventh view passed.
    // Reordering the arguments without matching the superclass would pass views into the wrong
    // fields, or fail the casts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        );
    // Clears the tag that marked the root for mapBindings, then registers this binding on the root
    // so the binding can later be looked up from the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // The whole flag word is replaced by the single full-rebind bit under the lock; requestRebind
    // then schedules executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1l;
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
    // Only clears the flags; with no variables there is nothing to write to any view.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffl;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist here, so the value is dropped and every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
