/*
 * Binds a terms layout with a title text view and a RecyclerView to MultiQsrTncItemBinding's
 * fields. The public constructor maps three slots. The private one passes the root
 * ConstraintLayout, the RecyclerView and the title in that order, then clears the root tag, stores
 * the binding on root and calls invalidateAll. Binding work reduces to flag handling, since
 * setVariable stores nothing and onFieldChange reports no change.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TncFragmentBinding extends MultiQsrTncItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll() call replaces this with 1 before any caller
     * sees the binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // tncTitle takes slot 1 and tncRecycleView slot 2; slot 0 is rootLayout.
        sViewsWithIds.put(R.id.tncTitle, 1);
        sViewsWithIds.put(R.id.tncRecycleView, 2);
    }

    public TncFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TncFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings() returns false until invalidateAll() runs again.
            mDirtyFlags = 0x0L;
        }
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
        // Writes 1 under the lock, then requests a rebind outside it, so requestRebind does not
        // run while this binding's monitor is held.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
