/*
 * Wraps a one-view layout whose single view goes to the superclass as dealTag. It runs a
 * dirty-flag cycle that updates nothing: invalidateAll marks the binding dirty and schedules a
 * pass, and executeBindings clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a layout whose root is the single TypefacedTextView dealTag. No ids are mapped, so
 * sViewsWithIds is null.
 */
@SuppressWarnings("all")
public class TextViewBinding extends DealTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public TextViewBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        // Because sViewsWithIds is null, mapBindings fills only slot 0, the root, in a 1-slot
        // array.
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 1, sIncludes, sViewsWithIds));
    }

    private TextViewBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The cast throws ClassCastException if the layout root is not a TypefacedTextView.
        super(
                bindingComponent,
                root,
                0,
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[0]);
        // dealTag is the root view itself, and its plain tag is cleared after mapping.
        this.dealTag.setTag(null);
        // setRootTag runs after the tag is cleared and before invalidateAll, so the first pass is
        // requested only once the binding is fully set up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and nothing is stored, so the result is true whatever is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
