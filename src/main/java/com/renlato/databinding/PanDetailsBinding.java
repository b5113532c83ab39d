/*
 * Binds a form of three input fields to FormInputBinding2's view fields: mobile number, PAN number
 * and date of birth. Each field is an EditText inside a TextInputLayout, and the PAN and date
 * fields also have an error TextView. The public constructor resolves fourteen slots from the view
 * tree, and the private one casts each slot to the type the parent expects. No variables or
 * observed fields are bound; mDirtyFlags only records whether a rebind is pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PanDetailsBinding extends FormInputBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding counts as pending until invalidateAll sets it to
     * 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Id order fixes the slot numbers: startGuideline is slot 1 and dobError slot 13; the root
        // ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.panDetailTV, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.mobileView, 5);
        sViewsWithIds.put(R.id.mobileNumber, 6);
        sViewsWithIds.put(R.id.infoIcon, 7);
        sViewsWithIds.put(R.id.panNumberView, 8);
        sViewsWithIds.put(R.id.panNumber, 9);
        sViewsWithIds.put(R.id.panError, 10);
        sViewsWithIds.put(R.id.dateOfBirthView, 11);
        sViewsWithIds.put(R.id.dateOfBirth, 12);
        sViewsWithIds.put(R.id.dobError, 13);
    }

    public PanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot, 13, so bindings[13] falls inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout. A mismatch, such as an ImageView at
        // slot 12, would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The root tag is cleared and the binding recorded on the root before the first invalidateAll() call.
        this.contentLayout.setTag(null);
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
     * Ignores both the id and the value and returns true.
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
