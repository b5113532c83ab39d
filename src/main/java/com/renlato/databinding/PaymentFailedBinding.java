/*
 * Binding for the payment failure dialog layout that maps its nine views but binds no data. The
 * constructor resolves the views into a nine-slot array and passes them to
 * PayeazyFailedDialogBinding. invalidateAll then sets one flag bit and requests a rebind, and
 * executeBindings only clears that bit. The views therefore keep whatever the layout file gave
 * them.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class PaymentFailedBinding extends PayeazyFailedDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Fills slots 1 to 8 from these ids; slot 0 is the root mainLayout, the one view whose tag the
     * constructor clears.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.startGuideline, 1);
        VIEW_ID_MAP.put(R.id.endGuideline, 2);
        VIEW_ID_MAP.put(R.id.cross_button, 3);
        VIEW_ID_MAP.put(R.id.failure_icon, 4);
        VIEW_ID_MAP.put(R.id.failed_text, 5);
        VIEW_ID_MAP.put(R.id.offer_description, 6);
        VIEW_ID_MAP.put(R.id.payBtn, 7);
        VIEW_ID_MAP.put(R.id.cancelBtn, 8);
    }

    public PaymentFailedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 9 is the slot count: the root plus the eight mapped ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags under the lock, after which
        // hasPendingBindings returns false.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PaymentFailedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example slot 8,
        // cancelBtn, is passed first.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the single pending pass is scheduled once the binding is
        // attached to its root.
        invalidateAll();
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
