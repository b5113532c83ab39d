/*
 * Binds a layout of two Guidelines, an image view, four text views and the ConstraintLayout root
 * to fields of the parent binding class. The public constructor maps the view tree into eight
 * slots. The private constructor casts each slot in the parent's parameter order, clears the
 * root's tag through rootLayout and invalidates. hasPendingBindings reports the dirty flag set by
 * invalidation, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class SettingsDeleteBinding extends DeleteAccountBottomSheetBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Seven ids take slots 1 to 7 after the root at slot 0, so mapBindings is given a size of 8.
   * Adding an id means adding a slot and raising that size.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.startGuideline, 1);
    sViewsWithIds.put(R.id.endGuideline, 2);
    sViewsWithIds.put(R.id.cross_button, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.subText, 5);
    sViewsWithIds.put(R.id.delete_button, 6);
    sViewsWithIds.put(R.id.back_to_settings, 7);
  }

  private long mDirtyFlags = -1L;

  public SettingsDeleteBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SettingsDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7], (android.widget.ImageView) bindings[3],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.Guideline) bindings[1],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        );
    this.rootLayout.setTag(null);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    return;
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
