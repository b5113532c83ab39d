/*
 * Binds a one-checkbox layout. The public constructor maps the view tree into a two-slot array.
 * The private one passes slot 1 to NewListFilterValueItemsBinding as its TypefacedCheckBox and
 * keeps slot 0 as its own root layout. mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. No variables or
 * observed fields are bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CheckBoxItemBinding3 extends NewListFilterValueItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only check_box is looked up by id, landing in slot 1; slot 0 is read as the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as dirty from construction; the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.check_box, 1);
    }

    public CheckBoxItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 is the highest slot used, 1, plus one; a smaller size would put index 1
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckBoxItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on rootLayout; setRootTag then records this binding on root and
        // invalidateAll marks it dirty, in that order.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() and invalidateAll() write them under.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no observed field exists and no change
        // is ever reported.
        return false;
    }
}
