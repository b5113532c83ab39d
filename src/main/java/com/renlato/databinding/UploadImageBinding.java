/*
 * Binds seven views found by id plus a ConstraintLayout in slot 0. mapBindings fills eight slots,
 * and the constructor casts all of them for the superclass, clears rootLayout's tag and calls
 * invalidateAll. executeBindings only clears mDirtyFlags, so binding never changes a view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renlato.R;

public class UploadImageBinding extends UploadBillItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 1 to 7; slot 0 has no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billGroup, 1);
        sViewsWithIds.put(R.id.uploadGroup, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.rest_image, 4);
        sViewsWithIds.put(R.id.remove_image, 5);
        sViewsWithIds.put(R.id.dottedRec, 6);
        sViewsWithIds.put(R.id.uploadIcon, 7);
    }

    /**
     * All bits are set until invalidateAll() narrows them to 0x1L.
     */
    private long mDirtyFlags = -1L;
    public UploadImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // The count of 8 is one more than the highest slot, 7, so every index used below exists.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UploadImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The arguments follow the superclass constructor, not slot order. The Groups in slots 1
        // and 2 and the ImageViews in slots 4, 5 and 7 share types, so swapping within either set
        // still compiles.
        super(bindingComponent, root, 0
            , (Group) bindings[1]
            , (CardView) bindings[3]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (Group) bindings[2]
            , (ImageView) bindings[7]
            );
        // Only rootLayout has its tag cleared; the seven id-mapped views keep theirs.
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

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports any variable as set while storing nothing. Because onFieldChange always returns
     * false, only invalidateAll marks this binding dirty.
     */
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
