/*
 * Binds a collapsing toolbar screen that embeds an included header layout with its own binding,
 * and forwards every invalidate, pending check and rebind to that child. The static tables tell
 * mapBindings where to find each view. The constructors cast the found views, register the child
 * and schedule the first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarBinding4 extends CollapsingToolbarBinding3 {

  private static final IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
      // There are three slots. Index 0 holds the root, the include inside it fills index 1 with
      // the card_landing_header binding, and the toolbar found by id fills index 2.
      includes = new IncludedLayouts(3);
      includes.setIncludes(0
          , new String[] {"card_landing_header"}
          , new int[] {1}
          , new int[] {R.layout.card_landing_header});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.toolbar, 2);
  }

  private long dirtyFlags = -1L;

  public CollapsingToolbarBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private CollapsingToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CollapsingToolbarLayout) bindings[0]
        , (GroupedTextBinding2) bindings[1]
        , (Toolbar) bindings[2]
        );
    this.collapsingToolbar.setTag(null);
    setContainedBinding(appBarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 only. The flags are only ever tested against zero, so any non-zero value
        // marks the binding as pending.
        dirtyFlags = 2L;
    }
    appBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header binding also counts, so this returns true while either
    // binding has a pass outstanding.
    if (appBarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(appBarInclude);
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
