/*
 * Binds a layout of a Toolbar and a TabLayout inside a LinearLayout root, with no variables or
 * expressions. The constructor maps three slots into GenericTabToolbarBinding and marks itself
 * dirty; later passes only clear the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class ToolbarTabsBinding extends GenericTabToolbarBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // toolbar takes slot 1 and tab slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab, 2);
    }

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (tab) goes first, then bindings[1] (toolbar); localFieldCount is 0.
        super(bindingComponent, root, 0, (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        // The root LinearLayout is kept in this private field with its mapping tag cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // Clears the flag only; nothing is written to the views.
        synchronized (this) {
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
