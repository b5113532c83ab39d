/*
 * Concrete binding with no variables for a card made of an icon, a title, details and an "or"
 * label between two dividers. mapBindings collects the ten views listed in viewIdMap and passes
 * them to ContentCardBinding. Afterwards the root is tagged with this binding and a first rebind
 * is requested. dirtyFlags is the only mutable state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OrDividerCardBinding extends ContentCardBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 10 hold the mapped views. Slot 0 is not mapped and is later cast to
   * ConstraintLayout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.icon_card, 1);
    viewIdMap.put(R.id.icon, 2);
    viewIdMap.put(R.id.title, 3);
    viewIdMap.put(R.id.details, 4);
    viewIdMap.put(R.id.or_text, 5);
    viewIdMap.put(R.id.left_divider, 6);
    viewIdMap.put(R.id.right_divider, 7);
    viewIdMap.put(R.id.divider_group, 8);
    viewIdMap.put(R.id.startMargin, 9);
    viewIdMap.put(R.id.endMargin, 10);
  }

  private long dirtyFlags = -1;

  public OrDividerCardBinding(DataBindingComponent bindingComponent, View root) {
    // 11 array slots: ten mapped ids plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private OrDividerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapped views are passed in alphabetical order of their ids (details, divider_group,
    // endMargin, icon, icon_card and so on), not in slot order. Slot 0 falls between or_text and
    // right_divider.
    super(bindingComponent, root, 0, (TypefacedTextView) bindings[4], (Group) bindings[8], (Guideline) bindings[10], (ImageView) bindings[2], (CardView) bindings[1], (View) bindings[6], (TypefacedTextView) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[7], (Guideline) bindings[9], (TypefacedTextView) bindings[3]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Returns true after construction and after each invalidateAll, until executeBindings resets
   * dirtyFlags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No variables are declared, so every id is accepted, nothing is stored and true is returned.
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
