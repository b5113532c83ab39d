/*
 * Binds a form layout to the fields of EditTextFormBinding; the form holds four TypefacedEditText
 * fields (ids otpOneET to otpFourET) and an error TypefacedTextView. Construction maps the view
 * tree into a six-slot array, passes the five views to the superclass, keeps the root
 * ConstraintLayout privately and requests a rebind. The binding holds no variables, so
 * executeBindings only clears the dirty state set by invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OtpVerificationBinding extends EditTextFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four edit texts take slots 1 to 4 in id order and the error text takes slot 5; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.otpOneET, 1);
        sViewsWithIds.put(R.id.otpTwoET, 2);
        sViewsWithIds.put(R.id.otpThreeET, 3);
        sViewsWithIds.put(R.id.otpFourET, 4);
        sViewsWithIds.put(R.id.errorText, 5);
    }

    public OtpVerificationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes,
                sViewsWithIds));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slots in the order 5, 4, 1, 3, 2, so the edit texts are not
        // passed in slot order; each position must still receive its declared view type or the
        // cast fails.
        super(bindingComponent, view, 0, (TypefacedTextView) bindings[5],
                (TypefacedEditText) bindings[4]
                , (TypefacedEditText) bindings[1], (TypefacedEditText) bindings[3],
                (TypefacedEditText) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Marks a full rebind; executeBindings clears it without view changes, so
            // hasPendingBindings is true only between this call and the next pass.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id returns true even though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
