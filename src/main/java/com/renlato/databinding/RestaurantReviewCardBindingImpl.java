/*
 * Binds a restaurant review card's tree to ListingCardBinding, which receives the 21 id-mapped
 * views. The ConstraintLayout root is kept in the private mboundView0, because no superclass
 * parameter takes it. The public constructor maps 22 slots. The private constructor forwards slots
 * 1 to 21, stores and untags the root, registers the binding on it and calls invalidateAll.
 * mDirtyFlags is the only mutable state, and nothing is written to the views when it is cleared.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantReviewCardBindingImpl extends ListingCardBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 cover images, barriers, rating views, two RecyclerViews and three Groups; slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurantImageCard, 1);
        sViewsWithIds.put(R.id.restaurantImage, 2);
        sViewsWithIds.put(R.id.userImage, 3);
        sViewsWithIds.put(R.id.image_barrier, 4);
        sViewsWithIds.put(R.id.reviewerName, 5);
        sViewsWithIds.put(R.id.reviewDate, 6);
        sViewsWithIds.put(R.id.reviewInfo, 7);
        sViewsWithIds.put(R.id.topBarrier, 8);
        sViewsWithIds.put(R.id.reviewRating, 9);
        sViewsWithIds.put(R.id.reviewRatingBar, 10);
        sViewsWithIds.put(R.id.reviewBarrier, 11);
        sViewsWithIds.put(R.id.tagsList, 12);
        sViewsWithIds.put(R.id.dishTitle, 13);
        sViewsWithIds.put(R.id.dishes, 14);
        sViewsWithIds.put(R.id.dishesGroup, 15);
        sViewsWithIds.put(R.id.thankStarTitle, 16);
        sViewsWithIds.put(R.id.thankStarText, 17);
        sViewsWithIds.put(R.id.thankStarGroup, 18);
        sViewsWithIds.put(R.id.userImageTitle, 19);
        sViewsWithIds.put(R.id.userImageRV, 20);
        sViewsWithIds.put(R.id.userImageGroup, 21);
    }
    /**
     * Holds the root from slot 0. Only the constructor reads it, to clear the root's tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RestaurantReviewCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the 21 id slots plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RestaurantReviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 21 appears exactly once, in superclass parameter order: slot 13
        // comes first and slot 19 last.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.RatingBar) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.seltafen.zenvovio.view.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            );
        // The cast comes before setTag, so a root that is not a ConstraintLayout fails here with
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the bits is the whole pass.
            mDirtyFlags = 0;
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
            // Overwrites any pending bits with 0x1; requestRebind then asks for the pass that
            // clears it.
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
