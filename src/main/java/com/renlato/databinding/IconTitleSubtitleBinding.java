/*
 * Concrete binding for an icon, title and subtitle inside a ConstraintLayout root. mapBindings
 * fills four slots: the root in slot 0 and the three ids in slots 1 to 3. The private constructor
 * hands the three views to WalkinInfoBinding and keeps the root itself. No variables are bound, so
 * the dirty flag only marks a pending rebind, and executeBindings changes no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class IconTitleSubtitleBinding extends WalkinInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
  }
  /**
   * The root is held here because the superclass constructor takes no root layout.
   */
  private final ConstraintLayout rootLayout;
  public IconTitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IconTitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is icon, subtitle, title. That is slots 1, 3, 2, not the id table's
    // order, so a new id needs both the table and this call updated.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that marked the root for mapBindings, then registers the binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flag word, including its all-ones starting value, with the one full-rebind
        // bit.
        mDirtyFlags = 0x1L;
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist here; any id is reported as set and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
