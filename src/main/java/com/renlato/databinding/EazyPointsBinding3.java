/*
 * Maps a 5-slot pager screen: the root layout in slot 0, the error and empty includes under it in
 * slots 1 and 2, the pager in slot 3 and a progress bar in slot 4. The superclass holds every
 * reference. This class clears the root's marker tag, registers includedHeader and includedTabs as
 * children and runs them during a rebind. With no variables or observed fields, a binding pass
 * only clears the dirty flag and forwards to those two bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.NonSwipeableViewPager;
import com.renlato.R;

public class EazyPointsBinding3 extends EazyPointsPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Five slots in total: slot 0 is the root, slots 1 and 2 are the includes under it, and
        // slots 3 and 4 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"error_view", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eazyPointsPager, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public EazyPointsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EazyPointsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here matches the flag value 4 that invalidateAll sets (1 << 2). Slot 1, the
        // error_view include, is cast to ProfileHeaderBinding2, and slot 2 is cast to
        // SimpleTextContainerBinding.
        super(bindingComponent, root, 2
            , (NonSwipeableViewPager) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (SimpleTextContainerBinding) bindings[2]
            , (ProfileHeaderBinding2) bindings[1]
            , (ProgressBar) bindings[4]
            );
        // Clears the marker tag that mapBindings used, leaving the root's tag free.
        this.rootLayout.setTag(null);
        // Contained bindings send their rebind requests through this binding instead of scheduling
        // their own.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedTabs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 = 1 << 2, the bit just above the two field bits.
                mDirtyFlags = 4;
        }
        // Both children are invalidated before requestRebind, so the single scheduled pass finds
        // them dirty.
        this.includedTabs.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, and any one of them pending is enough to
        // return true.
        if (this.includedTabs.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidation that arrives during the pass is
            // not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedTabs);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value; nothing here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }
}
