/*
 * Binds a section layout with a heading, a sub heading and a write button, with no bound values.
 * mapBindings fills four slots: the root in slot 0 and the three views by id in slots 1 to 3. The
 * private constructor passes those three to the superclass in that order and keeps the root
 * itself.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class WriteSectionBinding extends TextViewsBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.heading, 1);
    viewsWithIds.put(R.id.sub_heading, 2);
    viewsWithIds.put(R.id.write_btn, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public WriteSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private WriteSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[1]
        , (TypefacedTextView) bindings[2]
        , (TypefacedTextView) bindings[3]
        );
    // The superclass takes only the three text views, so the root at slot 0 is held in this
    // class's own field.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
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
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing: any id and value leave the binding unchanged, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
