/*
 * Builds a binding for a seven-slot row and passes its icon, text, barrier, divider and two date
 * views to the PrimePartnersItemBinding constructor. Apart from that it keeps only a dirty flag.
 * invalidateAll sets the flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. There are no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PartnerDateRangeBinding extends PrimePartnersItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags = -1L;

  static {
    // Slot 0 belongs to the root, so the six IDs fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.partner_icon, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.barrier, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.start_date, 5);
    sViewsWithIds.put(R.id.end_date, 6);
  }

  public PartnerDateRangeBinding(DataBindingComponent bindingComponent, View root) {
    // The count 7 must stay one above the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PartnerDateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not the slot order: slot 3, then 0, 4, 6, 1,
    // 5 and 2. Reordering the ID map means redoing this list.
    super(bindingComponent, root, 0, (Barrier) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[4], (TypefacedTextView) bindings[6], (ImageView) bindings[1], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[2]);
    // Clears the root field's tag after mapping, before setRootTag records this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With no bound values, executing only marks the binding clean.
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
    requestRebind();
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
