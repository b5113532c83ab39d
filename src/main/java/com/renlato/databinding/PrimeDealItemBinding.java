/*
 * Binds a seven-view grid item to its superclass fields: a ConstraintLayout root, a
 * ShapeableImageView, two plain ImageViews, and title, address and deal texts. Its rebind cycle
 * only clears the dirty flag. Construction maps the views, clears the container's tag, registers
 * the binding and invalidates it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class PrimeDealItemBinding extends ExploreRestaurantGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 6, and the root takes slot 0, which matches the 7 slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.primeImage, 2);
        sViewsWithIds.put(R.id.prime_image_side, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.deal, 6);
    }

    private long dirtyFlags = -1L;

    public PrimeDealItemBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 7, sIncludes, sViewsWithIds));
    }

    private PrimeDealItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The arguments follow the superclass order: address, deal, image, root, primeImage,
        // prime_image_side, title. primeImage and prime_image_side are both ImageView, and the
        // three texts are all TypefacedTextView, so positions, not types, keep them apart.
        super(
                bindingComponent,
                root,
                0,
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]);
        // Clears the container's plain tag, then registers the binding on the root and schedules
        // the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
