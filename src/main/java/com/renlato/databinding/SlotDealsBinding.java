/*
 * Binds a restaurant deals screen to RestaurantDetailBinding3's fields, including three included
 * layouts. Three variables drive the visibility of several sections and the handling of two click
 * targets. Each setter stores a value, sets a dirty bit under the lock, notifies the property and
 * requests a rebind, and setVariable routes ids 1, 7 and 50 to them. executeBindings snapshots and
 * clears the bits, applies visibility for masks 0x48 and 0x50, installs listeners on a full
 * invalidation, then always runs the included bindings. Clicks on title and descText arrive in
 * handle and are forwarded to whatever listener is current at click time.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class SlotDealsBinding extends RestaurantDetailBinding3 implements com.renlato.generated.callback.ViewClickCallback.Handler2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty-four slots in all. The layout at slot 1 includes walkin_offer_layout and
        // not_bookable_deal_layout into slots 7 and 8, and the layout at slot 3 includes
        // loader_deal_item into slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(1, 
            new String[] {"walkin_offer_layout", "not_bookable_deal_layout"},
            new int[] {7, 8},
            new int[] {com.renlato.R.layout.walkin_offer_layout, com.renlato.R.layout.not_bookable_deal_layout});
        sIncludes.setIncludes(3, 
            new String[] {"loader_deal_item"},
            new int[] {9},
            new int[] {com.renlato.R.layout.loader_deal_item});
        // Plain ids take slots 10 to 53. Slots 0 to 6 are views found by tag, and slots 7 to 9
        // hold the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.dummy, 10);
        sViewsWithIds.put(com.renlato.R.id.top_view, 11);
        sViewsWithIds.put(com.renlato.R.id.dealsNestedSV, 12);
        sViewsWithIds.put(com.renlato.R.id.specialBanner, 13);
        sViewsWithIds.put(com.renlato.R.id.walkinOfferGroup, 14);
        sViewsWithIds.put(com.renlato.R.id.walkinOfferTitle, 15);
        sViewsWithIds.put(com.renlato.R.id.datePaxBgView, 16);
        sViewsWithIds.put(com.renlato.R.id.timeImg, 17);
        sViewsWithIds.put(com.renlato.R.id.date_tv, 18);
        sViewsWithIds.put(com.renlato.R.id.date_divider, 19);
        sViewsWithIds.put(com.renlato.R.id.paxImg, 20);
        sViewsWithIds.put(com.renlato.R.id.pax_tv, 21);
        sViewsWithIds.put(com.renlato.R.id.datePaxGroup, 22);
        sViewsWithIds.put(com.renlato.R.id.dtp_barrier, 23);
        sViewsWithIds.put(com.renlato.R.id.slot_info_container, 24);
        sViewsWithIds.put(com.renlato.R.id.right_barrier_counter, 25);
        sViewsWithIds.put(com.renlato.R.id.recyler_view_error_container, 26);
        sViewsWithIds.put(com.renlato.R.id.counter, 27);
        sViewsWithIds.put(com.renlato.R.id.indicatorParent, 28);
        sViewsWithIds.put(com.renlato.R.id.indicatorInclude, 29);
        sViewsWithIds.put(com.renlato.R.id.slotErrorContainer, 30);
        sViewsWithIds.put(com.renlato.R.id.slotErrorImage, 31);
        sViewsWithIds.put(com.renlato.R.id.errorTitleTV, 32);
        sViewsWithIds.put(com.renlato.R.id.errorDetailTV, 33);
        sViewsWithIds.put(com.renlato.R.id.progressFetch, 34);
        sViewsWithIds.put(com.renlato.R.id.slotBarrier, 35);
        sViewsWithIds.put(com.renlato.R.id.headerTitle, 36);
        sViewsWithIds.put(com.renlato.R.id.offersViewAll, 37);
        sViewsWithIds.put(com.renlato.R.id.dealsRV, 38);
        sViewsWithIds.put(com.renlato.R.id.deal, 39);
        sViewsWithIds.put(com.renlato.R.id.deals_barrier, 40);
        sViewsWithIds.put(com.renlato.R.id.banner_text, 41);
        sViewsWithIds.put(com.renlato.R.id.banner_pay_request, 42);
        sViewsWithIds.put(com.renlato.R.id.other_deal_title, 43);
        sViewsWithIds.put(com.renlato.R.id.otherDealsRV, 44);
        sViewsWithIds.put(com.renlato.R.id.otherDealsGroup, 45);
        sViewsWithIds.put(com.renlato.R.id.start_guide, 46);
        sViewsWithIds.put(com.renlato.R.id.end_guide, 47);
        sViewsWithIds.put(com.renlato.R.id.footerLL, 48);
        sViewsWithIds.put(com.renlato.R.id.footerBtnDivider, 49);
        sViewsWithIds.put(com.renlato.R.id.buttonBg, 50);
        sViewsWithIds.put(com.renlato.R.id.bookBtn, 51);
        sViewsWithIds.put(com.renlato.R.id.progressParent, 52);
        sViewsWithIds.put(com.renlato.R.id.progress_bar, 53);
    }
    /**
     * Installed on descText by executeBindings and carries source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Installed on title and carries source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * All bits are set until the first pass clears them.
     */
    private long dirtyFlags = -1;

    public SlotDealsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private SlotDealsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observable local field slots, though onFieldChange ignores every
        // change. Slots 7, 8 and 9 are passed as CardDetailsBinding, ListItemDetailBinding and
        // DividerLayoutBinding, which are the included bindings mapBindings built.
        super(bindingComponent, root, 3
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (android.widget.ImageView) bindings[42]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[41]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[51]
                , (android.widget.LinearLayout) bindings[50]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[39]
                , (androidx.constraintlayout.widget.Barrier) bindings[40]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (androidx.constraintlayout.widget.Barrier) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[47]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[32]
                , (android.view.View) bindings[49]
                , (android.widget.LinearLayout) bindings[48]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
                , (com.seltafen.zenvovio.view.PagerIndicatorFastfoodView) bindings[29]
                , (android.widget.FrameLayout) bindings[28]
                , (DividerLayoutBinding) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (ListItemDetailBinding) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[37]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[43]
                , (androidx.constraintlayout.widget.Group) bindings[45]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[20]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
                , (android.widget.ProgressBar) bindings[53]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[52]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (androidx.constraintlayout.widget.Barrier) bindings[25]
                , (androidx.constraintlayout.widget.Barrier) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[46]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (CardDetailsBinding) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
        );
        // Clears the tags mapBindings used to find these views.
        this.title.setTag(null);
        this.descText.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        // The same is done for the footer and the action bar below.
        setContainedBinding(this.includeHeader);
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeFooter);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.logoText.setTag(null);
        setContainedBinding(this.includeActionBar);
        setRootTag(root);
        // listeners
        this.mCallback10 = new com.renlato.generated.callback.ViewClickCallback(this, 2);
        this.mCallback9 = new com.renlato.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setFavorite(boolean favorite) {

        // Stores into mIsSelected, which executeBindings reads under bit 0x10 to set detailsLayout
        // and footer visibility. Variable id 1 reaches here through setVariable.
        this.mIsSelected = favorite;
        synchronized (this) {
            // Bit 0x10 pairs with the full-invalidation bit 0x40 in mask 0x50.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {

        // handle reads mOnClickListener at click time, so a new listener applies on the next click
        // without waiting for a binding pass.
        this.mOnClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean favorite) {

        // Stores into mIsFavorite, which drives logoText visibility through bit 0x08 and mask
        // 0x48. Variable id 50 arrives here.
        this.mIsFavorite = favorite;
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void handle(int sourceId
            , android.view.View callbackArg_0) {
        // sourceId is the id given to each ViewClickCallback in the constructor: 1 for title and 2
        // for descText. Both cases forward the click the same way, and any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.mOnClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                // The field was copied into a local first, so the null check and the call see the
                // same listener even if setClickListener runs in between. A null listener makes
                // the click a no-op.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.mOnClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A setter that runs after this sets
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These fields are read after the snapshot. Each setter writes its field before setting
        // its bit, so a change made after the snapshot still leaves a bit set and is applied on
        // the next pass.
        boolean isFavorite = this.mIsFavorite;
        boolean isSelected = this.mIsSelected;
        int isFavoriteViewVISIBLEViewGONE = 0;
        int isSelectedViewVISIBLEViewGONE = 0;
        int isSelectedViewGONEViewVISIBLE = 0;

        // Mask 0x48 runs on bit 0x08 from setSelected or on a full invalidation (0x40). The 0x100
        // or 0x80 bit records the branch in the local copy only.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (isFavorite) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read isFavorite ? View.VISIBLE : View.GONE
            isFavoriteViewVISIBLEViewGONE = ((isFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x50 runs on bit 0x10 from setFavorite or on a full invalidation. Example:
        // mIsSelected true makes detailsLayout VISIBLE and the footer root GONE, and false gives
        // the reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x1400L;
                } else {
                    dirtyFlags |= 0xA00L;
                }
            }

            // read isSelected ? View.VISIBLE : View.GONE
            isSelectedViewVISIBLEViewGONE = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isSelected ? View.GONE : View.VISIBLE
            isSelectedViewGONEViewVISIBLE = ((isSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full invalidation sets 0x40. The listeners and the countText sizing call are
        // therefore applied on the first pass and after each invalidateAll, not on setter changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.title.setOnClickListener(this.mCallback9);
            this.descText.setOnClickListener(this.mCallback10);
            TypefacedTextView.setDrawableHeightLargerToText(this.countText, 0);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.detailsLayout.setVisibility(isSelectedViewVISIBLEViewGONE);
            this.includeFooter.getRoot().setVisibility(isSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // logoText shows only while mIsFavorite is true and is removed from layout otherwise.
            this.logoText.setVisibility(isFavoriteViewVISIBLEViewGONE);
        }
        // Runs on every pass regardless of bits, so pending changes in the three included bindings
        // are flushed in the same pass as this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includeActionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includeFooter);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includeHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or if any included binding reports pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionBar.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which enables every block in executeBindings. The included bindings
            // are invalidated too before one rebind is requested.
            dirtyFlags = 64L;
        }
        includeActionBar.invalidateAll();
        includeFooter.invalidateAll();
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setFavorite, 7 to setClickListener and 50 to setSelected, and other ids
        // return false. The boolean casts unbox, so a null value throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        if (1 == variableId) {
            setFavorite((boolean) variable);
        } else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (50 == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to observed fields never trigger a rebind. Only the setters and invalidateAll
        // do.
        return false;
    }
}
