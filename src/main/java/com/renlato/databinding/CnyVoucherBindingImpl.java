/*
 * Connects the booking summary tree to BookingSummaryBinding and, unlike a pure view holder, does
 * work on a full rebind: it calls TypefacedTextView.setDrawableHeightAsText on backArrow and
 * backButton. The constructor maps 11 slots, clears the tags of the root and those two views,
 * registers the binding on the root and calls invalidateAll. The 0x1 bit that invalidateAll sets
 * makes the next executeBindings run that step.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CnyVoucherBindingImpl extends BookingSummaryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 10 come from ids. Slots 0, 1 and 2 have no entry, so mapBindings fills them
     * from view tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restName, 3);
        sViewsWithIds.put(R.id.restLocation, 4);
        sViewsWithIds.put(R.id.dateLabel, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.tickets, 7);
        sViewsWithIds.put(R.id.dottedLine, 8);
        sViewsWithIds.put(R.id.infoIcon, 9);
        sViewsWithIds.put(R.id.cny_voucher_rv, 10);
    }

    public CnyVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover 0 to 10, and 10 is the highest id-mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CnyVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // Clears the tags on the three views the binding handles directly; setRootTag then
        // attaches the binding to the root.
        this.rootLayout.setTag(null);
        this.backArrow.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, then works outside it. An invalidateAll
        // arriving meanwhile sets 0x1 again and requests another rebind, so it is not lost. For
        // example, after construction the copy is 0x1; 0x1 & 0x1 is nonzero, so both drawable
        // calls run and mDirtyFlags ends at 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // size the compound drawables to the text on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            // Both the all-ones initial value and invalidateAll() set bit 0x1, so this runs on the first
            // execution after construction.
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.backArrow, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.backButton, 2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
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
