/*
 * Binds a collapsing-toolbar layout whose root holds a toolbar, a container, a toolbar text view
 * and an included header layout. mapBindings fills a five-slot array, and the included layout's
 * own binding lands in slot 1; the constructor registers that child and keeps the root as
 * appBarLayout. Each lifecycle call reaches the header too: invalidateAll invalidates it,
 * hasPendingBindings also asks it, and executeBindings clears this binding's flag and then runs
 * the header's pending work.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarBinding2 extends ToolbarLayoutBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Five slots match the count given to mapBindings; the include sits under the root (index 0),
    // and its binding is built from chain_header and stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"chain_header"}, new int[] {1}, new int[] {R.layout.chain_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.toolbarText, 4);
  }

  private final CollapsingToolbarLayout appBarLayout;

  public CollapsingToolbarBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CollapsingToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
          , (ConstraintLayout) bindings[3]
          , (ItemHeaderBinding2) bindings[1]
          , (Toolbar) bindings[2]
          , (TypefacedTextView) bindings[4]
          );
    // Registers the header as a child binding of this one, so the header is tied to this binding
    // rather than left standalone.
    setContainedBinding(this.headerLayout);
    this.appBarLayout = (CollapsingToolbarLayout) bindings[0];
    this.appBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a nonzero value matters to hasPendingBindings; the header keeps its own flags,
        // which is why it is invalidated separately below.
        mDirtyFlags = 0x2L;
    }
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending header keeps the whole binding pending even when this binding's own flag is clear.
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the header's bindings in the same pass, after this binding's flag is cleared.
    ViewDataBinding.executeBindingsOn(headerLayout);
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
