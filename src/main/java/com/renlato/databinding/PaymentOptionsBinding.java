/*
 * Binds a layout made of a constraint layout root and a RecyclerView, with no binding expressions.
 * The constructor fetches both through mapBindings, hands them to the parent binding and schedules
 * one pass. After that, the synchronized dirty flags only record whether invalidateAll has been
 * called since the last executeBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

@SuppressWarnings("unchecked")
public class PaymentOptionsBinding extends PaymentOptionSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // The RecyclerView is the only id-mapped view; slot 0 is taken by the root.
        viewIdsMap.put(R.id.paymentOptRV, 1);
    }

    public PaymentOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private PaymentOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clears the binding marker tag on the container view so it does not remain after binding.
        this.sheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass just marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        // Schedules a pass whose only effect is clearing bit 1 again.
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
