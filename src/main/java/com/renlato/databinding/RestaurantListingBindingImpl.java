/*
 * Binds a FragmentContainerView root, three included layouts and several views with ids to
 * SwipeRefreshFragmentBinding, and carries one boolean variable, refreshing. setRefreshing stores
 * the value, marks bit 0x4 and asks for a rebind. executeBindings then takes and clears the flags
 * and passes the value to setExpanded on toolbarLayout. The three child bindings are invalidated,
 * checked and executed together with this one, so a pending change in any of them counts as
 * pending here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RestaurantListingBindingImpl extends SwipeRefreshFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two include groups. error_view and layout_nearby_no_location sit under the
        // root and fill slots 2 and 3. restaurant_listing_empty_view sits under the view in slot 1
        // and fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"error_view", "layout_nearby_no_location"},
            new int[] {2, 3},
            new int[] {com.renlato.R.layout.error_view,
                com.renlato.R.layout.layout_nearby_no_location});
        sIncludes.setIncludes(1, 
            new String[] {"restaurant_listing_empty_view"},
            new int[] {4},
            new int[] {com.renlato.R.layout.restaurant_listing_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.listing_swipe_container, 6);
        sViewsWithIds.put(R.id.rv_restaurant_list, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.got_to_top, 9);
        sViewsWithIds.put(R.id.bt_go_top, 10);
    }
    @NonNull
    private final com.renlato.databinding.ProfileHeaderBinding2 mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public RestaurantListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RestaurantListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include bindings from slots 4 and 3 go to the superclass. Slot 2, the error_view
        // include, is not passed up and is kept below as mboundView01.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (com.seltafen.zenvovio.view.FragmentContainerView) bindings[0]
            , (com.renlato.databinding.ExpandableListBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.renlato.databinding.IconCardBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.seltafen.zenvovio.view.MultiSwipeRefreshLayout) bindings[5]
            );
        this.fragmentContainer.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // The superclass has no field for these two, so they are held here: slot 2 is an included
        // binding and slot 1 is the ConstraintLayout containing the slot 4 include.
        this.mboundView01 = (com.renlato.databinding.ProfileHeaderBinding2) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        emptyState.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        // Bit 0x4 is ORed in rather than assigned, so a full-invalidate bit already waiting is
        // kept. notifyPropertyChanged(13) informs property listeners.
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are taken, so one pass uses one value. After
        // setRefreshing(true) the flags are 0x4, 0x4 & 0xc is 4, and setExpanded(true) runs. After
        // the constructor's invalidateAll the flags are 0x8, so it runs too.
        boolean refreshing = this.refreshing;
        // 0x4 marks a refreshing change, 0x8 a full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setExpanded(refreshing);
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and any other id returns false. The cast unboxes a
        // Boolean, so a null value throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        if (13 == variableId) {
            setRefreshing((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
