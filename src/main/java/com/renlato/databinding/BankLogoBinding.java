/*
 * Connects an inflated layout's views to the fields of PagerIndicatorFastfoodBinding and keeps a
 * minimal rebind state. The public constructor runs mapBindings over the root to fill eight slots,
 * using viewIdMap to place each id-matched view at its index. The private constructor then casts
 * those slots and hands them to the superclass. No variables or observable fields are handled, so
 * a rebind only resets dirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BankLogoBinding extends PagerIndicatorFastfoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 holds the root view and has no entry here; the ids take slots 1 to 7, so the
        // array size passed to mapBindings below is 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.logoCard, 1);
        viewIdMap.put(R.id.bankLogoRv, 2);
        viewIdMap.put(R.id.heading, 3);
        viewIdMap.put(R.id.dottBg, 4);
        viewIdMap.put(R.id.description, 5);
        viewIdMap.put(R.id.indicatorParent, 6);
        viewIdMap.put(R.id.indicatorInclude, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1L; any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public BankLogoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private BankLogoBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the superclass constructor's order, not slot order: slot 2, the
        // RecyclerView with id bankLogoRv, comes first and the root from slot 0 comes last. The 0
        // is the count of observable local fields, and onFieldChange matches it by tracking none.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2], (TypefacedTextView) bindings[5], (View) bindings[4],
                (TypefacedTextView) bindings[3], (PagerIndicatorFastfoodView) bindings[7],
                (FrameLayout) bindings[6], (CardView) bindings[1], (ConstraintLayout) bindings[0]);

        // constainer is the root, slot 0. Its tag is cleared after mapping.
        constainer.setTag(null);

        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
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
        // Accepts any id and stores nothing, so every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
