/*
 * Connects an inflated layout, a CardView root holding one text view, to
 * EazyPointFilterItemsBinding. mapBindings() fills two slots, the card at 0 and nameView at 1. The
 * private constructor casts them into the superclass fields, tags the root and schedules a first
 * rebind. setSelected() stores a flag in the superclass field selected, while rebinding only flips
 * pendingFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class NameCardBindingImpl extends EazyPointFilterItemsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 marks the binding pending until the constructor's invalidateAll() sets 4 or
     * executeBindings() sets 0.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nameView, 1);
    }

    public NameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and nameView, the one mapped id.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    /**
     * Only stores the value. pendingFlags is left alone and requestRebind() is not called, so hasPendingBindings() does not
     * report this change.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // selected is not read here, so a rebind applies nothing to the views.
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
            // Any nonzero value marks pending, because hasPendingBindings() and executeBindings() only compare against zero.
            pendingFlags = 4;
        }
        requestRebind();
    }

    private NameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // bindingObjects[1] is nameView and bindingObjects[0] is the root card; the 0 means no
        // observed fields.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (androidx.cardview.widget.CardView) bindingObjects[0]
        );
        // Cleared after the super call has stored slot 0 in cardView.
        this.cardView.setTag(null);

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
