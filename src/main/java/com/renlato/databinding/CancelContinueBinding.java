/*
 * Connects a dialog layout's views to the fields declared by DialogMoreThanTenBinding and runs a
 * binding pass that only clears a flag, because no view here takes a bound value. The public
 * constructor maps the view tree into a ten-slot array. The private constructor casts each slot
 * into the superclass fields in their parameter order, clears the root's tag, registers itself on
 * the root view and schedules a first pass. The dirty flag is the only state. invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CancelContinueBinding extends DialogMoreThanTenBinding{
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine view ids map to slots 1 to 9. Slot 0 is left for the layout root, which mapBindings
        // finds by its tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.image, 1);
        sViewsWithIds.put(com.renlato.R.id.topGuide, 2);
        sViewsWithIds.put(com.renlato.R.id.startGuide, 3);
        sViewsWithIds.put(com.renlato.R.id.endGuide, 4);
        sViewsWithIds.put(com.renlato.R.id.heading, 5);
        sViewsWithIds.put(com.renlato.R.id.detailsTV, 6);
        sViewsWithIds.put(com.renlato.R.id.continueBtn, 7);
        sViewsWithIds.put(com.renlato.R.id.cancelBtn, 8);
        sViewsWithIds.put(com.renlato.R.id.bottomSpace, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public CancelContinueBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CancelContinueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 9 (bottomSpace) goes first and slot 0, the root ConstraintLayout, comes
        // eighth. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, so the view starts with no pending state once
        // that pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value, since executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
