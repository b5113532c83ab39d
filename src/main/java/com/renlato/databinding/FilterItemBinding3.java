/*
 * Binds a filter item layout with no data expressions. mapBindings fills a four-slot array, and
 * SmartFilterItemBinding receives the checkbox, the selected background and the unselected
 * background views. Slot 0, the root ConstraintLayout, stays here. The dirty-flag methods share
 * mDirtyFlags under the instance lock, and executeBindings only clears it because nothing is
 * bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class FilterItemBinding3 extends SmartFilterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(R.id.unSelectedBg, 1);
        sViewsWithIds.put(R.id.selectedBg, 2);
        sViewsWithIds.put(R.id.cb_filter, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public FilterItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in reverse slot order: cb_filter (3), selectedBg (2), unSelectedBg (1).
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[3]
            , (android.view.View) bindings[2]
            , (com.seltafen.zenvovio.view.CustomBorderView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so pending work is reported until the first executeBindings().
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
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
