/*
 * Resolves the views of a review rating header into ReviewListHeaderBinding, keeps the root
 * ConstraintLayout in a private field, and tracks a pending-rebind flag. mapBindings fills a
 * 13-slot array: slots 1 to 12 come from sViewsWithIds and slot 0 from the root. The private
 * constructor casts each slot for the superclass. setVariable stores nothing and onFieldChange
 * watches nothing, so invalidateAll only sets dirtyFlags and schedules a pass, which
 * executeBindings ends by clearing it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReviewRatingBinding extends ReviewListHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.reviewRating, 4);
        sViewsWithIds.put(R.id.reviewRatingBar, 5);
        sViewsWithIds.put(R.id.reviewCount, 6);
        sViewsWithIds.put(R.id.ratingRV, 7);
        sViewsWithIds.put(R.id.reviewBarrier, 8);
        sViewsWithIds.put(R.id.rankText, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.selectTitle, 11);
        sViewsWithIds.put(R.id.filterRV, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Set to 1 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;

    public ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order: divider (slot 10) first, title (slot 3)
        // last. The two RecyclerViews, filterRV in slot 12 and ratingRV in slot 7, share a type,
        // as do the two guidelines, so a wrong slot compiles without complaint.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (Guideline) bindings[2]
            , (RecyclerView) bindings[12]
            , (TypefacedTextView) bindings[9]
            , (RecyclerView) bindings[7]
            , (Barrier) bindings[8]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[4]
            , (RatingBar) bindings[5]
            , (TypefacedTextView) bindings[11]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it, so a check never sees a half-written 64-bit value.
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
        requestRebind();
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
