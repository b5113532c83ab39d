/*
 * Maps restaurantIcon, restaurantName and cuisineTV into the superclass fields and keeps the root
 * ConstraintLayout locally. Its only state is mDirtyFlags: invalidateAll() sets it to 1,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

/**
 * Binds a cuisine row. It has no variables, so executeBindings() has nothing to set on the views.
 */
public class CuisineItemBindingImpl extends ChainLocationHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L with every bit set, and the constructor's invalidateAll() narrows it to 1
     * before any pass.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CuisineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bindings: the root at index 0 and the three ids in sViewsWithIds at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restaurantIcon, 1);
        sViewsWithIds.put(R.id.restaurantName, 2);
        sViewsWithIds.put(R.id.cuisineTV, 3);
    }

    private CuisineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cuisineTV first, so bindings[3] is passed before bindings[1] and
        // bindings[2]. Swapping the casts would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the one view whose tag is cleared here; the other three are located through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
