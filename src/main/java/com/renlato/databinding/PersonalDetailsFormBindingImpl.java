/*
 * Binds a form layout to the fields of ApplyCardBottomSheetBinding: a title and divider, four
 * TextInputLayouts with their TypefacedEditTexts, an income label and a RecyclerView, a yes/no
 * RadioGroup, a terms checkbox with its text and an apply button. mapBindings fills twenty-two
 * slots. The private constructor casts them into the superclass in its parameter order.
 * invalidateAll schedules the one pass, which executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public class PersonalDetailsFormBindingImpl extends ApplyCardBottomSheetBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Twenty-one ids take slots 1 to 21 and the root takes slot 0, giving the twenty-two slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.top_divider, 2);
        viewsWithIds.put(R.id.startGuideline, 3);
        viewsWithIds.put(R.id.endGuideline, 4);
        viewsWithIds.put(R.id.name_layout, 5);
        viewsWithIds.put(R.id.name_ev, 6);
        viewsWithIds.put(R.id.mobile_layout, 7);
        viewsWithIds.put(R.id.mobile_ev, 8);
        viewsWithIds.put(R.id.pinCode_layout, 9);
        viewsWithIds.put(R.id.pinCode_ev, 10);
        viewsWithIds.put(R.id.panCard_layout, 11);
        viewsWithIds.put(R.id.panCard_ev, 12);
        viewsWithIds.put(R.id.monthly_income_tv, 13);
        viewsWithIds.put(R.id.list, 14);
        viewsWithIds.put(R.id.existing_card, 15);
        viewsWithIds.put(R.id.radioGroup, 16);
        viewsWithIds.put(R.id.radioButtonYes, 17);
        viewsWithIds.put(R.id.radioButtonNo, 18);
        viewsWithIds.put(R.id.tncCB, 19);
        viewsWithIds.put(R.id.tnc_text, 20);
        viewsWithIds.put(R.id.applyBtn, 21);
    }

    /**
     * All bits set at construction; invalidateAll replaces that with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public PersonalDetailsFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private PersonalDetailsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order: the apply button from slot 21 first, the root from
        // slot 0 twelfth, and radioButtonNo (slot 18) ahead of radioButtonYes (slot 17). Both
        // radio buttons share a type, as do the paired layout and edit text fields. A swapped line
        // therefore compiles and binds the wrong view, while a cast that does not match its view
        // throws ClassCastException on creation.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[21]
            , (Guideline) bindings[4]
            , (TypefacedTextView) bindings[15]
            , (RecyclerView) bindings[14]
            , (TypefacedEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TypefacedTextView) bindings[13]
            , (TypefacedEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TypefacedEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TypefacedEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[17]
            , (RadioGroup) bindings[16]
            , (Guideline) bindings[3]
            , (TypefacedTextView) bindings[1]
            , (TypefacedCheckBox) bindings[19]
            , (TypefacedTextView) bindings[20]
            , (View) bindings[2]
            );
        // rootLayout is a superclass field; its tag is cleared, and the root view is tagged with
        // this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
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
     * Nothing is stored whatever the id, so setting a variable has no effect on the views.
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
