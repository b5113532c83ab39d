/*
 * Binds a layout of a heading, two side lines and a RecyclerView under a ConstraintLayout root to
 * the view fields of RecyclerSectionBinding4. The four child views are found by id in slots 1 to 4
 * and passed to the superclass. The root from slot 0 stays in a private field. A binding pass only
 * clears the dirty flags, so any content the views show comes from callers and not from this
 * binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeBenefitsBindingImpl extends RecyclerSectionBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefit_left_line, 1);
        sViewsWithIds.put(R.id.benefit_right_line, 2);
        sViewsWithIds.put(R.id.heading_tv, 3);
        sViewsWithIds.put(R.id.prime_subscription_rv, 4);
    }
    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Kept here because the superclass constructor takes only the four child views, not the root
     * from slot 0.
     */
    private final ConstraintLayout rootLayout;

    public PrimeBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root at 0 plus the four id-mapped views at 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrimeBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (TypefacedTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping marker, and then setRootTag stores this binding on the root in
        // its place.
        this.rootLayout.setTag(null);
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
        // mDirtyFlags starts at -1, so this is true before the first bind. It turns false once
        // executeBindings zeroes the flags and stays false until invalidateAll sets 0x1 again.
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
