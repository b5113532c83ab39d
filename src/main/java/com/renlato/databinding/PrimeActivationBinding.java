/*
 * Maps a three-slot collapsing toolbar layout that embeds one included header layout. It hands the
 * root, the child binding and the toolbar to PrimeActivationToolbarBinding and ties the child
 * binding to this one. Invalidation, pending checks and binding passes all cover the child:
 * invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings runs it after
 * clearing this binding's own flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PrimeActivationBinding extends PrimeActivationToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included prime_activation_header binding at 1 (nested
        // under slot 0), and the toolbar from the id map at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"prime_activation_header"}
                , new int[] {1}
                , new int[] {R.layout.prime_activation_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private long mDirtyFlags = -1;
    public PrimeActivationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrimeActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 equals the single included binding.
        super(bindingComponent, root, 1
                , (CollapsingToolbarLayout) bindings[0]
                , (PagerIndicatorBinding) bindings[1]
                , (Toolbar) bindings[2]
        );
        this.collapsingToolbar.setTag(null);
        // Routes the child's rebind requests through this binding.
        setContainedBinding(this.includedBar);
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own flags are 0.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 (value 2); executeBindings tests no bit, so any nonzero value simply
            // marks this binding pending.
            mDirtyFlags = 1L << 1L;
        }
        // Invalidates the child as well, so the next pass rebinds it too.
        includedBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(includedBar);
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
