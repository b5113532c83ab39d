/*
 * Binds a list section: a ConstraintLayout root holding a header title, two more text views, a
 * RecyclerView and a header barrier, none of them driven by expressions. The constructor maps six
 * slots, passes five views to the superclass and keeps the root; every later rebind only clears
 * the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealListBinding extends RecyclerListBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.viewListBtn, 2);
        sViewsWithIds.put(R.id.listInText, 3);
        sViewsWithIds.put(R.id.dealRV, 4);
        sViewsWithIds.put(R.id.headerBarrier, 5);
    }

    public DealListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DealListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order: the RecyclerView in slot 4 comes
        // first, then the barrier in slot 5, then the text views in slots 1, 3 and 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (Barrier) bindings[5]
            , (TypefacedTextView) bindings[1]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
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
