/*
 * Maps a card stroke layout, the info title, two passenger count texts and a table title into
 * DateSlotPaxItemBinding's fields. The root ConstraintLayout from slot 0 becomes paxLayout. No
 * variable or expression is bound: the constructor schedules one pass, and that pass only resets
 * mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PaxInfoBinding extends DateSlotPaxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 5 of the 6-slot array. The private constructor reads them by
        // those fixed indices.
        sViewsWithIds.put(R.id.card_stroke, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.pax_tv, 3);
        sViewsWithIds.put(R.id.large_pax_tv, 4);
        sViewsWithIds.put(R.id.leftTableTitle, 5);
    }

    /**
     * Starts at -1, so bindings count as pending until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public PaxInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PaxInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: card_stroke 1, info_title 2, large_pax_tv 4,
        // leftTableTitle 5, the root 0, then pax_tv 3.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TypefacedTextView) bindings[2],
                (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5], (ConstraintLayout) bindings[0],
                (TypefacedTextView) bindings[3]);
        // paxLayout is the root view. Its mapping tag is cleared before setRootTag links this
        // binding to it.
        paxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
