/*
 * Binds twenty views: the public constructor has mapBindings fill a 20-slot array, and the private
 * one casts the slots for the superclass and then calls invalidateAll to schedule the first pass.
 * executeBindings copies and clears mDirtyFlags under the instance lock. When bit 0x1 was set, it
 * calls TypefacedTextView.setDrawableColorAsTextColor on couponCode with 2 as the second argument.
 * setVariable stores nothing and onFieldChange reports no change, so invalidateAll is the only
 * thing that marks the binding dirty.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RedeemClaimBinding extends SpinPrizeFragmentBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 2 to 19, eighteen entries. Slots 0 and 1 have no id entry and are cast to
     * NestedScrollView and TypefacedTextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.claimLabel, 4);
        sViewsWithIds.put(R.id.claimText, 5);
        sViewsWithIds.put(R.id.claimDesc, 6);
        sViewsWithIds.put(R.id.availText, 7);
        sViewsWithIds.put(R.id.buttonStart, 8);
        sViewsWithIds.put(R.id.howToRedeemIV, 9);
        sViewsWithIds.put(R.id.howToRedeemGroup, 10);
        sViewsWithIds.put(R.id.buttonEnd, 11);
        sViewsWithIds.put(R.id.bottomBg, 12);
        sViewsWithIds.put(R.id.bannerTitle, 13);
        sViewsWithIds.put(R.id.bannerRv, 14);
        sViewsWithIds.put(R.id.likeResTitle, 15);
        sViewsWithIds.put(R.id.guideListing, 16);
        sViewsWithIds.put(R.id.bgBanner, 17);
        sViewsWithIds.put(R.id.likeResRV, 18);
        sViewsWithIds.put(R.id.resturantListingGroup, 19);
    }

    /**
     * All bits are set until invalidateAll() narrows them to 0x1L.
     */
    private long mDirtyFlags = -1L;
    public RedeemClaimBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // The count of 20 is one more than the highest slot used, 19. A smaller count would leave
        // indexes used below outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RedeemClaimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The arguments follow the superclass constructor's parameters, so the slot numbers jump
        // around. Many slots share the TypefacedTextView, RecyclerView or ImageView type, so
        // swapping two of them still compiles but assigns the views to the wrong fields.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[7]
            , (RecyclerView) bindings[14]
            , (TypefacedTextView) bindings[13]
            , (ImageView) bindings[17]
            , (View) bindings[12]
            , (TypefacedTextView) bindings[11]
            , (TypefacedTextView) bindings[8]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[1]
            , (View) bindings[16]
            , (Group) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[18]
            , (TypefacedTextView) bindings[15]
            , (ConstraintLayout) bindings[2]
            , (Group) bindings[19]
            );
        // Clears the tags of couponCode and scrollView once mapping is done; no other view's tag
        // is touched.
        this.couponCode.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field is set, because the pass it requests reads
        // couponCode.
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

    // Applies the pending bindings and clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then applied outside it. A invalidateAll() arriving
        // mid-apply is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after invalidateAll(). It is skipped once the flag has been cleared.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.couponCode, 2);
        }
    }

    /**
     * Returns true for any variableId but stores nothing, so no variable changes what
     * executeBindings applies.
     */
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
