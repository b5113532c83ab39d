/*
 * Binds a list screen whose root contains a nested scroll view wrapping an error include, along
 * with an empty-state text, a swipe container, a recycler list and a progress bar. The superclass
 * receives the directly mapped views. This class keeps the scroll view and the error binding
 * itself, registers the error binding as a child and forwards invalidation, pending checks and
 * execution to it. Nothing else is bound, so a pass clears the flag and runs the error binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ListContainerBinding extends ReferralRewardFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 1, the view under which the error include is mapped.
     */
    private final NestedScrollView nestedScrollRoot;
    /**
     * Holds slot 2, filled from the error_view include inside slot 1.
     */
    private final ProfileHeaderBinding2 errorViewBinding;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // This include sits under the view in slot 1 rather than the root, and its binding goes to
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
        sViewsWithIds.put(R.id.recyclerList, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 is the root, 1 the scroll view, 2 the include, and 3 to 6 come from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so invalidateAll uses flag value 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[3]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.nestedScrollRoot = (NestedScrollView) bindings[1];
        // Clears the marker tag so the scroll view's tag is free after mapping.
        this.nestedScrollRoot.setTag(null);
        this.errorViewBinding = (ProfileHeaderBinding2) bindings[2];
        // Routes the error binding's rebind requests through this binding.
        setContainedBinding(this.errorViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 = 1 << 0, the only bit in use.
                mDirtyFlags = 1;
        }
        // The child is marked before requestRebind, so the one scheduled pass covers both.
        this.errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released; its pending state counts as this
        // binding's.
        if (this.errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so an invalidation during the pass stays recorded.
            mDirtyFlags = 0;
        }
        // Runs the error binding's pass immediately, inside this pass.
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
