/*
 * Binds a two-card points layout under a root ConstraintLayout. The public constructor has
 * mapBindings fill 14 slots from the id table. The private constructor casts the slots for
 * CardTileBinding, clears the root tag, registers the binding on the root and calls invalidateAll.
 * No field here keeps the root; slot 0 is handed to the superclass instead. Only mDirtyFlags is
 * tracked, and executeBindings just clears it because there are no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeEazyPointsBinding extends CardTileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 13 come from these ids and slot 0 is the root, 14 in all. For example,
        // R.id.earn_more goes to slot 13, which becomes the second superclass argument.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.centerGuide, 2);
        sViewsWithIds.put(R.id.expiry_text, 3);
        sViewsWithIds.put(R.id.prime_card_view, 4);
        sViewsWithIds.put(R.id.firstCardParent, 5);
        sViewsWithIds.put(R.id.prime_icon, 6);
        sViewsWithIds.put(R.id.large_prime_icon, 7);
        sViewsWithIds.put(R.id.prime_txt, 8);
        sViewsWithIds.put(R.id.eazy_card_view, 9);
        sViewsWithIds.put(R.id.eazypoints_icon, 10);
        sViewsWithIds.put(R.id.eazypoints_txt_number, 11);
        sViewsWithIds.put(R.id.eazypoints_txt, 12);
        sViewsWithIds.put(R.id.earn_more, 13);
    }

    public PrimeEazyPointsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings() to report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PrimeEazyPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is also passed as a ConstraintLayout argument, and slot 2, from
        // centerGuide, is passed as a plain View. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (View) bindings[2], (TypefacedTextView) bindings[13], (CardView) bindings[9], (ImageView) bindings[10], (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[11], (TypefacedTextView) bindings[3], (ConstraintLayout) bindings[5], (ImageView) bindings[7], (View) bindings[1], (ConstraintLayout) bindings[0], (CardView) bindings[4], (ImageView) bindings[6], (TypefacedTextView) bindings[8]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // This runs after the root's tag is cleared and links this binding to the root view.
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
        return false;
    }
}
