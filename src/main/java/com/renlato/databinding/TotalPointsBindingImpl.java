/*
 * Binds a ConstraintLayout root to EazyPointHistoryFragmentBinding; the root includes error_view
 * and empty_view, plus a nested scroll view, an inner ConstraintLayout, two points text views, a
 * list and a progress bar. mapBindings fills nine slots: root 0, the two include bindings 1 and 2,
 * and the views with ids 3 to 8. The binding has no variables of its own. It handles its own dirty
 * flag, then forwards each invalidate, pending check and execute to its two contained bindings, so
 * hasPendingBindings stays true while either child still has work.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TotalPointsBindingImpl extends EazyPointHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the mapBindings count, and both includes hang from the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"error_view", "empty_view"},
            new int[] {1, 2},
            new int[] {com.renlato.R.layout.error_view,
                com.renlato.R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_view, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.total_points_text, 5);
        sViewsWithIds.put(R.id.total_points, 6);
        sViewsWithIds.put(R.id.recyclerList, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public TotalPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TotalPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids are declared, so bits 0x1 and 0x2 belong to them and invalidateAll
        // below uses 0x4.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renlato.databinding.SimpleTextContainerBinding) bindings[2]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Registering both children makes them report rebind requests through this binding, which
        // then runs them from executeBindings.
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after the local flag is cleared and outside the synchronized block, so
        // their binding work does not hold this binding's monitor.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
