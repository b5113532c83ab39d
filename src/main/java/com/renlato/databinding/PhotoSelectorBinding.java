/*
 * Binds a photo selector item. mapBindings fills four slots: the root ConstraintLayout at slot 0,
 * and the rest_image, remove_image and selector views at slots 1 to 3 through the id table. These
 * go to the superclass constructor, which stores them as its fields. No variables are bound, so
 * invalidation only sets bit 1 and schedules a pass that clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PhotoSelectorBinding extends ImageItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1L;

    public PhotoSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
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

    private PhotoSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes remove_image (slot 2) before rest_image (slot 1), so parameter
        // order differs from slot order. View.class.cast acts like the plain casts and throws
        // ClassCastException on a non-View.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[2], (ImageView)bindings[1], View.class.cast(bindings[3]));
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves dirtyFlags at 1 and requests the first pass.
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rest_image, 1);
        VIEWS_WITH_IDS.put(R.id.remove_image, 2);
        VIEWS_WITH_IDS.put(R.id.selector, 3);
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
