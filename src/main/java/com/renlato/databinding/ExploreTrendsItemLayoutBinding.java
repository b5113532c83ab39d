/*
 * Adapts an inflated explore_trends_item_layout tree to the typed fields of
 * ExploreTrendsItemBinding, for a layout with no bound variables. The static table gives each view
 * id a slot. The public constructor has mapBindings fill a 13-slot array from the root, and the
 * private constructor casts each slot into a superclass field. The dirty flag only records that a
 * rebind was requested: executeBindings clears it and writes to no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of explore_trends_item_layout: one trends card with its list. No variables.
 */
public class ExploreTrendsItemLayoutBinding extends ExploreTrendsItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the bindings[] indices cast in the private constructor. Slot 0 holds
    // the root container, so the twelve ids run from 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startGuideline, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.trendsList, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
    sViewsWithIds.put(R.id.arrowIcon, 8);
    sViewsWithIds.put(R.id.valueText, 9);
    sViewsWithIds.put(R.id.changeText, 10);
    sViewsWithIds.put(R.id.bottomDivider, 11);
    sViewsWithIds.put(R.id.footerText, 12);
  }

  /**
   * Starts with all bits set, so the binding reads as pending until invalidateAll narrows it to
   * 0x1. Every access holds the instance lock.
   */
  private long mDirtyFlags = -1L;

  public ExploreTrendsItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at index 0 plus the twelve ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ExploreTrendsItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
        , (android.view.View) bindings[11]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
    );
    // The container is the root in slot 0. Its tag is cleared before setRootTag attaches this
    // binding to the root view.
    this.containerLayout.setTag(null);
    setRootTag(root);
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
    // No variables exist, so every id is reported as set and the value is ignored.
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
    // The flag is read and zeroed under one lock, so an invalidateAll that arrives afterwards sets
    // a fresh flag instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
