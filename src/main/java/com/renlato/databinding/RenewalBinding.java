/*
 * Concrete binding for a renewal section with seven slots. Slot 0 is the root, slot 1 is found by
 * tag, and slots 2 to 6 are found by id. Each full rebind reads SharedPref.isPrime() and shows
 * actionText only when it returns true. The value is read from static state, not from an observed
 * variable, so a change in it appears only after invalidateAll marks the binding dirty again.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RenewalBinding extends BillSummaryBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 1 (actionText) has no entry. It is found by binding tag, because executeBindings
        // changes its visibility.
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are mapped by id, and each slot must match the cast at the same index in
        // the private constructor.
        viewsWithIds.put(R.id.end_date_text, 2);
        viewsWithIds.put(R.id.renew_now, 3);
        viewsWithIds.put(R.id.barrier2, 4);
        viewsWithIds.put(R.id.renewal_price_label, 5);
        viewsWithIds.put(R.id.promo_txt, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RenewalBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private RenewalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not slot order, so slot 4 (the barrier) comes
        // first and slot 1 second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            );
        // Clears the binding tag on the tagged view after mapping has found it.
        this.actionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules a bind, which then evaluates the visibility rule.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and cleared under the lock, so an invalidate that arrives during the
        // pass schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {


                // read SharedPref.isPrime()
                dirtyFlags |= com.seltafen.zenvovio.util.SharedPref.isPrime()
                    ? 0x4L
                    : 0x2L;
        }
        // Runs on the first pass and after each invalidateAll, including the initial all-ones
        // value.
        if (((dirtyFlags) & (0x1L)) != 0) {

            // Calls isPrime() again here. true gives VISIBLE, and false gives GONE, which also
            // frees the view's layout space.
            this.actionText.setVisibility(com.seltafen.zenvovio.util.SharedPref.isPrime() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
