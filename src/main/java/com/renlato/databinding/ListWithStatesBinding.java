/*
 * Binds a list screen that switches between states: a ConstraintLayout root holding a
 * RecyclerView, a progress bar and two included layouts for the error and empty views. The root is
 * an inherited field filled from slot 0, and both includes are registered as contained bindings.
 * Parent and children are invalidated together, and each parent pass clears its own flag and then
 * runs the two children.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class ListWithStatesBinding extends EazyPointsHowToBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 slots: the root, the two includes at slots 1 and 2, then the list and the progress bar
        // at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] { "error_view", "empty_view" }, new int[] { 1, 2 }, new int[] { R.layout.error_view, R.layout.empty_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerList, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }


    private long mDirtyFlags = -1L;

    public ListWithStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListWithStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include in slot 2 arrives as a SimpleTextContainerBinding and the one in slot 1 as a
        // ProfileHeaderBinding2; these casts must match the included layouts.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (SimpleTextContainerBinding) bindings[2]
            , (ProfileHeaderBinding2) bindings[1]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Registered as children so that their rebind requests go through this binding.
        setContainedBinding(headerInclude);
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions here, so the pass only clears the flag and hands off to the two
        // children.
        ViewDataBinding.executeBindingsOn(footerInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; executeBindings does not look
                // at which bit is set.
                mDirtyFlags = 0x4L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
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
