/*
 * Builds the concrete binding for a layout with a root ConstraintLayout and seven views that carry
 * ids, and hands those views to ButtonSheetBinding in that parent's order. mapBindings fills an
 * eight-slot array from the static id-to-slot table, and the private constructor casts each slot.
 * A single dirty bit tracks whether a rebind is pending. No variable or observed field is bound
 * here, so executeBindings only clears that bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.renlato.R;

public class PhotoCaptureBinding extends ButtonSheetBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps each view id to its slot in the bindings array; slot 0, the root, is not listed.
   */
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  public PhotoCaptureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  private PhotoCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters: bg 4, border 7, camera 5, close 3, endGuide 2,
    // rootLayout 0, photoGallery 6, startGuide 1. Paired Views, buttons and guides share types, so
    // a swapped index compiles.
    super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[7], (TypefacedButton) bindings[5], (ImageView) bindings[3], (Guideline) bindings[2], (ConstraintLayout) bindings[0], (TypefacedButton) bindings[6], (Guideline) bindings[1]);
    // All bits are set first; invalidateAll below narrows them to bit 0 and schedules a rebind.
    this.dirtyFlags = -1L;
    // rootLayout is slot 0, the root, assigned by the parent constructor.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.startGuide, 1);
    viewsWithIds.put(R.id.endGuide, 2);
    viewsWithIds.put(R.id.close, 3);
    viewsWithIds.put(R.id.bg, 4);
    viewsWithIds.put(R.id.camera, 5);
    viewsWithIds.put(R.id.photoGallery, 6);
    viewsWithIds.put(R.id.border, 7);
  }

  /**
   * Accepts any id and value, stores nothing and always returns true.
   */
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
