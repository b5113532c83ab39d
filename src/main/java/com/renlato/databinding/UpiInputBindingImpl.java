/*
 * Binds a UPI entry screen of seven views with no variables or expressions. The root constraint
 * layout in slot 0 is found through its binding tag, and six views in slots 1 to 6 by ID. After
 * construction, bind passes only clear the pending bit that invalidateAll sets.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class UpiInputBindingImpl extends FragmentPaymentUpiBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 by ID, from the two guidelines to the continue button; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.upiET, 4);
        sViewsWithIds.put(R.id.footerBtnDivider, 5);
        sViewsWithIds.put(R.id.continueBtn, 6);
    }

    public UpiInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpiInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[4]
            );
        // Clears the root's lookup tag once mapping is done.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with bit 0x1 and asks for the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Bits of bindings still to run; all set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
