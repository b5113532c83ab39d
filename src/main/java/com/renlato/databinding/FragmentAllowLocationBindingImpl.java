/*
 * Concrete binding for fragment_allow_location. The public constructor lets mapBindings collect
 * the root and four views by id into a five-slot array, and the private one casts each slot to the
 * type the base class expects. With nothing to bind, the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only raises and clears a single bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of fragment_allow_location. No variables.
 */
public class FragmentAllowLocationBindingImpl extends FragmentAllowLocationBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.itemsRecycler, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.footerInclude, 4);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAllowLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAllowLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 holds the included footer's root view, which AllowLocationFooterBinding.bind wraps in
    // its own binding.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , AllowLocationFooterBinding.bind((View) bindings[4])
    );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view so it can later be looked up from that
    // view.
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
    synchronized (this) {
      // Taking and clearing the flags under the lock is all there is to do, because no view values
      // depend on them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
