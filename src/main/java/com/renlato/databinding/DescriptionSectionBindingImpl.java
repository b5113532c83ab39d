/*
 * Binds one layout, a root plus ten views with ids, to the fields of
 * CreditCardLandingBrandsAnimationBinding, with no variables and no observed fields. The public
 * constructor has mapBindings walk the inflated view tree into an eleven-slot array, with the root
 * in slot 0 and the views from the static table in slots 1 to 10. The private constructor hands
 * those slots to the superclass in that class's parameter order. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag, because there
 * are no view values to write.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class DescriptionSectionBindingImpl extends CreditCardLandingBrandsAnimationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot number must stay below
        // the count of 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv1, 1);
        sViewsWithIds.put(R.id.topBorder, 2);
        sViewsWithIds.put(R.id.rv2, 3);
        sViewsWithIds.put(R.id.rv3, 4);
        sViewsWithIds.put(R.id.bottomBorder, 5);
        sViewsWithIds.put(R.id.topShadow, 6);
        sViewsWithIds.put(R.id.bottomShadow, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.description, 10);
    }

    public DescriptionSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DescriptionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observed fields. The casts follow the superclass parameter
        // order, not slot order. Several arguments share the View type (slots 5, 7, 9, 2 and 6),
        // so swapping two of their indexes would still compile and run with the wrong view in a
        // field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tag left on the root during mapping, then setRootTag attaches this binding to
        // the root view.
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
