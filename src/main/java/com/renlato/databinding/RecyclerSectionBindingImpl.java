/*
 * Connects an inflated layout, a ConstraintLayout root with a title and a RecyclerView, to
 * CreditCardItemsBinding2 with no data. mapBindings() fills three slots. Slots 1 and 2 go to the
 * superclass constructor, while the root at slot 0 is kept in this class's own rootLayout field.
 * Rebinding only sets pendingFlags to 1 and clears it again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class RecyclerSectionBindingImpl extends CreditCardItemsBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * title goes to slot 1 and rv to slot 2, and the private constructor reads them by those
     * numbers.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() runs for the first time.
     */
    private long pendingFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public RecyclerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root and two mapped ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flag ends the pending state.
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

    private RecyclerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // rv at slot 2 comes first and title at slot 1 second, in superclass parameter order; the
        // 0 means no observed fields.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
        );
        // The superclass receives no root, so slot 0 is cast and stored here; a root of another
        // type throws ClassCastException.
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
