/*
 * Binds the restaurant detail collapsing header, which holds one included rating layout. The
 * constructor maps 19 slots, with slot 3 filled by the included layout's binding, links that
 * binding as a child and calls invalidateAll. From then on parent and child move together:
 * invalidateAll marks both dirty, hasPendingBindings reports true if either is pending, and
 * executeBindings runs the child after its own step.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds the collapsing header. Nothing is observed and no variable is stored, so a pass only tints
 * offerText's drawable and then runs the included layout's bindings.
 */
public class RestaurantDetailBinding2 extends CollapsingHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 19 matches the slot count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // The include tagged res_detail_rating inside slot 1 is built from
        // R.layout.res_detail_rating, and its binding goes into slot 3, which the constructor
        // casts to TimingBaseBinding.
        INCLUDES.setIncludes(1,
                new String[]{"res_detail_rating"},
                new int[]{3},
                new int[]{R.layout.res_detail_rating});
        // Slots 4 to 18 are views found by id; slots 0 to 3 come from binding tags or the include.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.collapsingRL, 4);
        VIEWS_WITH_IDS.put(R.id.leftGuideline, 5);
        VIEWS_WITH_IDS.put(R.id.rightGuideline, 6);
        VIEWS_WITH_IDS.put(R.id.pager, 7);
        VIEWS_WITH_IDS.put(R.id.shadow, 8);
        VIEWS_WITH_IDS.put(R.id.shadowBottom, 9);
        VIEWS_WITH_IDS.put(R.id.indicatorParent, 10);
        VIEWS_WITH_IDS.put(R.id.indicatorInclude, 11);
        VIEWS_WITH_IDS.put(R.id.tagImage, 12);
        VIEWS_WITH_IDS.put(R.id.favTagBarrier, 13);
        VIEWS_WITH_IDS.put(R.id.restaurant_name, 14);
        VIEWS_WITH_IDS.put(R.id.addressTV, 15);
        VIEWS_WITH_IDS.put(R.id.newTagImage, 16);
        VIEWS_WITH_IDS.put(R.id.ratingImageBarrier, 17);
        VIEWS_WITH_IDS.put(R.id.toolbar, 18);
    }

    /**
     * Overwritten with 0x2 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;

    public RestaurantDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private RestaurantDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the CollapsingToolbarLayout, is the root of this layout.
        super(bindingComponent, root, 1
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (android.view.View) bindings[13]
                , (com.seltafen.zenvovio.view.ScrollingPagerIndicator) bindings[11]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (com.renlato.databinding.TimingBaseBinding) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[18]
        );
        // Clears the marker tags that mapBindings used to find these three views.
        this.headerLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.offerText.setTag(null);
        // Links the included binding to this one. This must happen before invalidateAll, which
        // calls into ratingLayout.
        setContainedBinding(this.ratingLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Also marks the included binding dirty, so a full refresh reaches the rating layout.
        ratingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout is enough to return true, even when this binding's
        // own flags are clear.
        if (ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so an invalidation during the pass
            // leaves fresh bits for a later pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only invalidateAll's 0x2 bit reaches this step, so the tint is reapplied only on full
        // refreshes.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.offerText, 2);
        }
        // Runs the child's pending bindings in this same pass whatever this binding's own flags
        // were, so parent and child update together.
        ViewDataBinding.executeBindingsOn(ratingLayout);
    }
}
