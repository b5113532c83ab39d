/*
 * Concrete binding that exposes twelve views through the fields of PrimePlanRvItemBinding: five
 * text views, two CustomBorderViews, two barriers, a recycler view, an image view and the
 * constraint layout root. mapBindings collects them into a twelve-slot array from the root and the
 * eleven ids in sViewsWithIds. The private constructor then casts the slots into the superclass's
 * parameter order, clears the root's tag, associates the binding with the root and marks it
 * pending. No variables or observed fields exist, so executeBindings() only clears mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PlanPriceBinding extends PrimePlanRvItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 11 without gaps, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.bg2, 2);
    sViewsWithIds.put(R.id.tick, 3);
    sViewsWithIds.put(R.id.planDuration, 4);
    sViewsWithIds.put(R.id.pricePerMonth, 5);
    sViewsWithIds.put(R.id.primeTag, 6);
    sViewsWithIds.put(R.id.discountedPrice, 7);
    sViewsWithIds.put(R.id.actualPrice, 8);
    sViewsWithIds.put(R.id.priceBarrier, 9);
    sViewsWithIds.put(R.id.extraBenefitsRv, 10);
    sViewsWithIds.put(R.id.bottomBarrier, 11);
  }

  /**
   * Every bit is set initially, so hasPendingBindings() is true until executeBindings() zeroes the flags.
   */
  private long mDirtyFlags = -1L;

  public PlanPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 12 slots: the eleven ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PlanPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, so slot 8 (R.id.actualPrice) is the first view
    // argument and slot 0, the root, is the seventh. Each cast must match the view type in the
    // layout, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (com.seltafen.zenvovio.view.CustomBorderView) bindings[1]
        , (com.seltafen.zenvovio.view.CustomBorderView) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (ImageView) bindings[3]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

  /**
   * Marks dirty before requestRebind() runs, so a pending state is never missed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and value without storing either, and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered whose change could be
    // reported.
    return false;
  }
}
