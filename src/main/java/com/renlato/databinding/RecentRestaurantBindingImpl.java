/*
 * Looks up the root and its one id'd text view with mapBindings and passes both to
 * TopRecentItemSearchBinding. Beyond that, it only tracks a dirty flag that invalidateAll() sets
 * and executeBindings() clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding with a root ConstraintLayout in slot 0, stored by the superclass as
 * rootLayout. It has one id view and no bound expressions.
 */
public class RecentRestaurantBindingImpl extends TopRecentItemSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // R.id.recentRestaurantName takes slot 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.recentRestaurantName, 1);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public RecentRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the single id'd view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Pending means the flag is nonzero; once executeBindings() resets it to 0, this
            // returns false until invalidateAll() sets it again.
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


    private RecentRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last, so the first rebind is scheduled only after every field and
        // tag is in place.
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
