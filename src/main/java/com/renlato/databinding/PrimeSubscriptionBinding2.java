/*
 * Binds the subscription screen. Its ConstraintLayout root includes error_view and holds a
 * container that includes four more layouts. Its remaining id views, such as toolbar parts,
 * benefit sections with headings, dividers and recycler views, an FAQ block, a prime button and a
 * progress overlay, each take one slot. The constructor maps sixty-three slots, hands the typed
 * views and child bindings to the parent, registers five children and schedules a first pass.
 * Every invalidation, pending check and pass is forwarded to the children in one fixed order. The
 * screen binds no values of its own.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class PrimeSubscriptionBinding2 extends PrimeSubscriptionsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. After construction only bit 0x20 is used, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        // Sixty-three slots: 0 is the root, 1 is the container of four includes, 2 to 6 hold the
        // included bindings, and 7 to 62 are the id views listed below.
        sIncludes =  new ViewDataBinding.IncludedLayouts(63);
        // The root itself includes error_view, whose binding lands in slot 2.
        sIncludes.setIncludes(0
            , new String[]{"error_view"}
            , new int[]{2}
            , new int[]{R.layout.error_view});
        // Slot 1 includes four layouts in one call. The arrays line up by position, so the tag
        // names, slots 3 to 6 and layout ids must stay in the same order.
        sIncludes.setIncludes(1
            , new String[]{"new_card_user_reward_item", "how_it_works", "monthly_saving", "faq_prime_items"}
            , new int[]{3, 4, 5, 6}
            , new int[]{R.layout.new_card_user_reward_item, R.layout.how_it_works, R.layout.monthly_saving, R.layout.faq_prime_items});
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.parent_rl , 7);
        sViewsWithIds.put(R.id.endVerticalGuideline2 , 8);
        sViewsWithIds.put(R.id.startVerticalGuideline2 , 9);
        sViewsWithIds.put(R.id.container , 10);
        sViewsWithIds.put(R.id.parent , 11);
        sViewsWithIds.put(R.id.circle_animation_view , 12);
        sViewsWithIds.put(R.id.tileBg , 13);
        sViewsWithIds.put(R.id.endVerticalGuideline , 14);
        sViewsWithIds.put(R.id.startVerticalGuideline , 15);
        sViewsWithIds.put(R.id.header_group , 16);
        sViewsWithIds.put(R.id.title_tv , 17);
        sViewsWithIds.put(R.id.title_image_tv , 18);
        sViewsWithIds.put(R.id.top_banner_img , 19);
        sViewsWithIds.put(R.id.prime_benefits_group , 20);
        sViewsWithIds.put(R.id.benefit_left_line , 21);
        sViewsWithIds.put(R.id.benefit_right_line2 , 22);
        sViewsWithIds.put(R.id.heading_tv , 23);
        sViewsWithIds.put(R.id.prime_subscription_rv , 24);
        sViewsWithIds.put(R.id.comp_benefits_group , 25);
        sViewsWithIds.put(R.id.comp_left_line , 26);
        sViewsWithIds.put(R.id.comp_right_line , 27);
        sViewsWithIds.put(R.id.complimentary_heading_tv , 28);
        sViewsWithIds.put(R.id.prime_comp_night_rv , 29);
        sViewsWithIds.put(R.id.elite_benefits_group , 30);
        sViewsWithIds.put(R.id.elite_left_line , 31);
        sViewsWithIds.put(R.id.elite_right_line , 32);
        sViewsWithIds.put(R.id.elite_heading_tv , 33);
        sViewsWithIds.put(R.id.elite_rv , 34);
        sViewsWithIds.put(R.id.how_it_works_include_group , 35);
        sViewsWithIds.put(R.id.prime_hotel_group , 36);
        sViewsWithIds.put(R.id.prime_left_line , 37);
        sViewsWithIds.put(R.id.prime_right_line , 38);
        sViewsWithIds.put(R.id.prime_heading_tv , 39);
        sViewsWithIds.put(R.id.new_smart_filter_recycler , 40);
        sViewsWithIds.put(R.id.new_prime_hotel_rv , 41);
        sViewsWithIds.put(R.id.emptyRestaurant , 42);
        sViewsWithIds.put(R.id.banner_img , 43);
        sViewsWithIds.put(R.id.faq_group , 44);
        sViewsWithIds.put(R.id.faq_left_line , 45);
        sViewsWithIds.put(R.id.faq_right_line , 46);
        sViewsWithIds.put(R.id.faq_heading_tv , 47);
        sViewsWithIds.put(R.id.faq_rv , 48);
        sViewsWithIds.put(R.id.t_and_c_view , 49);
        sViewsWithIds.put(R.id.toolbar , 50);
        sViewsWithIds.put(R.id.toolbarShadow , 51);
        sViewsWithIds.put(R.id.toolbarBg , 52);
        sViewsWithIds.put(R.id.toolbarImage , 53);
        sViewsWithIds.put(R.id.toolbarBackBtn , 54);
        sViewsWithIds.put(R.id.backArrow , 55);
        sViewsWithIds.put(R.id.primeGroupAnimate , 56);
        sViewsWithIds.put(R.id.primeSaleImage , 57);
        sViewsWithIds.put(R.id.prime_view , 58);
        sViewsWithIds.put(R.id.primeBtn , 59);
        sViewsWithIds.put(R.id.prime_tv , 60);
        sViewsWithIds.put(R.id.progressParent , 61);
        sViewsWithIds.put(R.id.progress_bar , 62);
    }


    public PrimeSubscriptionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private PrimeSubscriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots are reserved in the parent. This binding's own full-rebind flag
        // uses bit 0x20, above the bits 0x1 to 0x10 that those slots would take.
        super(bindingComponent, root, 5
            , (ImageView) bindings[55]
            , (ShapeableImageView) bindings[43]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[12]
            , (Group) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]
            , (TypefacedTextView) bindings[28]
            , (NestedScrollView) bindings[10]
            , (Group) bindings[30]
            , (TypefacedTextView) bindings[33]
            , (View) bindings[31]
            , (View) bindings[32]
            , (RecyclerView) bindings[34]
            , (TypefacedTextView) bindings[42]
            , (Guideline) bindings[14]
            , (Guideline) bindings[8]
            , (ProfileHeaderBinding2) bindings[2]
            , (Group) bindings[44]
            , (TypefacedTextView) bindings[47]
            , (View) bindings[45]
            , (View) bindings[46]
            , (RecyclerView) bindings[48]
            , (Group) bindings[16]
            , (TypefacedTextView) bindings[23]
            , (ImageStatsBinding) bindings[4]
            , (Group) bindings[35]
            , (LottieLayoutBinding) bindings[3]
            , (RecyclerView) bindings[41]
            , (RecyclerView) bindings[40]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (Group) bindings[20]
            , (TypefacedTextView) bindings[59]
            , (RecyclerView) bindings[29]
            , (Group) bindings[56]
            , (TypefacedTextView) bindings[39]
            , (Group) bindings[36]
            , (View) bindings[37]
            , (View) bindings[38]
            , (ImageView) bindings[57]
            , (RecyclerView) bindings[24]
            , (TypefacedTextView) bindings[60]
            , (View) bindings[58]
            , (ProgressBar) bindings[62]
            , (ConstraintLayout) bindings[61]
            , (LottieBaseBinding) bindings[5]
            , (Guideline) bindings[15]
            , (Guideline) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (FaqPrimeItemBinding) bindings[6]
            , (View) bindings[49]
            , (View) bindings[13]
            , (TypefacedTextView) bindings[18]
            , (ImageView) bindings[17]
            , (Group) bindings[50]
            , (ImageView) bindings[54]
            , (View) bindings[52]
            , (ImageView) bindings[53]
            , (View) bindings[51]
            , (ShapeableImageView) bindings[19]
            );
        // Each child binding from slots 2 to 6 is registered with this binding. Its rebind
        // requests are then routed through here rather than scheduled on their own.
        setContainedBinding(this.subscriptionsSection);
        setContainedBinding(this.profileHeader);
        // The root is kept privately. Its marker tag is cleared like that of the header container,
        // so no tag is left on either view after mapping.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.footerBar);
        setContainedBinding(this.promoBanner);
        this.headerContainer.setTag(null);
        setContainedBinding(this.statusBanner);
        // Records this binding on the root view, then schedules the first pass, which also reaches
        // all five children.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is this binding's full-rebind bit. The children are invalidated separately
                // because each keeps its own flags.
                mDirtyFlags = 0x20L;
        }
        subscriptionsSection.invalidateAll();
        footerBar.invalidateAll();
        profileHeader.invalidateAll();
        promoBanner.invalidateAll();
        statusBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order they are invalidated and executed. The first
        // child with work makes the method return true at once.
        if (subscriptionsSection.hasPendingBindings()) {
            return true;
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (promoBanner.hasPendingBindings()) {
            return true;
        }
        if (statusBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound to an expression, so clearing the flags is all of this
        // binding's own work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run here in order, so the whole screen settles in one
        // pass.
        ViewDataBinding.executeBindingsOn(subscriptionsSection);
        ViewDataBinding.executeBindingsOn(footerBar);
        ViewDataBinding.executeBindingsOn(profileHeader);
        ViewDataBinding.executeBindingsOn(promoBanner);
        ViewDataBinding.executeBindingsOn(statusBanner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared: any id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
