/*
 * Binds a profile screen layout and drives one expression from the superclass field hasOffers.
 * mapBindings fills 46 slots from two tables: an include table that places one included layout in
 * slot 6 under slot 2, and an id table for slots 7 to 45. The constructor hands these to the
 * superclass, keeps the two outer containers itself and registers the include. Each
 * executeBindings pass snapshots the dirty flags. When bit 0x4 or 0x8 is set, it unboxes hasOffers
 * to choose the visibility of headerImage and mealNoteText and the background colour of logoImage,
 * then runs the include's own bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ProfileBinding2 extends RestaurantDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root; kept so that its binding tag can be cleared.
     */
    private final com.seltafen.zenvovio.view.FragmentContainerView rootContainer;
    /**
     * Slot 1, held for the same reason as the root container.
     */
    private final android.widget.FrameLayout frameContainer;
    /**
     * All bits are set at start; invalidateAll narrows this to 0x8, which falls inside the 0xc
     * mask that executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // The view in slot 2 includes prime_renewal_layout, whose binding occupies slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"prime_renewal_layout"},
            new int[] {6},
            new int[] {com.renlato.R.layout.prime_renewal_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 7, after the root, the tagged views in slots 1 to 5 and the include in
        // slot 6.
        sViewsWithIds.put(com.renlato.R.id.scrollview, 7);
        sViewsWithIds.put(com.renlato.R.id.profile_pic, 8);
        sViewsWithIds.put(com.renlato.R.id.user_name, 9);
        sViewsWithIds.put(com.renlato.R.id.user_phone, 10);
        sViewsWithIds.put(com.renlato.R.id.referralDivider, 11);
        sViewsWithIds.put(com.renlato.R.id.referralBanner, 12);
        sViewsWithIds.put(com.renlato.R.id.card_section, 13);
        sViewsWithIds.put(com.renlato.R.id.cardDetails, 14);
        sViewsWithIds.put(com.renlato.R.id.cardDeals, 15);
        sViewsWithIds.put(com.renlato.R.id.rewardPoints, 16);
        sViewsWithIds.put(com.renlato.R.id.cardPointTV, 17);
        sViewsWithIds.put(com.renlato.R.id.prime_section, 18);
        sViewsWithIds.put(com.renlato.R.id.primeLayout, 19);
        sViewsWithIds.put(com.renlato.R.id.prime_membership, 20);
        sViewsWithIds.put(com.renlato.R.id.prime_deals, 21);
        sViewsWithIds.put(com.renlato.R.id.have_activation_code, 22);
        sViewsWithIds.put(com.renlato.R.id.call_divider, 23);
        sViewsWithIds.put(com.renlato.R.id.concierge, 24);
        sViewsWithIds.put(com.renlato.R.id.my_rewards, 25);
        sViewsWithIds.put(com.renlato.R.id.gift_cards, 26);
        sViewsWithIds.put(com.renlato.R.id.activateGiftCard, 27);
        sViewsWithIds.put(com.renlato.R.id.promo_code, 28);
        sViewsWithIds.put(com.renlato.R.id.myPoints, 29);
        sViewsWithIds.put(com.renlato.R.id.eazyPointRedemption, 30);
        sViewsWithIds.put(com.renlato.R.id.payeazyPassbook, 31);
        sViewsWithIds.put(com.renlato.R.id.referParent, 32);
        sViewsWithIds.put(com.renlato.R.id.share_code, 33);
        sViewsWithIds.put(com.renlato.R.id.qrcode, 34);
        sViewsWithIds.put(com.renlato.R.id.address, 35);
        sViewsWithIds.put(com.renlato.R.id.favourites, 36);
        sViewsWithIds.put(com.renlato.R.id.photos, 37);
        sViewsWithIds.put(com.renlato.R.id.reviews, 38);
        sViewsWithIds.put(com.renlato.R.id.syncContact, 39);
        sViewsWithIds.put(com.renlato.R.id.me_logout, 40);
        sViewsWithIds.put(com.renlato.R.id.me_feedback, 41);
        sViewsWithIds.put(com.renlato.R.id.me_rate, 42);
        sViewsWithIds.put(com.renlato.R.id.me_abt_us, 43);
        sViewsWithIds.put(com.renlato.R.id.me_privacy_policy, 44);
        sViewsWithIds.put(com.renlato.R.id.me_tnc, 45);
    }

    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. Slots 3, 4 and 5 and the include in slot 6 are found through
        // binding tags; slot 6 is cast to a binding class rather than a view.
        super(bindingComponent, root, 1
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
            , (android.view.View) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[30]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[43]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[41]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[40]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[44]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[45]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[29]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[31]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[37]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
            , (com.renlato.databinding.BillSummaryBinding3) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.seltafen.zenvovio.view.CircleImageView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[38]
            , (android.widget.TableRow) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[39]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            );
        // Clears the binding tags on logoImage, the two containers, headerImage, mealNoteText and
        // menuLayout once each is mapped.
        this.logoImage.setTag(null);
        this.rootContainer = (com.seltafen.zenvovio.view.FragmentContainerView) bindings[0];
        this.rootContainer.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.headerImage.setTag(null);
        // Makes the included binding rebind as part of this binding's passes.
        setContainedBinding(this.layoutBottom);
        this.mealNoteText.setTag(null);
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after invalidateAll only bit 0x8 is set until
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the include too, so its views are refreshed in the same scheduled pass.
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work keeps this binding pending even when its own flags are
        // clear.
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together under the lock; changes that arrive while the views
        // are being updated set new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one value even if the field changes
        // meanwhile.
        java.lang.Boolean hasOffers = this.hasOffers;
        int drawableGray160x0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewVisibleViewGone1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewGoneViewVisible = 0;

        // Mask 0xc covers bits 0x4 and 0x8; after invalidateAll the flags are 0x8, so 0x8 & 0xc is
        // nonzero and the block runs.
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset hasOffers takes the
                // no-offers branch.
                boolean safeUnboxHasOffers = androidx.databinding.ViewDataBinding.safeUnbox(hasOffers);
                if((dirtyFlags & 0xcL) != 0) {
                    if(safeUnboxHasOffers) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // Worked case: hasOffers true gives headerImage VISIBLE, mealNoteText GONE and
                // logoImage gray_shade_16. False or null gives GONE, VISIBLE and gray_shade_10, so
                // exactly one of the two views shows.
                androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewVisibleViewGone1 = ((safeUnboxHasOffers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // getColorFromResource resolves the colour through the logoImage view's context.
                drawableGray160x0 = androidx.databinding.ViewDataBinding.getColorFromResource(this.logoImage, safeUnboxHasOffers ? com.renlato.R.color.gray_shade_16: com.renlato.R.color.gray_shade_10);
                androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewGoneViewVisible = ((safeUnboxHasOffers) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // Same mask as above, so views are written only in a pass that computed the values;
        // otherwise the locals still hold 0, which equals View.VISIBLE, so these writes must stay
        // behind this test.
        if ((dirtyFlags & 0xcL) != 0) {

                // convertColorToDrawable wraps the colour int in a ColorDrawable, which becomes
                // the background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logoImage, androidx.databinding.adapters.Converters.convertColorToDrawable(drawableGray160x0));
            this.headerImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewVisibleViewGone1);
            this.mealNoteText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanHasOffersBooleanViewGoneViewVisible);
        }
        // Runs the include's pending bindings after this layout's own updates.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutBottom);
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
