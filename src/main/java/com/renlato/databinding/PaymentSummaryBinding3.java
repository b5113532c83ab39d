/*
 * Binds a bottom-sheet layout of sixteen views under a ConstraintLayout root to the inherited
 * binding fields. These include guidelines, barriers, an icon, a close image, labels, descriptions
 * and a button. The constructor maps all seventeen views, hands them to the superclass, clears the
 * root's tag and requests a first bind. No variables are bound, so executeBindings only marks the
 * binding clean.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class PaymentSummaryBinding3 extends ExplorePayeazyBottomSheetBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The sixteen ids take slots 1 to 16 after the root in slot 0, which is why mapBindings
        // receives a size of 17.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.payeazyIcon, 3);
        sViewsWithIds.put(R.id.restName, 4);
        sViewsWithIds.put(R.id.cross_button, 5);
        sViewsWithIds.put(R.id.firstTV, 6);
        sViewsWithIds.put(R.id.firstLabel, 7);
        sViewsWithIds.put(R.id.firstDesc, 8);
        sViewsWithIds.put(R.id.firstSectionBarrier, 9);
        sViewsWithIds.put(R.id.firstSectionDivider, 10);
        sViewsWithIds.put(R.id.secondTV, 11);
        sViewsWithIds.put(R.id.secondLabel, 12);
        sViewsWithIds.put(R.id.secondDesc, 13);
        sViewsWithIds.put(R.id.secondSectionBarrier, 14);
        sViewsWithIds.put(R.id.button, 15);
        sViewsWithIds.put(R.id.negative_text, 16);
    }
    private long mDirtyFlags = -1L;

    public PaymentSummaryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order; for example the button in slot
        // 15 comes first and the start guideline in slot 1 comes last. A new view must be added in
        // both the id table and this argument list at matching positions.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (android.view.View) bindings[10]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
        // rootLayout is the inherited field that received bindings[0]. Its mapping tag is cleared
        // once the views are found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag under the lock that invalidateAll also uses, since no view
            // depends on a variable.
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
