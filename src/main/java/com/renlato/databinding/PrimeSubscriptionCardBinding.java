/*
 * Binds a subscription card layout. The public constructor has mapBindings fill an eleven-slot
 * array, hands ten typed views to RestaurantDetailsBinding3 and keeps the root ConstraintLayout in
 * slot 0. invalidateAll sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the instance lock, then calls
 * TypefacedTextView.setDrawableHeightAsText on nameText with 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeSubscriptionCardBinding extends RestaurantDetailsBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2: slot 0 is the root, and slot 1 has no id entry, so mapBindings
        // fills it from a view's binding tag instead.
        sViewsWithIds.put(R.id.header_tv, 2);
        sViewsWithIds.put(R.id.renew_tv, 3);
        sViewsWithIds.put(R.id.price_tv, 4);
        sViewsWithIds.put(R.id.months_tv, 5);
        sViewsWithIds.put(R.id.validity_tv, 6);
        sViewsWithIds.put(R.id.viewAllTv, 7);
        sViewsWithIds.put(R.id.buy_now_btn, 8);
        sViewsWithIds.put(R.id.timerParent, 9);
        sViewsWithIds.put(R.id.timer_icon, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public PrimeSubscriptionCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 to 10, the highest being timer_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrimeSubscriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as buy_now_btn (8), header_tv (2), months_tv (5), price_tv (4),
        // renew_tv (3), timer_icon (10), timerParent (9), the tagged slot 1, validity_tv (6),
        // viewAllTv (7).
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameText is inherited from RestaurantDetailsBinding3 and is only usable once super has
        // returned; its tag is cleared like the root's.
        this.nameText.setTag(null);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means an invalidateAll arriving after this
            // point sets the bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // time changes only when bit 0x1 was set, which invalidateAll() always sets. After each full
        // invalidation this runs once.
        if ((dirtyFlags & 0x1L) != 0) {

                // This runs outside the synchronized block, so a thread calling invalidateAll is
                // not blocked while the view is updated. With flags 0x1, 0x1 & 0x1 is non-zero and
                // the call runs; with flags 0 it is skipped.
                TypefacedTextView.setDrawableHeightAsText(this.nameText, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
