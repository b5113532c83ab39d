/*
 * Maps the coupon detail layout's views into the fields of HotelOfferBottomSheetBinding. Because
 * sIncludes is null, mapBindings fills a 22-slot array by id lookups alone. The private
 * constructor casts the slots into the superclass constructor in that constructor's parameter
 * order. The binding keeps one dirtyFlags long under this object's lock: invalidateAll sets it and
 * asks for a rebind, and executeBindings only clears it, so a rebind pass changes no view.
 * hasPendingBindings therefore stays true from construction until the first executeBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CouponDetailBinding extends com.renlato.databinding.HotelOfferBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every slot from 1 to 21 is filled by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes; slot 0 is left for the root view.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.cardImage, 4);
        sViewsWithIds.put(R.id.couponBg, 5);
        sViewsWithIds.put(R.id.couponDescription, 6);
        sViewsWithIds.put(R.id.unlockCouponTv, 7);
        sViewsWithIds.put(R.id.dashedBg, 8);
        sViewsWithIds.put(R.id.couponCode, 9);
        sViewsWithIds.put(R.id.copyIcon, 10);
        sViewsWithIds.put(R.id.validity, 11);
        sViewsWithIds.put(R.id.couponBgBarrier, 12);
        sViewsWithIds.put(R.id.tncTitle, 13);
        sViewsWithIds.put(R.id.tncRv, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.closeBtn, 16);
        sViewsWithIds.put(R.id.cta_barrier, 17);
        sViewsWithIds.put(R.id.continueBtn, 18);
        sViewsWithIds.put(R.id.footerTv, 19);
        sViewsWithIds.put(R.id.progressParent, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
    }

    public CouponDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 covers the highest index in sViewsWithIds, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CouponDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: the first view passed is bindings[4], filled from
        // R.id.cardImage, and the last is bindings[11], from R.id.validity. The 0 is the local
        // field count, so no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (TypefacedTextView) bindings[18]
                , (ImageView) bindings[10]
                , (View) bindings[5]
                , (Barrier) bindings[12]
                , (TypefacedTextView) bindings[9]
                , (TypefacedTextView) bindings[6]
                , (Barrier) bindings[17]
                , (View) bindings[8]
                , (Guideline) bindings[3]
                , (TypefacedTextView) bindings[19]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[21]
                , (LinearLayout) bindings[20]
                , (NestedScrollView) bindings[1]
                , (Guideline) bindings[2]
                , (TypefacedTextView) bindings[15]
                , (RecyclerView) bindings[14]
                , (TypefacedTextView) bindings[13]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[11]
        );
        // contentContainer is the root at index 0. Its mapping tag is cleared once the view is held.
        this.contentContainer.setTag(null);
        this.setRootTag(root);
        // This runs after the dirtyFlags initializer, which Java applies when super returns, so
        // the -1 is replaced with 0x1.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule the next executeBindings pass.
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; no view of this layout is set from data.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no change ever asks for a rebind.
        return false;
    }
}
