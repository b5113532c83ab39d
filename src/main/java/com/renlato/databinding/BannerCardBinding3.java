/*
 * Wires a two-slot layout into EazyPointsBannerItemsBinding: mapBindings fills slot 0 with the
 * root CardView and slot 1 with the view whose id is banner, and the private constructor passes
 * both to the superclass. Only a dirty flag is kept, set by invalidateAll and cleared by
 * executeBindings, since no variables or observable fields are bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class BannerCardBinding3 extends EazyPointsBannerItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.banner, 1);
    }

    /**
     * Starts at -1L, with every bit set, and is overwritten with 1L by the constructor's
     * invalidateAll; hasPendingBindings treats any nonzero value as pending.
     */
    private long dirtyFlags = -1L;

    public BannerCardBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private BannerCardBinding3(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (CardView) bindings[0]);

        // The mapping tag on bannerCard is cleared here; setRootTag below then tags the root with
        // this binding.
        bannerCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, so the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
