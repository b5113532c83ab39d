/*
 * Binds a restaurant card layout to PrimeRestaurantItemBinding and updates one view on each
 * rebind. mapBindings fills a twelve-slot array, where slot 0 is the root, slots 2 to 11 are views
 * found by id, and slot 1 is not in the id table. invalidateAll sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags and, if that bit was set, calls
 * TypefacedTextView.setDrawableHeightAsText on title with 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding4 extends PrimeRestaurantItemBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 0x1 before any pass; either
     * value has bit 0x1 set, so the first pass updates title.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card_view,2);
        sViewsWithIds.put(R.id.image_view,3);
        sViewsWithIds.put(R.id.gradient,4);
        sViewsWithIds.put(R.id.bg4,5);
        sViewsWithIds.put(R.id.description_tv,6);
        sViewsWithIds.put(R.id.know_more_tv,7);
        sViewsWithIds.put(R.id.restaurantView,8);
        sViewsWithIds.put(R.id.view_all_iv,9);
        sViewsWithIds.put(R.id.view_all_tv,10);
        sViewsWithIds.put(R.id.view_All_group,11);
    }
    public RestaurantCardBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, and the view work runs outside it, so an
            // invalidateAll arriving meanwhile sets the bit again and requests another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after invalidateAll, dirtyFlags is 0x1, and 0x1 & 0x1 is nonzero, so the
            // call runs; a second executeBindings with no invalidation in between sees 0 and skips
            // it.
            TypefacedTextView.setDrawableHeightAsText(this.title, 0);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RestaurantCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. bindings[1] is
        // detailsView, and bindings[0] is the root ConstraintLayout exposed as layout.
        super(bindingComponent, root, 0

                , (CustomBorderView) bindings[5]

                , (CardView) bindings[2]

                , (TypefacedTextView) bindings[6]

                , (View) bindings[4]

                , (ImageView) bindings[3]

                , (TypefacedTextView) bindings[7]

                , (ConstraintLayout) bindings[0]

                , (Group) bindings[8]

                , (TypefacedTextView) bindings[1]

                , (Group) bindings[11]

                , (CircleImageView) bindings[9]

                , (TypefacedTextView) bindings[10]

        );
        this.layout.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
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
