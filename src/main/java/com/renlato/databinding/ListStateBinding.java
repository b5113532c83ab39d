/*
 * Binds a layout whose root holds two included layouts plus a frame and a progress bar.
 * Invalidation, pending checks and binding passes are all forwarded to the two child bindings.
 * Those children are built by mapBindings from sIncludes, cast in the private constructor and
 * registered as contained bindings before the first invalidate.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ListStateBinding extends AbstractProgressOverlayBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 5 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // error_view and empty_view are included into the root at binding indexes 1 and 2
    sIncludes.setIncludes(0, new String[] {"error_view", "empty_view"},
        new int[] {1, 2},
        new int[] {R.layout.error_view, R.layout.empty_view});
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 3 and 4, after the root at 0 and the two includes at 1 and 2.
    sViewsWithIds.put(R.id.new_frag, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public ListStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass is given a local field count of 2. Slot 2 is cast first to
    // simpleTextContainer and slot 1 second to profileHeader, in superclass parameter order.
    super(bindingComponent, root, 2, (com.renlato.databinding.SimpleTextContainerBinding) bindings[2], (com.renlato.databinding.ProfileHeaderBinding2) bindings[1], (android.widget.FrameLayout) bindings[3], (android.widget.ProgressBar) bindings[4]);
    // Registering each child with this parent means a rebind that a child requests is passed up to
    // this binding.
    setContainedBinding(this.simpleTextContainer);
    setContainedBinding(this.profileHeader);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          // Sets bit 0x4 rather than 0x1. hasPendingBindings tests for any set bit and
          // executeBindings clears all of them, so the choice of bit does not change either
          // result.
          mDirtyFlags = 0x4L;
    }
    // Children are invalidated before requestRebind so that the pass it triggers also finds them
    // dirty.
    this.profileHeader.invalidateAll();
    this.simpleTextContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, even when this binding's own flags are
    // 0.
    if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (simpleTextContainer.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
        // executeBindingsOn runs each child's pass now, profileHeader first, after this binding's
        // own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.profileHeader);
        ViewDataBinding.executeBindingsOn(this.simpleTextContainer);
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
