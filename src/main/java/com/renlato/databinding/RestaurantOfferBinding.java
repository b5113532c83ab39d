/*
 * Concrete binding for a restaurant offer card that has no bindable variables; it exists to locate
 * the card's many views and hand them to RestaurantNearItemBinding. A static table maps 28 view
 * ids to array slots 1 to 28, and slot 0 is the root CardView. The public constructor has
 * mapBindings fill a 29-slot array from that table. The private constructor casts every slot,
 * passes the views in the parent's parameter order, clears the card's tag, tags the root and calls
 * invalidateAll. executeBindings only clears the dirty flag, so rebinding changes no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class RestaurantOfferBinding extends RestaurantNearItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;

    static {
        // Each slot must be unique and below the 29 passed to mapBindings. To add a view, add an
        // id here, raise that count and pass the new slot to the parent.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.restParent, 1);
        viewIdMap.put(R.id.restaurantImage, 2);
        viewIdMap.put(R.id.shadowBottom, 3);
        viewIdMap.put(R.id.rlRestaurantOffer, 4);
        viewIdMap.put(R.id.offerImg, 5);
        viewIdMap.put(R.id.offerText, 6);
        viewIdMap.put(R.id.offerValue, 7);
        viewIdMap.put(R.id.rlRestaurantPaymentOffer, 8);
        viewIdMap.put(R.id.center_guide, 9);
        viewIdMap.put(R.id.restaurantOfferView, 10);
        viewIdMap.put(R.id.dummy1, 11);
        viewIdMap.put(R.id.restaurantOfferText, 12);
        viewIdMap.put(R.id.restaurantOfferValue, 13);
        viewIdMap.put(R.id.dummy2, 14);
        viewIdMap.put(R.id.PaymentOfferView, 15);
        viewIdMap.put(R.id.dummy3, 16);
        viewIdMap.put(R.id.paymentOfferText, 17);
        viewIdMap.put(R.id.PaymentOfferValue, 18);
        viewIdMap.put(R.id.dummy4, 19);
        viewIdMap.put(R.id.plusIcon, 20);
        viewIdMap.put(R.id.primeImage, 21);
        viewIdMap.put(R.id.left_guide, 22);
        viewIdMap.put(R.id.right_guide, 23);
        viewIdMap.put(R.id.restaurantName, 24);
        viewIdMap.put(R.id.restaurantRating, 25);
        viewIdMap.put(R.id.locationTxt, 26);
        viewIdMap.put(R.id.ratingBarrier, 27);
        viewIdMap.put(R.id.distanceKm, 28);
    }


    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with 1 before any check.
     */
    private long mDirtyFlags = -1L;

    public RestaurantOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot, 28, plus one, so the array covers every mapped id.
        this(
                bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass is only the reset that makes
            // hasPendingBindings report false.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending, and 1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RestaurantOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter list, not slot order. For example, the first
        // argument is slot 18 (PaymentOfferValue) and the third is slot 0, the root CardView.
        // Reordering one side without the other assigns the wrong views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[18], (View) bindings[15], (CardView) bindings[0], (Guideline) bindings[9], (TypefacedTextView) bindings[28], (View) bindings[11], (View) bindings[14], (View) bindings[16], (View) bindings[19], (Guideline) bindings[22], (TypefacedTextView) bindings[26], (ImageView) bindings[5], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[17], (ImageView) bindings[20], (ImageView) bindings[21], (Barrier) bindings[27], (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[2], (TypefacedTextView) bindings[24], (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[13], (View) bindings[10], (TypefacedTextView) bindings[25], (Guideline) bindings[23], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[8], (View) bindings[3]
        );
        // Clears the tag on the parent's card view before setRootTag tags the root with this
        // binding.
        this.card.setTag(null);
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
