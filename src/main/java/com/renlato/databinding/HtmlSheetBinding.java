/*
 * Binds a sheet layout holding a list, a scroll view and text views. The constructor resolves five
 * slots through mapBindings, hands them to the superclass, and schedules a first rebind. One dirty
 * bit under this lock drives executeBindings. On the first pass after invalidateAll, that pass
 * hands footerText and the constant 2 to a TypefacedTextView helper; with no variables or observed
 * fields, nothing else is rebound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class HtmlSheetBinding extends CardLandingSheetBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 2 to 4. Slot 0 is the root and slot 1 is found by tag, which is why
     * mapBindings is given a size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sheetRv, 2);
        sViewsWithIds.put(R.id.textScrollView, 3);
        sViewsWithIds.put(R.id.htmlText, 4);
    }

    private long mDirtyFlags = -1L;

    public HtmlSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HtmlSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these two views, leaving each view's tag free
        // for other use.
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is copied and reset under the lock so an invalidateAll racing with this pass is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the copy is 0x1 and footerText gets the helper call. A later pass
        // without invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.footerText, 2);
        }
    }
}
