/*
 * Binds a payment status screen by filling a 97-slot array with views and included bindings and
 * passing them to its superclass as typed fields. It also keeps four included bindings refreshed
 * along with itself. INCLUDES says which layouts are nested under the views at slots 0 and 1 and
 * which slots their bindings take. VIEW_ID_MAPPING gives each id-marked view its slot. A single
 * dirty-flag word, guarded by the object lock, holds the state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, makes this class's own view update
 * and then runs the included bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaymentStatusBinding extends RestaurantDetailsBinding2 {

    /**
     * Sized to the full 97-slot binding array so mapBindings can ask about includes at any index.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(97);

    static {
        // Under the view at slot 0, three layouts are nested, and their bindings go to slots 3, 4
        // and 6. The name array, slot array and layout-id array are read in parallel. They must
        // stay equal in length and in the same order, or a binding lands in the wrong slot.
        INCLUDES.setIncludes(0, new String[]{"error_view", "payeazy_trans_success_layout",
                        "overlay_dummy_toolbar"}, new int[]{3, 4, 6},
                new int[]{R.layout.error_view, R.layout.payeazy_trans_success_layout,
                        R.layout.overlay_dummy_toolbar});
        // Under the view at slot 1, one layout is nested, and its binding goes to slot 5.
        INCLUDES.setIncludes(1, new String[]{"payeazy_total_saving"}, new int[]{5},
                new int[]{R.layout.payeazy_total_saving});
    }

    /**
     * Maps a view id to its slot in the bindings array. Mapped slots start at 7 because slots 0 to
     * 2 hold views the layout marks by tag and slots 3 to 6 hold the included bindings.
     */
    private static final SparseIntArray VIEW_ID_MAPPING =
            new SparseIntArray();

    static {
        // Each entry needs a slot of its own between 7 and 96. A reused slot would put two ids in
        // one array entry, and the cast in the constructor could then fail or hand over the wrong
        // view.
        VIEW_ID_MAPPING.put(R.id.swipe_container, 7);
        VIEW_ID_MAPPING.put(R.id.rootRl, 8);
        VIEW_ID_MAPPING.put(R.id.nestedScroll, 9);
        VIEW_ID_MAPPING.put(R.id.startGuideline, 10);
        VIEW_ID_MAPPING.put(R.id.endGuideline, 11);
        VIEW_ID_MAPPING.put(R.id.transaction_top_view, 12);
        VIEW_ID_MAPPING.put(R.id.paymentStatus, 13);
        VIEW_ID_MAPPING.put(R.id.backButton, 14);
        VIEW_ID_MAPPING.put(R.id.shareIV, 15);
        VIEW_ID_MAPPING.put(R.id.helpIV, 16);
        VIEW_ID_MAPPING.put(R.id.supportIV, 17);
        VIEW_ID_MAPPING.put(R.id.successImage, 18);
        VIEW_ID_MAPPING.put(R.id.image, 19);
        VIEW_ID_MAPPING.put(R.id.amount, 20);
        VIEW_ID_MAPPING.put(R.id.restaurantName, 21);
        VIEW_ID_MAPPING.put(R.id.restaurantAddress, 22);
        VIEW_ID_MAPPING.put(R.id.payment_time, 23);
        VIEW_ID_MAPPING.put(R.id.transaction_id_separator, 24);
        VIEW_ID_MAPPING.put(R.id.transaction_id, 25);
        VIEW_ID_MAPPING.put(R.id.paid_view, 26);
        VIEW_ID_MAPPING.put(R.id.refund_msg_rl, 27);
        VIEW_ID_MAPPING.put(R.id.refund_rl, 28);
        VIEW_ID_MAPPING.put(R.id.refundInfoBgShadow, 29);
        VIEW_ID_MAPPING.put(R.id.refundInfoBg, 30);
        VIEW_ID_MAPPING.put(R.id.refund_msg, 31);
        VIEW_ID_MAPPING.put(R.id.paid_card_rl, 32);
        VIEW_ID_MAPPING.put(R.id.paid_details_rl, 33);
        VIEW_ID_MAPPING.put(R.id.youPaidInfoBgShadow, 34);
        VIEW_ID_MAPPING.put(R.id.youPaidInfoBg, 35);
        VIEW_ID_MAPPING.put(R.id.paid_text, 36);
        VIEW_ID_MAPPING.put(R.id.expand_group, 37);
        VIEW_ID_MAPPING.put(R.id.bill_amount_text, 38);
        VIEW_ID_MAPPING.put(R.id.bill_amount, 39);
        VIEW_ID_MAPPING.put(R.id.item_list, 40);
        VIEW_ID_MAPPING.put(R.id.cover_charge_text, 41);
        VIEW_ID_MAPPING.put(R.id.cover_charge_discount, 42);
        VIEW_ID_MAPPING.put(R.id.restaurant_discount_text, 43);
        VIEW_ID_MAPPING.put(R.id.restaurant_discount, 44);
        VIEW_ID_MAPPING.put(R.id.coupon_applied_text, 45);
        VIEW_ID_MAPPING.put(R.id.coupon_applied, 46);
        VIEW_ID_MAPPING.put(R.id.indusland_point_tv, 47);
        VIEW_ID_MAPPING.put(R.id.indusland_point_amt, 48);
        VIEW_ID_MAPPING.put(R.id.tip_text, 49);
        VIEW_ID_MAPPING.put(R.id.tip_amount, 50);
        VIEW_ID_MAPPING.put(R.id.savingsHeaderLeftIcon, 51);
        VIEW_ID_MAPPING.put(R.id.savingsHeaderRightIcon, 52);
        VIEW_ID_MAPPING.put(R.id.savingsHeader, 53);
        VIEW_ID_MAPPING.put(R.id.savingsHeaderGroup, 54);
        VIEW_ID_MAPPING.put(R.id.savings_group, 55);
        VIEW_ID_MAPPING.put(R.id.savings_view, 56);
        VIEW_ID_MAPPING.put(R.id.barrier_lifetime_saving, 57);
        VIEW_ID_MAPPING.put(R.id.life_time_saving_text, 58);
        VIEW_ID_MAPPING.put(R.id.life_time_subtext, 59);
        VIEW_ID_MAPPING.put(R.id.lifetime_saving_amount_bg, 60);
        VIEW_ID_MAPPING.put(R.id.life_time_saving_amount, 61);
        VIEW_ID_MAPPING.put(R.id.savings_line_view, 62);
        VIEW_ID_MAPPING.put(R.id.bottomLineBg, 63);
        VIEW_ID_MAPPING.put(R.id.barrier_prime_saving, 64);
        VIEW_ID_MAPPING.put(R.id.prime_savings_text, 65);
        VIEW_ID_MAPPING.put(R.id.savings_paid_xtext, 66);
        VIEW_ID_MAPPING.put(R.id.space_view, 67);
        VIEW_ID_MAPPING.put(R.id.prime_saving_amount_bg, 68);
        VIEW_ID_MAPPING.put(R.id.prime_saving_amount, 69);
        VIEW_ID_MAPPING.put(R.id.missed_saving_card_rl, 70);
        VIEW_ID_MAPPING.put(R.id.missedSavingRestaurantInfoBgShadow, 71);
        VIEW_ID_MAPPING.put(R.id.missedSavingRestaurantInfoBg, 72);
        VIEW_ID_MAPPING.put(R.id.missed_saving_title, 73);
        VIEW_ID_MAPPING.put(R.id.missed_saving_list, 74);
        VIEW_ID_MAPPING.put(R.id.extraBanner, 75);
        VIEW_ID_MAPPING.put(R.id.rating_card_rl, 76);
        VIEW_ID_MAPPING.put(R.id.ratingRestaurantInfoBg, 77);
        VIEW_ID_MAPPING.put(R.id.rate_your_experience_text, 78);
        VIEW_ID_MAPPING.put(R.id.ratingBar, 79);
        VIEW_ID_MAPPING.put(R.id.booking_option_rl, 80);
        VIEW_ID_MAPPING.put(R.id.option_rl, 81);
        VIEW_ID_MAPPING.put(R.id.bookingDetailsInfoBgShadow, 82);
        VIEW_ID_MAPPING.put(R.id.bookingDetailsInfoBg, 83);
        VIEW_ID_MAPPING.put(R.id.option_icon, 84);
        VIEW_ID_MAPPING.put(R.id.booking_details, 85);
        VIEW_ID_MAPPING.put(R.id.savings_arrow, 86);
        VIEW_ID_MAPPING.put(R.id.need_help_card_view, 87);
        VIEW_ID_MAPPING.put(R.id.need_help_rl, 88);
        VIEW_ID_MAPPING.put(R.id.help_icon, 89);
        VIEW_ID_MAPPING.put(R.id.need_payment_help, 90);
        VIEW_ID_MAPPING.put(R.id.chat_with_us, 91);
        VIEW_ID_MAPPING.put(R.id.shadow, 92);
        VIEW_ID_MAPPING.put(R.id.retryPaymentBtn, 93);
        VIEW_ID_MAPPING.put(R.id.checkStatusBtn, 94);
        VIEW_ID_MAPPING.put(R.id.progressParent, 95);
        // The highest slot is 96, one below the array size of 97 passed to mapBindings, so adding
        // a view means raising both numbers.
        VIEW_ID_MAPPING.put(R.id.progress_bar, 96);
    }

    /**
     * Starts with every bit set so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to the single 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    
    /**
     * mapBindings walks the root hierarchy once and fills a 97-slot array using INCLUDES and
     * VIEW_ID_MAPPING. The private constructor then unpacks that array.
     */
    public PaymentStatusBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, INCLUDES,
                VIEW_ID_MAPPING));
    }

    /**
     * Each slot is cast to the type the superclass parameter expects, in the order that
     * constructor declares. A slot index here must point at the view the matching superclass field
     * is meant to hold. The 4 is the local field count given to ViewDataBinding.
     */
    private PaymentStatusBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.Barrier) bindings[57]
                , (androidx.constraintlayout.widget.Barrier) bindings[64]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[39]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[38]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[85]
                , (android.view.View) bindings[83]
                , (android.view.View) bindings[82]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
                , (android.view.View) bindings[63]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[91]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[94]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[46]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[45]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[41]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (ProfileHeaderBinding2) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[89]
                , (android.widget.ImageView) bindings[19]
                , (ProfileCardBinding) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[48]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[61]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[58]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
                , (androidx.recyclerview.widget.RecyclerView) bindings[74]
                , (android.view.View) bindings[72]
                , (android.view.View) bindings[71]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[73]
                , (androidx.cardview.widget.CardView) bindings[87]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[90]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.ImageView) bindings[84]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
                , (CardImageOverlayBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
                , (android.view.View) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (IconCaptionCardBinding) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[65]
                , (android.widget.ProgressBar) bindings[96]
                , (android.widget.LinearLayout) bindings[95]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[78]
                , (com.seltafen.zenvovio.view.CustomRatingBar) bindings[79]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
                , (android.view.View) bindings[77]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[29]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[44]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[43]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[86]
                , (androidx.constraintlayout.widget.Group) bindings[55]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[53]
                , (androidx.constraintlayout.widget.Group) bindings[54]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[52]
                , (android.view.View) bindings[62]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[66]
                , (android.view.View) bindings[56]
                , (android.view.View) bindings[92]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[67]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[50]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[49]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[34]
                );
        // Each of the four included bindings is registered as contained by this binding, so it is
        // linked to this one rather than standing alone.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.savingsCard);
        // Clears the tag that let mapBindings find this view. The views at slots 1 and 2 get the
        // same treatment below.
        this.parent.setTag(null);
        setContainedBinding(this.toolbar);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(this.offerSection);
        ((View) bindings[2]).setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the screen receives its bound values
        // without an extra call from the owner.
        invalidateAll();
    }

    /**
     * Resets the flag word under the lock, then invalidates each included binding so a full
     * refresh reaches the nested layouts too. requestRebind comes last, so the pass it schedules
     * sees this binding and all four included ones as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        headerSection.invalidateAll();
        offerSection.invalidateAll();
        savingsCard.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the lock, and releases the lock before asking
     * each included binding in turn. As a result, no nested binding is queried while this object's
     * lock is held. Returns true at the first binding with work pending, and false only when none
     * has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (offerSection.hasPendingBindings()) {
            return true;
        }
        if (savingsCard.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    /**
     * Copies the flags and zeroes them in one locked step. An invalidation that arrives while
     * binding runs sets fresh bits and leads to another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 is the bit invalidateAll sets, so setDrawableColorAsTextColor runs on
        // cashbackText after every full invalidation. The argument 2 is passed through as it is.
        if ((dirtyFlags & 0x10L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.cashbackText, 2);
        }
        // The included bindings run after this binding's own update, in the same order
        // invalidateAll and hasPendingBindings use.
        executeBindingsOn(headerSection);
        executeBindingsOn(offerSection);
        executeBindingsOn(savingsCard);
        executeBindingsOn(toolbar);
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
