/*
 * Gives a dialog layout's fourteen views and its root ConstraintLayout to the superclass as typed
 * references. mapBindings fills an array by view id, and the private constructor reorders those
 * slots into the superclass's parameter order. It then links root to this binding and marks it
 * dirty. No values are bound: executeBindings just resets the dirty flag, and setVariable and
 * onFieldChange do nothing with their input.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CouponsDialogBinding extends CheckOfferBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers follow this put order, from horizontalBar in 1 to skipBtn in 14, and slot 0 is
     * the root.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.horizontalBar, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.closeBtn, 3);
        viewIds.put(R.id.scrollView, 4);
        viewIds.put(R.id.startGuideline, 5);
        viewIds.put(R.id.endGuideline, 6);
        viewIds.put(R.id.savingsInfo, 7);
        viewIds.put(R.id.cardNumberView, 8);
        viewIds.put(R.id.cardNumber, 9);
        viewIds.put(R.id.info, 10);
        viewIds.put(R.id.couponTitle, 11);
        viewIds.put(R.id.couponsRv, 12);
        viewIds.put(R.id.applyCouponBtn, 13);
        viewIds.put(R.id.skipBtn, 14);
    }

    public CouponsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 15 is the root slot plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private CouponsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: bindings[13],
        // applyCouponBtn, comes first and the root, bindings[0], is tenth. A cast throws
        // ClassCastException if the layout holds a different view type at that id.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // rootLayout was assigned in the superclass from bindings[0], and its tag is cleared
        // before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Checked under the same lock as the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
