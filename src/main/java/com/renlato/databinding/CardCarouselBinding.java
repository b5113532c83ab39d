/*
 * Concrete binding that fills the fields of PagerIndicatorCardBinding from a layout whose root is
 * a CardView. The public constructor lets ViewDataBinding.mapBindings collect the views into a
 * seven-slot array, placing each id by sViewsWithIds, and the private constructor casts the slots
 * into typed arguments. There are no variables or observed fields, so mDirtyFlags is the only
 * state.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CardCarouselBinding extends PagerIndicatorCardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot that view is stored in. Slots start at 1 because slot 0 holds
    // the root.
    sViewsWithIds.put(R.id.rl_card, 1);
    sViewsWithIds.put(R.id.recycler_view_payment_offer, 2);
    sViewsWithIds.put(R.id.viewAllIV, 3);
    sViewsWithIds.put(R.id.counter, 4);
    sViewsWithIds.put(R.id.indicatorParent, 5);
    sViewsWithIds.put(R.id.indicatorInclude, 6);
  }

  private long mDirtyFlags = -1L;

  public CardCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: the root plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CardCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order. For example, slot 4 (R.id.counter)
    // goes first as a TypefacedTextView, and slot 0 (the CardView root) goes fourth.
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[4]
        , (com.seltafen.zenvovio.view.PagerIndicatorFastfoodView) bindings[6]
        , (FrameLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        );
    this.paymentCard.setTag(null);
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
   * Sets the dirty flag, then calls requestRebind(). hasPendingBindings() stays true until executeBindings() runs.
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
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
