/*
 * Resolves the views of a collapsing pager header layout and keeps the binding's rebind state. The
 * public constructor has ViewDataBinding.mapBindings walk the root into a 10-slot array, placing
 * views by id through sViewsWithIds. The private constructor then casts each slot to its view type
 * for the superclass. With no variables or observed fields, the only state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.PagerIndicatorView;
import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingPagerBinding2 extends CollapsingPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot; slot 0 is left out because it holds the root, which is
        // found by its tag. Example: R.id.pager goes to slot 2, so bindings[2] is cast to
        // ViewPager below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingRL, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.shadow, 3);
        sViewsWithIds.put(R.id.shadowBottom, 4);
        sViewsWithIds.put(R.id.indicatorParent, 5);
        sViewsWithIds.put(R.id.indicatorInclude, 6);
        sViewsWithIds.put(R.id.tagImage, 7);
        sViewsWithIds.put(R.id.hygiene_icon, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    private long dirtyFlags = -1L;

    public CollapsingPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CollapsingPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[0]
            , (ImageView) bindings[8]
            , (PagerIndicatorView) bindings[6]
            , (FrameLayout) bindings[5]
            , (ViewPager) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[7]
            , (Toolbar) bindings[9]
        );
        // Clears the tag mapBindings relied on, then setRootTag stores this binding on root and
        // invalidateAll queues the first rebind.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, so no value set here ever reaches a view.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
