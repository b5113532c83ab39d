/*
 * Binds an eight-slot layout. mapBindings collects the root and seven id-mapped views, including a
 * RecyclerView and an ImageView, and the private constructor passes all eight to the parent in its
 * parameter order. Beyond clearing a tag and linking the root, the binding sets no values, so
 * executeBindings only resets the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TermsConditionsBinding2 extends RecyclerSectionBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7, and the root takes slot 0, giving the count of 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.termsConditionsTV, 1);
        sViewsWithIds.put(R.id.tncShowBtn, 2);
        sViewsWithIds.put(R.id.bgShadow, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.tncTitle, 5);
        sViewsWithIds.put(R.id.tncRecycleView, 6);
        sViewsWithIds.put(R.id.seeAll, 7);
    }

    public TermsConditionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TermsConditionsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0], the root, is cast to ConstraintLayout, so the layout's root must be one.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[1]
                , (RecyclerView) bindings[6]
                , (ImageView) bindings[2]
                , (TypefacedTextView) bindings[5]
                );
        this.mDirtyFlags = -1L;
        // contentLayout is a parent field; its tag is cleared here after the parent constructor
        // has stored it.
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
        // True from construction until the first executeBindings pass, and again after any
        // invalidateAll until the next pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no change is ever reported.
        return false;
    }
}
