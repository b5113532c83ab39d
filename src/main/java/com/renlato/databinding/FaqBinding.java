/*
 * Binds the FAQ layout, which holds a title and a list, to slots 1 and 2, with the root in slot 0
 * of a 3-entry array. All three views, root included, go to the base constructor, so this class
 * keeps no view field of its own. Only a dirty flag is kept, and it goes from pending to clear
 * when a pass runs.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class FaqBinding extends RecyclerListBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faqTitle, 1);
        // R.id.faqRV maps to 2, so bindings[2] is cast to RecyclerView and becomes the first
        // constructor argument below.
        sViewsWithIds.put(R.id.faqRV, 2);
    }

    private long dirtyFlags = -1L;


    public FaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike layouts that keep the root privately, bindings[0] is passed as the third view, so
        // the base class receives the root layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is not declared in this class, so it is the field inherited from the base
        // type, which the constructor has already given the root.
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x0L;
        }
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
