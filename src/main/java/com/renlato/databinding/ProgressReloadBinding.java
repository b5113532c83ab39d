/*
 * Binds a paging footer layout with no data expressions. mapBindings fills a three-slot array;
 * PagingFooterBinding receives the progress_container LinearLayout and the reload_tab text view,
 * and the root LinearLayout in slot 0 stays here. invalidateAll sets mDirtyFlags to 0x1 and
 * requests a rebind, hasPendingBindings reports any non-zero value, and executeBindings clears it,
 * all under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ProgressReloadBinding extends PagingFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the two ids take slots 1 and 2.
        sViewsWithIds.put(R.id.progress_container, 1);
        sViewsWithIds.put(R.id.reload_tab, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public ProgressReloadBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are one more than the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressReloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the arguments follow slot order: progress_container (1), then reload_tab (2).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's layout tag, so it is cleared; setRootTag then
        // links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the constructor's call the flag is 0x1 rather than the all-ones initial
                // value, and it stays non-zero until executeBindings runs.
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
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
