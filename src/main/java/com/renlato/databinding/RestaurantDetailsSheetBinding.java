/*
 * Binds a scrolling layout: a NestedScrollView root around a ConstraintLayout that holds three
 * RecyclerViews, four TypefacedTextViews and a divider View. mapBindings fills a ten-slot array
 * from the id map, and the private constructor hands all ten views to ScrollableListBinding.
 * Because the layout has no variables, the rest of the class only sets and clears one dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantDetailsSheetBinding extends ScrollableListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the inner ConstraintLayout, not the root. The root NestedScrollView takes slot
        // 0 from its layout tag, so the nine ids here need the array size 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.highlights_tv, 2);
        sViewsWithIds.put(R.id.highlights_rv, 3);
        sViewsWithIds.put(R.id.restaurantHeader, 4);
        sViewsWithIds.put(R.id.restaurantSubText, 5);
        sViewsWithIds.put(R.id.restaurantRV, 6);
        sViewsWithIds.put(R.id.viewMore, 7);
        sViewsWithIds.put(R.id.sheetDivider, 8);
        sViewsWithIds.put(R.id.sheetsRv, 9);
    }

    private long mDirtyFlags = -1L;

    public RestaurantDetailsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RestaurantDetailsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order: 3, 2, 0, 1, 4, 6, 5, 8, 9, 7. The three
        // RecyclerViews share a type, and so do the four text views, so misordering within either
        // group still compiles.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            );
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 0x1 and then asks for a rebind. The rebind is scheduled rather than run here,
     * so hasPendingBindings stays true until executeBindings runs.
     */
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
