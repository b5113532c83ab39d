/*
 * Binds a layout with an error image, several text views, an action view and a notify container to
 * the views declared by ListItemDetailBinding. The public constructor maps the tree into a
 * nine-slot array using the id table. The private one casts each slot and passes it in the
 * superclass's parameter order. mDirtyFlags is the only binding state: invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class NotBookableBinding extends ListItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8; slot 0 is the root ConstraintLayout, which the parent exposes as
     * contentLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideErrorIcon, 1);
        sViewsWithIds.put(R.id.errorImage, 2);
        sViewsWithIds.put(R.id.stayTunedTV, 3);
        sViewsWithIds.put(R.id.notBookableDetailTV, 4);
        sViewsWithIds.put(R.id.bottomBtnBarrier, 5);
        sViewsWithIds.put(R.id.actionBtn, 6);
        sViewsWithIds.put(R.id.notifyActionContainer, 7);
        sViewsWithIds.put(R.id.notifyTV, 8);
    }

    public NotBookableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 for the root plus the eight ids below. Adding a view id needs both a put
        // and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotBookableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter list, not slot order, so
        // bindings[6], the actionBtn view, comes first.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.seltafen.zenvovio.view.CustomImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
        // The root tag is cleared and this binding stored on the root before invalidateAll() runs.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
