/*
 * Binds a ConstraintLayout root holding a title, a subtitle and a list to
 * DealInfoSectionItemBinding, with no variables or observed fields. mapBindings fills four slots,
 * the root at 0 and the ids at 1 to 3. The private constructor hands them to the superclass in
 * that class's order: title, list, root, subtitle. The other methods only keep one dirty bit, set
 * when the whole binding is invalidated and cleared when bindings execute.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class OfferListBindingImpl extends DealInfoSectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerDetailsTitle, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.offerRV, 3);
    }

    public OfferListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no local observed fields, which fits onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // The root tag from mapping is cleared, then setRootTag links this binding to the root
        // view.
        this.contentLayout.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
