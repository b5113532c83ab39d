/*
 * Wires a two-slot tree to TitleOnlyBinding: the TypefacedTextView in slot 1 goes to the
 * superclass, and the ConstraintLayout root in slot 0 stays in the private mboundView0.
 * Construction untags the root, attaches the binding to it and calls invalidateAll; after that,
 * only the dirty bit changes.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SingleTextBindingImpl extends TitleOnlyBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.text is the only id-mapped view, in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
    /**
     * Read only by the constructor, to clear the root's tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bits; no view is updated.
            mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts as all ones, but the constructor's invalidateAll leaves it at 0x1
            // until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets pending state to just the full-rebind bit before requestRebind() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
