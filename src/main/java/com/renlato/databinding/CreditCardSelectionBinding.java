/*
 * Binds the credit card selection layout, which has eleven views with ids. A 12-entry array from
 * mapBindings has the root in slot 0. The views go to the base constructor in its parameter order,
 * and the root is kept in a private field here. A single dirty flag tracks whether a pass is
 * pending. Construction sets it through invalidateAll, and executeBindings clears it because no
 * data is bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CreditCardSelectionBinding extends CreditCardSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot numbers index the array built from root. Example: R.id.rv maps to 10, so bindings[10]
     * is cast to RecyclerView and passed as the sixth view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectCardTitle, 1);
        sViewsWithIds.put(R.id.creditCardEligibility, 2);
        sViewsWithIds.put(R.id.signatureCardBg, 3);
        sViewsWithIds.put(R.id.signatureCard, 4);
        sViewsWithIds.put(R.id.scImage, 5);
        sViewsWithIds.put(R.id.platinumCardBg, 6);
        sViewsWithIds.put(R.id.platinumCard, 7);
        sViewsWithIds.put(R.id.pcImage, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.verificationBtn, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public CreditCardSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the top slot, 11, so the array holds the root and every mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreditCardSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor's parameters, which is why slot 9, the barrier,
        // comes first here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can later be found from the view. This must follow the
        // tag clear on the line before and precede the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings. Until that runs, the flag stays at 1 and
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flag.
            dirtyFlags = 0x0L;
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
