/*
 * Binds a card layout with a RelativeLayout root holding card number and coupon code inputs, a
 * submit button, a status text, a title and a recycler list. mapBindings fills ten slots. The
 * constructor passes nine of them to the base class, keeps the root itself, and then calls
 * invalidateAll to schedule a first rebind. executeBindings writes nothing to the views and only
 * clears the dirty word, so the class mainly gives typed access to the mapped views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class CouponCardBinding extends SearchResultsBinding {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 9, and with the root at slot 0 that gives the ten slots requested
        // from mapBindings. For example, R.id.couponCode lands in slot 4, which the constructor
        // passes to the base class as the fourth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jet_card_container, 1);
        sViewsWithIds.put(R.id.cardLL, 2);
        sViewsWithIds.put(R.id.cardNumber, 3);
        sViewsWithIds.put(R.id.couponCode, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
        sViewsWithIds.put(R.id.tv_card_status, 6);
        sViewsWithIds.put(R.id.recyclerTitle, 7);
        sViewsWithIds.put(R.id.couponCountRV, 8);
        sViewsWithIds.put(R.id.already_member, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public CouponCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed by slot, which the
        // private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // After clearing the root's tag, setRootTag attaches this binding to the root so it can be
        // found from that view.
        this.rootLayout.setTag(null);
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
        // No view reads these flags, so the pass only resets them to zero under the lock.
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
