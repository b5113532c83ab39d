/*
 * Binds a layout holding two RecyclerViews and two TypefacedTextViews to the view fields declared
 * by PrizeTncBinding. The public constructor maps the inflated view tree into a five-slot array.
 * The private constructor casts the slots into the superclass fields and calls invalidateAll.
 * executeBindings then applies a one-time setup to the two text views whenever the
 * full-invalidation bit is set. The layout has no variables or observable fields, so after
 * construction dirtyFlags only holds 0x1 or 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DualRecyclerBinding2 extends PrizeTncBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two RecyclerViews are looked up by id, into slots 3 and 4; the other slots of the
     * five-slot array hold the root and the two text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.secondRV, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1;

    public DualRecyclerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DualRecyclerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares, not in slot order; a
        // view of another type in a slot fails the cast here.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView)
                bindings[3], (RecyclerView) bindings[4], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set by another thread during this pass is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (bit 0x1) re-applies the text view setup, and no other bit
        // exists in this binding.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsTextNColor(this.titleText, 1);
            TypefacedTextView.setDrawableHeightAsTextNColor(this.descriptionText, 1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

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
