/*
 * Concrete binding over UpdateDetailsSheetBinding for a sheet layout holding two CustomInputField
 * widgets, their labels, an image, a note and a button area. The public constructor maps the view
 * tree into a 14-slot array. The private constructor casts the slots into the base class fields,
 * clears the binding tags and calls invalidateAll. That schedules executeBindings, which applies
 * one TypefacedTextView adapter to both labels whenever bit 0x1 is set. dirtyFlags is shared
 * between these methods and is only touched under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomInputField;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BirthdayAnniversaryBinding extends UpdateDetailsSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 3 to 13 of the bindings array. Slots 0 to 2 are not listed and are
     * filled from binding tags instead, which is why exactly three views get setTag(null) below.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close, 3);
        viewsWithIds.put(R.id.image, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.subtitle, 6);
        viewsWithIds.put(R.id.bdayIF, 7);
        viewsWithIds.put(R.id.anniversaryIF, 8);
        viewsWithIds.put(R.id.note, 9);
        viewsWithIds.put(R.id.button_bg, 10);
        viewsWithIds.put(R.id.button_inner_bg, 11);
        viewsWithIds.put(R.id.button_tv, 12);
        viewsWithIds.put(R.id.shadow, 13);
    }
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public BirthdayAnniversaryBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 14 must be one more than the highest index used (13, the shadow view); a
        // smaller count would leave no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private BirthdayAnniversaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; the 0 means no observable
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (CustomInputField) bindings[8]
            , (TypefacedTextView) bindings[2]
            , (CustomInputField) bindings[7]
            , (TypefacedTextView) bindings[1]
            , (View) bindings[10]
            , (View) bindings[11]
            , (TypefacedTextView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TypefacedTextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[13]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[5]
            );
        this.firstInputLabel.setTag(null);
        this.secondInputLabel.setTag(null);
        this.sheetLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll arriving during
        // binding sets the bit again and triggers another pass instead of being lost. Example:
        // flags 0x1 give a local 0x1 and a field of 0, so the two adapter calls run once.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableColorOnTextChange(this.firstInputLabel, 0);
                TypefacedTextView.setDrawableColorOnTextChange(this.secondInputLabel, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports success without storing a value; executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no field change ever requests a
        // rebind.
        return false;
    }
}
