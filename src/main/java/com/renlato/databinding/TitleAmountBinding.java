/*
 * Concrete binding for two text views, title and amount, inside a constraint layout root, exposed
 * through PayeazySavedAmountItemBinding. mapBindings fills a three-slot array. Slots 1 and 2 go to
 * the superclass, while the root in slot 0 is kept in a private field here, because the superclass
 * constructor takes only the two text views. The constructor then clears the root's tag,
 * associates the binding with the root and marks it pending. executeBindings() only clears
 * mDirtyFlags because there are no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TitleAmountBinding extends PayeazySavedAmountItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.title is slot 1 and R.id.amount is slot 2. The constructor passes them in reverse,
    // amount first.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.amount, 2);
  }

  /**
   * Used here only to clear the root's tag.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;

  public TitleAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: the root plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[2]
        , (TypefacedTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  /**
   * Reads the flags under the same lock that executeBindings() and invalidateAll() write them with.
   */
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
   * Sets the flag before calling requestRebind(), so hasPendingBindings() is true whatever requestRebind() does.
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
    // Returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
