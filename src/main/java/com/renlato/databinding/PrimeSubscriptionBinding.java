/*
 * Concrete binding that maps twenty-one view slots and passes twenty of them to
 * RestaurantDetailBePrimeSheetBinding in that class's parameter order; slot 0 is the root. Its
 * only binding work is to call TypefacedTextView.setDrawableHeightAsText with 0 on primaryText,
 * secondaryText and ctaText. That happens on the first pass and after each invalidateAll, and not
 * again until the next invalidation.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeSubscriptionBinding extends RestaurantDetailBePrimeSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped slots start at 4 because slot 0 is the root and slots 1 to 3 are filled from
        // binding tags.
        sViewsWithIds.put(R.id.sheetView, 4);
        sViewsWithIds.put(R.id.bgHalfView, 5);
        sViewsWithIds.put(R.id.left_guide, 6);
        sViewsWithIds.put(R.id.right_guide, 7);
        sViewsWithIds.put(R.id.top_bg_view, 8);
        sViewsWithIds.put(R.id.primeOffer, 9);
        sViewsWithIds.put(R.id.lineShape, 10);
        sViewsWithIds.put(R.id.planView, 11);
        sViewsWithIds.put(R.id.weekOffer, 12);
        sViewsWithIds.put(R.id.planCardView, 13);
        sViewsWithIds.put(R.id.benefitsRV, 14);
        sViewsWithIds.put(R.id.knowMore, 15);
        sViewsWithIds.put(R.id.skipButton, 16);
        sViewsWithIds.put(R.id.primeButton, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.anchorView, 19);
        sViewsWithIds.put(R.id.anchorViewCenter, 20);
    }

    public PrimeSubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twenty-one slots, because anchorViewCenter, the highest mapped slot, is 20.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after invalidateAll j is 1, 1 & 1 is 1, and all three views are updated; a
        // pass with no bits set skips them.
        if ((j & 1) != 0) {
            TypefacedTextView.setDrawableHeightAsText(this.primaryText, 0);
            TypefacedTextView.setDrawableHeightAsText(this.secondaryText, 0);
            TypefacedTextView.setDrawableHeightAsText(this.ctaText, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PrimeSubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast takes a fixed slot, in the parent constructor's order rather than slot order:
        // slot 19 (anchorView) is passed first as an ImageView and slot 12 (weekOffer) last. A
        // slot changed in sViewsWithIds must be changed here too.
        super(bindingComponent, view, 0, (ImageView) objArr[19], (View) objArr[20], (RecyclerView) objArr[14], (View) objArr[5], (TypefacedTextView) objArr[15], (Guideline) objArr[6], (View) objArr[10], (CardView) objArr[13], (TypefacedTextView) objArr[2], (TypefacedTextView) objArr[1], (View) objArr[11], (TypefacedTextView) objArr[3], (View) objArr[17], (TypefacedTextView) objArr[9], (Guideline) objArr[7], (View) objArr[4], (TypefacedTextView) objArr[16], (View) objArr[8], (View) objArr[18], (TypefacedTextView) objArr[12]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        // Only the root and the three text views that executeBindings updates get their tags
        // cleared; the id-mapped views keep theirs.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.ctaText.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which applies the drawable heights.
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
