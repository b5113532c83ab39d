/*
 * Fills the ten view fields of ProgressListingBinding from an inflated coupon offer card, which
 * includes a ProgressBar and a Barrier, with the ConstraintLayout root in slot 0. Construction
 * maps the tree, casts the slots into the superclass, clears the root's tag, registers the binding
 * and calls invalidateAll. After that the binding only tracks a dirty bit, since it has no
 * variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CouponOfferCardBindingImpl extends ProgressListingBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9; the root takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerTitle, 1);
        sViewsWithIds.put(R.id.coupon_cv_bg, 2);
        sViewsWithIds.put(R.id.coupon_cv_shadow_bg, 3);
        sViewsWithIds.put(R.id.couponIcon, 4);
        sViewsWithIds.put(R.id.add_icon, 5);
        sViewsWithIds.put(R.id.coupon_text, 6);
        sViewsWithIds.put(R.id.coupon_sub_text, 7);
        sViewsWithIds.put(R.id.offers_progress_bar, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }

    public CouponOfferCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 10 is 9 id slots plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponOfferCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 5 comes first, the root from slot 0
        // third and the ProgressBar from slot 8 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the pending state without touching any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is all ones on creation, 0x1 once the constructor's invalidateAll runs,
            // and 0 after each executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind under the lock, then calls requestRebind() outside it.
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
