/*
 * Casts nine views of a page layout into the RdvMenuItemBinding fields: four guidelines, two
 * ConstraintLayouts, an image and two text views. invalidateAll(), called last in the constructor,
 * sets the dirty bits to 0x1 and requests a rebind. hasPendingBindings() reports true until
 * executeBindings() zeroes the bits.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binds the food menu page. executeBindings() does no view work here and only resets the dirty flag.
 */
public class FoodMenuPageBinding extends RdvMenuItemBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // foodMenuIV takes slot 1 and is cast to ConstraintLayout below. Slot 0 has no id entry.
    sViewsWithIds.put(R.id.foodMenuIV, 1);
    sViewsWithIds.put(R.id.startGuide, 2);
    sViewsWithIds.put(R.id.endGuide, 3);
    sViewsWithIds.put(R.id.topGuide, 4);
    sViewsWithIds.put(R.id.bottomGuide, 5);
    sViewsWithIds.put(R.id.menuIV, 6);
    sViewsWithIds.put(R.id.titleTV, 7);
    sViewsWithIds.put(R.id.pageTV, 8);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public FoodMenuPageBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots, indices 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FoodMenuPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four casts are Guideline (slots 5, 3, 2 and 4), two are ConstraintLayout and two are
    // TypefacedTextView. Swapped arguments of the same type compile but fill the wrong fields.
    super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.Guideline) bindings[5]
              , (androidx.constraintlayout.widget.Guideline) bindings[3]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.ImageView) bindings[6]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.constraintlayout.widget.Guideline) bindings[2]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
              , (androidx.constraintlayout.widget.Guideline) bindings[4]
              );
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Replaces the starting -1L with 0x1 before the first pass.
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
        // The starting value -1L also counts as pending.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variableId yields true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
