/*
 * Binds a layout of four text views and two plain views. mapBindings collects the root and six
 * id-mapped views into a seven-slot array, and the private constructor hands the six to the parent
 * before starting one rebind. No variables or observable fields are bound, so after the first pass
 * executeBindings only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BalanceCardBinding extends TextViewsBinding2 {
    /**
     * Null tells mapBindings there are no included layouts to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBg, 1);
        sViewsWithIds.put(R.id.topBg, 2);
        sViewsWithIds.put(R.id.availableDiscountTv, 3);
        sViewsWithIds.put(R.id.balance, 4);
        sViewsWithIds.put(R.id.expireDate, 5);
        sViewsWithIds.put(R.id.info, 6);
    }

    private final ConstraintLayout mboundView0;

    public BalanceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BalanceCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. Views are passed in the parent's parameter order, not slot order, so
        // slot 3 goes first.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[3]
                , (TypefacedTextView) bindings[4]
                , (View) bindings[1]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[6]
                , (View) bindings[2]
                );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x1 and schedules the first executeBindings.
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
        // Stays true from construction until the first executeBindings pass, and again after any
        // later invalidateAll until the next pass.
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
