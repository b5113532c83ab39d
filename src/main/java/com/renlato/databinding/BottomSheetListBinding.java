/*
 * Binds a bottom sheet layout whose six id'd views are found once by mapBindings and passed to the
 * PrimeSavingsSheetBinding constructor as typed references. No expressions are bound, so the
 * rebind cycle is only a dirty flag. invalidateAll() sets the flag and requests a rebind,
 * hasPendingBindings() reads it, and executeBindings() clears it, each under this object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BottomSheetListBinding extends PrimeSavingsSheetBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 to 6 and mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll() narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_button, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.total_amt, 3);
        sViewsWithIds.put(R.id.top_barrier, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public BottomSheetListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private BottomSheetListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example, slot
        // 1 (cross_button) goes first as the ImageView, and slot 5 (divider) comes second.
        super(bindingComponent, root, 0 ,
              (ImageView) bindings[1],
              (View) bindings[5],
              (RecyclerView) bindings[6],
              (TypefacedTextView) bindings[2],
              (Barrier) bindings[4],
              (TypefacedTextView) bindings[3]
              );
        // Clears the tag that mapBindings used to find the root view. setRootTag then attaches
        // this binding to root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so hasPendingBindings() reports pending work from the first check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // No expressions are bound, so a pass only clears the flag. After it, hasPendingBindings() returns false
        // until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked: the superclass was given a local
        // field count of 0.
        return false;
    }
}
