/*
 * Data binding for the referral toolbar layout, handing seven views found by mapBindings to the
 * superclass constructor. The static table maps six view ids to array slots 1 to 6, with slot 0
 * being the root cast to ConstraintLayout. mDirtyFlags, guarded by synchronized(this), records
 * whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings takes and clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of referral_toolbar: the collapsing toolbar of the referral screen. No variables.
 */
public class ReferralToolbarBindingImpl extends CollapsingToolbarBinding5 {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsingToolbar, 1);
    sViewsWithIds.put(R.id.backdropImage, 2);
    sViewsWithIds.put(R.id.scrim, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ReferralToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root and fills a 7-slot array; the 7 must cover slot 0 plus the six
    // indices in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReferralToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
    );
    this.headerLayout.setTag(null);
    // setRootTag stores this binding as the root's tag so the binding can be found from the view.
    // invalidateAll then schedules the first bind.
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
    // Reading and clearing under the same lock as invalidateAll means a flag set during a bind is
    // not lost. Once cleared, hasPendingBindings reports false until the next invalidateAll.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
