/*
 * Wraps the prime landing screen, a large ConstraintLayout page with a header, tile sections,
 * recycler lists, FAQ, a toolbar, a plan-price row, a progress overlay, an included error view and
 * eight included section layouts. The constructor collects 65 slots through mapBindings and passes
 * 64 views and child bindings to PrimeUserFragmentBinding, keeping only the root here. It then
 * registers the nine included bindings as contained ones. The binding writes no values of its own.
 * Its work is to keep the nine children in step: invalidateAll dirties each child, executeBindings
 * runs each child's bindings, and hasPendingBindings reports true if this binding or any child
 * still has work.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class PrimeLandingBinding extends PrimeUserFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The array has 65 slots. Slot 0 is the root, which hosts the error_view include at slot
        // 2, and slot 1 hosts the other eight includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                65);
        sIncludes.setIncludes(
                0, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
        // The eight includes fill slots 3 to 10 in this order. Both prime_restaurant_and_filter_rl
        // and prime_benefits_rl appear twice, so each of those layouts gets two separate bindings:
        // slots 4 and 9 for the first, and slots 5 and 7 for the second.
        sIncludes.setIncludes(
                1, new String[]{"prime_saving_restaurants_layout", "prime_restaurant_and_filter_rl", "prime_benefits_rl", "new_card_user_reward_item", "prime_benefits_rl", "how_it_works", "prime_restaurant_and_filter_rl", "faq_prime_items"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.prime_saving_restaurants_layout, R.layout.prime_restaurant_and_filter_rl, R.layout.prime_benefits_rl, R.layout.new_card_user_reward_item, R.layout.prime_benefits_rl, R.layout.how_it_works, R.layout.prime_restaurant_and_filter_rl, R.layout.faq_prime_items});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 11, after the root, the two include hosts and the nine included
        // bindings, and they run up to slot 64.
        sViewsWithIds.put(R.id.parent, 11);
        sViewsWithIds.put(R.id.endVerticalGuideline2, 12);
        sViewsWithIds.put(R.id.startVerticalGuideline2, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.Parent, 15);
        sViewsWithIds.put(R.id.circle_animation_view, 16);
        sViewsWithIds.put(R.id.tileBg, 17);
        sViewsWithIds.put(R.id.subParent, 18);
        sViewsWithIds.put(R.id.left_child, 19);
        sViewsWithIds.put(R.id.endVerticalGuideline, 20);
        sViewsWithIds.put(R.id.startVerticalGuideline, 21);
        sViewsWithIds.put(R.id.header_title_tv, 22);
        sViewsWithIds.put(R.id.animate_view, 23);
        sViewsWithIds.put(R.id.prime_logo_iv, 24);
        sViewsWithIds.put(R.id.header_view, 25);
        sViewsWithIds.put(R.id.headerProgressBar, 26);
        sViewsWithIds.put(R.id.title_tv, 27);
        sViewsWithIds.put(R.id.top_banner_img, 28);
        sViewsWithIds.put(R.id.endVerticalGuideline_child, 29);
        sViewsWithIds.put(R.id.startVerticalGuideline_child, 30);
        sViewsWithIds.put(R.id.comp_left_line, 31);
        sViewsWithIds.put(R.id.comp_right_line, 32);
        sViewsWithIds.put(R.id.complimentaryHeadingBarrier, 33);
        sViewsWithIds.put(R.id.complimentary_heading_tv, 34);
        sViewsWithIds.put(R.id.tilesBottomShadow, 35);
        sViewsWithIds.put(R.id.black_bg, 36);
        sViewsWithIds.put(R.id.prime_comp_night_rv, 37);
        sViewsWithIds.put(R.id.elite_left_line, 38);
        sViewsWithIds.put(R.id.elite_right_line, 39);
        sViewsWithIds.put(R.id.elite_heading_tv, 40);
        sViewsWithIds.put(R.id.elite_rv, 41);
        sViewsWithIds.put(R.id.howItWorksBarrier, 42);
        sViewsWithIds.put(R.id.banner_img, 43);
        sViewsWithIds.put(R.id.faq_left_line, 44);
        sViewsWithIds.put(R.id.faq_right_line, 45);
        sViewsWithIds.put(R.id.faq_heading_tv, 46);
        sViewsWithIds.put(R.id.faq_rv, 47);
        sViewsWithIds.put(R.id.t_and_c_view, 48);
        sViewsWithIds.put(R.id.prime_view, 49);
        sViewsWithIds.put(R.id.toolbar, 50);
        sViewsWithIds.put(R.id.toolbarShadow, 51);
        sViewsWithIds.put(R.id.toolbarBg, 52);
        sViewsWithIds.put(R.id.toolbarImage, 53);
        sViewsWithIds.put(R.id.toolbarBackBtn, 54);
        sViewsWithIds.put(R.id.backArrow, 55);
        sViewsWithIds.put(R.id.flashSaleImage, 56);
        sViewsWithIds.put(R.id.planDuration, 57);
        sViewsWithIds.put(R.id.discountedPrice, 58);
        sViewsWithIds.put(R.id.actualPrice, 59);
        sViewsWithIds.put(R.id.planInfoBarrier, 60);
        sViewsWithIds.put(R.id.bePrimeBtn, 61);
        sViewsWithIds.put(R.id.prime_btn_group, 62);
        sViewsWithIds.put(R.id.progressParent, 63);
        sViewsWithIds.put(R.id.progress_bar, 64);
    }

    public PrimeLandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }

    private PrimeLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 matches the nine included bindings at slots 2 to 10. The
        // arguments follow the base class's parameter order, so slot numbers jump around: the
        // error view binding is passed from slot 2, and the two copies of each repeated layout are
        // passed from their own slots.
        super(bindingComponent, root, 9
                , (ConstraintLayout) bindings[15]
                , (TypefacedTextView) bindings[59]
                , (ConstraintLayout) bindings[23]
                , (ImageView) bindings[55]
                , (ShapeableImageView) bindings[43]
                , (TypefacedTextView) bindings[61]
                , (View) bindings[36]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[16]
                , (View) bindings[31]
                , (View) bindings[32]
                , (Barrier) bindings[33]
                , (TypefacedTextView) bindings[34]
                , (NestedScrollView) bindings[14]
                , (TypefacedTextView) bindings[58]
                , (TypefacedTextView) bindings[40]
                , (View) bindings[38]
                , (View) bindings[39]
                , (RecyclerView) bindings[41]
                , (Guideline) bindings[20]
                , (Guideline) bindings[12]
                , (Guideline) bindings[29]
                , (ProfileHeaderBinding2) bindings[2]

                , (TypefacedTextView) bindings[46]
                , (View) bindings[44]
                , (View) bindings[45]
                , (RecyclerView) bindings[47]
                , (ImageView) bindings[56]
                , (ProgressBar) bindings[26]
                , (TypefacedTextView) bindings[22]
                , (View) bindings[25]
                , (Barrier) bindings[42]
                , (ImageStatsBinding) bindings[8]
                , (View) bindings[19]
                , (LottieLayoutBinding) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (TypefacedTextView) bindings[57]
                , (Barrier) bindings[60]
                , (RecyclerSectionBinding4) bindings[5]
                , (Group) bindings[62]
                , (RecyclerView) bindings[37]
                , (RecyclerSectionBinding4) bindings[7]
                , (ImageView) bindings[24]
                , (RecyclerPairBinding) bindings[4]
                , (RecyclerPairBinding) bindings[9]
                , (AbstractItemBinding) bindings[3]
                , (View) bindings[49]
                , (ProgressBar) bindings[64]
                , (ConstraintLayout) bindings[63]
                , (Guideline) bindings[21]
                , (Guideline) bindings[13]
                , (Guideline) bindings[30]
                , (ConstraintLayout) bindings[18]
                , (FaqPrimeItemBinding) bindings[10]
                , (View) bindings[48]
                , (View) bindings[17]
                , (View) bindings[35]
                , (TypefacedTextView) bindings[27]
                , (Group) bindings[50]
                , (ImageView) bindings[54]
                , (View) bindings[52]
                , (ImageView) bindings[53]
                , (View) bindings[51]
                , (ShapeableImageView) bindings[28]
        );
        this.mDirtyFlags = -1;
        // The view at slot 1, which hosts the eight section includes, has its layout tag cleared
        // after collection.
        this.detailsLayout.setTag(null);
        // Each of the nine included bindings is registered as contained in this one, so that it is
        // tied to this binding as its parent. Missing one here would leave that child unlinked
        // from this binding.
        this.setContainedBinding(this.includedErrorView);

        this.setContainedBinding(this.howItWorksLayout);
        // The root at slot 0 is kept only in this class; the base class does not receive it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setContainedBinding(this.moneyBackLayout);

        this.setContainedBinding(this.includedRowA);

        this.setContainedBinding(this.includedRowB);


        this.setContainedBinding(this.includedActionA);

        this.setContainedBinding(this.includedActionB);


        this.setContainedBinding(this.includedSection);

        this.setContainedBinding(this.includedItem);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because this binding sets no view values of
        // its own. Every pass goes straight on to the children.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Each child runs only its own pending bindings, in this fixed order. Any child that has
        // nothing pending does no work.
        ViewDataBinding.executeBindingsOn(this.includedErrorView);

        ViewDataBinding.executeBindingsOn(this.includedSection);

        ViewDataBinding.executeBindingsOn(this.includedActionA);

        ViewDataBinding.executeBindingsOn(this.includedRowA);

        ViewDataBinding.executeBindingsOn(this.moneyBackLayout);

        ViewDataBinding.executeBindingsOn(this.includedRowB);

        ViewDataBinding.executeBindingsOn(this.howItWorksLayout);

        ViewDataBinding.executeBindingsOn(this.includedActionB);

        ViewDataBinding.executeBindingsOn(this.includedItem);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child that reports pending work, so later children are not
        // asked in that case.
        if (this.includedErrorView.hasPendingBindings()) {
            return true;
        }
        if (this.includedSection.hasPendingBindings()) {
            return true;
        }
        if (this.includedActionA.hasPendingBindings()) {
            return true;
        }
        if (this.includedRowA.hasPendingBindings()) {
            return true;
        }
        if (this.moneyBackLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedRowB.hasPendingBindings()) {
            return true;
        }
        if (this.howItWorksLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedActionB.hasPendingBindings()) {
            return true;
        }
        if (this.includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The local fields use bits 0x1 through 0x100, one bit for each of the nine included
            // bindings. This binding's own flag is therefore the next bit, 1 << 9 = 0x200.
            this.mDirtyFlags = 0x200L;
        }
        // Every child is invalidated before requestRebind, so the scheduled pass finds all nine
        // dirty and re-applies them through executeBindings above.
        this.includedErrorView.invalidateAll();

        this.includedSection.invalidateAll();

        this.includedActionA.invalidateAll();

        this.includedRowA.invalidateAll();

        this.moneyBackLayout.invalidateAll();

        this.includedRowB.invalidateAll();

        this.howItWorksLayout.invalidateAll();

        this.includedActionB.invalidateAll();

        this.includedItem.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that changes reported for any of the nine local fields never mark
        // this binding dirty by themselves.
        return false;
    }
}
