/*
 * Binds an FAQ item layout holding question, answer, expandBtn, a barrier and a bg view, with no
 * bound values. mapBindings fills six slots: the root in slot 0 and five views by id. Each rebind
 * pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class FaqItemBinding extends LandingFaqItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.bg, 1);
    viewsWithIds.put(R.id.question, 2);
    viewsWithIds.put(R.id.questionBarrier, 3);
    viewsWithIds.put(R.id.expandBtn, 4);
    viewsWithIds.put(R.id.answer, 5);
  }

  private long dirtyFlags = -1L;

  public FaqItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. answer at slot 5 comes first, then bg at
    // slot 1, expandBtn at 4, the root, question at 2 and the barrier at 3.
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[5]
        , (View) bindings[1]
        , (TypefacedTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TypefacedTextView) bindings[2]
        , (Barrier) bindings[3]
        );
    this.contentLayout.setTag(null);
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

  /**
   * Stays true from invalidateAll until executeBindings resets the flag to 0.
   */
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
