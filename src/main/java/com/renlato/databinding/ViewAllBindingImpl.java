/*
 * Connects an inflated layout, a ConstraintLayout root with one text view, to
 * ExploreTrendsViewAllLayoutBinding with no data. mapBindings() puts the root into slot 0 and
 * viewAll into slot 1. Slot 1 goes to the superclass, and the root is kept in this class's own
 * rootLayout field. Rebinding only sets and clears pendingFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ViewAllBindingImpl extends ExploreTrendsViewAllLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        // viewAll is the only id and sits at slot 1.
        viewIdMap.put(R.id.viewAll, 1);
    }

    public ViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and viewAll.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written, so a rebind only ends the pending state.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    private ViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Only slot 1 is passed; the 0 means no observed fields.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
        );
        // The root is cast and stored here because the superclass does not take it; a root of
        // another type throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queued after rootLayout is assigned and its tag cleared.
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
