/*
 * Finds two images, two text views and the root ConstraintLayout and hands them to
 * IconTitleLayoutBinding, which owns the fields. It binds no data. invalidateAll sets the dirty
 * flag, hasPendingBindings reports it and executeBindings clears it under the instance lock, while
 * setVariable and onFieldChange do nothing beyond returning.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OfferImagesBinding extends IconTitleLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Indexes 1 to 4, plus the root at 0, give the count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.left_image, 1);
        sViewsWithIds.put(R.id.offer, 2);
        sViewsWithIds.put(R.id.right_image, 3);
        sViewsWithIds.put(R.id.banner_action, 4);
    }
    public OfferImagesBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)); }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OfferImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass with the other views instead of into a root field of this
        // class; the order passed is 1, 2, 0, 3, 4.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TypefacedTextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TypefacedTextView) bindings[4]);
        // container is a field of IconTitleLayoutBinding, filled by the call above.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings, which does nothing but clear
        // it.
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
