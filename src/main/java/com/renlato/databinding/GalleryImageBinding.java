/*
 * Binds the gallery image item. A two-slot view map puts the root ConstraintLayout at slot 0 and
 * the gallery_image view at slot 1, and both go to the superclass. No variables are bound, so the
 * dirty flags only record whether an invalidation is waiting. executeBindings just clears them,
 * and hasPendingBindings reports whether they are non-zero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class GalleryImageBinding extends GalleryItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set so the binding counts as pending; invalidateAll in the constructor
     * narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public GalleryImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied; clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private GalleryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched.
        super(bindingComponent, root, 0, (ShapeableImageView)bindings[1], (ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Null because the layout has no include tags.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.gallery_image, 1);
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
