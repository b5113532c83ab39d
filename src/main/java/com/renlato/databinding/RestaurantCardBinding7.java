/*
 * Binds a twelve-slot ConstraintLayout holding two nested bindings of the same booking offer
 * layout and nine views found by id, all passed by position to FastfoodPagerBinding. Both includes
 * are registered as contained bindings. invalidateAll(), hasPendingBindings() and
 * executeBindings() first handle this binding's mDirtyFlags, then secondIncludedLayout, then
 * includedLayout. Nothing is bound at this level, so a pass only clears the flag and runs the two
 * includes.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding7 extends FastfoodPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The twelve slots are 0 for the root, 1 and 2 for the two includes, and 3 to 11 for the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Both includes sit directly in slot 0, the root, and both name
        // R.layout.booking_offer_item_view, so only their slots, 1 and 2, tell them apart.
        sIncludes.setIncludes(0, 
            new String[]{"booking_offer_item_view", "booking_offer_item_view"},
            new int[]{1, 2},
            new int[]{R.layout.booking_offer_item_view, R.layout.booking_offer_item_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurantGroup, 3);
        sViewsWithIds.put(R.id.restaurantOfferBg, 4);
        sViewsWithIds.put(R.id.restaurantOffer, 5);
        sViewsWithIds.put(R.id.plusIcon, 6);
        sViewsWithIds.put(R.id.bankOfferBg, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.bankLogoRv, 9);
        sViewsWithIds.put(R.id.indicatorParent, 10);
        sViewsWithIds.put(R.id.indicatorInclude, 11);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RestaurantCardBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RestaurantCardBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two local fields, one per include. Slot 2 is passed before slot 1, and
        // both are cast to ItemHeaderBinding, so an include of another binding type throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[9]
            , (View) bindings[7]
            , (ItemHeaderBinding) bindings[2]
            , (CardView) bindings[8]
            , (PagerIndicatorFastfoodView) bindings[11]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[6]
            , (Group) bindings[3]
            , (TypefacedTextView) bindings[5]
            , (View) bindings[4]
            , (ItemHeaderBinding) bindings[1]
            );
        // Registers includedLayout as a child so its rebind requests go through this binding, and
        // secondIncludedLayout is registered the same way after the root is stored.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.secondIncludedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above bits 0x1 and 0x2, which are left for the two local fields
                // declared in the constructor.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind(), so the pass it schedules finds
        // them dirty.
        secondIncludedLayout.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this report true, even when this binding's own flag
        // is clear.
        if (secondIncludedLayout.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs both includes' pending bindings inside this pass, second before first, the same
        // order invalidateAll() uses.
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondIncludedLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and keeps nothing, as no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
