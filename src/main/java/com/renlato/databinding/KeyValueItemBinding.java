/*
 * Binds a key/value row made of two text views under a root ConstraintLayout. The public
 * constructor has mapBindings fill a three-slot array using the id table. The private constructor
 * casts the slots for TwoTextBinding, clears the root tag, links the binding to the root and calls
 * invalidateAll. There are no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class KeyValueItemBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything pending until executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // R.id.key fills slot 1 and R.id.value fills slot 2; slot 0 is the root, which gives the
        // count of 3 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    public KeyValueItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private KeyValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The key view from slot 1 goes first, then the value view from slot 2; the 0 means the
        // base class tracks no observable fields.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
