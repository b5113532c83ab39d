/*
 * Binds a layout of a title, an expand button, an info text and a link to the view fields of
 * PrimeFaqItemBinding2. The public constructor has mapBindings walk the root into a five-slot
 * array. The private one casts each slot into the superclass, tags the root and calls
 * invalidateAll, which sets mDirtyFlags and requests a rebind. Every read and write of the flags
 * locks on this instance.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ExpandableInfoBindingImpl extends PrimeFaqItemBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 holds the root, so ids are numbered from 1; four ids plus the root give the size 5
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.expandBtn, 2);
        viewsWithIds.put(R.id.info, 3);
        viewsWithIds.put(R.id.link, 4);
    }

    private long mDirtyFlags = -1L;

    public ExpandableInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ExpandableInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: expandBtn from slot 2
        // comes first as an ImageView, and a slot whose view has another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[1]
            );
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
