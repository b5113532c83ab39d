/*
 * Binds the restaurant search card layout, with no variables. It maps twelve slots from the root
 * into the fields of SearchRestaurantItemVariant1Binding. The only binding work happens on a full
 * invalidation: invalidateAll sets bit 0x1, and the next executeBindings reads and clears the
 * flags, then calls TypefacedTextView.setDrawableHeightAsText on nameText, addressText and
 * distanceText. Nothing else sets a flag, so later passes only run after another invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class RestaurantCardBindingImpl extends SearchRestaurantItemVariant1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 has bit 0x1 set as well, so even before the constructor's invalidateAll a pass would run
     * the three calls.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.imageCardView, 5);
        sViewsWithIds.put(R.id.restaurantImage, 6);
        sViewsWithIds.put(R.id.primeTag, 7);
        sViewsWithIds.put(R.id.borderStroke, 8);
        sViewsWithIds.put(R.id.restaurantName, 9);
        sViewsWithIds.put(R.id.locationTxt, 10);
        sViewsWithIds.put(R.id.right_padding, 11);
    }

    public RestaurantCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size. Slots 4 to 11 come from the id map, and slots 0 to 3 have
        // no entry there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RestaurantCardBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each cast assumes the slot's view has that class, for example that slots 0 and 5 are
        // CardViews. A layout change that breaks this throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.view.View) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
        );
        // Clears the tags on the four views that have no id entry, so their tags are free once the
        // views are found.
        this.restaurantCard.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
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

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock keeps any bit set during the pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 was set, which happens only through invalidateAll. The second
        // argument is 0 for nameText and addressText and 2 for distanceText.
        if ((dirtyFlags & 0x1L) != 0) {
            // drawableHeightAsText
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.nameText, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.addressText, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.distanceText, 2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so only invalidateAll can make this binding pending.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
