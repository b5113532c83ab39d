/*
 * Concrete binding for a restaurant card, built on DealCardListBinding. It has distance, location,
 * rating, open-now and deal texts, three dividers, a LinearLayout and a promotional RecyclerView.
 * The public constructor maps eleven slots, and the private one casts them into the parent and
 * clears the card view's tag. invalidateAll then schedules the first rebind. No variables or
 * observable fields are handled, so executing bindings only resets the dirty flag.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantCardBinding6 extends DealCardListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // IDs fill slots 1 to 10. Slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.restaurant_distance, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.locationTV, 3);
        sViewsWithIds.put(R.id.ratting, 4);
        sViewsWithIds.put(R.id.horizontalDivider, 5);
        sViewsWithIds.put(R.id.promotionalRecyclerView, 6);
        sViewsWithIds.put(R.id.horizontalDivider2, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.dealText, 9);
        sViewsWithIds.put(R.id.openNow, 10);
    }

    private long mDirtyFlags = -1L;

    public RestaurantCardBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private RestaurantCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's constructor order. Five of them are TypefacedTextView
        // and three are View, so a reordering would still compile and bind the wrong views.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending for hasPendingBindings. executeBindings
            // never reads which bit is set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
