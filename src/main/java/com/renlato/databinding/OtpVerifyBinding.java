/*
 * Wraps an OTP verification screen that contains an app bar with back and skip buttons, a
 * scrolling OTP entry area, resend timer controls, a footer and a loader-style submit button. The
 * constructor collects twenty slots through mapBindings and passes all of them to
 * OtpVerificationBinding2. executeBindings writes fixed resource strings and drawable settings to
 * the submit button and two text views, but only when invalidateAll has marked the binding dirty.
 * No variables or observed fields exist, so invalidateAll is the only path that triggers this work
 * again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.OtpView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OtpVerifyBinding extends OtpVerificationBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 4. Slots 0 to 3 are not listed here and come from the root and from
        // view tags, which gives twenty slots in total.
        sViewsWithIds.put(R.id.customAppbar, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.skip_button, 7);
        sViewsWithIds.put(R.id.otp_container, 8);
        sViewsWithIds.put(R.id.otpScrollView, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.infoTitle, 12);
        sViewsWithIds.put(R.id.infoSubTitle, 13);
        sViewsWithIds.put(R.id.otp, 14);
        sViewsWithIds.put(R.id.resendTimer, 15);
        sViewsWithIds.put(R.id.resendDivider, 16);
        sViewsWithIds.put(R.id.resendGroup, 17);
        sViewsWithIds.put(R.id.footerLL, 18);
        sViewsWithIds.put(R.id.footerBtnDivider, 19);
    }

    public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow OtpVerificationBinding2's parameter order, not slot order. Each
        // slot from 0 to 19 is passed exactly once, for example slot 5 first and slot 0
        // thirteenth.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[11]
                , (LoaderButton) bindings[3]
                , (RelativeLayout) bindings[4]

                , (View) bindings[19]
                , (LinearLayout) bindings[18]
                , (TypefacedTextView) bindings[13]
                , (TypefacedTextView) bindings[12]
                , (ImageView) bindings[10]
                , (OtpView) bindings[14]
                , (LinearLayout) bindings[8]
                , (CustomScrollView) bindings[9]
                , (LinearLayout) bindings[0]
                , (TypefacedTextView) bindings[1]
                , (View) bindings[16]
                , (Group) bindings[17]
                , (TypefacedTextView) bindings[2]
                , (TypefacedTextView) bindings[15]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[6]
        );
        this.mDirtyFlags = -1;
        // The views that mapBindings found by their tags have those tags cleared once collected.
        this.submitButton.setTag(null);
        this.footer.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset while holding the lock, so an invalidateAll made while
        // the values are applied sets the bit again for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The constructor's invalidateAll sets 0x1, so the first pass applies these values. A
        // later pass with flags 0 skips them until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both button texts are read from the button's own resources each time this block
            // runs.
            LoaderButton.setButtonText(this.submitButton, this.submitButton.getResources().getString(R.string.verify_otp));
            LoaderButton.setErrorMessage(this.submitButton, this.submitButton.getResources().getString(R.string.otp_error_msg));
            // The second argument of 0 is passed the same way to the title text and the hint text.
            TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
            TypefacedTextView.setDrawableHeightAsText(this.hintText, 0);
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
