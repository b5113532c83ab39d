/*
 * Binds a pay layout of text views, a background View and a Group under a ConstraintLayout root,
 * and applies one view setting to a subtitle text view during the first binding pass. That
 * subtitle sits in slot 1 because of its binding tag rather than an id, which is why the id table
 * starts at 2. invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then acts only if that bit was set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SavingPayBinding extends GroupedTextBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.savingGroup, 2);
    sViewsWithIds.put(R.id.savingBg, 3);
    sViewsWithIds.put(R.id.payAmount, 4);
    sViewsWithIds.put(R.id.originalAmount, 5);
    sViewsWithIds.put(R.id.payBtn, 6);
  }

  private final ConstraintLayout mContainer;

  private long mDirtyFlags = -1L;

  public SavingPayBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SavingPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6], (android.view.View) bindings[3],
        (androidx.constraintlayout.widget.Group) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        );
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    // Clears the binding tag that put this view in slot 1, as is also done for the root.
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x1, so this call runs once after construction and after each
    // later invalidateAll. A pass that starts with the flag already at 0 skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      TypefacedTextView.setDrawableHeightAsText(this.subtitleText, 0);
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
