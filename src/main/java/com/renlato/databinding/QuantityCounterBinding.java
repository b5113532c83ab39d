/*
 * Maps a quantity row layout into CouponCartItemBinding's fields: two guidelines, the deal title
 * and price, a TableRow, and the minus, count and plus views. The root ConstraintLayout stays
 * private. Construction fills a 9-slot array, casts each slot to its field type and schedules one
 * pass. setVariable() accepts any id, and onFieldChange() never requests a rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding with no variables that exposes only the CouponCartItemBinding views. executeBindings() just clears the
 * flag and never writes to a view.
 */
public class QuantityCounterBinding extends CouponCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // These ids fill slots 1 to 8 of the 9-slot array mapBindings returns. Slot 0 is the root.
        sViewsWithIds.put(R.id.guideline_end, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.dealTitle, 3);
        sViewsWithIds.put(R.id.dealPrice, 4);
        sViewsWithIds.put(R.id.qsrCount, 5);
        sViewsWithIds.put(R.id.minus, 6);
        sViewsWithIds.put(R.id.couponCount, 7);
        sViewsWithIds.put(R.id.plus, 8);
    }

    /**
     * Starts at -1, so bindings count as pending from creation until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public QuantityCounterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            // True from creation until the first pass resets the flag, and again after each
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here: it only needs to make hasPendingBindings() report pending work until
            // executeBindings() runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private QuantityCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: couponCount 7, dealPrice 4, dealTitle 3,
        // guideline_end 1, guideline_start 2, minus 6, plus 8, then the qsrCount row 5.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[7], (TextView) bindings[4], (TypefacedTextView) bindings[3],
                (Guideline) bindings[1], (Guideline) bindings[2], (ImageView) bindings[6], (ImageView) bindings[8],
                (TableRow) bindings[5]);
        // The root is not among the superclass arguments, so this class keeps it and clears its
        // mapping tag.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
