package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding for a layout with a ConstraintLayout root. Its only bound work is sizing the drawables
 * of cuisines and address.
 */
public class RestaurantInfoBindingImpl extends DetailsPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the bindings array. Slots 0, 1 and 2 have no entry here;
        // the constructor casts them to the root and two text views.
        sViewsWithIds = new SparseIntArray();


        sViewsWithIds.put(R.id.leftGuideline, 3);
        sViewsWithIds.put(R.id.rightGuideline, 4);
        sViewsWithIds.put(R.id.costIV, 5);
        sViewsWithIds.put(R.id.costTV, 6);
        sViewsWithIds.put(R.id.cuisineIV, 7);
        sViewsWithIds.put(R.id.cuisineTV, 8);
        sViewsWithIds.put(R.id.addressIV, 9);
        sViewsWithIds.put(R.id.addressTV, 10);
        sViewsWithIds.put(R.id.getDirectionTxt, 11);
        sViewsWithIds.put(R.id.timingIV, 12);
        sViewsWithIds.put(R.id.timingTV, 13);
        sViewsWithIds.put(R.id.timingDivider, 14);
        sViewsWithIds.put(R.id.call, 15);
    }
    // views

    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public RestaurantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count and must exceed the highest slot used, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Read and clear the flags inside one lock, so a invalidateAll() call arriving during this pass sets
        // the flag again instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll() and the initial value of -1 set bit 1. So drawable sizing runs on the first
        // pass and again after each invalidateAll().
        if ((dirtyFlags & 1) != 0) {
            TypefacedTextView.setDrawableHeightAsTextNColor(this.cuisines, 2);
            TypefacedTextView.setDrawableHeightLargerToTextNColor(this.address, 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes the next executeBindings() apply the drawable sizing again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    private RestaurantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order decides the argument order. Indices follow the id map:
        // costIV is slot 5 and addressIV is slot 9.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (TypefacedTextView) bindings[10]
                , (TypefacedTextView) bindings[2]
                , (ImageView) bindings[5]
                , (TypefacedTextView) bindings[6]
                , (ImageView) bindings[7]
                , (TypefacedTextView) bindings[8]
                , (TypefacedTextView) bindings[11]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (TypefacedTextView) bindings[1]
                , (View) bindings[14]
                , (ImageView) bindings[12]
                , (TypefacedTextView) bindings[13]
                , (TypefacedTextView) bindings[15]
                );

        // Only the three slots below 3 have their tags cleared here.
        this.cuisines.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        // Runs last, because executeBindings() reads cuisines and address, which must already be
        // assigned.
        invalidateAll();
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
