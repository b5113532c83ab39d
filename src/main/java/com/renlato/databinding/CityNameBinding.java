/*
 * Binds a three-slot view tree: the LinearLayout root plus two text views found by id, which are
 * handed by position to PrimarySecondaryTextBinding. The public constructor runs mapBindings, and
 * the private one unpacks the array, links the root to this binding and calls invalidateAll().
 * mDirtyFlags is the only mutable state. invalidateAll() sets it, hasPendingBindings() reports it
 * and executeBindings() clears it, with no view updates in between, since nothing is bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CityNameBinding extends PrimarySecondaryTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0, so with the count of 3
        // passed below the array holds the root, title and cityName.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cityName, 2);
    }

    /**
     * Non-zero from the moment it is initialised, so hasPendingBindings() reports pending work
     * even before the constructor's invalidateAll() narrows it.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout root;

    public CityNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CityNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cityName (slot 2) is passed before title (slot 1), and both are TypefacedTextView, so
        // swapping them still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[2]
            , (TypefacedTextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, and setRootTag then links the root
        // back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because invalidateAll() may run on a different thread from executeBindings(),
        // which clears the same field.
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
        // Reports true for every id and keeps nothing, as this class has no variable field to
        // store the value in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change on any local field is declined.
        return false;
    }
}
