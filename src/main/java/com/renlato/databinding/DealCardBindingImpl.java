/*
 * Maps the views of the restaurant deal card into the fields of RestaurantsDealItemBinding and
 * sets the currency icon on offerIcon. Shared state is mDirtyFlags, a bit set guarded by this:
 * setCurrency sets bit 0x8, invalidateAll sets 0x10, and executeBindings reads and clears it
 * before touching any view. Setters and invalidation only schedule work through requestRebind.
 * Views change only when executeBindings runs, and that pass ends by running offerBannerLayout,
 * includedFooter and blockerLayout in that order.
 */
package com.renlato.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds the deal card layout. Its only variable is currency, which picks the currency icon. It
 * also drives three included layouts as child bindings, so invalidation, pending checks and
 * execution all reach them too.
 */
public class DealCardBindingImpl extends RestaurantsDealItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    static {
        // 61 is the size of the bindings array and must equal the count the constructor passes to
        // mapBindings.
        sIncludes = new IncludedLayouts(61);
        // The three named layouts are included inside the view at slot 1, and their bindings go
        // into slots 5, 6 and 7 in the listed order.
        sIncludes.setIncludes(
                1
                ,new String[] {"restaurant_payment_offer_layout", "payment_offer_card_layout", "prime_dialog_item_ui"}
                ,new int[] {5, 6, 7}
                ,new int[] {R.layout.restaurant_payment_offer_layout, R.layout.payment_offer_card_layout, R.layout.prime_dialog_item_ui});
        // Maps each view id to its slot in the bindings array. Ids take slots 8 to 60. Slots 0 to
        // 4 have no entry here, and slots 5 to 7 are the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedBtnShadow, 8);
        sViewsWithIds.put(R.id.right_guide, 9);
        sViewsWithIds.put(R.id.left_guide, 10);
        sViewsWithIds.put(R.id.viewOffersShadow, 11);
        sViewsWithIds.put(R.id.bottomSectionShadow, 12);
        sViewsWithIds.put(R.id.bottomSectionBg, 13);
        sViewsWithIds.put(R.id.view_offers, 14);
        sViewsWithIds.put(R.id.restaurant_offer_view, 15);
        sViewsWithIds.put(R.id.perc_icon_img, 16);
        sViewsWithIds.put(R.id.dummyRestText, 17);
        sViewsWithIds.put(R.id.restaurant_offer_value, 18);
        sViewsWithIds.put(R.id.restaurant_offer_group, 19);
        sViewsWithIds.put(R.id.payment_offer_view, 20);
        sViewsWithIds.put(R.id.dummyPaymentText, 21);
        sViewsWithIds.put(R.id.payment_offer_value, 22);
        sViewsWithIds.put(R.id.payment_offer_group, 23);
        sViewsWithIds.put(R.id.imageView6, 24);
        sViewsWithIds.put(R.id.barrier_offers_view, 25);
        sViewsWithIds.put(R.id.restaurant_title, 26);
        sViewsWithIds.put(R.id.tag, 27);
        sViewsWithIds.put(R.id.tagImageDummy, 28);
        sViewsWithIds.put(R.id.tag_image, 29);
        sViewsWithIds.put(R.id.restaurant_title_barrier, 30);
        sViewsWithIds.put(R.id.offer_icon, 31);
        sViewsWithIds.put(R.id.dealTextItemsAction, 32);
        sViewsWithIds.put(R.id.dealTitle, 33);
        sViewsWithIds.put(R.id.deal_desc, 34);
        sViewsWithIds.put(R.id.customer_eligibility, 35);
        sViewsWithIds.put(R.id.barrier_price, 36);
        sViewsWithIds.put(R.id.eazypoints_count, 37);
        sViewsWithIds.put(R.id.price_bg, 38);
        sViewsWithIds.put(R.id.price_prefix, 39);
        sViewsWithIds.put(R.id.dealPrice, 40);
        sViewsWithIds.put(R.id.sold_out, 41);
        sViewsWithIds.put(R.id.addBtn, 42);
        sViewsWithIds.put(R.id.qsrCount, 43);
        sViewsWithIds.put(R.id.minus, 44);
        sViewsWithIds.put(R.id.couponCount, 45);
        sViewsWithIds.put(R.id.plus, 46);
        sViewsWithIds.put(R.id.barrier_view, 47);
        sViewsWithIds.put(R.id.view_divider, 48);
        sViewsWithIds.put(R.id.payment_title, 49);
        sViewsWithIds.put(R.id.payment_view_all, 50);
        sViewsWithIds.put(R.id.dialog_group, 51);
        sViewsWithIds.put(R.id.dialog_bg, 52);
        sViewsWithIds.put(R.id.selected_btn_card, 53);
        sViewsWithIds.put(R.id.end_position, 54);
        sViewsWithIds.put(R.id.getPrimeShadow, 55);
        sViewsWithIds.put(R.id.get_prime_bg, 56);
        sViewsWithIds.put(R.id.prime_offer_icon, 57);
        sViewsWithIds.put(R.id.get_prime, 58);
        sViewsWithIds.put(R.id.get_prime_text, 59);
        sViewsWithIds.put(R.id.getPrimeGroup, 60);
    }

    /**
     * mapBindings walks the root's view tree once and fills all 61 slots. The private constructor
     * then hands those slots to the base class.
     */
    public DealCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private DealCardBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each cast assumes the view in that slot has that class. If the layout moves an id to
        // another slot or changes a view's class, this throws ClassCastException. 3 is the local
        // field count given to the base class.
        super(bindingComponent, root, 3
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
                , (androidx.constraintlayout.widget.Barrier) bindings[25]
                , (androidx.constraintlayout.widget.Barrier) bindings[36]
                , (androidx.constraintlayout.widget.Barrier) bindings[47]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[45]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[34]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[40]
                , (android.view.View) bindings[32]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
                , (android.view.View) bindings[52]
                , (androidx.constraintlayout.widget.Group) bindings[51]
                , (com.renlato.databinding.GuidelinedCardBinding) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[37]
                , (android.widget.ImageView) bindings[54]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[58]
                , (android.view.View) bindings[56]
                , (androidx.constraintlayout.widget.Group) bindings[60]
                , (android.view.View) bindings[55]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[59]
                , (android.widget.ImageView) bindings[24]
                , (com.renlato.databinding.PagerIndicatorCardBinding) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.renlato.databinding.IconTitleLayoutBinding) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
                , (android.view.View) bindings[20]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[49]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[50]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[46]
                , (android.view.View) bindings[38]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[39]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.TableRow) bindings[43]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
                , (android.view.View) bindings[15]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
                , (androidx.constraintlayout.widget.Barrier) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[53]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[41]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
                , (android.widget.ImageView) bindings[29]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
                , (android.view.View) bindings[48]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[11]
        );
        // Makes this binding the container of each included binding, so the three children are
        // handled as parts of this one.
        setContainedBinding(this.blockerLayout);
        setContainedBinding(this.offerBannerLayout);
        // Clears the tags on the views that have no id entry, so those tags are free once the
        // views have been found.
        this.dealLayout.setTag(null);
        setContainedBinding(this.includedFooter);
        this.restaurantTitle.setTag(null);
        this.offerIcon.setTag(null);
        this.tableLabel.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial state the first time
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means "everything", and bit 0x8 means currency. Plain assignment drops
                // a pending 0x8, which is fine because executeBindings tests the mask 0x18, and
                // 0x10 alone still reloads the currency icon.
                mDirtyFlags = 0x10L;
        }
        // Each child keeps its own dirty flags, so a full invalidation has to reach all three.
        // Without this they would keep their state while this binding rebinds.
        offerBannerLayout.invalidateAll();
        includedFooter.invalidateAll();
        blockerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, and returns at the first pending
        // one. It is false only when this binding and all three children are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offerBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (blockerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * The value is stored before bit 0x8 is set, so a pass that sees the bit reads this value.
     * Null is accepted.
     */
    @Override
    public void setCurrency(@Nullable String Currency) {
        this.currency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 9 is the property id reported to listeners for currency.
        notifyPropertyChanged(9);
        // Several setCurrency calls made before the pass runs merge into one pass. That pass uses
        // the last stored value, because executeBindings reads the field when it runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a bit set by a setter during this
        // pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied once into a local, so the whole pass uses one value even if setCurrency runs at
        // the same time.
        String currency = this.currency;
        // The mask 0x18 is 0x8 | 0x10. It is nonzero when currency changed or on a full
        // invalidation.
        long dealTextChanged = dirtyFlags & 0x18L;
        // Stays null when neither bit is set. It is then never applied, because the check below
        // uses the same mask.
        Drawable currencyDrawable;
        if (dealTextChanged != 0L) {
            boolean isAed;
            // A null currency counts as "not AED" and gets the rupee icon. The comparison is exact
            // and case-sensitive, so "aed" also gets the rupee icon.
            if (currency != null) {
                isAed = currency.equals("AED");
            } else {
                isAed = false;
            }
            if (dealTextChanged != 0L) {
                dirtyFlags |= isAed ? 64L : 32L;
            }
            // dirham icon for AED, rupee icon otherwise
            Context context;
            int iconRes;
            if (isAed) {
                // For "AED" this loads dirham_icon. For "INR", "" or null it loads inr_icon. Both
                // branches resolve the drawable with offerIcon's context.
                context = offerIcon.getContext();
                iconRes = R.drawable.dirham_icon;
            } else {
                context = offerIcon.getContext();
                iconRes = R.drawable.inr_icon;
            }
            currencyDrawable = AppCompatResources.getDrawable(context, iconRes);
        } else {
            currencyDrawable = null;
        }
        // The drawable sizing is applied only on a full invalidation, not on a currency change
        // alone.
        if ((0x10L & dirtyFlags) != 0L) {
            TypefacedTextView.setDrawableHeightAsTextNColor(this.restaurantTitle, 2);
            TypefacedTextView.setDrawableHeightAsTextNColor(this.tableLabel, 2);
        }
        // Trace: after only setCurrency, dirtyFlags is 0x8, so the icon is set and the two title
        // calls above are skipped. After invalidateAll it is 0x10, so the title calls run and the
        // icon is loaded and set as well.
        if ((dirtyFlags & 0x18L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.offerIcon, currencyDrawable);
        }
        // Children run after this binding's own views are updated, in the order banner, footer,
        // blocker. Each one executes only if it has work pending.
        executeBindingsOn(offerBannerLayout);
        executeBindingsOn(includedFooter);
        executeBindingsOn(blockerLayout);
    }

    /**
     * Only id 9 is accepted, and the value is cast to String, so a non-String value throws
     * ClassCastException. Any other id returns false and changes nothing, which tells the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setCurrency((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every field, so no observed field change marks this binding dirty. Only
     * setCurrency and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
