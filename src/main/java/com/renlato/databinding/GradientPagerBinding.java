/*
 * Maps a gradient background view, two titles and a ViewPager2 into PagerBannerBinding's fields.
 * Views 1 to 4 are found by id, and slot 0 holds the root. The constructor schedules one pass, and
 * each pass only resets mDirtyFlags, so no view is ever written by binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding with no variables. The root ConstraintLayout from slot 0 goes to the superclass, which
 * stores it as container.
 */
public class GradientPagerBinding extends PagerBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers match the indices the private constructor reads: gradientBg 1, title
        // 2, subTitle 3, pager 4.
        sViewsWithIds.put(R.id.gradientBg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    /**
     * Starts at -1 so hasPendingBindings() is true from creation. invalidateAll() then sets it to
     * 1, and the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public GradientPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private GradientPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: subTitle from slot 3
        // comes before title from slot 2.
        super(bindingComponent, root, 0, (View) bindings[1], (ViewPager2) bindings[4], (ConstraintLayout) bindings[0],
                (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]);
        // Clears the root's mapping tag.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
