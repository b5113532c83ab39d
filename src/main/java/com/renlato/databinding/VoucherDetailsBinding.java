/*
 * Binds the voucher details layout to the five views its superclass holds. Its six-slot table puts
 * the root at slot 0 and the views with ids at slots 1 to 5. The constructor passes those slots to
 * the superclass in that constructor's parameter order. The layout has no includes, variables or
 * expressions, so rebinding only sets, clears and reports a single dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class VoucherDetailsBinding extends VoucherItemBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings fills only the root and the
     * views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 5 plus the root at 0 make the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucherName, 1);
        sViewsWithIds.put(R.id.voucherCount, 2);
        sViewsWithIds.put(R.id.infoIcon, 3);
        sViewsWithIds.put(R.id.voucherPrice, 4);
        sViewsWithIds.put(R.id.voucherDesc, 5);
    }

    /**
     * -1 has every bit set, so the binding reads as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public VoucherDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private VoucherDetailsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields means no observable is tracked. Slots are passed as 3, 2, 5, 1, 4 to
        // match the superclass's parameter order, and a wrong index fails the cast or binds the
        // wrong view.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (TypefacedTextView) bindings[2],
                (TypefacedTextView) bindings[5],
                (TypefacedTextView) bindings[1],
                (TypefacedTextView) bindings[4]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root before setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which only resets it to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll use to write it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
