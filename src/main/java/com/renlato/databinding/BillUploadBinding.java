/*
 * Binds a layout with seventeen id-tagged views under a ConstraintLayout root to the view fields
 * of its superclass, and binds no variables or expressions of its own. The static id table maps
 * each view id to a slot in the array that mapBindings fills from the root. The private
 * constructor casts those slots and hands them to the superclass by parameter order. The only
 * state is a dirty-flag word guarded by the instance lock: invalidateAll sets one bit and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class BillUploadBinding extends FragmentRestaurantImageUploadMultipleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction onward; the
     * invalidateAll call in the constructor then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root, so the slots run 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.scrollView, 1);
        sViewsWithIds.put(com.renlato.R.id.container, 2);
        sViewsWithIds.put(com.renlato.R.id.title, 3);
        sViewsWithIds.put(com.renlato.R.id.imageList, 4);
        sViewsWithIds.put(com.renlato.R.id.max_limit, 5);
        sViewsWithIds.put(com.renlato.R.id.bill_upload_details, 6);
        sViewsWithIds.put(com.renlato.R.id.pax_label, 7);
        sViewsWithIds.put(com.renlato.R.id.personET, 8);
        sViewsWithIds.put(com.renlato.R.id.bill_amount, 9);
        sViewsWithIds.put(com.renlato.R.id.add_more, 10);
        sViewsWithIds.put(com.renlato.R.id.restaurantDetailSection, 11);
        sViewsWithIds.put(com.renlato.R.id.rest_name, 12);
        sViewsWithIds.put(com.renlato.R.id.rest_image_caption, 13);
        sViewsWithIds.put(com.renlato.R.id.divider, 14);
        sViewsWithIds.put(com.renlato.R.id.cancelSubmitView, 15);
        sViewsWithIds.put(com.renlato.R.id.cancel_btn, 16);
        sViewsWithIds.put(com.renlato.R.id.submit_btn, 17);
    }

    public BillUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 18 is one above the highest slot, 17; a new id given a higher slot without
        // raising it would index past the array mapBindings builds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BillUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, so onFieldChange is never
        // reached. Each cast must match the view class used in the layout, or ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root, once the root has been
        // mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
