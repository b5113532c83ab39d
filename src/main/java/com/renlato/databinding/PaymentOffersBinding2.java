/*
 * Binds a restaurant offers layout to FastfoodRestaurantItemBinding's fields and fills in three
 * views during its binding pass. It picks a currency icon from the heading text and applies a
 * drawable sizing call to two text views. The constructor maps 36 slots, keeps the currency icon
 * as its own field, clears the tags of the bound views and schedules a pass with bit 0x2.
 * executeBindings snapshots the dirty flags under the lock and applies each block whose mask
 * matches. Changes that land during a pass therefore mark bits for the next one.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class PaymentOffersBinding2 extends FastfoodRestaurantItemBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 4 to 35. Slots 0 to 3 are found by their tags instead, and currencyIcon
        // is slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.parent, 4);
        sViewsWithIds.put(com.renlato.R.id.right_guide, 5);
        sViewsWithIds.put(com.renlato.R.id.left_guide, 6);
        sViewsWithIds.put(com.renlato.R.id.viewOffersShadow, 7);
        sViewsWithIds.put(com.renlato.R.id.bottomSectionShadow, 8);
        sViewsWithIds.put(com.renlato.R.id.view_offers, 9);
        sViewsWithIds.put(com.renlato.R.id.view_offer_details, 10);
        sViewsWithIds.put(com.renlato.R.id.barrier_offers_view, 11);
        sViewsWithIds.put(com.renlato.R.id.restaurant_offer_view, 12);
        sViewsWithIds.put(com.renlato.R.id.payment_offer_view, 13);
        sViewsWithIds.put(com.renlato.R.id.perc_icon_img, 14);
        sViewsWithIds.put(com.renlato.R.id.restaurant_offer, 15);
        sViewsWithIds.put(com.renlato.R.id.restaurant_offer_value, 16);
        sViewsWithIds.put(com.renlato.R.id.payment_offer_value, 17);
        sViewsWithIds.put(com.renlato.R.id.payment_offer, 18);
        sViewsWithIds.put(com.renlato.R.id.imageView6, 19);
        sViewsWithIds.put(com.renlato.R.id.tag, 20);
        sViewsWithIds.put(com.renlato.R.id.tag_image, 21);
        sViewsWithIds.put(com.renlato.R.id.offer_icon, 22);
        sViewsWithIds.put(com.renlato.R.id.dealTitle, 23);
        sViewsWithIds.put(com.renlato.R.id.eazypoints_count, 24);
        sViewsWithIds.put(com.renlato.R.id.barrier_view, 25);
        sViewsWithIds.put(com.renlato.R.id.view_divider, 26);
        sViewsWithIds.put(com.renlato.R.id.payment_view_all, 27);
        sViewsWithIds.put(com.renlato.R.id.payment_card, 28);
        sViewsWithIds.put(com.renlato.R.id.rl_card, 29);
        sViewsWithIds.put(com.renlato.R.id.right_barrier_counter, 30);
        sViewsWithIds.put(com.renlato.R.id.recyler_view_payment_offer, 31);
        sViewsWithIds.put(com.renlato.R.id.counter, 32);
        sViewsWithIds.put(com.renlato.R.id.indicatorParent, 33);
        sViewsWithIds.put(com.renlato.R.id.indicatorInclude, 34);
        sViewsWithIds.put(com.renlato.R.id.empty_view, 35);
    }
    /**
     * Held here rather than in the superclass. It is the one view whose content depends on the
     * heading.
     */
    @NonNull
    private final android.widget.ImageView currencyIcon;

    /**
     * All bits are set until the first pass clears them.
     */
    private long dirtyFlags = -1;

    public PaymentOffersBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private PaymentOffersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slot numbers jump around. Slot 1 is not
        // passed and is kept in currencyIcon below.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[25]
                , (android.view.View) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[32]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
                , (android.view.View) bindings[35]
                , (android.widget.ImageView) bindings[19]
                , (com.seltafen.zenvovio.view.PagerIndicatorFastfoodView) bindings[34]
                , (android.widget.FrameLayout) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[28]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
                , (android.view.View) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
                , (android.view.View) bindings[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[21]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.currencyIcon = (android.widget.ImageView) bindings[1];
        this.currencyIcon.setTag(null);
        this.rateText.setTag(null);
        this.openText.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes the field in one locked step. A setter or invalidateAll that
        // runs afterwards sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mHeading comes from the superclass. It is read once, so the comparison and the drawable
        // choice both use the same value.
        java.lang.String heading = mHeading;
        boolean headingEqualsAED = false;
        android.graphics.drawable.Drawable currencyDrawable = null;

        // Runs when bit 0x1 or 0x2 is set. After invalidateAll, which sets only 0x2, this block
        // always runs.
        if ((dirtyFlags & 0x3L) != 0) {


            // read heading.equals("AED")
            headingEqualsAED = (heading) != (null) && (heading).equals("AED");
            // A null heading compares as false and takes the 0x4 branch. The 0x8 or 0x4 bit is
            // recorded only in the local copy of the flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (headingEqualsAED) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read heading.equals("AED") ? @drawable/dirham_icon : @drawable/inr_icon
            currencyDrawable = headingEqualsAED ? AppCompatResources
                    .getDrawable(currencyIcon.getContext(), com.renlato.R.drawable.dirham_icon)
                    : AppCompatResources
                    .getDrawable(currencyIcon.getContext(), com.renlato.R.drawable.inr_icon);
        }
        // Example: heading "AED" gives dirham_icon, while null or "aed" gives inr_icon, because
        // equals is case-sensitive. The drawable is loaded with currencyIcon's context, so theme
        // attributes resolve against that view.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.currencyIcon, currencyDrawable);
        }
        // Only bit 0x2 triggers this block. The sizing calls with argument 2 therefore run after
        // invalidateAll but not when only bit 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsTextNColor(this.rateText, 2);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsTextNColor(this.openText, 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which executeBindings sends to both the currency block and the
            // text sizing block.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the heading is read from the superclass field
        // rather than set through here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so there is no observed field to react to.
        return false;
    }
}
