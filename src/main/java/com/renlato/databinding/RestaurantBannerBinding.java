/*
 * Binds the restaurant banner layout, which has five views with ids. A 6-entry array holds the
 * root in slot 0, and all six views, root included, go to the base constructor. The base class
 * supplies the container field used to clear the root tag. The usual dirty flag tracks pending
 * passes, and since nothing is data-bound, a pass only resets it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantBannerBinding extends ItemHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.shadowBottom, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.restaurantType, 4);
        // R.id.Outlets takes slot 5, the highest, which is why mapBindings is sized 6.
        sViewsWithIds.put(R.id.Outlets, 5);
    }

    private long dirtyFlags = -1L;


    public RestaurantBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestaurantBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. bindings[5], the Outlets view, comes
        // first, and the root at bindings[0] is third.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
        // container is not declared here, so it is inherited. It must hold the root passed above
        // for this call to clear the root's tag.
        this.container.setTag(null);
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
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
