/*
 * Binds a country list row layout to the superclass fields. mapBindings locates seven id-tagged
 * views under a ConstraintLayout root, and the constructor hands them on; no variables or
 * expressions are bound. The only state is a dirty-flag word guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CountryItemBinding extends LabelBarrierBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set at start; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.title, 1);
        sViewsWithIds.put(com.renlato.R.id.rowClick, 2);
        sViewsWithIds.put(com.renlato.R.id.imageGuideline, 3);
        sViewsWithIds.put(com.renlato.R.id.image, 4);
        sViewsWithIds.put(com.renlato.R.id.countryName, 5);
        sViewsWithIds.put(com.renlato.R.id.barrier, 6);
        sViewsWithIds.put(com.renlato.R.id.divider, 7);
    }

    public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, plus the ids mapped to slots 1 through 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slot 6 goes
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so a pass only clears the flags, which keeps
        // hasPendingBindings false until the next invalidateAll.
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
