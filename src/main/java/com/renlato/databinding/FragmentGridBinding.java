/*
 * Binds a grid screen whose root holds two included layouts, error_view and empty_view, along with
 * a progress bar and a RecyclerView, and feeds them to RestaurantImageGridBinding. The root view
 * is kept in a private field here because the superclass constructor takes no argument for slot 0.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's own dirtyFlags
 * and then on both included bindings, so the includes rebind together with the parent.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.renlato.R;

public class FragmentGridBinding extends com.renlato.databinding.RestaurantImageGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the two includes at 1 and 2, and the id-mapped views at 3 and
        // 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit in the root; error_view's binding lands in slot 1 and empty_view's in
        // slot 2.
        sIncludes.setIncludes(
                0, new String[]{"error_view", "empty_view"},
                new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.grid, 4);
    }

    // views
    @NonNull
    private final FragmentContainerView containerView;

    public FragmentGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. bindings[2], from empty_view, is cast to
        // SimpleTextContainerBinding, and bindings[1], from error_view, is cast to
        // ProfileHeaderBinding2.
        super(bindingComponent, root, 2
                , (com.renlato.databinding.SimpleTextContainerBinding) bindings[2]
                , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
                , (RecyclerView) bindings[4]
                , (ProgressBar) bindings[3]
        );
        // Each include gets this binding as its container, so its rebind requests come through
        // here.
        setContainedBinding(errorLayout);
        setContainedBinding(emptyLayout);
        // Assigned after super returns, since the superclass keeps no reference to the root view.
        this.containerView = (FragmentContainerView) bindings[0];
        this.containerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        emptyLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock, so pending work in either include makes the whole binding report
        // pending.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared first, then each include's pending bindings run in turn.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(errorLayout);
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
