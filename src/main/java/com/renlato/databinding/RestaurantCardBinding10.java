/*
 * Binds a horizontal restaurant card layout to ExploreRestaurantHorizontalLargeItemBinding's
 * fields. Its only binding work is one drawable sizing call on the cuisine text. The constructor
 * maps 19 slots, clears tags on the cuisine text and the card, registers on the root and sets bit
 * 0x1 through invalidateAll. executeBindings snapshots and clears the flags under the lock, then
 * runs the sizing call only when bit 0x1 was in the snapshot, which is once per invalidateAll.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RestaurantCardBinding10 extends ExploreRestaurantHorizontalLargeItemBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 18. Slot 0 (the root ConstraintLayout) and slot 1 (a
        // TypefacedTextView) are found by their tags.
        sViewsWithIds.put(com.renlato.R.id.cardParent, 2);
        sViewsWithIds.put(com.renlato.R.id.startGuideline, 3);
        sViewsWithIds.put(com.renlato.R.id.endGuideline, 4);
        sViewsWithIds.put(com.renlato.R.id.image, 5);
        sViewsWithIds.put(com.renlato.R.id.recycler_view_tag, 6);
        sViewsWithIds.put(com.renlato.R.id.tv_restaurant_name, 7);
        sViewsWithIds.put(com.renlato.R.id.rating, 8);
        sViewsWithIds.put(com.renlato.R.id.topBarrier, 9);
        sViewsWithIds.put(com.renlato.R.id.restaurant_distance, 10);
        sViewsWithIds.put(com.renlato.R.id.divider1, 11);
        sViewsWithIds.put(com.renlato.R.id.tv_res_address, 12);
        sViewsWithIds.put(com.renlato.R.id.cuisines, 13);
        sViewsWithIds.put(com.renlato.R.id.costForTwoTxt, 14);
        sViewsWithIds.put(com.renlato.R.id.secondBarrier, 15);
        sViewsWithIds.put(com.renlato.R.id.grayBg, 16);
        sViewsWithIds.put(com.renlato.R.id.tv_more_deals, 17);
        sViewsWithIds.put(com.renlato.R.id.topTag, 18);
    }

    /**
     * All bits are set until the first pass, so the card reports pending work right after
     * construction.
     */
    private long dirtyFlags = -1;

    public RestaurantCardBinding10(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RestaurantCardBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. Slot 2's CardView comes first and the root
        // from slot 0 is ninth. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.view.View) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.seltafen.zenvovio.view.LocationTextView) bindings[10]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        );
        // Clears the tags that mapBindings used to locate these two views.
        this.cuisineText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so an invalidateAll arriving
        // mid-pass sets bit 0x1 again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll in this class. A pass whose snapshot is zero changes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.cuisineText, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, since no step reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are declared, so no change is observed.
        return false;
    }
}
