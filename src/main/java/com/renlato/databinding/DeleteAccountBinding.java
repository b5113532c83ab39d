/*
 * Passes a small layout's text view, root ConstraintLayout and plain View to the superclass as
 * typed references. The private constructor takes them from the array mapBindings builds, links
 * root to this binding and marks it dirty. executeBindings only clears the flag, so nothing is
 * bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class DeleteAccountBinding extends AccountDeleteOptionCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.delete_account, 1);
        viewIds.put(R.id.view, 2);
    }

    public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds slot 0 for the root, then delete_account in 1 and view in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // container is the superclass field set from bindings[0], the root, and its tag is cleared
        // before setRootTag runs.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stays nonzero until executeBindings writes 0, and hasPendingBindings tests
                // exactly that.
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
        // Any id is accepted and the value dropped, as no binding reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
