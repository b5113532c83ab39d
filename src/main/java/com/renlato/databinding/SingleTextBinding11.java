/*
 * Binds a layout made of one TypefacedTextView. mapBindings fills a one-slot array, the view in
 * slot 0 goes to the superclass, and invalidateAll schedules a pass whose executeBindings only
 * clears mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class SingleTextBinding11 extends ReviewAutocompleteItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is located by id; slot 0 is the only slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public SingleTextBinding11(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding11(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[0]
            );
        // Clears the tag of text after mapping. With a single slot, no other view is mapped.
        this.text.setTag(null);
        setRootTag(root);
        // invalidateAll narrows mDirtyFlags from -1L to 0x1L and requests a rebind.
        // hasPendingBindings returns true until executeBindings resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variableId and reports success without storing anything, so hasPendingBindings
     * is unaffected.
     */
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
