/*
 * Binds a profile menu layout: a root, two guidelines, a background and a shadow view, six menu
 * entries as text views and five dividers. The public constructor maps 16 slots. The private one
 * passes 15 of them to the superclass and keeps the root. No data is bound, so a pass only clears
 * the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ProfileMenuBinding extends TransactionCardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // From slot 5 to 15, menu entries alternate with dividers, after the guides at 1 and 2 and the
    // two backgrounds at 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guide, 1);
    sViewsWithIds.put(R.id.end_guide, 2);
    sViewsWithIds.put(R.id.bg, 3);
    sViewsWithIds.put(R.id.shadowBg, 4);
    sViewsWithIds.put(R.id.referAndEarn, 5);
    sViewsWithIds.put(R.id.firstDivider, 6);
    sViewsWithIds.put(R.id.giftAndRewards, 7);
    sViewsWithIds.put(R.id.secondDivider, 8);
    sViewsWithIds.put(R.id.favourites, 9);
    sViewsWithIds.put(R.id.thirdDivider, 10);
    sViewsWithIds.put(R.id.managePaymentOptions, 11);
    sViewsWithIds.put(R.id.fourthDivider, 12);
    sViewsWithIds.put(R.id.privacyPolicyAndTnc, 13);
    sViewsWithIds.put(R.id.fifthDivider, 14);
    sViewsWithIds.put(R.id.partnerProgram, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Set to 0x1 by the constructor's invalidateAll and back to 0 by executeBindings.
   */
  private long mDirtyFlags = -1;

  public ProfileMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: slot 3 (bg) first, slot 2 (end_guide) second
    // and slot 1 (start_guide) fourteenth. The five dividers are plain View casts from slots 14,
    // 6, 12, 8 and 10. Reordering parameters without these indexes still compiles but binds the
    // wrong divider.
    super(bindingComponent, root, 0, (android.view.View) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9], (android.view.View) bindings[14], (android.view.View) bindings[6], (android.view.View) bindings[12], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (android.view.View) bindings[8], (android.view.View) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[1], (android.view.View) bindings[10]);
    // The root is not a superclass parameter, so it is kept here and its lookup tag is cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
