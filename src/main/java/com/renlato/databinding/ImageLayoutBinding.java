/*
 * Concrete binding for a layout whose root is a LinearLayout. mapBindings fills three slots: the
 * root at 0, main_Layout at 1 and image at 2. The private constructor passes slots 2 and 1 to
 * RestaurantUserImageViewBinding. No values are bound, so a binding pass only clears the dirty
 * flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlato.R;

public class ImageLayoutBinding extends RestaurantUserImageViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    /**
     * -1 sets all bits, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_Layout, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public ImageLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots, because image, the highest mapped slot, is 2.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ImageLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 goes before slot 1 because the parent constructor takes the ImageView first.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (LinearLayout) objArr[1]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so a first pass is scheduled.
        invalidateAll();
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
