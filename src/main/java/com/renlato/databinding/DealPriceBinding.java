/*
 * Binds a price layout with a ConstraintLayout root, a Barrier, a Guideline, an ImageView and
 * several text views, and applies one view setting during the first binding pass. The text view in
 * slot 1 has no id entry and is found by its binding tag; it is the only view the pass touches.
 * invalidateAll sets bit 0x1 and schedules a rebind. executeBindings copies and clears the flags
 * under the lock, then acts on the copy.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealPriceBinding extends BarrierGuidelineBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Indices start at 2 because slot 0 is the root and slot 1 holds the tagged subtitle view. The
   * highest index, 10, sets the array size to 11.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_deal_tag, 2);
    sViewsWithIds.put(R.id.tv_deal_text, 3);
    sViewsWithIds.put(R.id.barrier, 4);
    sViewsWithIds.put(R.id.deal_price, 5);
    sViewsWithIds.put(R.id.deal_price_actual, 6);
    sViewsWithIds.put(R.id.tv_sold_out, 7);
    sViewsWithIds.put(R.id.price_rule, 8);
    sViewsWithIds.put(R.id.remaining_deal, 9);
    sViewsWithIds.put(R.id.price_guide, 10);
  }

  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public DealPriceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DealPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[4], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[10],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9], (android.widget.ImageView) bindings[2],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        );
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    // Clears the binding tag that placed this view in slot 1, the same way the root's tag is
    // cleared.
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  protected void executeBindings() {
    // Flags are read and reset inside the lock, so an invalidateAll arriving afterwards sets them
    // again for the next pass. For example, right after construction the copy is 1, so 1 & 0x1 is
    // nonzero and the call runs; a later pass with no new invalidation sees 0 and skips it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      TypefacedTextView.setDrawableHeightAsText(this.subtitleText, 2);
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
