/*
 * Binds an image tile layout to the view fields of ListingImageItemBinding. The constructor maps
 * four views, the card root plus three id-tagged children, passes them to the superclass in its
 * argument order and requests a rebind. There are no variables or observed fields, so a rebind
 * only clears dirtyFlags, after which hasPendingBindings returns false.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageMaskItemBinding extends ListingImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    public ImageMaskItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageMaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not the slot order: slot 1 is the
        // inner layout, 2 the image, 0 the card root and 3 the mask text view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor, or the cast for that
        // index fails.
        sViewsWithIds.put(R.id.consParent, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.mask, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, although nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
