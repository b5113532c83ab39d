/*
 * Maps a nineteen-view layout into the fields of its superclass and keeps a dirty flag for the
 * data binding rebind cycle. The public constructor collects the views with mapBindings. The
 * private constructor casts each slot to its view type and hands them to super, then clears a tag,
 * registers the binding and calls invalidateAll. executeBindings updates no views; it only resets
 * the flag that hasPendingBindings and invalidateAll read and write under the object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class CreditCardEligibilityBinding extends CreditCardVerificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.congratulations, 2);
        sViewsWithIds.put(R.id.creditCardEligibleText, 3);
        sViewsWithIds.put(R.id.creditCardLimit, 4);
        sViewsWithIds.put(R.id.bt, 5);
        sViewsWithIds.put(R.id.startGuide, 6);
        sViewsWithIds.put(R.id.endGuide, 7);
        sViewsWithIds.put(R.id.cardTitle, 8);
        sViewsWithIds.put(R.id.verifyAadharIcon, 9);
        sViewsWithIds.put(R.id.verifyAadhar, 10);
        sViewsWithIds.put(R.id.aadharVerificationTime, 11);
        sViewsWithIds.put(R.id.fillDetailIcon, 12);
        sViewsWithIds.put(R.id.fillDetails, 13);
        sViewsWithIds.put(R.id.fillDetailsTime, 14);
        sViewsWithIds.put(R.id.kycIcon, 15);
        sViewsWithIds.put(R.id.fillKycText, 16);
        sViewsWithIds.put(R.id.kycTime, 17);
        sViewsWithIds.put(R.id.verificationBtn, 18);
    }

    private long dirtyFlags = -1L;

    public CreditCardEligibilityBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 19, sIncludes, sViewsWithIds));
    }

    private CreditCardEligibilityBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // super takes the views in its own parameter order, not index order: it opens with
        // bindings[11] and bindings[5], and bindings[0], the root, comes fourteenth. Each of slots
        // 0 to 18 is passed exactly once. If a layout edit changes a view's class, the matching
        // cast throws ClassCastException here at construction.
        super(
                bindingComponent,
                root,
                0,
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (android.widget.ImageView) bindings[12],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16],
                (android.widget.ImageView) bindings[15],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.constraintlayout.widget.Guideline) bindings[6],
            (android.view.View) bindings[1],(com.seltafen.zenvovio.view.TypefacedTextView) bindings[18],(com.seltafen.zenvovio.view.TypefacedTextView) bindings[10],
            (android.widget.ImageView) bindings[9]);
        // Clears the plain tag of the superclass field formLayout once mapBindings has finished
        // reading tags. setRootTag then records this binding on the root view, and invalidateAll
        // comes last so the first pass is requested only after every field is set.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag reset happens in a pass; no view is touched, so a rebind changes
            // nothing on screen.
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
            // The flag is set under the lock, but requestRebind runs after the lock is released,
            // so the scheduling call never holds this object's monitor.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and discarded, so callers get true even for a variable
        // this binding has no field for.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
