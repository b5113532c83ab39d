/*
 * Binds the views of an edit-profile layout that holds one included layout. The static block
 * builds the include table and the id-to-slot table. The public constructor hands both to
 * ViewDataBinding.mapBindings, which fills a 29-slot array from the inflated tree. The private
 * constructor casts each slot for the superclass and marks everything dirty. executeBindings,
 * hasPendingBindings and invalidateAll each act on mDirtyFlags and then forward to toolbarInclude;
 * with no variables bound, a rebind only clears flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class EditProfileBinding2 extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view id to its slot in the bindings array; for example, R.id.profile_image goes to
     * slot 8, which the constructor casts to CircleImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout5;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        // 29 is the slot count: 0 is the root, 1 and 2 are the include host and its binding, and 3
        // to 28 come from the ids below. Every slot value must stay below 29 and match the count
        // given to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES = includes;
        // The country_spinner_view include sits inside the view at slot 1, and its binding fills
        // slot 2, which the constructor passes on as ImageTextBinding3.
        includes.setIncludes(1, new String[]{"country_spinner_view"}, new int[]{2}, new int[]{R.layout.country_spinner_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.profileBackgroundView, 4);
        sViewsWithIds.put(R.id.back_arrow, 5);
        sViewsWithIds.put(R.id.background_icons, 6);
        sViewsWithIds.put(R.id.whiteBg, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.arque, 9);
        sViewsWithIds.put(R.id.beginGuideline, 10);
        sViewsWithIds.put(R.id.endGuideline, 11);
        sViewsWithIds.put(R.id.name_txt, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.mobile_txt, 14);
        sViewsWithIds.put(R.id.email_txt, 15);
        sViewsWithIds.put(R.id.email_add, 16);
        sViewsWithIds.put(R.id.verify_email, 17);
        sViewsWithIds.put(R.id.invalid_email, 18);
        sViewsWithIds.put(R.id.birthday_txt, 19);
        sViewsWithIds.put(R.id.birthdayTV, 20);
        sViewsWithIds.put(R.id.anniversary_txt, 21);
        sViewsWithIds.put(R.id.anniversaryTV, 22);
        sViewsWithIds.put(R.id.settings, 23);
        sViewsWithIds.put(R.id.settings_text, 24);
        sViewsWithIds.put(R.id.shadow, 25);
        sViewsWithIds.put(R.id.saveChangesBtn, 26);
        sViewsWithIds.put(R.id.contentLayout, 27);
        sViewsWithIds.put(R.id.progress_bar, 28);
    }

    public EditProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the included binding runs, so an
        // invalidateAll that arrives during that run sets them again and is not lost.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own flags are nonzero or if toolbarInclude still
        // has work. Only when both are clear, as right after executeBindings, does this return
        // false.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. The included binding is reset as well
            // before requestRebind() runs.
            this.mDirtyFlags = 2;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    private EditProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable-field slot, but onFieldChange returns false
        // for every change. Slots are passed in the superclass's parameter order, not slot order:
        // slot 22 comes first and slot 28 is the ProgressBar.
        super(bindingComponent, root, 1, (TypefacedTextView) bindings[22], (TypefacedTextView) bindings[21], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[5], (ImageView) bindings[6], (Guideline) bindings[10], (TypefacedTextView) bindings[20], (TypefacedTextView) bindings[19], (TypefacedEditText) bindings[16], (TypefacedTextView) bindings[15], (Guideline) bindings[11], (TypefacedTextView) bindings[18], (TypefacedTextView) bindings[14], (ImageTextBinding3) bindings[2], (TypefacedEditText) bindings[13], (TypefacedTextView) bindings[12], (ConstraintLayout) bindings[1], (View) bindings[4], (CircleImageView) bindings[8], (ProgressBar) bindings[28], (LinearLayout) bindings[27], (TypefacedTextView) bindings[26], (NestedScrollView) bindings[3], (View) bindings[23], (TypefacedTextView) bindings[24], (View) bindings[25], (TypefacedTextView) bindings[17], (View) bindings[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout5 = constraintLayout;
        // Slot 0 is kept in rootLayout5, while the inherited mainLayout comes from slot 1. Both
        // tags are cleared.
        constraintLayout.setTag(null);
        // This registers toolbarInclude as contained in this binding, and it runs before
        // invalidateAll, which also invalidates the included binding.
        setContainedBinding(this.toolbarInclude);
        this.mainLayout.setTag(null);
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
