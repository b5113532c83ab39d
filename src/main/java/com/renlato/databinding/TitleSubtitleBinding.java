/*
 * Concrete binding for a layout with a title and a subtitle under a ConstraintLayout root.
 * mapBindings places the title in slot 1, the subtitle in slot 2 and the root in slot 0. The two
 * text views go to the parent constructor and the root is kept here. The dirty flag reports a
 * pending rebind until executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TitleSubtitleBinding extends ReviewUploadHeaderBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.subtitle, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Subtitle (slot 2) is passed before title (slot 1). Both are TypefacedTextView, so swapping
    // the indices compiles and silently exchanges them.
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[2]
        , (TypefacedTextView) bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Stores nothing and returns true for every variableId and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
