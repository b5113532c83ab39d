/*
 * Builds the concrete FrameImageBinding for a layout whose root ConstraintLayout holds a referral
 * banner image, a frame layout and a footer divider. mapBindings fills four slots from the static
 * id table. The root in slot 0 is kept in a private field, and the other three pass to the parent.
 * A single dirty bit marks a pending rebind, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ReferralBannerBinding extends FrameImageBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public ReferralBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private ReferralBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In the parent's order these are footerBtnDivider from slot 3, frameLayout from slot 2 and
    // referralBanner from slot 1.
    super(bindingComponent, root, 0, (View) bindings[3], (FrameLayout) bindings[2], (ImageView) bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reports true from construction until executeBindings runs, because invalidateAll sets bit 0
   * and only executeBindings clears it.
   */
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.referralBanner, 1);
    viewsWithIds.put(R.id.frameLayout, 2);
    viewsWithIds.put(R.id.footerBtnDivider, 3);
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
