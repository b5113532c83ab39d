/*
 * Concrete binding for a layout whose ten views are listed in viewIdMap and which declares no
 * variables. mapBindings finds those views under root, and the private constructor passes them on
 * to PrimeHotelsBenefitsItemBinding. dirtyFlags is the only state. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No view content is written by this class.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BannerCardBinding extends PrimeHotelsBenefitsItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each view id maps to its slot in the array that mapBindings returns. Slot 0 is absent from the
   * map and is later read as the ConstraintLayout argument.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.bg2, 1);
    viewIdMap.put(R.id.bg3, 2);
    viewIdMap.put(R.id.card_view, 3);
    viewIdMap.put(R.id.image_view, 4);
    viewIdMap.put(R.id.divider, 5);
    viewIdMap.put(R.id.shadow, 6);
    viewIdMap.put(R.id.title_tv, 7);
    viewIdMap.put(R.id.description_tv, 8);
    viewIdMap.put(R.id.know_more_tv, 9);
    viewIdMap.put(R.id.validity_tv, 10);
  }

  /**
   * Starts with all bits set and becomes 1 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public BannerCardBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the array size: ten mapped ids in slots 1 to 10, plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private BannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 8
    // (description_tv) is the fourth view argument and slot 5 (divider) is the fifth.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (CardView) bindings[3], (TypefacedTextView) bindings[8], (View) bindings[5], (ImageView) bindings[4], (TypefacedTextView) bindings[9], (ConstraintLayout) bindings[0], (View) bindings[6], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[10]);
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
   * Returns true from construction or any invalidateAll until executeBindings resets the flags to
   * 0.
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
