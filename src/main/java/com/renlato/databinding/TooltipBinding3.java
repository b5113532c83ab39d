/*
 * Binds a tooltip layout whose ConstraintLayout root holds a TooltipBackgroundLL container and a
 * text view. mapBindings resolves three slots: slots 1 and 2 go to the superclass and the root is
 * kept privately with its tag cleared. invalidateAll sets a single dirty bit under this lock, and
 * executeBindings clears it without changing any view, so pending state is the only thing a rebind
 * affects.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TooltipBinding3 extends BookingDetailSupportTooltipBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 1 and 2 and slot 0 is the root, giving mapBindings a size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parentLL, 1);
        sViewsWithIds.put(R.id.helpTv, 2);
    }
    /**
     * The layout root, held here because the superclass takes only the two child views.
     */
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TooltipBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TooltipBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to follow the superclass's parameter order, so each cast
        // must match the view found at that slot.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TooltipBackgroundLL) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag and does nothing else. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
