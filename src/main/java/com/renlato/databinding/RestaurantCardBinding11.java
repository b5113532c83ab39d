/*
 * Wraps a restaurant card whose CardView root holds an icon, name, address, distance, booking info
 * and a pay button text. The constructor collects seven slots through mapBindings and passes all
 * of them to ItemRestPayeazyBinding. No data is bound: invalidateAll sets one dirty bit and
 * requests a rebind, and executeBindings clears it without touching the views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class RestaurantCardBinding11 extends ItemRestPayeazyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of the card's children, and the card root takes slot 0, so
        // the array size below is 7.
        sViewsWithIds.put(R.id.restIcon, 1);
        sViewsWithIds.put(R.id.restaurantName, 2);
        sViewsWithIds.put(R.id.restAddress, 3);
        sViewsWithIds.put(R.id.distanceTxt, 4);
        sViewsWithIds.put(R.id.bookingInfo, 5);
        sViewsWithIds.put(R.id.payEazyButton, 6);
    }

    public RestaurantCardBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RestaurantCardBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order. Each slot from 0 to 6 is passed
        // exactly once, starting with booking info from slot 5 and with the root card third. An
        // edit to the ids above must be mirrored in this list.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[4]

                , (CardView) bindings[0]
                , (TypefacedTextView) bindings[6]
                , (TypefacedTextView) bindings[3]
                , (ShapeableImageView) bindings[1]
                , (TypefacedTextView) bindings[2]
        );
        this.mDirtyFlags = -1;
        // The card root, reached through the cardView field, has its layout tag cleared after it
        // has been collected.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit stays set until executeBindings runs. Until then,
            // hasPendingBindings reports true.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this method returns false for any notification and never
        // triggers a rebind.
        return false;
    }
}
