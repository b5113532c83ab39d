/*
 * Binds a dialog layout with a ConstraintLayout root and four id'd text views (title, address, no
 * and yes buttons), which are handed to BaseConfirmBinding; no values are bound. Construction maps
 * the tree into five slots, clears the root's tag, registers the binding on the root and marks it
 * dirty. After that, the only work a binding pass does is clear mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ConfirmDialogBinding extends BaseConfirmBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers, not the order of these lines, decide which constructor argument each view
        // becomes: slot 1 (title) is passed third and slot 2 (address) first.
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.noBtn, 3);
        sViewsWithIds.put(R.id.yesBtn, 4);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four slots are cast to TypefacedTextView, so the yes and no buttons in the layout
        // must be that type too.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this class uses; executeBindings just resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
