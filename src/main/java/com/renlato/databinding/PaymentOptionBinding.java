/*
 * Concrete binding for a payment option row. mapBindings gathers seven slots, the root at 0 and
 * six id-mapped views at 1 to 6, and the private constructor passes them to the parent in its own
 * argument order. No layout variables exist, so binding work reduces to setting and clearing a
 * dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PaymentOptionBinding extends PromoCardBindingBase {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.option_rl, 1);
    viewIdMap.put(R.id.shadowBg, 2);
    viewIdMap.put(R.id.bg, 3);
    viewIdMap.put(R.id.option_icon, 4);
    viewIdMap.put(R.id.payment_details, 5);
    viewIdMap.put(R.id.arrow, 6);
  }

  private long dirtyFlags;

  public PaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private PaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: the arrow (slot 6) goes first and the root (slot 0)
    // last. bindings[3] and bindings[2] are both passed as plain View, so swapping them would
    // compile.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (View) bindings[3]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TypefacedTextView) bindings[5]
        , (View) bindings[2]
        , (ConstraintLayout) bindings[0]);
    this.dirtyFlags = -1L;
    // rootLayout comes from the parent class; its tag is cleared before setRootTag runs on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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
