/*
 * Binds a layout whose ConstraintLayout root holds a single ComposeView; the ComposeView goes to
 * the superclass and the root is kept in a private field. Construction maps two slots, clears the
 * root's plain tag, registers the binding on the root and marks it dirty. executeBindings then
 * only resets the flag, because no view update is coded here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class ComposeContainerBinding extends ComposeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Starts at -1L with all bits set, but invalidateAll in the constructor overwrites it with 1.
     * A new binding therefore reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * The first parameter, though named root, is the DataBindingComponent. mapBindings walks view
     * into a 2-slot array, with composeView at index 1 per sViewsWithIds and the layout root at 0.
     */
    public ComposeContainerBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private ComposeContainerBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.compose.ui.platform.ComposeView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // root here is the View parameter, not the ConstraintLayout field, which is reached as
        // this.root.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
