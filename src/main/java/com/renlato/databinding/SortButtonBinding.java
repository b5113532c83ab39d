/*
 * Binds a sort button whose visibility follows an expanded flag. mapBindings fills three slots:
 * the root and the sort text in slots 0 and 1 by their tags, and bt_sort in slot 2, which goes to
 * ToggleTextBaseBinding. setExpanded, or setVariable with id 49, stores the value and sets dirty
 * bit 0x1. invalidateAll sets bit 0x2. executeBindings runs on either bit and shows the view in
 * slot 1 only while expanded is true.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SortButtonBinding extends ToggleTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_sort, 2);
  }
  private final ConstraintLayout rootLayout;
  /**
   * Slot 1, kept privately; it is the view whose visibility executeBindings controls, not the
   * bt_sort view passed to the superclass.
   */
  private final TypefacedTextView sortButton;
  public SortButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SortButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sortButton = (TypefacedTextView) bindings[1];
    this.sortButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit. Because executeBindings tests the mask 0x3, this still
        // reapplies the visibility from the current expanded value.
        mDirtyFlags = 0x2L;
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
  public void setExpanded(boolean Expanded) {
    // The field is inherited and written outside the lock. executeBindings reads it later, so the
    // value seen is whatever was set last before the bind runs.
    this.expanded = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers with the same id 49 that setVariable accepts, then schedules a bind.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: setExpanded(false) leaves the flags at 0x1. 0x1 & 0x3 is nonzero, so the ternary
    // yields View.GONE, which is applied to sortButton below.
    boolean expanded = this.expanded;
    int valueExpandedViewVisibleViewGone = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // shown only while expanded
            valueExpandedViewVisibleViewGone = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // If neither bit were set, the initial 0 would be wrong to apply (it equals VISIBLE), so the
    // guard is what keeps an unrelated bind from changing visibility.
    if ((dirtyFlags & 0x3L) != 0) {
            this.sortButton.setVisibility(valueExpandedViewVisibleViewGone);
    }
  }
  // dirty flags: 0x1L expanded changed, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The cast unboxes the value: null throws NullPointerException, and a non-Boolean throws
    // ClassCastException. Any other id returns false without changes.
    if (49 == variableId) {
      setExpanded((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
