/*
 * Binds a rating dialog layout: a custom background, a rating prompt and restaurant name, a rating
 * bar, a close button with its indicator, a circular progress indicator inside a group, a border,
 * a barrier and a title text. mapBindings fills 12 slots, and all of them go to the base class,
 * including the root at slot 0. executeBindings snapshots and clears the dirty word under the
 * lock. When bit 0x1 was set, it styles titleText through a TypefacedTextView helper, which
 * happens on the first pass after construction.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class RatingDialogBinding extends RatingProgressBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 11. Slot 1 has no entry here but is still filled, and the
        // constructor passes it sixth as a TypefacedTextView. With the root at 0 that makes the 12
        // slots requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.rateYourExp, 3);
        sViewsWithIds.put(R.id.restName, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.closeBtnIndicator, 7);
        sViewsWithIds.put(R.id.progressIndicator, 8);
        sViewsWithIds.put(R.id.progressIndicatorGroup, 9);
        sViewsWithIds.put(R.id.border, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }
    private long mDirtyFlags = -1L;

    public RatingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RatingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the seventh argument; the barrier at slot 11 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.seltafen.zenvovio.view.CustomBackground) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.CustomRatingBar) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            );
        // titleText also has its tag cleared, since executeBindings writes to it.
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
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
        // The copy is taken and the word zeroed inside the lock. An invalidateAll arriving after
        // that keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the word is 0x1, so titleText is styled. A later pass with no new
        // invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                // Passes the fixed value 2 as the second argument on every pass where the bit is
                // set.
                com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToTextNColor(this.titleText, 2);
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
