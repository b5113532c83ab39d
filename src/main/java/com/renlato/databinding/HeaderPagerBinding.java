/*
 * Binds a header layout with tabs and a pager, where one view, titleText, carries a binding
 * expression. The constructor maps seven slots, hands the views to ViewPagerTabBinding and marks
 * the binding dirty. The resulting pass calls TypefacedTextView.setDrawableColorAsTextColor on
 * titleText, once per invalidateAll(). Apart from that, the flag handling matches the other
 * bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class HeaderPagerBinding extends ViewPagerTabBinding {

    /**
     * Null: the layout has no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 1 is absent from this map because titleText is found by its binding tag rather than
        // by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBg, 2);
        sViewsWithIds.put(R.id.backIcon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    public HeaderPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is titleText, passed first. localFieldCount is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[2]
                , (ViewPager) bindings[6]
                , (TabLayout) bindings[5]
                , (TypefacedTextView) bindings[4]
        );
        // Clears the binding tag that mapBindings used to find titleText.
        this.titleText.setTag(null);
        // The root ConstraintLayout from slot 0 is kept in this private field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the bit executeBindings() tests before touching titleText.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings() uses to clear it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and cleared in one locked step, so a invalidateAll() arriving after the copy keeps its
     * bit for the next pass. The titleText call runs only when 0x1 is set, which means once after
     * each invalidateAll().
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The second argument is a fixed 0, not taken from any variable.
            TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored; no variable feeds the titleText call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
