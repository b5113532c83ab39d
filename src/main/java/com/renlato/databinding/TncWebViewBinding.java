/*
 * Maps a layout's views, including a WebView, a title, a close image, guidelines and a progress
 * container, onto the fields of TncBottomSheetBinding. A static id table places eight views in
 * slots 1 to 8 of the nine-entry array that mapBindings fills, with slot 0 being the root. The
 * private constructor casts the slots in the parent's parameter order. No variables are bound, so
 * the dirty flag only records a requested bind, and executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TncWebViewBinding extends TncBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        // No include entries exist, so null is passed for them.
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        // These indexes must match the bindings[] positions read in the private constructor; for
        // example, webView's slot 6 is the value cast to WebView.
        sparseViewIds.put(R.id.startGuideline, 1);
        sparseViewIds.put(R.id.endGuideline, 2);
        sparseViewIds.put(R.id.topView, 3);
        sparseViewIds.put(R.id.tncTitle, 4);
        sparseViewIds.put(R.id.closeBtn, 5);
        sparseViewIds.put(R.id.webView, 6);
        sparseViewIds.put(R.id.progressParent, 7);
        sparseViewIds.put(R.id.progress_bar, 8);
    }

    public TncWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sparseViewIds));
    }
    private TncWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's: slot 5 comes first and slot 0, the root
        // ConstraintLayout, third. Slots 3 and 5 are both ImageViews, and slots 1 and 2 are both
        // Guidelines, so the casts alone would not catch a swap.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        // rootLayout is set by the super call above, so this line must follow it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a bind was requested; nothing else is tracked.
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
            // Clearing the flags completes the bind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind.
        return false;
    }
}
