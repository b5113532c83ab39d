/*
 * Exposes a layout's title text, divider, RecyclerView and root ConstraintLayout through the
 * superclass. mapBindings gathers them by id, and the private constructor passes them in the
 * superclass's order, links root to this binding and marks it dirty. Binding does nothing beyond
 * clearing that flag, as executeBindings sets no view values.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class DeleteOptionsBinding extends DeleteAccountOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slot order is title_delete 1, divider 2 and rv_delete_options 3, with slot 0 for the
     * root.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_delete, 1);
        viewIds.put(R.id.divider, 2);
        viewIds.put(R.id.rv_delete_options, 3);
    }

    public DeleteOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private DeleteOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This is not slot order: the divider (bindings[2]) comes first and the root (bindings[0])
        // second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        // rootLayout holds bindings[0] via the superclass, and its tag is cleared before
        // setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is no field change to
        // react to.
        return false;
    }
}
