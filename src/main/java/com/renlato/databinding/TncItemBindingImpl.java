/*
 * Maps tc_data and bullet into the superclass and keeps the root ConstraintLayout in a field.
 * invalidateAll() sets mDirtyFlags to 1 and executeBindings() clears it, and that value is all
 * hasPendingBindings() reflects.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

/**
 * Binds one terms line of bullet and text. It has no variables, so executeBindings() only clears the flags.
 */
public class TncItemBindingImpl extends EazyPointTcItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Every bit starts set, and the constructor's invalidateAll() narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TncItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bindings: the root at 0, tc_data at 1 and bullet at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tc_data, 1);
        sViewsWithIds.put(R.id.bullet, 2);
    }

    private TncItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes bullet (bindings[2]) before tc_data (bindings[1]), so swapping
        // these casts would put each view in the other's field.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other two views are located through sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
