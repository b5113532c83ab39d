/*
 * Binds the terms dialog layout, which has six views with ids. A 7-entry array holds the root in
 * slot 0. The views, root included, go to the base constructor in its order, and the base supplies
 * rootLayout. A dirty flag set at construction and cleared by executeBindings is the only state,
 * since no variables or fields are bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TncDialogBinding extends CardLandingTncSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.tncTitle, 4);
        sViewsWithIds.put(R.id.closeBtn, 5);
        // R.id.tncDescription takes slot 6, the highest, so mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.tncDescription, 6);
    }

    private long dirtyFlags = -1L;


    public TncDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TncDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order puts the close button, slot 5, first and the root, slot 0,
        // third, so slot numbers and argument positions do not line up.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // rootLayout comes from the base class and must be the root passed above. Clearing its tag
        // happens before setRootTag stores this binding on root.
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
