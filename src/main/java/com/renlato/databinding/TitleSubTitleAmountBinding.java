/*
 * Concrete binding for three text views (title, subtitle and amount) inside a constraint layout
 * root, exposed through TripleTextBinding. mapBindings fills a four-slot array from the root and
 * the three ids in sViewsWithIds. The private constructor passes slots 3, 2 and 1 to the
 * superclass and keeps slot 0, the root, in its own private field. With no variables or observed
 * fields, mDirtyFlags is the only state.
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

public class TitleSubTitleAmountBinding extends TripleTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 3 and slot 0 is left for the root, which is why mapBindings is given a
    // size of 4.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subTitle, 2);
    sViewsWithIds.put(R.id.amount, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L marks every bit dirty, so hasPendingBindings() returns true until executeBindings() resets the flags to zero.
   */
  private long mDirtyFlags = -1L;

  public TitleSubTitleAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TitleSubTitleAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are passed in reverse slot order: amount (slot 3) first, then subtitle (slot 2),
    // then title (slot 1).
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[3]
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
   * Marks the binding dirty under the lock, then calls requestRebind() outside it.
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
    // Always returns true and keeps no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
