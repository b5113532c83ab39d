/*
 * Binds a layout with no data variables. The constructor maps seven views into the superclass
 * fields, clears the tags on contentLayout and searchEt, and calls invalidateAll(). The first
 * executeBindings() after that sees bit 0x1 and calls setupSpeechIcon on searchEt. Later passes
 * find no bit set by anything in this class.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

public class AlphabeticListBindingImpl extends AlphabeticSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public AlphabeticListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 sizes the bindings array, indexes 0 to 6. sViewsWithIds fills 2 to 6, while 0 and 1,
        // which are absent from the map, hold contentLayout and searchEt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a flag set while this pass runs
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll() sets bit 0x1, so the icon setup runs on the first pass. With no variables, nothing
        // else sets this bit.
        if ((dirtyFlags & 0x1L) != 0) {

                com.seltafen.zenvovio.view.TypefacedEditText.setupSpeechIcon(this.searchEt, true);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings index the private constructor reads. For example, R.id.rv
        // maps to 5, which is cast to AlphabeticRecyclerView.
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.headerBarrier, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    private AlphabeticListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.searchEt.setTag(null);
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
