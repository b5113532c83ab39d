/*
 * Binds a two-view item layout: the root ConstraintLayout in slot 0 and a TypefacedCheckBox found
 * by id in slot 1. With no bound expressions, a rebind pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class FilterItemBinding extends CheckBoxItemBinding  {

    /**
     * There are no includes, so only the single id entry below guides mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_filter, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the checkbox goes to the superclass. The root is kept in mRoot below.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag served only to locate it during mapping, and is cleared once the view is
        // stored.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag bit and schedules a rebind. hasPendingBindings stays true until
            // that pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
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
