/*
 * Binds six views of a toolbar layout. mapBindings finds them, the private constructor passes them
 * to the superclass, and invalidateAll schedules a first binding pass. executeBindings only clears
 * mDirtyFlags, so a pass changes no view, and hasPendingBindings reports whether such a pass is
 * still due. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class LocationSearchToolbarBinding extends ToolbarLayoutBinding3 {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Ids fill slots 1 to 5.
     * Slot 0 has no id entry and is cast to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.location_container, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.ed_search, 5);
    }

    private long mDirtyFlags = -1L;
    public LocationSearchToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationSearchToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. Zero
        // local fields are declared, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TypefacedTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (TypefacedTextView) bindings[4]
            );
        // Clears this view's tag after mapping. Slot 0 is the only slot filled without an id
        // entry.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x4L where the other bindings use 0x1L. hasPendingBindings() tests for any non-zero value
                // and executeBindings() clears every bit, so the chosen bit does not change these three methods.
                mDirtyFlags = 0x4L;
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

    // No bound expressions; only clears the dirty flags.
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
