/*
 * Binds a swipe-to-refresh list layout with two included layouts and no variables. The constructor
 * maps six slots and hands the views and include bindings to SwipeRefreshListBinding2. It then
 * registers both includes as children and marks itself dirty. Each later pass clears this
 * binding's flag and runs the children's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlato.R;

public class SwipeListBinding extends SwipeRefreshListBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Six slots; root index 0 contains error_view at slot 1 and empty_view at slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"error_view", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        // The plain views fill slots 3 to 5.
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.swipe_container, 4);
        sViewsWithIds.put(R.id.recyclerList, 5);
    }

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes in as SimpleTextContainerBinding and bindings[1] as
        // ProfileHeaderBinding2; localFieldCount is 2.
        super(bindingComponent, root, 2, (SimpleTextContainerBinding) bindings[2]
                , (ProfileHeaderBinding2) bindings[1]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
        );
        // Child registration routes each include's rebind requests through this binding.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.emptyInclude);
        // Slot 0 is the root RelativeLayout, kept in this private field with its mapping tag
        // cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Refreshes emptyInclude before headerInclude; hasPendingBindings() and executeBindings() visit them in the same order.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 only marks work as pending; no code here tests that bit.
            mDirtyFlags = 0x4L;
        }
        this.emptyInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flag first; a child with pending work also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings immediately, inside this pass.
        ViewDataBinding.executeBindingsOn(this.emptyInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
