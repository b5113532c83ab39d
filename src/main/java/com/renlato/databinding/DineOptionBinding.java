/*
 * Binds a layout with a ConstraintLayout root, one ImageView and one TypefacedTextView. After
 * mapBindings collects them, the constructor passes them to ChainPromotionalItemBinding in slot
 * order 0, 1, 2. No variables exist, so executeBindings only resets the dirty word that the
 * constructor's invalidateAll set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class DineOptionBinding extends ChainPromotionalItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dineImage, 1);
        sViewsWithIds.put(R.id.dineText, 2);
    }

    /**
     * Starts with every bit set (-1). The constructor's invalidateAll replaces this with 0x1,
     * which stays until the first executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public DineOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DineOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // this.root is the inherited field, because the constructor parameter also named root
        // shadows it. Clearing the field's plain tag leaves alone the keyed binding tag that
        // setRootTag puts on the parameter right after.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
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
