/*
 * Hands the thirteen mapped views and root ConstraintLayout of a card layout to the superclass as
 * typed references. mapBindings fills the array by id, and the private constructor reorders the
 * slots into the superclass's parameter order, links root to this binding and marks it dirty.
 * Binding does nothing beyond that: executeBindings resets the flag, and setVariable and
 * onFieldChange ignore their input.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantCardBinding3 extends ExploreRestaurantViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers follow put order, restParent in 1 through right_padding in 13, with slot 0 for
     * the root.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.restParent, 1);
        viewIds.put(R.id.imageCardView, 2);
        viewIds.put(R.id.restaurantImage, 3);
        viewIds.put(R.id.primeImage, 4);
        viewIds.put(R.id.payeazyImage, 5);
        viewIds.put(R.id.restaurantRating, 6);
        viewIds.put(R.id.dummy, 7);
        viewIds.put(R.id.category_name, 8);
        viewIds.put(R.id.locationTxt, 9);
        viewIds.put(R.id.dealText, 10);
        viewIds.put(R.id.dealDesc, 11);
        viewIds.put(R.id.seeAll, 12);
        viewIds.put(R.id.right_padding, 13);
    }

    public RestaurantCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Size 14 is the root slot plus the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private RestaurantCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: category_name (bindings[8]) comes
        // first, the root (bindings[0]) seventh and seeAll (bindings[12]) last. Each cast throws
        // ClassCastException if the layout holds another view type at that id.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            );
        // contentLayout was set in the superclass from bindings[0], and its tag is cleared before
        // setRootTag ties root to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock used for the writes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
