/*
 * Binds the restaurant discount layout, which has no data variables. Its root and 17 ids become
 * the view fields of DealCardBinding3. The public constructor has mapBindings fill an 18-slot
 * array. The private constructor casts each slot into the superclass constructor and requests the
 * first rebind. From then on the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantDiscountBinding extends DealCardBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, passed
        // as actionLayout. Slot numbers must match the casts in the private constructor.
        SparseIntArray sIntArray = new SparseIntArray();
        sViewsWithIds = sIntArray;
        sIntArray.put(R.id.parent, 1);
        sIntArray.put(R.id.startGuide, 2);
        sIntArray.put(R.id.endGuide, 3);
        sIntArray.put(R.id.bottomSectionShadow, 4);
        sIntArray.put(R.id.bottomSectionBg, 5);
        sIntArray.put(R.id.missedSavingTV, 6);
        sIntArray.put(R.id.dotImg, 7);
        sIntArray.put(R.id.restaurantDiscountTV, 8);
        sIntArray.put(R.id.resDiscountAmount, 9);
        sIntArray.put(R.id.secondDotImage, 10);
        sIntArray.put(R.id.paymentDiscountTV, 11);
        sIntArray.put(R.id.payDiscountAmount, 12);
        sIntArray.put(R.id.discountRV, 13);
        sIntArray.put(R.id.image, 14);
        sIntArray.put(R.id.bottomSpacer, 15);
        sIntArray.put(R.id.restaurant_discount_group, 16);
        sIntArray.put(R.id.payment_discount_group, 17);
    }

    public RestaurantDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus ids at 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so the pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private RestaurantDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the view type the layout has at that slot; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (View) objects[5], (View) objects[4], (View) objects[15], (RecyclerView) objects[13], (ImageView) objects[7], (Guideline) objects[3], (ImageView) objects[14], (TypefacedTextView) objects[6], (ConstraintLayout) objects[1], (TypefacedTextView) objects[12], (Group) objects[17], (TypefacedTextView) objects[11], (TypefacedTextView) objects[9], (Group) objects[16], (TypefacedTextView) objects[8], (ConstraintLayout) objects[0], (ImageView) objects[10], (Guideline) objects[2]);
        // Starts fully dirty. Clearing the root's tag and then calling setRootTag lets the root
        // view lead back to this binding before invalidateAll schedules the first pass.
        this.mDirtyFlags = -1;
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so object changes never cause a rebind.
        return false;
    }
}
