/*
 * Connects an inflated layout to the view fields of CouponCodeBottomSheetBinding, with no data
 * variables or observed fields. The public constructor has mapBindings() walk the view tree into a
 * nine-slot array: the root goes to slot 0 and the ids listed in viewIdMap go to slots 1 to 8. The
 * private constructor casts those slots into the superclass fields, tags the root and requests a
 * first rebind. The only state is pendingFlags, which invalidateAll() sets, executeBindings()
 * clears and hasPendingBindings() reads, each under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class CouponSheetBindingImpl extends CouponCodeBottomSheetBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps each view id to the array slot mapBindings() stores that view in, and these slot
     * numbers decide which bindingObjects index the private constructor casts.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, so hasPendingBindings() reports pending work from construction until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.startGuideline, 1);
        viewIdMap.put(R.id.endGuideline, 2);
        viewIdMap.put(R.id.horizontalBar, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.closeBtn, 5);
        viewIdMap.put(R.id.couponView, 6);
        viewIdMap.put(R.id.couponCode, 7);
        viewIdMap.put(R.id.continueBtn, 8);
    }

    public CouponSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 9 is the root plus the eight ids in viewIdMap, and it must exceed the largest
        // slot used, 8.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written to, so a rebind only ends the pending state.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        // The flag is set under the lock, and requestRebind() runs outside it.
        requestRebind();
    }

    private CouponSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Each cast index must match the slot viewIdMap gave that id; for example closeBtn is put
        // at 5, so bindingObjects[5] is cast to ImageView. Argument order follows the superclass
        // constructor, not slot order, and the 0 means no local observable fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindingObjects[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[8]
                , (com.seltafen.zenvovio.view.TypefacedEditText) bindingObjects[7]
                , (com.google.android.material.textfield.TextInputLayout) bindingObjects[6]
                , (androidx.constraintlayout.widget.Guideline) bindingObjects[2]
                , (android.widget.ImageView) bindingObjects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (androidx.constraintlayout.widget.Guideline) bindingObjects[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
        );
        // Clears the tag on the root view, which slot mapping has already read.
        this.rootLayout.setTag(null);

        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }
}
