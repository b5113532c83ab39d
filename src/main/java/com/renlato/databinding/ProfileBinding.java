/*
 * Concrete binding for the profile screen, built on NewProfileBinding, that wires forty-six slots:
 * plain views, Lottie animations, circle images and five included sub-layouts. The private
 * constructor casts each slot into the parent's fields and keeps the slot-1 ConstraintLayout in a
 * private field. It also registers the five included bindings as contained and clears the binding
 * tags of the tagged views. invalidateAll marks this binding and every child dirty.
 * executeBindings applies one drawable-sizing call to captionText when 0x20L is set, then runs
 * each child in turn.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ProfileBinding extends NewProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // setIncludes(1, ...) places five includes inside the view at slot 1 and sends each
        // layout's binding to slots 3 through 7, in the order listed. without_login_profile lands
        // in slot 3 and profile_feedback_section in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(46);
        includedLayouts.setIncludes(1,
                new String[]{"without_login_profile", "profile_prime_layout", "profile_saving_list", "profile_extra_items", "profile_feedback_section"},
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.without_login_profile, R.layout.profile_prime_layout, R.layout.profile_saving_list, R.layout.profile_extra_items, R.layout.profile_feedback_section});
        sViewsWithIds = new android.util.SparseIntArray();
        // ID-mapped views fill slots 8 through 45. Slots 0 to 2 come from binding tags and slots 3
        // to 7 from the includes, so none of them is listed.
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.start_guide, 9);
        sViewsWithIds.put(R.id.end_guide, 10);
        sViewsWithIds.put(R.id.backIcon, 11);
        sViewsWithIds.put(R.id.screenName, 12);
        sViewsWithIds.put(R.id.borderBg, 13);
        sViewsWithIds.put(R.id.profile, 14);
        sViewsWithIds.put(R.id.primebg, 15);
        sViewsWithIds.put(R.id.shadowBg, 16);
        sViewsWithIds.put(R.id.bg, 17);
        sViewsWithIds.put(R.id.tileBG, 18);
        sViewsWithIds.put(R.id.topPrimeIcon, 19);
        sViewsWithIds.put(R.id.userImage, 20);
        sViewsWithIds.put(R.id.nameLetter, 21);
        sViewsWithIds.put(R.id.userName, 22);
        sViewsWithIds.put(R.id.editProfile, 23);
        sViewsWithIds.put(R.id.barrier, 24);
        sViewsWithIds.put(R.id.lifetimeSavingGroup, 25);
        sViewsWithIds.put(R.id.savingBg, 26);
        sViewsWithIds.put(R.id.savingIcon, 27);
        sViewsWithIds.put(R.id.savingText, 28);
        sViewsWithIds.put(R.id.savingAmount, 29);
        sViewsWithIds.put(R.id.bottom_view, 30);
        sViewsWithIds.put(R.id.primeValidationGroup, 31);
        sViewsWithIds.put(R.id.primeValidDate, 32);
        sViewsWithIds.put(R.id.cardTextLottie, 33);
        sViewsWithIds.put(R.id.buyPrimeBanner, 34);
        sViewsWithIds.put(R.id.logoutBtn, 35);
        sViewsWithIds.put(R.id.overlayToolbar, 36);
        sViewsWithIds.put(R.id.overlayToolbarBg, 37);
        sViewsWithIds.put(R.id.tileToolbarBG, 38);
        sViewsWithIds.put(R.id.overlayBackIcon, 39);
        sViewsWithIds.put(R.id.userImageToolbar, 40);
        sViewsWithIds.put(R.id.nameLetterToolbar, 41);
        sViewsWithIds.put(R.id.userNameToolbar, 42);
        sViewsWithIds.put(R.id.userPhoneNumberToolbar, 43);
        sViewsWithIds.put(R.id.primeIconToolbar, 44);
        sViewsWithIds.put(R.id.view, 45);
    }

    /**
     * Starts at -1L, so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x20L.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds slot 1, the container in which the five includes sit.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includedLayouts, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 sizes the base class's observer storage. Slots 3 to 7 are cast
        // to five different binding types, one per include. Argument order must match the parent's
        // constructor exactly, because many parameters share a type such as View or
        // TypefacedTextView, and a swap would still compile.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[24]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[30]
                , (android.widget.ImageView) bindings[34]
                , (com.airbnb.lottie.LottieAnimationView) bindings[33]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (com.renlato.databinding.ProfileItemBinding) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[41]
                , (android.widget.ImageView) bindings[39]
                , (androidx.constraintlayout.widget.Group) bindings[36]
                , (android.view.View) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[44]
                , (com.renlato.databinding.ProfileSectionBinding) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[32]
                , (androidx.constraintlayout.widget.Group) bindings[31]
                , (android.view.View) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.renlato.databinding.TransactionCardBaseBinding) bindings[6]
                , (com.renlato.databinding.BaseTextViewsBinding) bindings[7]
                , (com.renlato.databinding.PlanItemBinding) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[29]
                , (android.view.View) bindings[26]
                , (com.airbnb.lottie.LottieAnimationView) bindings[27]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[38]
                , (android.widget.ImageView) bindings[19]
                , (com.seltafen.zenvovio.view.CircleImageView) bindings[20]
                , (com.seltafen.zenvovio.view.CircleImageView) bindings[40]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[43]
                , (android.view.View) bindings[45]
        );
        // Contained bindings route their rebind requests through this binding, so one pass updates
        // the whole screen.
        setContainedBinding(this.headerInclude);
        // Slot 1 is not ID-mapped, so mapBindings found it by its binding tag; that tag is cleared
        // on the next line.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.statusBadge);
        setContainedBinding(this.ctaBlock);
        setContainedBinding(this.rowBlock);
        setContainedBinding(this.footerBlock);
        // captionText also loses its binding tag. It is the view that the flag-driven call in
        // executeBindings targets.
        this.captionText.setTag(null);
        setRootTag(root);
        // Runs last, so every field and contained binding is in place before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the bit that executeBindings tests, so the caption call runs again after
            // each invalidateAll.
            mDirtyFlags = 0x20L;
        }
        // Each child is invalidated before requestRebind, so the one scheduled pass finds all six
        // bindings dirty.
        headerInclude.invalidateAll();
        statusBadge.invalidateAll();
        footerBlock.invalidateAll();
        ctaBlock.invalidateAll();
        rowBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are polled in a fixed order, and the first pending one ends the check. They are
        // read outside this binding's lock.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (statusBadge.hasPendingBindings()) {
            return true;
        }
        if (footerBlock.hasPendingBindings()) {
            return true;
        }
        if (ctaBlock.hasPendingBindings()) {
            return true;
        }
        if (rowBlock.hasPendingBindings()) {
            return true;
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means an invalidateAll that arrives
        // after the copy sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x20. Since 0x20 & 0x20 is nonzero, the sizing
        // call runs with 2. On a later pass with no invalidation the copy is 0 and the call is
        // skipped.
        if ((dirtyFlags & 0x20L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.captionText, 2);
        }
        // Children run after this binding's own work, in the same order that invalidateAll uses.
        executeBindingsOn(headerInclude);
        executeBindingsOn(statusBadge);
        executeBindingsOn(footerBlock);
        executeBindingsOn(ctaBlock);
        executeBindingsOn(rowBlock);
    }
}
