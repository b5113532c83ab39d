/*
 * Binds the coupon sheet layout. The constructor resolves 14 view slots via mapBindings, passes
 * them to the superclass, and schedules a first rebind. A single dirty bit, guarded by this,
 * tracks whether binding is due. executeBindings reads and clears it in one synchronized step and,
 * if the bit was set, passes the title text to a TypefacedTextView helper. With no variables or
 * observed fields, that helper call runs once after each invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CouponBinding extends ApplyCouponSheetBinding {

    /**
     * The layout has no include tags, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 2 to 13. Slots 0 and 1 have no entry because mapBindings locates them by
     * view tag, which the constructor's two setTag(null) calls then clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.coupon_et, 3);
        sViewsWithIds.put(R.id.applyBtn, 4);
        sViewsWithIds.put(R.id.edittext_bg, 5);
        sViewsWithIds.put(R.id.couponMsg, 6);
        sViewsWithIds.put(R.id.available_offers_tv, 7);
        sViewsWithIds.put(R.id.offersRv, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.footerBtnDivider, 10);
        sViewsWithIds.put(R.id.btnBg, 11);
        sViewsWithIds.put(R.id.btn, 12);
        sViewsWithIds.put(R.id.buttonGroup, 13);
    }

    /**
     * All bits are set until invalidateAll, at the end of the constructor, replaces this with
     * 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a concurrent invalidateAll either lands before
        // the copy and is handled in this pass, or lands after and leaves the flag set for another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0 is ever set. After invalidateAll the copy is 0x1, so the test passes and the
        // helper runs; a second executeBindings then sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 2);
        }
    }
}
