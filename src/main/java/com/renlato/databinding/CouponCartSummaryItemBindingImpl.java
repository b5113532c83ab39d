/*
 * Data binding for coupon_cart_summary_item with no variables. A static map gives each id-bearing
 * view a fixed slot. The constructor fills an array by those slots and passes the thirteen views,
 * in slot order, to the CouponCartSummaryItemBinding constructor. After that, the instance only
 * tracks a dirty bit through invalidateAll, hasPendingBindings and executeBindings, and none of
 * these touches the views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of coupon_cart_summary_item: one coupon line of the cart summary. No variables.
 */
public class CouponCartSummaryItemBindingImpl extends CouponCartSummaryItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the bindings array. The constructor casts bindings[n] to the
    // type the parent constructor expects at that argument position, so the index, the parent
    // parameter order and the view's type must stay in step.
    sViewsWithIds.put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.valueBarrier, 2);
    sViewsWithIds.put(R.id.priceText, 3);
    sViewsWithIds.put(R.id.quantityText, 4);
    sViewsWithIds.put(R.id.originalPriceText, 5);
    sViewsWithIds.put(R.id.discountText, 6);
    sViewsWithIds.put(R.id.totalText, 7);
    sViewsWithIds.put(R.id.leftImage, 8);
    sViewsWithIds.put(R.id.rightImage, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.noteText, 11);
    sViewsWithIds.put(R.id.summaryRow, 12);
    sViewsWithIds.put(R.id.summaryText, 13);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1L;

  public CouponCartSummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: slot 0 for the root plus the thirteen ids above. A slot of 14 or more
    // in the map would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CouponCartSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0, so no observable fields are registered, which is consistent with
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[10]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
        , (android.widget.TableRow) bindings[12]
        , (android.widget.TextView) bindings[13]
    );
    this.mboundView0 = (View) bindings[0];
    // The root keeps its place in slot 0, but its tag is cleared after mapping. setRootTag then
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the instance dirty and schedules a pass, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Zeroing under the lock is what makes hasPendingBindings return false after this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
