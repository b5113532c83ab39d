/*
 * Concrete binding that fills the fields of PrimeBenefitsItemBinding2 with nine views of one
 * layout: three plain views, a CustomBorderView, an image view, three text views and the
 * constraint layout root. mapBindings fills a nine-slot array from the root and the eight ids in
 * sViewsWithIds, and the private constructor casts each slot into the superclass's parameter
 * order. With no variables or observed fields, executeBindings() has nothing to evaluate beyond
 * clearing mDirtyFlags.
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

public class IconBannerBinding extends PrimeBenefitsItemBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg2, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.bg4, 3);
    sViewsWithIds.put(R.id.icon_iv, 4);
    sViewsWithIds.put(R.id.iconCenter, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
    sViewsWithIds.put(R.id.subtitle_tv, 7);
    sViewsWithIds.put(R.id.bottom_tv, 8);
  }

  /**
   * -1L starts with every bit set. executeBindings() resets it to 0 and invalidateAll() to 1.
   */
  private long mDirtyFlags = -1L;

  public IconBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 9 slots: slot 0 for the root and one each for the eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private IconBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (R.id.bg) is passed before slot 1 (R.id.bg2). A slot whose view does not match its
    // cast type throws ClassCastException here, but swapping the two plain View slots would pass
    // unnoticed.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (View) bindings[1]
        , (com.seltafen.zenvovio.view.CustomBorderView) bindings[3]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (View) bindings[5]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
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
   * Marks dirty under the instance lock, then calls requestRebind().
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
    // Returns true for every id and value, storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is registered and there is never a
    // change to report.
    return false;
  }
}
