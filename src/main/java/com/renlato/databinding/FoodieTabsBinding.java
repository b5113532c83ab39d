/*
 * Binds a tab bar layout of 24 views: the root, tab containers, images, Lottie animation views,
 * texts, barriers, a dummy text view and a group. The public constructor maps them into a 24-slot
 * array. The private one passes 23 of them to the superclass in its parameter order and keeps the
 * root itself. No data is bound, so a binding pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class FoodieTabsBinding extends AbstractLottieStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Id slots run from 1 to 23 with no gaps, and slot 0 is the root, found by its tag. Adding a
    // view means using slot 24 and raising the count given to mapBindings to 25.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstTab, 1);
    sViewsWithIds.put(R.id.firstTabImg, 2);
    sViewsWithIds.put(R.id.firstTabLottie, 3);
    sViewsWithIds.put(R.id.iconBarrier, 4);
    sViewsWithIds.put(R.id.firstTabText, 5);
    sViewsWithIds.put(R.id.secondTab, 6);
    sViewsWithIds.put(R.id.secondTabImg, 7);
    sViewsWithIds.put(R.id.secondTabLottie, 8);
    sViewsWithIds.put(R.id.tabTwoBarrier, 9);
    sViewsWithIds.put(R.id.secondTabText, 10);
    sViewsWithIds.put(R.id.dummy, 11);
    sViewsWithIds.put(R.id.thirdTab, 12);
    sViewsWithIds.put(R.id.fourthTab, 13);
    sViewsWithIds.put(R.id.fourthTabImg, 14);
    sViewsWithIds.put(R.id.fourthTabLottie, 15);
    sViewsWithIds.put(R.id.tabFourBarrier, 16);
    sViewsWithIds.put(R.id.fourthTabText, 17);
    sViewsWithIds.put(R.id.fifthTab, 18);
    sViewsWithIds.put(R.id.fifthTabImg, 19);
    sViewsWithIds.put(R.id.fifthTabLottie, 20);
    sViewsWithIds.put(R.id.tabFiveBarrier, 21);
    sViewsWithIds.put(R.id.fifthTabText, 22);
    sViewsWithIds.put(R.id.foodieGroup, 23);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public FoodieTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FoodieTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: slot 11 (dummy) comes first and
    // slot 12 (thirdTab) last. Many neighbours share a type, such as the four Barrier casts from
    // slots 4, 21, 16 and 9, so a misplaced index still compiles but binds the wrong view.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.widget.ImageView) bindings[19], (com.airbnb.lottie.LottieAnimationView) bindings[20], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (androidx.constraintlayout.widget.Group) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (android.widget.ImageView) bindings[14], (com.airbnb.lottie.LottieAnimationView) bindings[15], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17], (androidx.constraintlayout.widget.Barrier) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[7], (com.airbnb.lottie.LottieAnimationView) bindings[8], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10], (androidx.constraintlayout.widget.Barrier) bindings[21], (androidx.constraintlayout.widget.Barrier) bindings[16], (androidx.constraintlayout.widget.Barrier) bindings[9], (android.widget.ImageView) bindings[12]);
    // The root is not among the superclass parameters, so this class holds it and clears the tag
    // mapBindings used to find it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // With nothing to bind, the pass only resets the flags so that hasPendingBindings turns false.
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
