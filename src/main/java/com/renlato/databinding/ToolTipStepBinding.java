/*
 * Binds a layout whose root is a ToolTip holding a ConstraintLayout and three TypefacedTextViews,
 * which mapBindings collects and the constructor passes to CustomTooltipBinding. With no
 * variables, the class only tracks one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ToolTipStepBinding extends CustomTooltipBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_l, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleStep, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }

    private long mDirtyFlags = -1L;

    public ToolTipStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 counts the ToolTip root in slot 0 and the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolTipStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order: 1, 4, 0, 2, 3. This puts the root ToolTip
        // third, with the three text views spread among the other arguments.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.tutorials.ToolTip) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
        // toolTip is an inherited field. Clearing its plain tag does not affect the binding that
        // setRootTag attaches to the root parameter next.
        this.toolTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
