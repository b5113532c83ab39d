/*
 * Binds an item layout to NearByHubItemBinding's fields: a card, an image, two curve views and
 * name, distance and view-more texts. The public constructor resolves eight slots. The private one
 * casts them into the parent's argument order, then clears the root tag, stores the binding on
 * root and requests a first rebind. With no variables or observed fields, mDirtyFlags only signals
 * a pending rebind: invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantItemBinding3 extends NearByHubItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow this list, from cardParent at 1 to viewMore at 7; contentLayout, the
        // root, is slot 0.
        sViewsWithIds.put(R.id.cardParent, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.leftCurve, 3);
        sViewsWithIds.put(R.id.bottomCurveView, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.distance, 6);
        sViewsWithIds.put(R.id.viewMore, 7);
    }

    public RestaurantItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 covers slots 0 through 7; a new id needs both a put above and a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RestaurantItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], bottomCurveView, comes first because arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
