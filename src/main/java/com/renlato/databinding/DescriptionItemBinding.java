/*
 * Wraps a layout with an icon, a heading and a description inside their own container, handing
 * those four views to the PayeazyOfferItemBinding superclass and keeping the root itself. No
 * expressions are bound here. The constructor marks the binding dirty and requests a rebind, and
 * executeBindings merely clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DescriptionItemBinding extends PayeazyOfferItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.descriptionParent, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    private final ConstraintLayout rootLayout3;

    public DescriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four views at 1 to 4, each found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DescriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's: description from slot 4, its parent from 2, the heading from
        // 3 and the icon from 1.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TypefacedTextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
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
            // Stays true until the first executeBindings, because the constructor leaves bit 0x1
            // set.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id reports success and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
