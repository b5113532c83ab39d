/*
 * Binds a three-view tooltip layout (a TooltipBackgroundLL container, a text view and a root
 * ConstraintLayout) to fixed view fields. mapBindings fills a three-slot array, two views go to
 * the superclass by position, and the root is stored here with its lookup tag cleared.
 * invalidateAll() then sets the lock-guarded dirty flags to 0x1 and requests a pass, which only
 * clears them.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds the tooltip layout. executeBindings() updates no views, so it only resets flags.
 */
public class TooltipBindingImpl extends TooltipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLL, 1);
        sViewsWithIds.put(R.id.toolTipText, 2);
    }
    /**
     * Kept here because the superclass constructor takes no slot-0 view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2; slot 0 is the root, found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 1 comes before the text in slot 2, matching the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TooltipBackgroundLL) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // The cast fails at runtime if the layout's root is not a ConstraintLayout.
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

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings() reports false until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is kept, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
