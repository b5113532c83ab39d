/*
 * Concrete binding for a payment-progress layout. mapBindings walks the root into a four-slot
 * array using the id table. Slots 1 to 3 go to the parent as the progress parent, indicator and
 * message, and slot 0 stays as the root layout. The binding has no variables or observed fields,
 * so its dirty flag only marks the one pending rebind, and executeBindings just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaymentProgressBinding extends PaymentSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to the array slot whose cast in the private constructor must match; slot 0
        // is the root and needs no entry.
        viewsWithIds.put(R.id.progressParent, 1);
        viewsWithIds.put(R.id.paymentProcessing, 2);
        viewsWithIds.put(R.id.progressMessage, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public PaymentProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one above the highest slot index, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PaymentProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 comes
        // first, then 3, then 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the root layout once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a bind is still
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
}
