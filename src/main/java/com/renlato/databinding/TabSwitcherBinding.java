/*
 * Binds a layout of a ConstraintLayout root, two inner ConstraintLayouts, two TypefacedTextViews
 * and two plain Views, which it passes to CardCustomTabLayoutBinding. Unlike its siblings, it has
 * real binding work. Each executeBindings run that finds bit 0x1 set calls setDrawableHeightAsText
 * with 0 on both text views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TabSwitcherBinding extends CardCustomTabLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 3. Slots 1 and 2 hold the two text views, which mapBindings finds by
        // their binding tags rather than by id; this is why the constructor clears those views'
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.bottomBg, 4);
        sViewsWithIds.put(R.id.firstTab, 5);
        sViewsWithIds.put(R.id.secondTab, 6);
    }

    private long mDirtyFlags = -1L;

    public TabSwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TabSwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.headerLayout.setTag(null);
        this.tabTitle.setTag(null);
        this.tabTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, then used outside it. For example, after
        // construction the copy is 0x1, so both calls run; a second run with no invalidateAll in
        // between copies 0 and skips them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(tabTitle, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(tabTitle1, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
