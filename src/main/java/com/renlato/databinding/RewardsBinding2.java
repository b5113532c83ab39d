/*
 * Binds a card layout of eleven slots. mapBindings collects the root and ten id-mapped views, and
 * the private constructor hands all eleven to the parent in its parameter order, with the root
 * passed as a CardView. No variables or observable fields are bound. The only work after
 * construction is the flag bookkeeping that invalidateAll, hasPendingBindings and executeBindings
 * share.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RewardsBinding2 extends ReferralRewardItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 10, and slot 0 is reserved for the root, which mapBindings fills
        // itself.
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.textImage, 3);
        sViewsWithIds.put(R.id.profilePic, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.viewRewards, 7);
        sViewsWithIds.put(R.id.recyclerBarrier, 8);
        sViewsWithIds.put(R.id.helperView, 9);
        sViewsWithIds.put(R.id.recycler_point, 10);
    }

    public RewardsBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RewardsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root must be a CardView: bindings[0] is cast to it here, and a different root type
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (Guideline) bindings[2]
                , (View) bindings[9]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[6]
                , (CircleImageView) bindings[4]
                , (Barrier) bindings[8]
                , (RecyclerView) bindings[10]
                , (Guideline) bindings[1]
                , (TypefacedTextView) bindings[3]
                , (TypefacedTextView) bindings[7]
                );
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings matched on, and setRootTag then links the root to this
        // binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only clears the flag; with no variables there is nothing to write to the views.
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
        return false;
    }
}
