/*
 * Finds twelve views by id and hands them to RestDetailFoodTrendsBinding: a CardView, two inner
 * ConstraintLayouts, two images, five text views, a Group and a Guideline. It keeps the root
 * ConstraintLayout at index 0 in its own field. It binds no data: invalidateAll sets the dirty
 * flag and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it,
 * each under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding8 extends RestDetailFoodTrendsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.exploreLL, 2);
        sViewsWithIds.put(R.id.detailParent, 3);
        sViewsWithIds.put(R.id.restaurantImage, 4);
        sViewsWithIds.put(R.id.criticRating, 5);
        sViewsWithIds.put(R.id.dummy, 6);
        sViewsWithIds.put(R.id.category_name, 7);
        sViewsWithIds.put(R.id.locationTxt, 8);
        sViewsWithIds.put(R.id.dealText, 9);
        sViewsWithIds.put(R.id.descGroup, 10);
        sViewsWithIds.put(R.id.right_padding, 11);
        sViewsWithIds.put(R.id.awardImage, 12);
    }
    /**
     * 13 is the array length: the root at 0 plus ids 1 to 12.
     */
    public RestaurantCardBinding8(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)); }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private RestaurantCardBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, starting at slot 12 and ending at slot
        // 11. right_padding is cast to Guideline and exploreLL to ConstraintLayout, so the layout
        // must declare those types at those ids.
        super(bindingComponent, root, 0, (ImageView) bindings[12], (CardView) bindings[1], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[9], (Group) bindings[10], (ConstraintLayout) bindings[3], (TypefacedTextView) bindings[6], (ConstraintLayout) bindings[2], (TypefacedTextView) bindings[8], (ImageView) bindings[4], (Guideline) bindings[11]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules the first executeBindings, which only clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here asks for a rebind.
        return false;
    }
}
