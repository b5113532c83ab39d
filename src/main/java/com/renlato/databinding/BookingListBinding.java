/*
 * Binds a list screen layout that holds a progress bar, a tab group with two tabs, a swipe-refresh
 * container, a recycler list and two included sub-layouts. The public constructor has mapBindings
 * fill ten slots from the inflated tree. The private constructor hands those views to the base
 * class and registers both included bindings as contained. Dirty state lives in one flag word
 * guarded by the instance lock. invalidateAll, hasPendingBindings and executeBindings each also
 * reach into both included bindings, so a rebind of this screen runs their pending work too.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class BookingListBinding extends RefreshableListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same ten slots requested from mapBindings; only the root view at slot 0
        // carries includes.
        sIncludes = new IncludedLayouts(10);
        // included layouts on the root view: error view at index 1, empty view at index 2
        sIncludes.setIncludes(0, 
            new String[] {"error_view", "booking_empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.error_view,
                R.layout.booking_empty_view});
        // Maps view ids to slots 3 to 9, after the root at 0 and the two includes at 1 and 2, so
        // each of the ten slots is filled once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tabGroup, 4);
        sViewsWithIds.put(R.id.restaurantTab, 5);
        sViewsWithIds.put(R.id.eventTab, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.swipe_container, 8);
        sViewsWithIds.put(R.id.recyclerList, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it, and any nonzero value counts as pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public BookingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BookingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.renlato.databinding.BaseEmptyStateBinding) bindings[2]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            );
        // Linking each included binding to this one lets its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.emptyInclude);
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the root's tag is cleared, setRootTag attaches this binding to the root view so it
        // can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own bit is set here; the included bindings keep their own
                // dirty state, which the next two calls mark for rebinding.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        emptyInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each included binding outside it, and
     * reports true if any of the three has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so an invalidateAll that arrives while
            // they execute stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the pending work of each included binding as part of this binding's pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(emptyInclude);
    }

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
