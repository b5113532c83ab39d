/*
 * Concrete binding over TimingBottomSheetBinding for a sheet with three guides, a title, a
 * divider, a RecyclerView of timings and a close icon. It maps eight slots, clears the tag on the
 * root contentLayout and invalidates. Unlike the sibling bindings, executeBindings touches no view
 * and only clears the flags, so a rebind pass does nothing beyond resetting the pending state.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TimingsSheetBinding extends TimingBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Covers slots 1 to 7; only slot 0, the root, comes from a binding tag, hence the single
     * setTag(null).
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topGuide, 1);
        viewsWithIds.put(R.id.startGuide, 2);
        viewsWithIds.put(R.id.endGuide, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.headerDivider, 5);
        viewsWithIds.put(R.id.timings, 6);
        viewsWithIds.put(R.id.close, 7);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public TimingsSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private TimingsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow TimingBottomSheetBinding's constructor order; the three Guideline
        // slots have the same type, so a swap would compile and bind the wrong guide.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (Guideline) bindings[3]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (RecyclerView) bindings[6]
            , (TypefacedTextView) bindings[4]
            , (Guideline) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, but still under the lock, because invalidateAll and
        // hasPendingBindings use the same field. Example: after construction the flags are 0x1 and
        // hasPendingBindings returns true until this pass sets them to 0.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored, since no binding step reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
