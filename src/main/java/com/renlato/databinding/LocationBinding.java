/*
 * Binds a location row with no variables. Three views go to the superclass, and the root
 * LinearLayout is kept in a private field of this class. A single dirty bit tracks pending work,
 * and each rebind pass just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class LocationBinding extends TextImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 by id. The root in slot 0 is read separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_icon, 1);
        sViewsWithIds.put(R.id.distance_location, 2);
        sViewsWithIds.put(R.id.location_address, 3);
    }

    /**
     * Held here because the superclass constructor receives no root view. The field is assigned
     * from slot 0 in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LocationBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3], (android.widget.ImageView) bindings[1]);
        // The cast assumes the layout's root is a LinearLayout. Any other root type throws
        // ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit. The lock keeps its writes ordered with the clear in
            // executeBindings.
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
        // There is nothing to bind, so the pass only resets the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever reported.
        return false;
    }
}
