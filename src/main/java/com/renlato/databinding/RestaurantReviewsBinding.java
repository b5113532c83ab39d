/*
 * Maps a twenty-eight-slot reviews layout, with its rating, listing and loader views, into the
 * RestaurantReviewBinding fields. On each pass it applies one text-drawable helper to two of its
 * text views. Slots 0 to 2 are found by tag and have their tags cleared, and slots 3 to 27 come
 * from the id map. The dirty word mDirtyFlags, read and cleared under this object's monitor,
 * decides whether a pass calls the helpers.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantReviewsBinding extends RestaurantReviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 3 to 27, and the 28 passed to mapBindings is the array length, so adding
        // one more slot here means raising that count too.
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.overall_rating, 6);
        sViewsWithIds.put(R.id.restaurant_rating, 7);
        sViewsWithIds.put(R.id.review_count, 8);
        sViewsWithIds.put(R.id.reviewBarrier, 9);
        sViewsWithIds.put(R.id.ratingRV, 10);
        sViewsWithIds.put(R.id.listingRV, 11);
        sViewsWithIds.put(R.id.ratingGroup, 12);
        sViewsWithIds.put(R.id.seeAllGroup, 13);
        sViewsWithIds.put(R.id.leftView, 14);
        sViewsWithIds.put(R.id.rightView, 15);
        sViewsWithIds.put(R.id.write_review_btn, 16);
        sViewsWithIds.put(R.id.noReview, 17);
        sViewsWithIds.put(R.id.beFirstImg, 18);
        sViewsWithIds.put(R.id.beFirstText, 19);
        sViewsWithIds.put(R.id.noReviewGroup, 20);
        sViewsWithIds.put(R.id.reviewGroup, 21);
        sViewsWithIds.put(R.id.loaderView1, 22);
        sViewsWithIds.put(R.id.loaderView2, 23);
        sViewsWithIds.put(R.id.loaderView3, 24);
        sViewsWithIds.put(R.id.loaderView4, 25);
        sViewsWithIds.put(R.id.loaderView5, 26);
        sViewsWithIds.put(R.id.loaderGroup, 27);
    }

    /**
     * Replaced by 1 in the constructor's invalidateAll; either way bit 0 is set for the first
     * pass.
     */
    private long mDirtyFlags = -1;
    public RestaurantReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RestaurantReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers. The five loader
        // slots 22 to 26 are passed as consecutive View arguments, so reordering them shifts which
        // field receives which view.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[2]
                , (ImageView) bindings[18]
                , (TypefacedTextView) bindings[19]
                , (Guideline) bindings[4]
                , (View) bindings[14]
                , (RecyclerView) bindings[11]
                , (Group) bindings[27]
                , (View) bindings[22]
                , (View) bindings[23]
                , (View) bindings[24]
                , (View) bindings[25]
                , (View) bindings[26]
                , (View) bindings[17]
                , (Group) bindings[20]
                , (TypefacedTextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (Group) bindings[12]
                , (RecyclerView) bindings[10]
                , (RatingBar) bindings[7]
                , (Barrier) bindings[9]
                , (TypefacedTextView) bindings[8]
                , (Group) bindings[21]
                , (View) bindings[15]
                , (TypefacedTextView) bindings[1]
                , (Group) bindings[13]
                , (Guideline) bindings[3]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[16]
        );
        // These are the three tag-found views, and their tags are cleared after mapping.
        this.titleText.setTag(null);
        this.reviewLayout.setTag(null);
        this.countText.setTag(null);
        // Lets the binding be found later from its root view.
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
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
            // Bit 0 is the only bit executeBindings tests.
            mDirtyFlags = 1L << 0L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps an invalidation made during the
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass (1 & 1 = 1) and after each later invalidateAll; otherwise both
        // helper calls are skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // titleText and countText get the same fixed argument 0, so repeated passes repeat
            // identical calls.
            TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
            TypefacedTextView.setDrawableHeightAsText(this.countText, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }
}
