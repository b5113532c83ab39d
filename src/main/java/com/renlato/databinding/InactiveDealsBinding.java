/*
 * Binds an inactive-deals list layout. A root ConstraintLayout sits in slot 0, and four views
 * found by id in slots 1 to 4 are handed to the superclass: a RecyclerView, a LinearLayout, a
 * ProgressBar and a text view. There are no bound expressions, so invalidation sets one bit and a
 * rebind pass just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class InactiveDealsBinding extends InactiveDealsFragmentBinding  {

    /**
     * There are no includes; views are located through the id table alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 4 and slot 0 is the root, hence the five slots requested in the
        // constructor.
        sViewsWithIds.put(R.id.rvInactivedealList, 1);
        sViewsWithIds.put(R.id.progressParent, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.emptyList, 4);
    }
    // views
    private final ConstraintLayout mRoot;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public InactiveDealsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InactiveDealsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, which runs from slot 4 down to slot
        // 1.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, now that the root is stored in mRoot.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces the starting all-ones mask with 0x1, then requests the first rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, so hasPendingBindings turns false here.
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
        return false;
    }
}
