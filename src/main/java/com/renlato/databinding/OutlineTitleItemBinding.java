/*
 * Binds a three-slot ConstraintLayout holding an outline background view and a title, passed by
 * position to BankSubFilterItemBinding. The constructor clears the root's tag, links the root to
 * this binding and calls invalidateAll(). executeBindings() only clears mDirtyFlags, as nothing is
 * bound, so hasPendingBindings() turns false after the first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OutlineTitleItemBinding extends BankSubFilterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these ids take slots 1 and 2, matching the count of 3 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.outlineBg, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * Starts with every bit set. The invalidateAll() call at the end of the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OutlineTitleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OutlineTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 becomes the superclass's ConstraintLayout argument, and outlineBg
        // is passed as a plain View, so any View subclass is accepted there.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[2]
            );
        // Clears the tag mapBindings used to find the root, and setRootTag then links this binding
        // to it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and keeps nothing, since no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change on any local field is declined.
        return false;
    }
}
