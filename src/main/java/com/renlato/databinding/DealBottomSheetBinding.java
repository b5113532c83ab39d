/*
 * Concrete binding for a bottom sheet layout with no binding variables. The public constructor has
 * the library find six views by id, and the private one casts them, passes them to the superclass,
 * tags the root and marks the binding dirty. One dirty flag records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, because nothing
 * is bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class DealBottomSheetBinding extends VoucherTncBottomSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recyclerViewParent, 5);
        sViewsWithIds.put(R.id.dealRV, 6);
    }

    private final ConstraintLayout mBoundView0;
    /**
     * Starts at -1 so the binding already counts as pending before invalidateAll runs; after that,
     * 1 is the only nonzero value set.
     */
    private long mDirtyFlags = -1L;

    public DealBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is one slot for the root plus the six mapped ids; sIncludes is null because
        // the layout has no included layouts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DealBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position. For example, R.id.closeBtn was put at slot 3, so
        // bindings[3] is cast to ImageView; changing an index in the static block without changing
        // it here casts the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the data binding library can find it
        // again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock as invalidateAll keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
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
