/*
 * Binds a layout whose root is a LinearLayout holding one TypefacedCheckBox, with no variables to
 * push into views. The constructor maps the views from the root, hands the check box to the parent
 * class, then marks itself dirty. executeBindings only clears that mark, so after the first rebind
 * hasPendingBindings turns false and no view is changed.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.renlato.R;

public class CheckBoxItemBinding2 extends CheckBoxBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The check box id takes slot 1 of the array that mapBindings builds; slot 0 holds the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_box, 1);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two slots: index 0 for the root and index 1 for the check
        // box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckBoxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedCheckBox) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and stores nothing, since no field here holds a variable.
     */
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
