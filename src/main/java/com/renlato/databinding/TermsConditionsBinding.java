/*
 * Binds a title text, a cancel image, a divider and a RecyclerView, plus a ConstraintLayout in
 * slot 0 that this class keeps itself. mapBindings fills five slots: four go to the superclass,
 * slot 0 goes to rootLayout, and invalidateAll schedules a pass. executeBindings only clears
 * mDirtyFlags, so binding changes no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TermsConditionsBinding extends SummaryTncLayoutBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 1 to 4. Slot 0 has no entry and is cast to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termsConditionsTV, 1);
        sViewsWithIds.put(R.id.cancelBtn, 2);
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.tncRecycleView, 4);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public TermsConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TermsConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The slots are passed as 2, 3, 1, 4 to match the superclass parameters. A wrong index
        // fails at runtime with a ClassCastException, unless it lands on the plain View parameter,
        // which accepts any view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TypefacedTextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after rootLayout is set and its tag cleared, so the pass it requests
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
