/*
 * Concrete binding for a list layout with a heading, a content text and a RecyclerView, and no
 * binding variables. The public constructor has the library map views by id into a four-slot
 * array, and the private one casts them, passes them to the superclass, tags the root and marks
 * everything dirty. A single dirty flag, guarded by this object's lock, records pending work;
 * executeBindings only clears it, because nothing is bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class HeadingContentListBinding extends UpdateInfoListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    private final ConstraintLayout mBoundView0;
    /**
     * The -1 start value makes hasPendingBindings report true even before the constructor's
     * invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public HeadingContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root at index 0 plus three mapped ids; for example, R.id.list
        // lands at index 3 and is cast to RecyclerView below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeadingContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (heading, content, list).
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the data binding library can find it
        // again from that view.
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
