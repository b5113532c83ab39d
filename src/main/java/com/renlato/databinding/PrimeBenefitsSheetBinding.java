/*
 * Binds a fourteen-slot sheet layout to the fields of BePrimeSheetBinding. Its views are
 * background views, two guidelines, userName and welcomeText texts, a discount text, a benefits
 * RecyclerView, two more texts and an anchor image. Construction maps the tree, hands the views to
 * the superclass, keeps the root and invalidates. With no variables declared, the dirty flag is
 * the only state and executeBindings just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeBenefitsSheetBinding extends BePrimeSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the thirteen ids take slots 1 to 13 and mapBindings below is
        // sized 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheetView, 1);
        sViewsWithIds.put(R.id.left_guide, 2);
        sViewsWithIds.put(R.id.right_guide, 3);
        sViewsWithIds.put(R.id.top_bg_view, 4);
        sViewsWithIds.put(R.id.bottom_bg_view, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.welcomeText, 7);
        sViewsWithIds.put(R.id.lineShape, 8);
        sViewsWithIds.put(R.id.discount, 9);
        sViewsWithIds.put(R.id.benefitsRV, 10);
        sViewsWithIds.put(R.id.primeButton, 11);
        sViewsWithIds.put(R.id.noThanksSave, 12);
        sViewsWithIds.put(R.id.anchorView, 13);
    }

    private final ConstraintLayout mRootView;
    /**
     * Starts as all ones, so the binding is pending before invalidateAll runs; afterwards it only
     * holds 1 or 0.
     */
    private long mDirtyFlags = -1L;

    public PrimeBenefitsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PrimeBenefitsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids (anchorView, benefitsRV,
        // bottom_bg_view, through welcomeText), not the slot order. A new view must go where the
        // superclass constructor expects it.
        super(bindingComponent, root, 0,
                (ImageView) bindings[13],
                (RecyclerView) bindings[10],
                (View) bindings[5],
                (TypefacedTextView) bindings[9],
                (Guideline) bindings[2],
                (View) bindings[8],
                (TypefacedTextView) bindings[12],
                (TypefacedTextView) bindings[11],
                (Guideline) bindings[3],
                (View) bindings[1],
                (View) bindings[4],
                (TypefacedTextView) bindings[6],
                (TypefacedTextView) bindings[7]);

        mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties the root view to this binding.
        mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // This is the same single bit the other bindings use; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 1;
        }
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
