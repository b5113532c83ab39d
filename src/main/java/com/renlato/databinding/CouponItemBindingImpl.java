/*
 * Binds a nineteen-view coupon item layout to fixed view fields and, whenever bit 0x1 is set,
 * makes the drawables of discountText follow its text colour. Construction runs in order:
 * mapBindings fills a nineteen-slot array, the superclass gets the views by position, the two
 * tag-found views have their tags cleared, the root is registered, and invalidateAll() schedules
 * the first pass. invalidateAll(), hasPendingBindings() and executeBindings() share one dirty-flag
 * word, and each reads or writes it only under this object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds a coupon item. Bit 0x1 drives the one view update in executeBindings().
 */
public class CouponItemBindingImpl extends ApplyCouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are missing from this map because leftLayout and discountText are located by
     * binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentCard, 2);
        sViewsWithIds.put(R.id.subParent, 3);
        sViewsWithIds.put(R.id.barrier_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.extra_offer_view, 6);
        sViewsWithIds.put(R.id.extraOffer, 7);
        sViewsWithIds.put(R.id.couponImage, 8);
        sViewsWithIds.put(R.id.couponCode, 9);
        sViewsWithIds.put(R.id.selectOrApplyBtn, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.savings_text, 13);
        sViewsWithIds.put(R.id.parentBottom, 14);
        sViewsWithIds.put(R.id.tncHeader, 15);
        sViewsWithIds.put(R.id.tncRecycler, 16);
        sViewsWithIds.put(R.id.recycler_cover, 17);
        sViewsWithIds.put(R.id.tncGroup, 18);
    }

    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen is the highest slot, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: the barrier in slot 4 comes
        // first and the recycler in slot 16 comes last. Swapping two views of the same type would
        // still compile, so any reorder must be checked against the superclass.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Clears the lookup tags now that both views are held in fields.
        this.leftLayout.setTag(null);
        this.discountText.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        // The field starts as all ones; this sets it to exactly 0x1 and requests the pass that
        // colours discountText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the only bit executeBindings()
                // tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit set, so the flags report true from construction until the
            // first pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a concurrent invalidateAll() is seen now or on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.discountText, 2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value is kept, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never marks the binding dirty.
        return false;
    }
}
