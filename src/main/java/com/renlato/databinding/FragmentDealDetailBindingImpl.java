/*
 * Concrete binding for fragment_deal_detail. mapBindings gathers the root and nine views into a
 * ten-slot array, and the private constructor casts them into the base fields. The two setters
 * store their value and mark bit 1 for the deal or bit 2 for the restaurant. executeBindings takes
 * and clears these bits, then writes the title and the name for whichever bits were set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds the fragment_deal_detail layout: its root and 9 views by id, and writes its variable into them.
 */
public class FragmentDealDetailBindingImpl extends FragmentDealDetailBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    private long pendingFlags = -1L;

    static {
        // Indexes 1 to 9 here; index 0 is left for the root, which is why mapBindings is given a
        // size of 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleText, 1);
        viewIdMap.put(R.id.restaurantText, 2);
        viewIdMap.put(R.id.priceText, 3);
        viewIdMap.put(R.id.noteText, 4);
        viewIdMap.put(R.id.tagLayout, 5);
        viewIdMap.put(R.id.tncList, 6);
        viewIdMap.put(R.id.thingsToRememberList, 7);
        viewIdMap.put(R.id.viewMenu, 8);
        viewIdMap.put(R.id.activePeriodContainer, 9);
    }

    public FragmentDealDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, bindingIncludes, viewIdMap));
    }

    private FragmentDealDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
                , (com.nex3z.flowlayout.FlowLayout) bindingObjects[5]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[6]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[8]
                , (android.widget.LinearLayout) bindingObjects[9]
        );
        ((View) bindingObjects[0]).setTag(null);
        setRootTag(root);
        // Marks both variables dirty so the first rebind writes whatever has been set by then.
        invalidateAll();
    }

    @Override
    public void setDeal(com.seltafen.zenvovio.model.DealInfo deal) {
        this.mDeal = deal;
        synchronized (this) {
            // Bit 1 records a changed deal; the OR keeps any pending restaurant bit.
            pendingFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setRestaurant(com.seltafen.zenvovio.model.RestaurantData restaurant) {
        this.mRestaurant = restaurant;
        synchronized (this) {
            // Bit 2 records a changed restaurant, alongside any pending deal bit.
            pendingFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running meanwhile marks a fresh
            // bit for the next pass instead of losing it.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        // The deal's title and the restaurant's name head the page; the fragment fills the rest.
        if ((flags & 1) != 0 && mDeal != null) {
            // Runs only with bit 1 pending and a deal set; a null deal leaves the previous title
            // on screen rather than clearing it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mDeal.title);
        }
        // This check is independent of the deal branch. After only setRestaurant, the flags are 2,
        // so 2 & 1 is 0: the title is skipped and the name is written.
        if ((flags & 2) != 0 && mRestaurant != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restaurantText, mRestaurant.getName());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 3 sets both bits, so the next pass rewrites the title and the name from the values
            // held.
            pendingFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 1 and 2 go to setDeal and setRestaurant, and any other id returns false. A
        // value of the wrong type throws a ClassCastException at the cast.
        if (1 == variableId) {
            setDeal((com.seltafen.zenvovio.model.DealInfo) variable);
        } else if (2 == variableId) {
            setRestaurant((com.seltafen.zenvovio.model.RestaurantData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
