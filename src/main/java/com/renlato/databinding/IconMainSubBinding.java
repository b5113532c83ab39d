/*
 * Concrete binding for a row made of an icon and two text views, with no variables. mapBindings
 * collects the views by the ids in viewIdMap. The icon and the two texts go to
 * PermissionItemBinding, and the ConstraintLayout in slot 0 is kept privately. dirtyFlags only
 * records whether a rebind was requested, and executeBindings clears it without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class IconMainSubBinding extends PermissionItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iconIV, 1);
    viewIdMap.put(R.id.mainTV, 2);
    viewIdMap.put(R.id.subTV, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public IconMainSubBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the three mapped ids in slots 1 to 3, plus slot 0, which is read as rootLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private IconMainSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomImageView) bindings[1], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root layout once the views have been found; setRootTag then associates
    // root with this binding.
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the single dirty bit, then requests a rebind pass, which ends in executeBindings clearing
   * the bit again.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * The layout declares no variables, so any id is accepted, nothing is stored and true is
   * returned.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The local field count passed to ViewDataBinding is 0, so no observable field is registered and
   * there is never a change to handle.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
