/*
 * Binds a layout whose root is a CollapsingToolbarLayout with a Toolbar that has the id toolbar,
 * and has no data expressions. The root in slot 0 and the toolbar in slot 1 go to
 * ToolbarLayoutBinding. The constructor then clears the root's tag, attaches the binding to root
 * and invalidates once. The pass that follows only resets mDirtyFlags.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public class ToolbarBindingImpl extends ToolbarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at slot 0 and toolbar at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // collapsingToolbar is an inherited field. Its tag is cleared before setRootTag stores
        // this binding on root.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule executeBindings. The flag set just before
        // keeps hasPendingBindings true until that pass runs.
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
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
