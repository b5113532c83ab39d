/*
 * Concrete binding for a layout with an image and a mask view under a ConstraintLayout root.
 * mapBindings collects them by id into a three-slot array, and the private constructor hands all
 * three to the parent. invalidateAll marks a pending rebind, which executeBindings clears without
 * binding any variable.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MaskedImageBinding extends ShapeableAvatarBindingBase {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.image, 1);
    viewIdMap.put(R.id.mask, 2);
  }

  private long dirtyFlags;

  public MaskedImageBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 for the root, and 1 and 2 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private MaskedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes in as the ShapeableImageView, slot 2 as the AppCompatTextView and slot 0 as the
    // root ConstraintLayout. Other view types in the layout would make these casts throw.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[0]);
    this.dirtyFlags = -1L;
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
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
