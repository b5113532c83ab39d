/*
 * Maps a nineteen-slot payment row layout into the PaymentModeRowItemBinding fields, covering
 * guidelines, barriers, groups, a recycler, an edit text, a checkbox and several text views. Only
 * the root, slot 0, is found by tag, and slots 1 to 18 come from the id map. Binding passes do no
 * view work: they only clear the dirty word. As a result, the dirty state only drives
 * hasPendingBindings and the rebind request from invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PaymentDetailsBinding extends PaymentModeRowItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 18 in one block, so the 19 given to mapBindings must stay one more
        // than the largest slot here.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.customImageView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.infoRV, 6);
        sViewsWithIds.put(R.id.payBtn, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
        sViewsWithIds.put(R.id.itemBarrier, 10);
        sViewsWithIds.put(R.id.cvv, 11);
        sViewsWithIds.put(R.id.payNowBtn, 12);
        sViewsWithIds.put(R.id.cvvGroup, 13);
        sViewsWithIds.put(R.id.restrictedBarrier, 14);
        sViewsWithIds.put(R.id.restrictedDivider, 15);
        sViewsWithIds.put(R.id.restrictedMsg, 16);
        sViewsWithIds.put(R.id.restrictedGroup, 17);
        sViewsWithIds.put(R.id.details, 18);
    }

    /**
     * Nonzero at start and reset to 1 by the constructor's invalidateAll, so a fresh instance
     * reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1;
    public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order, which is why the slot numbers appear
        // shuffled. Each cast must match the runtime view type of its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (TypefacedCheckBox) bindings[9]
                , (CustomImageView) bindings[3]
                , (TypefacedEditText) bindings[11]
                , (Group) bindings[13]
                , (TypefacedTextView) bindings[18]
                , (Guideline) bindings[2]
                , (RecyclerView) bindings[6]
                , (Barrier) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[12]
                , (Barrier) bindings[14]
                , (View) bindings[15]
                , (Group) bindings[17]
                , (TextView) bindings[16]
                , (Guideline) bindings[1]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[4]
        );
        // Only the root was located by tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        // Registers the binding on the root view for later lookup.
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same monitor that invalidateAll and executeBindings use for writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because executeBindings tests no bit.
            mDirtyFlags = 1L << 0L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // There are no views to update, so clearing the dirty word is all a pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no change can request a
        // rebind.
        return false;
    }
}
