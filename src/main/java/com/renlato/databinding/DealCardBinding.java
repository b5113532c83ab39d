/*
 * Binds the deal-card layout by locating 27 views and handing them to the superclass fields. No
 * data is bound, so a binding pass only clears the dirty flag. Dirty state is kept in mDirtyFlags
 * under a lock on this. invalidateAll sets it to 1 and requests a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealCardBinding extends SummaryCouponPurchaseBinding {
  /**
   * There are no included layouts, so mapBindings has none to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives each id its slot in the 27-entry bindings array. Slot 0 is not listed here. The
    // private constructor reads every other slot by these numbers, so the two must change
    // together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_end, 1);
    sViewsWithIds.put(R.id.guideline_start, 2);
    sViewsWithIds.put(R.id.dealTextItemsAction, 3);
    sViewsWithIds.put(R.id.tagImage, 4);
    sViewsWithIds.put(R.id.price_bg, 5);
    sViewsWithIds.put(R.id.dealPrice, 6);
    sViewsWithIds.put(R.id.dealDescription, 7);
    sViewsWithIds.put(R.id.voucherDesc, 8);
    sViewsWithIds.put(R.id.customer_eligibility, 9);
    sViewsWithIds.put(R.id.barrier_price, 10);
    sViewsWithIds.put(R.id.barrier_date, 11);
    sViewsWithIds.put(R.id.underLine_one, 12);
    sViewsWithIds.put(R.id.cardBgLeft, 13);
    sViewsWithIds.put(R.id.cardBgRight, 14);
    sViewsWithIds.put(R.id.validTitle, 15);
    sViewsWithIds.put(R.id.dateTV, 16);
    sViewsWithIds.put(R.id.verticalDivider, 17);
    sViewsWithIds.put(R.id.noOfCouponTV, 18);
    sViewsWithIds.put(R.id.couponCount, 19);
    sViewsWithIds.put(R.id.validityDivider, 20);
    sViewsWithIds.put(R.id.couponCodesRV, 21);
    sViewsWithIds.put(R.id.voucherCodeDivider, 22);
    sViewsWithIds.put(R.id.offerTnC, 23);
    sViewsWithIds.put(R.id.offerTncRV, 24);
    sViewsWithIds.put(R.id.tncGroup, 25);
    sViewsWithIds.put(R.id.expandedGroup, 26);
  }

  /**
   * -1 is non-zero, so hasPendingBindings reports true until the first pass runs.
   */
  private long mDirtyFlags = -1L;

  public DealCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots: slot 0 plus the 26 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so the pass only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // With no included bindings, the card's own flag is the only source of pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value works, because no bit is tested here.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private DealCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Passes 0 as the local field count, since nothing is observed. The argument order must match
    // the superclass constructor, and each slot must hold its cast type.
    super(bindingComponent, root, 0
        , (Barrier) bindings[11]
        , (Barrier) bindings[10]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (RecyclerView) bindings[21]
        , (TypefacedTextView) bindings[19]
        , (TypefacedTextView) bindings[9]
        , (TypefacedTextView) bindings[16]
        , (TypefacedTextView) bindings[7]
        , (TypefacedTextView) bindings[6]
        , (View) bindings[3]
        , (Group) bindings[26]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (TypefacedTextView) bindings[18]
        , (TypefacedTextView) bindings[23]
        , (RecyclerView) bindings[24]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[5]
        , (ImageView) bindings[4]
        , (Group) bindings[25]
        , (View) bindings[12]
        , (TypefacedTextView) bindings[15]
        , (View) bindings[20]
        , (View) bindings[17]
        , (View) bindings[22]
        , (TypefacedTextView) bindings[8]
        );

    // Clears rootLayout's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Declares no variables. Every id is accepted, and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes are ignored, so no rebind follows from them.
    return false;
  }
}
