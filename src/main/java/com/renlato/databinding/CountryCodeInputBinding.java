/*
 * Binds a layout whose root ConstraintLayout holds two ImageViews and three TypefacedTextViews.
 * The public constructor has mapBindings collect the views into an array, and the private one
 * hands the children to ImageTextBinding3 while keeping the root itself. The layout has no
 * variables, so the only state is one dirty bit: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CountryCodeInputBinding extends ImageTextBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // found by its layout tag, so the five ids plus the root give the size 6 passed below; a
        // new id needs that size raised past its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryImage, 1);
        sViewsWithIds.put(R.id.mobile_num_prefix, 2);
        sViewsWithIds.put(R.id.arrowImg, 3);
        sViewsWithIds.put(R.id.mobile_num, 4);
        sViewsWithIds.put(R.id.change_text, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CountryCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CountryCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order (3, 5, 1, 4, 2), not in slot order.
        // The root is not passed up; it is stored in rootLayout below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
