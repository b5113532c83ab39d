/*
 * Binds a pull-to-refresh list screen and hands its views to FragmentListBinding: a FrameLayout
 * root with error_view and empty_view included, a progress bar, a SwipeRefreshLayout, a
 * RecyclerView, a LinearLayout and an ImageView. mapBindings fills eight slots from sIncludes and
 * sViewsWithIds, and the private constructor casts them in the superclass parameter order. Rebind
 * work is tracked by this binding's dirtyFlags, held under its lock, and by the two included
 * bindings. invalidateAll, hasPendingBindings and executeBindings visit the includes after the
 * parent.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlato.R;

public class SwipeRecyclerBinding extends com.renlato.databinding.FragmentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the includes at 1 and 2, and the id-mapped views at 3 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0, new String[]{"error_view", "empty_view"},
                new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.swipe_container, 4);
        sViewsWithIds.put(R.id.recyclerList, 5);
        sViewsWithIds.put(R.id.got_to_top, 6);
        sViewsWithIds.put(R.id.bt_go_top, 7);
    }

    public SwipeRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwipeRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. bindings[0] is passed as a FrameLayout, and the two
        // include bindings are passed as the third and fourth arguments.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[0]
                , (com.renlato.databinding.SimpleTextContainerBinding) bindings[2]
                , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
        );
        this.contentFrame.setTag(null);
        // Registers this binding as the container of each include, so their rebind requests route
        // through it.
        setContainedBinding(titleBinding);
        setContainedBinding(statusBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The includes are invalidated so that their own views also rebind on the next pass.
        statusBinding.invalidateAll();
        titleBinding.invalidateAll();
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
        // Read outside the lock; pending work in either include is reported as pending here.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding's own flags clear first, then each include runs its pending bindings.
        executeBindingsOn(statusBinding);
        executeBindingsOn(titleBinding);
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
