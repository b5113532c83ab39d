/*
 * Attaches a form layout to its FormInputBinding base. sViewsWithIds lists the views to find,
 * mapBindings collects them into an 18-slot array, and the private constructor casts each slot to
 * the widget type the base expects: TextInputLayout wrappers, TypefacedEditText inputs, error
 * TypefacedTextViews, ImageViews, Guidelines and a TypefacedCheckBox. After construction the only
 * state here is mDirtyFlags, guarded by this object's lock. invalidateAll() sets it,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is nonzero. No data is
 * written to the views during a rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public class BasicDetailsFormBinding extends FormInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slot numbers must match the casts in the private constructor. Slot 0 is kept for the
        // root, which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.basicDetailTV, 4);
        sViewsWithIds.put(R.id.closeBtn, 5);
        sViewsWithIds.put(R.id.nameView, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.nameError, 8);
        sViewsWithIds.put(R.id.pinCodeView, 9);
        sViewsWithIds.put(R.id.pinCode, 10);
        sViewsWithIds.put(R.id.pinError, 11);
        sViewsWithIds.put(R.id.professionView, 12);
        sViewsWithIds.put(R.id.professionType, 13);
        sViewsWithIds.put(R.id.incomeView, 14);
        sViewsWithIds.put(R.id.income, 15);
        sViewsWithIds.put(R.id.incomeError, 16);
        sViewsWithIds.put(R.id.tncCheckBox, 17);
    }

    public BasicDetailsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 is the root slot plus the 17 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BasicDetailsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the only ConstraintLayout argument. The guidelines from
        // slots 1 and 2 go in reverse order, end before start, so argument order rather than slot
        // order decides which base field gets which view.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TypefacedTextView) bindings[4], (ImageView) bindings[5], (Guideline) bindings[2], (TypefacedEditText) bindings[15], (TypefacedTextView) bindings[16], (TextInputLayout) bindings[14], (TypefacedEditText) bindings[7], (TypefacedTextView) bindings[8], (TextInputLayout) bindings[6], (ConstraintLayout) bindings[0], (TypefacedEditText) bindings[10], (TextInputLayout) bindings[9], (TypefacedTextView) bindings[11], (TypefacedEditText) bindings[13], (TextInputLayout) bindings[12], (Guideline) bindings[1], (TypefacedCheckBox) bindings[17]);
        // All bits are set, so hasPendingBindings() reports dirty until executeBindings() clears it.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is set after construction. requestRebind() is called after the lock is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind; no view is updated. hasPendingBindings() turns
            // false as soon as the rebind scheduled by requestRebind() has run.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so there is no observed field whose change could be
        // reported, and false requests no rebind.
        return false;
    }
}
