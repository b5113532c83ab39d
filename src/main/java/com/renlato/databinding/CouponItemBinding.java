/*
 * Concrete binding for a coupon card whose root is a CardView, with views tagged parent,
 * partner_icon, deal_info and coupon_code. The public constructor collects them with mapBindings
 * into a five-slot array. The private constructor passes them to RewardItemBinding, clears the
 * card's tag and calls invalidateAll. There are no variables, so a rebind only resets mDirtyFlags
 * to zero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CouponItemBinding extends RewardItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    viewIdMap = new SparseIntArray();
    // Slot numbers index the array built by mapBindings; slot 0 is the root, so the ids start at 1
    // and the array needs 5 slots.
    viewIdMap.put(R.id.parent, 1);
    viewIdMap.put(R.id.partner_icon, 2);
    viewIdMap.put(R.id.deal_info, 3);
    viewIdMap.put(R.id.coupon_code, 4);
  }


  private long mDirtyFlags = -1L;

  public CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the parent in its parameter order: root slot 0, then slots 4, 3, 1 and 2.
    super(bindingComponent, root, 0
        , (CardView) bindings[0], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[2]
    );
    // Clears the tag on the root card before setRootTag marks the root as belonging to this
    // binding.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
