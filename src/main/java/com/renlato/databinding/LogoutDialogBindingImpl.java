/*
 * Maps a layout of four TypefacedTextViews (heading, logoutBtn, logoutFromAllBtn, cancelBtn) and
 * three plain View dividers into the superclass, and keeps the root ConstraintLayout in a field.
 * No data is bound: executeBindings() only resets mDirtyFlags, and setVariable() and
 * onFieldChange() change nothing.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

public class LogoutDialogBindingImpl extends DialogLogoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L means every bit is pending until the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LogoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight bindings: the root at index 0 and the seven ids below at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state that hasPendingBindings() reports.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings() report pending work until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // The dividers at 2, 4 and 6 are cast to plain View, and 1, 3, 5 and 7 are cast to
        // TypefacedTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.topDivider, 2);
        sViewsWithIds.put(R.id.logoutBtn, 3);
        sViewsWithIds.put(R.id.midDivider, 4);
        sViewsWithIds.put(R.id.logoutFromAllBtn, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
    }

    private LogoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is bottomDivider, cancelBtn, heading, logoutBtn, logoutFromAllBtn,
        // midDivider, topDivider, so the indexes go in as 6, 7, 1, 3, 5, 4, 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
