/*
 * Binds a mobile login screen of fourteen views that declares no variables. The only bound values
 * are two string resources, the submit button's label and its error message, which executeBindings
 * pushes through static LoaderButton setters whenever the full-rebind bit 0x1 is pending. Within
 * this class only invalidateAll sets that bit, so the button is filled after construction and
 * after each later invalidateAll call.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class MobileLoginBindingImpl extends MobileLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve IDs map to slots 2 to 13; slot 0, the root, and slot 1, the submit button, are
        // found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBg, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.skip, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.login_container, 8);
        sViewsWithIds.put(R.id.infoTitle, 9);
        sViewsWithIds.put(R.id.infoSubTitle, 10);
        sViewsWithIds.put(R.id.country_view, 11);
        sViewsWithIds.put(R.id.footerLL, 12);
        sViewsWithIds.put(R.id.footerBtnDivider, 13);
    }

    public MobileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots run from 0 to the highest ID slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MobileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.CountrySelectionView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seltafen.zenvovio.view.CustomScrollView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.LoaderButton) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the lookup tags on the two tagged views once they have been mapped.
        this.footerLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and schedules the first pass.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so an invalidateAll that lands
            // during the pass sets 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1, so both setters run; a later pass
        // with no new invalidation finds 0 and leaves the button alone.
        if ((dirtyFlags & 0x1L) != 0) {
                // Both strings are loaded through the button's own resources each time this block
                // runs, not stored in fields.
                com.seltafen.zenvovio.view.LoaderButton.setButtonText(this.submitButton, this.submitButton.getResources().getString(R.string.get_otp));
                com.seltafen.zenvovio.view.LoaderButton.setErrorMessage(this.submitButton, this.submitButton.getResources().getString(R.string.mobile_error_msg));
        }
    }

    // Bits of bindings still to run; all set until the first bind.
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
