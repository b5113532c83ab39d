/*
 * Binds a layout whose root and two id'd views are found once at construction and handed to
 * SelectedFilterItemsBinding. The layout has no bound expressions, so the dirty flag is the only
 * mutable state: invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings()
 * reports whether it is nonzero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class FilterCheckBindingImpl extends SelectedFilterItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so
        // R.id.cb_filter lands in slot 1 and R.id.image in slot 2.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cb_filter, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public FilterCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private FilterCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order: slot 1 as the
        // TypefacedTextView, slot 0 as the root ConstraintLayout, slot 2 as the ImageView; a
        // layout view of another type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                );

        this.filterContainer.setTag(null);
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
