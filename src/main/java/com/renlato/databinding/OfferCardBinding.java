/*
 * Binds an offer card dialog layout: close and share icons, a heading, a card holding an image,
 * title, validity, worth, icon and coupon code, a helper view, terms and view-detail texts, and a
 * progress bar. mapBindings fills 15 slots: the ConstraintLayout root at 0 and 14 views with ids
 * at 1 to 14. All 15 slots go to the base class. The constructor clears the root's tag, attaches
 * itself with setRootTag and schedules a first rebind, which only resets the dirty word.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class OfferCardBinding extends VoucherClaimedDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.progress_bar takes slot 14, the highest, which is why mapBindings is asked for 15
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_button, 1);
        sViewsWithIds.put(R.id.share_button, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.offer_title, 6);
        sViewsWithIds.put(R.id.valid_till, 7);
        sViewsWithIds.put(R.id.worth, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.coupon_code, 10);
        sViewsWithIds.put(R.id.helperView, 11);
        sViewsWithIds.put(R.id.tnc_btn, 12);
        sViewsWithIds.put(R.id.view_detail_btn, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public OfferCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root in slot 0 is the eighth
        // argument and becomes contentLayout. The card in slot 4 comes first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            );
        // After the tag is cleared, setRootTag attaches this binding to the root view so it can be
        // found from that view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the scheduled pass sees
                // pending work.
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
        // No view is written from data, so the pass only zeroes the flags.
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
