/*
 * Binds a two-view layout made of a LinearLayout root in slot 0 and a TypefacedTextView found by
 * id in slot 1, which gives the two-slot map. It has no bound expressions, so invalidation marks
 * one bit and a rebind pass only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class SignLoginBinding extends TitleContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id takes slot 1, next to the root in slot 0.
        sViewsWithIds.put(R.id.sign_login, 1);
    }

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public SignLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SignLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the mapping tag on titleText once it is held in a field.
        this.titleText.setTag(null);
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
            // Sets the single flag bit and schedules a rebind. hasPendingBindings reports true
            // until the pass runs.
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
