/*
 * Binds a sheet layout whose views are all reached by id and carry no binding expressions. Twelve
 * slots are mapped, the eleven id-mapped views go to the parent's constructor, and slot 0 is kept
 * as a private root. With no expressions to apply, executeBindings only clears the dirty flag.
 * invalidateAll and hasPendingBindings still follow the usual dirty-flag protocol, so the
 * framework can schedule and query passes.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MembershipSheetBinding extends PrimeSuccessDialogBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 through 11. Slot 0 is the root, which is found directly rather than by
    // id.
    sViewsWithIds.put(com.renlato.R.id.sheetView, 1);
    sViewsWithIds.put(com.renlato.R.id.left_guide, 2);
    sViewsWithIds.put(com.renlato.R.id.right_guide, 3);
    sViewsWithIds.put(com.renlato.R.id.top_bg_view, 4);
    sViewsWithIds.put(com.renlato.R.id.welcomeText, 5);
    sViewsWithIds.put(com.renlato.R.id.membershipView, 6);
    sViewsWithIds.put(com.renlato.R.id.activatedText, 7);
    sViewsWithIds.put(com.renlato.R.id.valid, 8);
    sViewsWithIds.put(com.renlato.R.id.continueBooking, 9);
    sViewsWithIds.put(com.renlato.R.id.anchorView, 10);
    sViewsWithIds.put(com.renlato.R.id.anchorViewCenter, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;

  public MembershipSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root at slot 0 plus the eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MembershipSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[11]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        );
    // The root layout is not a parent field, so this subclass keeps its own reference and clears
    // its layout tag right after.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is set even though no expression reads it, so hasPendingBindings reports true
        // until the first pass has run.
        mDirtyFlags = 1;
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
    synchronized(this) {
      // No view depends on a variable, so the pass consists only of clearing the flag. After it,
      // hasPendingBindings returns false.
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
