/*
 * Binds a two-slot layout, a root ConstraintLayout and one text view, to the superclass fields. It
 * has no includes, variables or observed fields, so rebinding only sets and clears one dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class FaqBinding2 extends FaqPrimeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.faq_tv, 1);
    }

    public FaqBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0 and faq_tv in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FaqBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields puts the invalidate flag at bit 0, which invalidateAll sets as 1.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the marker tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the own flag decides alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
