/*
 * Binds a ConstraintLayout root with eleven views with ids to EmailVerificationBottomSheetBinding.
 * Among them are an OtpView, close and top images, several text views, two guidelines and a
 * progress bar next to a LinearLayout. mapBindings fills twelve slots, with slot 0 for the root,
 * and the private constructor passes them on in the superclass parameter order. With no variables,
 * setVariable and onFieldChange change nothing, and the dirty flag only tracks whether a first or
 * forced rebind is still pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class OtpBindingImpl extends EmailVerificationBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 11 in declaration order and must stay under the 12 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.emailAdd, 6);
        sViewsWithIds.put(R.id.otp, 7);
        sViewsWithIds.put(R.id.resendOtp, 8);
        sViewsWithIds.put(R.id.continueBtn, 9);
        sViewsWithIds.put(R.id.progressParent, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }

    public OtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Guideline arguments come from slot 2 first and slot 1 second, end before start.
        // Both have the same type, so their order must match the superclass parameters they fill.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.seltafen.zenvovio.view.OtpView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that executeBindings uses to clear it, so
        // hasPendingBindings reads a whole value before requestRebind schedules the pass.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
