/*
 * Binds a review list screen whose root ConstraintLayout includes two child layouts, error_view
 * and empty_view, alongside a container, a RecyclerView and a progress bar. The static tables tell
 * mapBindings where the included layouts and the id-mapped views go in a six-slot array. The
 * private constructor passes them to ReviewListFragBinding and adopts the two child bindings as
 * contained bindings. The class has no variables of its own, so executing, checking and
 * invalidating mostly forward to reviewHeader and reviewFooter.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class ReviewListBinding extends ReviewListFragBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {

    // The size 6 matches the binding array. setIncludes on index 0 places error_view in slot 1 and
    // empty_view in slot 2, so mapBindings creates their own bindings there.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(
        0, new String[]{"error_view", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.container, 3);
    viewIdMap.put(R.id.reviewList, 4);
    viewIdMap.put(R.id.progress_bar, 5);
  }


  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ReviewListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // The children are executed after this binding's flags are cleared, so their pending bindings
    // are flushed in the same pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(reviewFooter);
    androidx.databinding.ViewDataBinding.executeBindingsOn(reviewHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending for the whole screen, so a caller
    // waiting on hasPendingBindings also waits for the children.
    if (reviewFooter.hasPendingBindings()) {
      return true;
    }
    if (reviewHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both children are invalidated as well, so a full rebind reaches the included layouts too.
      mDirtyFlags = 4L;
    }
    reviewFooter.invalidateAll();
    reviewHeader.invalidateAll();
    requestRebind();
  }

  private ReviewListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the bindings without includes, this one declares two local fields to ViewDataBinding;
    // onFieldChange still ignores every change.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[3], (SimpleTextContainerBinding) bindings[2], (ProfileHeaderBinding2) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[4]
    );
    // setContainedBinding links each child to this binding, so the child's rebind requests go
    // through this one.
    setContainedBinding(reviewHeader);
    setContainedBinding(reviewFooter);
    // The root is held here because the parent constructor takes no argument for slot 0.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
