/*
 * Binds a small banner made of a background view, a title and a saving amount, mapped by id into
 * slots 1 to 3. The root ConstraintLayout in slot 0 is kept here. No includes, variables or
 * observed fields exist, so the only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SavingBannerBinding extends TwoLineTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds slot 0, which the superclass does not receive.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.savingAmount, 3);
    }

    public SavingBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SavingBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields give an invalidate flag of 1. The superclass takes the slots in
        // reverse: amount (3), title (2), background (1).
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag on the root after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 = 1 << 0, the only flag used.
                mDirtyFlags = 1;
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
        synchronized (this) {
            // Clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
