/*
 * A concrete TipBottomSheetBinding for a tip bottom sheet. It has fourteen slots: slot 0 is the
 * sheet's ConstraintLayout and slots 1 to 13 come from VIEW_ID_MAP. The private constructor casts
 * the slots into the parent's fields, clears the root tag and calls invalidateAll. executeBindings
 * only clears the flags, because no expressions or helpers are bound. As a result,
 * hasPendingBindings turns false after the first pass and stays false until the next
 * invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public class TokenTipBottomSheetBinding extends TipBottomSheetBinding {

    /**
     * Null because the layout contains no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    private long dirtyFlags = -1;

    static {

        // Each id maps to the slot the private constructor casts. For example, R.id.otherAmountTv
        // in slot 11 becomes a TypefacedEditText, and R.id.otherAmountView in slot 10 becomes a
        // TextInputLayout.
        VIEW_ID_MAP.put(R.id.start_guide, 1);
        VIEW_ID_MAP.put(R.id.end_guide, 2);
        VIEW_ID_MAP.put(R.id.horizontalBar, 3);
        VIEW_ID_MAP.put(R.id.top_bg_view, 4);
        VIEW_ID_MAP.put(R.id.topRightBg, 5);
        VIEW_ID_MAP.put(R.id.ivClose, 6);
        VIEW_ID_MAP.put(R.id.tokenThanksTxt, 7);
        VIEW_ID_MAP.put(R.id.appreciateServiceTxt, 8);
        VIEW_ID_MAP.put(R.id.suggestedTokenRv, 9);
        VIEW_ID_MAP.put(R.id.otherAmountView, 10);
        VIEW_ID_MAP.put(R.id.otherAmountTv, 11);
        VIEW_ID_MAP.put(R.id.continueBtn, 12);
        VIEW_ID_MAP.put(R.id.info_text, 13);

    }

    public TokenTipBottomSheetBinding(DataBindingComponent bindingComponent, View root) {

        // Fourteen slots are needed: the root at slot 0 plus thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));

    }

    @Override
    protected void executeBindings() {

        // Only resets the flags, because there is nothing to apply. The lock keeps the reset from
        // interleaving with invalidateAll.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // True from construction, because the flags start at -1, until the first
            // executeBindings sets them to 0.
            if (this.dirtyFlags != 0)
                return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks the binding as pending, and requestRebind then schedules the
            // pass that clears it.
            this.dirtyFlags = 1;

        }

        requestRebind();

    }

    private TokenTipBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Casts follow TipBottomSheetBinding's parameter order rather than slot order. For
        // example, slot 8 comes first and the root in slot 0 appears ninth.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[8], (TypefacedTextView) bindings[12], (Guideline) bindings[2], (ImageView) bindings[3], (TypefacedTextView) bindings[13], (ImageView) bindings[6], (TypefacedEditText) bindings[11], (TextInputLayout) bindings[10], (ConstraintLayout) bindings[0], (Guideline) bindings[1], (RecyclerView) bindings[9], (TypefacedTextView) bindings[7], (View) bindings[4], (ImageView) bindings[5]);

        // Clears the binding tag that mapBindings used to find the root layout.
        this.sheetLayout.setTag(null);
        setRootTag(root);

        invalidateAll();


    }

    /**
     * Every id is accepted and reported as set, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, because localFieldCount is 0, so this always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
