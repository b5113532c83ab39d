/*
 * Binds a layout that is a single view, the CustomImageView at its root, to DealImageTagBinding,
 * with no data. mapBindings() is given a one-slot array and no id map, and the private constructor
 * casts slot 0 into dealImageTag. Rebinding only flips pendingFlags between 1 and 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ImageOnlyBindingImpl extends DealImageTagBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Null means no view is looked up by id, so only the root is collected.
     */
    private static final SparseIntArray viewIdMap = null;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;
    public ImageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // One slot only: index 0, the root, which becomes dealImageTag.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind writes nothing to the image view; it just ends the pending state.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets pending under the lock, then schedules a rebind outside it.
            pendingFlags = 1;
        }
        requestRebind();
    }

    private ImageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The 0 means no local observable fields, which is why onFieldChange() has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.CustomImageView) bindingObjects[0]
        );
        // dealImageTag is set by the super call, so this must come after it.
        this.dealImageTag.setTag(null);

        setRootTag(root);
        // Runs once the field is set and the root is tagged, so the first rebind starts from a
        // complete binding.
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
