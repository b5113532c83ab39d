/*
 * Binds a card landing layout whose root and one inner ConstraintLayout pull in included layouts,
 * five in all. The bindings for those includes live in the superclass and are driven from here.
 * mapBindings fills 28 slots from the include table and the id table, and the constructor passes
 * them on and registers each include as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's dirty bit and then on every include in turn. The one
 * call of its own is setDrawableColorAsTextColor on detailText.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CardLandingBinding extends LayoutCardLandingNewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at start; invalidateAll narrows this to 0x20, the bit executeBindings
     * checks before touching detailText.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size equals the slot count passed to mapBindings, one entry per slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Slot 0, the root, holds one include, error_view, whose binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {3},
            new int[] {com.renlato.R.layout.error_view});
        // Slot 1, an inner ConstraintLayout, holds four includes in slots 4 to 7; the names, slot
        // numbers and layout ids are parallel arrays matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"credit_card_hotel_layout", "card_landing_savings_calculator", "credit_card_eazy_apply", "card_landing_faq"},
            new int[] {4, 5, 6, 7},
            new int[] {com.renlato.R.layout.credit_card_hotel_layout, com.renlato.R.layout.card_landing_savings_calculator, com.renlato.R.layout.credit_card_eazy_apply, com.renlato.R.layout.card_landing_faq});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 8 to 27, after the root, the tagged views in slots 1 and 2, and
        // the five includes.
        sViewsWithIds.put(com.renlato.R.id.parent, 8);
        sViewsWithIds.put(com.renlato.R.id.nestedScroll, 9);
        sViewsWithIds.put(com.renlato.R.id.topSectionBg, 10);
        sViewsWithIds.put(com.renlato.R.id.cardBg, 11);
        sViewsWithIds.put(com.renlato.R.id.shadowBottom, 12);
        sViewsWithIds.put(com.renlato.R.id.subTitle1, 13);
        sViewsWithIds.put(com.renlato.R.id.cardTitle, 14);
        sViewsWithIds.put(com.renlato.R.id.subTitle2, 15);
        sViewsWithIds.put(com.renlato.R.id.applyNowBtn, 16);
        sViewsWithIds.put(com.renlato.R.id.tab, 17);
        sViewsWithIds.put(com.renlato.R.id.cardLandingRV, 18);
        sViewsWithIds.put(com.renlato.R.id.tncBg, 19);
        sViewsWithIds.put(com.renlato.R.id.tnc, 20);
        sViewsWithIds.put(com.renlato.R.id.expandBtn, 21);
        sViewsWithIds.put(com.renlato.R.id.upArrow, 22);
        sViewsWithIds.put(com.renlato.R.id.applyBtnFab, 23);
        sViewsWithIds.put(com.renlato.R.id.backArrow, 24);
        sViewsWithIds.put(com.renlato.R.id.tabToolbar, 25);
        sViewsWithIds.put(com.renlato.R.id.progressParent, 26);
        sViewsWithIds.put(com.renlato.R.id.progress_bar, 27);
    }

    public CardLandingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private CardLandingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include slots 3 to 7 hold child binding objects rather than views, so they are cast
        // to binding classes.
        super(bindingComponent, root, 5
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.widget.VideoView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.renlato.databinding.LottieAnimationBinding) bindings[6]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (com.renlato.databinding.RecyclerListBinding6) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.renlato.databinding.PagerBannerBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.renlato.databinding.RecyclerSectionBinding) bindings[5]
            , (android.view.View) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (com.seltafen.zenvovio.indusindcard.view.CardCustomTab) bindings[17]
            , (com.seltafen.zenvovio.indusindcard.view.CardCustomTab) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[22]
            );
        // Clears the binding tag that mapBindings used to find each tagged view once it is mapped.
        this.detailText.setTag(null);
        this.headerLayout.setTag(null);
        // setContainedBinding makes this binding the include's container, so the include rebinds
        // as part of this layout's passes.
        setContainedBinding(this.bottomBarInclude);
        setContainedBinding(this.cardInclude);
        setContainedBinding(this.emptyStateInclude);
        this.titleText.setTag(null);
        setContainedBinding(this.errorInclude);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this one bit alone marks the detailText step as due.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated before requestRebind, so the single scheduled pass finds all
        // of them dirty.
        cardInclude.invalidateAll();
        errorInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        bottomBarInclude.invalidateAll();
        emptyStateInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any include still has work, checking in the same order
        // as invalidateAll and stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll arriving during the view work
        // below sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With 0x20 set, as right after invalidateAll, detailText is updated; a later pass without
        // a new invalidation skips it.
        if ((dirtyFlags & 0x20L) != 0) {

                com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.detailText, 0);
        }
        // Runs the pending bindings of each include after this layout's own step, in the same
        // order used above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBarInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyStateInclude);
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
