/*
 * Resolves a rating text, a barrier and a total-reviews text into TimingBaseBinding and applies
 * one fixed call to the rating view. mapBindings fills a 4-slot array: slots 2 and 3 by id, slot 1
 * and the root in slot 0 by tag. executeBindings is the only method that touches a view, and only
 * when bit 0, set by invalidateAll, is present.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TotalReviewsBinding extends TimingBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id. rating is found by its tag, which is why that tag is cleared in the
        // constructor.
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.total_reviews, 3);
    }
    private long dirtyFlags = -1L;

    public TotalReviewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TotalReviewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[3]
        );
        // Clears the tags on rating and ratingContainer, then setRootTag records this binding on
        // root.
        this.rating.setTag(null);
        this.ratingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, then works outside it; an invalidateAll
        // that lands during the call sets bit 0 again and causes one more pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only bit invalidateAll sets, so the first pass after construction always
        // calls TypefacedTextView.setDrawableHeightAsTextNColor with rating and 0.
        if ((dirtyFlags & 0x1L) != 0) {
                    TypefacedTextView.setDrawableHeightAsTextNColor(rating, 0);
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
