/*
 * Binds the signup screen by locating twenty-six views, passing twenty-five of them to the
 * RegisterFragmentBinding superclass and keeping the root itself. On the first rebind it attaches
 * text-change colour handling to two labels and three edit fields. It also sets the terms text as
 * HTML and sets the submit button's text and error message from string resources. setVariable
 * stores nothing, so that setup runs again only when invalidateAll sets the single dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.CustomInputField;
import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SignupBinding extends RegisterFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 25 are found by id. Slots 1 to 7 are not listed because those views are found
        // by their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbarBg, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.detailsScrollView, 11);
        sViewsWithIds.put(R.id.beginGuideline, 12);
        sViewsWithIds.put(R.id.endGuideline, 13);
        sViewsWithIds.put(R.id.iv, 14);
        sViewsWithIds.put(R.id.signupInfoTitle, 15);
        sViewsWithIds.put(R.id.signupInfoSubTitle, 16);
        sViewsWithIds.put(R.id.nameIF, 17);
        sViewsWithIds.put(R.id.emailIF, 18);
        sViewsWithIds.put(R.id.bdayIF, 19);
        sViewsWithIds.put(R.id.bdayInfo, 20);
        sViewsWithIds.put(R.id.anniversaryIF, 21);
        sViewsWithIds.put(R.id.refParent, 22);
        sViewsWithIds.put(R.id.haveReferralCode, 23);
        sViewsWithIds.put(R.id.referralIF, 24);
        sViewsWithIds.put(R.id.permissionCheck, 25);
    }

    private final ConstraintLayout rootLayout;

    public SignupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SignupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, which is unrelated to slot order:
        // slot 21 comes first and slot 7 last. Several neighbours share the CustomInputField,
        // TypefacedEditText or TypefacedTextView types, so a swapped pair compiles silently.
        super(bindingComponent, root, 0
            , (CustomInputField) bindings[21]
            , (TypefacedTextView) bindings[4]
            , (ImageButton) bindings[9]
            , (CustomInputField) bindings[19]
            , (TypefacedTextView) bindings[20]
            , (Guideline) bindings[12]
            , (TypefacedTextView) bindings[3]
            , (CustomScrollView) bindings[11]
            , (TypefacedEditText) bindings[2]
            , (CustomInputField) bindings[18]
            , (Guideline) bindings[13]
            , (TypefacedTextView) bindings[23]
            , (ImageView) bindings[14]
            , (TypefacedEditText) bindings[1]
            , (CustomInputField) bindings[17]
            , (TypefacedCheckBox) bindings[25]
            , (FrameLayout) bindings[22]
            , (TypefacedEditText) bindings[5]
            , (CustomInputField) bindings[24]
            , (TypefacedTextView) bindings[16]
            , (TypefacedTextView) bindings[15]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LoaderButton) bindings[7]
            );
        // Each of the seven tag-located views has its tag cleared after mapping, along with the
        // root below.
        this.nameLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordField.setTag(null);
        // The root goes into this class's own field because the superclass never receives slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneField.setTag(null);
        this.referralField.setTag(null);
        this.footerTextThree.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1, so the first executeBindings sees
                // the one bit it tests.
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
        // Flags are read and zeroed under the lock, and the views are updated afterwards outside
        // it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With bit 0x1 set, as after construction or invalidateAll, every step below runs;
        // otherwise nothing is reapplied.
        if ((dirtyFlags & 0x1L) != 0) {

                    TypefacedTextView.setDrawableColorOnTextChange(this.nameLabel, 0);
                    TypefacedTextView.setDrawableColorOnTextChange(this.passwordLabel, 0);
                    TypefacedEditText.addColorWatcher(this.passwordField, 0);
                    TypefacedEditText.addColorWatcher(this.phoneField, 0);
                    TypefacedEditText.addColorWatcher(this.referralField, 0);
                    // Strings are read through each view's own Resources at bind time, so they
                    // follow that view's current configuration.
                    TypefacedTextView.setHtmlText(this.footerTextThree, this.footerTextThree.getResources().getString(R.string.tnc_text));
                    LoaderButton.setButtonText(this.submitButton, this.submitButton.getResources().getString(R.string.signup_now));
                    LoaderButton.setErrorMessage(this.submitButton, this.submitButton.getResources().getString(R.string.user_detail_error_msg));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
