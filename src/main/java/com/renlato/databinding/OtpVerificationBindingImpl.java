/*
 * Binds a layout of a back arrow, a country selector, an OTP field, a resend timer and resend
 * link, two error texts and a verify button to the fields of ChangePasswordBinding. The
 * constructor pair maps nine slots, casts them into the superclass and keeps the root. The
 * dirty-flag methods only track whether a pass is pending, since executeBindings sets no view
 * values.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CountrySelectionView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OtpVerificationBindingImpl extends ChangePasswordBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Eight ids fill slots 1 to 8; with the root at slot 0, mapBindings is asked for nine.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.back_arrow, 1);
        viewsWithIds.put(R.id.country_view, 2);
        viewsWithIds.put(R.id.invalid_mobile_number, 3);
        viewsWithIds.put(R.id.otp, 4);
        viewsWithIds.put(R.id.resendTimer, 5);
        viewsWithIds.put(R.id.resend, 6);
        viewsWithIds.put(R.id.invalid_otp_number, 7);
        viewsWithIds.put(R.id.verifyNumberBtn, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OtpVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass order, not slot order: after the mobile-number error at slot 3
        // comes the OTP error at slot 7, then the OTP field at slot 4 as a TypefacedEditText.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[1]
            , (CountrySelectionView) bindings[2]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[7]
            , (TypefacedEditText) bindings[4]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Only clears the flags; no view value is written, so views keep whatever callers set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * True from construction until the first executeBindings, and again after each invalidateAll
     * until the next pass runs.
     */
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
