package com.renlato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.ActivePlansItemBinding;
import com.renlato.databinding.BankFilterItemBinding2;
import com.renlato.databinding.BasicDetailsFormBinding;
import com.renlato.databinding.BillAmountBinding;
import com.renlato.databinding.BookingDetailBinding3;
import com.renlato.databinding.BookingItemBinding;
import com.renlato.databinding.BookingMenuBinding2;
import com.renlato.databinding.RestaurantCardBinding7;
import com.renlato.databinding.HeadingDescriptionBinding;
import com.renlato.databinding.LoginTabsBinding;
import com.renlato.databinding.PrimeBannerBinding;
import com.renlato.databinding.SingleTextBinding10;
import com.renlato.databinding.FoodieTabsBinding;
import com.renlato.databinding.PaymentActivityBinding;
import com.renlato.databinding.MainActivityBindingImpl;
import com.renlato.databinding.OnboardingBinding2;
import com.renlato.databinding.TabPagerBinding;
import com.renlato.databinding.SearchListBinding;
import com.renlato.databinding.CardDigitsBinding;
import com.renlato.databinding.ImageUploadOptionsBinding;
import com.renlato.databinding.ConfirmDialogBinding;
import com.renlato.databinding.ExtraInfoBinding;
import com.renlato.databinding.TimingListBinding;
import com.renlato.databinding.LoaderAnimationBinding;
import com.renlato.databinding.PersonalDetailsFormBindingImpl;
import com.renlato.databinding.NameCardBinding;
import com.renlato.databinding.CouponSearchBinding;
import com.renlato.databinding.CouponItemBindingImpl;
import com.renlato.databinding.TitleBinding;
import com.renlato.databinding.CouponBinding;
import com.renlato.databinding.CardDialogBinding;
import com.renlato.databinding.BalanceCardBinding;
import com.renlato.databinding.ProgressListBinding3;
import com.renlato.databinding.PrimeMembershipCardBinding;
import com.renlato.databinding.LogoBinding;
import com.renlato.databinding.OutlineTitleItemBinding;
import com.renlato.databinding.PrimeBenefitsSheetBinding;
import com.renlato.databinding.PrimeHomeBindingImpl;
import com.renlato.databinding.SectionCardBindingImpl;
import com.renlato.databinding.SuccessViewBindingImpl;
import com.renlato.databinding.WriteSectionBinding;
import com.renlato.databinding.TooltipBinding3;
import com.renlato.databinding.CollapsingHeaderBinding2;
import com.renlato.databinding.TermsConditionsBinding2;
import com.renlato.databinding.IconTextItemBinding2;
import com.renlato.databinding.EmptyStateCardBinding;
import com.renlato.databinding.ProgressBarBindingImpl;
import com.renlato.databinding.DialogHeaderBinding;
import com.renlato.databinding.DayTimeBinding;
import com.renlato.databinding.DeleteAccountBinding;

/**
 * Maps a layout index to the ViewDataBinding subclass for that layout. The indices are fixed at
 * compile time. The only mutable state is layoutIds, which is filled in the static initialiser.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1, so 0 matches no case in bindingForLayout and ends in the null return. 0
     * is also the value SparseIntArray.get yields for a key it does not hold.
     */
    private static final int LAYOUT_ACCOUNTDELETEOPTIONCARD = 0x1;

    /**
     * Everything after this chains from this value, so changing it moves all 48 later indices
     * along with it.
     */
    private static final int LAYOUT_ACTIVATIONBOTTOMSHEET = 0x2;

    /**
     * Each index from here on is the one before plus one, so this one is 3, LAYOUT_ACTIVITYMAIN is
     * 8 and LAYOUT_BOTTOMNAVIGATIONCUSTOM is 50. Inserting or removing a constant in the middle
     * shifts every later value by one. Any stored number that pointed at a later layout would then
     * select a different case in bindingForLayout.
     */
    private static final int LAYOUT_ACTIVEPERIODITEM = LAYOUT_ACTIVATIONBOTTOMSHEET + 1;

    private final static int LAYOUT_ACTIVEPLANSITEM = LAYOUT_ACTIVEPERIODITEM + 1;

    private static final int LAYOUT_ACTIVITYBOOKINGDETAIL = LAYOUT_ACTIVEPLANSITEM + 1;

    private static final int LAYOUT_ACTIVITYDEEPLINK = LAYOUT_ACTIVITYBOOKINGDETAIL + 1;

    private static final int LAYOUT_ACTIVITYGENERIC = LAYOUT_ACTIVITYDEEPLINK + 1;

    private static final int LAYOUT_ACTIVITYMAIN = LAYOUT_ACTIVITYGENERIC + 1;

    private static final int LAYOUT_ACTIVITYONBOARDING = LAYOUT_ACTIVITYMAIN + 1;

    private static final int LAYOUT_ACTIVITYPROMOCODE = LAYOUT_ACTIVITYONBOARDING + 1;

    private static final int LAYOUT_ACTIVITYSEARCH = LAYOUT_ACTIVITYPROMOCODE + 1;

    private static final int LAYOUT_ADDCREDITCARDSHEET = LAYOUT_ACTIVITYSEARCH + 1;

    private static final int LAYOUT_ADDPHOTOSDIALOG = LAYOUT_ADDCREDITCARDSHEET + 1;

    private static final int LAYOUT_ADDRESSDELETEDIALOG = LAYOUT_ADDPHOTOSDIALOG + 1;

    private static final int LAYOUT_ALERTMSGLAYOUTITEM = LAYOUT_ADDRESSDELETEDIALOG + 1;

    private static final int LAYOUT_ALLDEALTIMINGITEM = LAYOUT_ALERTMSGLAYOUTITEM + 1;

    private static final int LAYOUT_APPLAUNCHLOADER = LAYOUT_ALLDEALTIMINGITEM + 1;

    private static final int LAYOUT_APPLYCARDBOTTOMSHEET = LAYOUT_APPLAUNCHLOADER + 1;

    private static final int LAYOUT_APPLYCARDINCOMEITEMS = LAYOUT_APPLYCARDBOTTOMSHEET + 1;

    private static final int LAYOUT_APPLYCOUPONFRAGMENT = LAYOUT_APPLYCARDINCOMEITEMS + 1;

    private static final int LAYOUT_APPLYCOUPONITEM = LAYOUT_APPLYCOUPONFRAGMENT + 1;

    private static final int LAYOUT_APPLYCOUPONSECTIONITEM = LAYOUT_APPLYCOUPONITEM + 1;

    private static final int LAYOUT_APPLYCOUPONSHEET = LAYOUT_APPLYCOUPONSECTIONITEM + 1;

    private static final int LAYOUT_APPLYFORCARDBOTTOMVIEW = LAYOUT_APPLYCOUPONSHEET + 1;

    private static final int LAYOUT_AVAILABLEDISCOUNTLAYOUT = LAYOUT_APPLYFORCARDBOTTOMVIEW + 1;

    private static final int LAYOUT_AXISLANDINGFRAGMENT = LAYOUT_AVAILABLEDISCOUNTLAYOUT + 1;

    private static final int LAYOUT_AXISLANDINGITEM = LAYOUT_AXISLANDINGFRAGMENT + 1;

    private static final int LAYOUT_BANKFILTERITEM = LAYOUT_AXISLANDINGITEM + 1;

    private static final int LAYOUT_BANKLOGOITEM = LAYOUT_BANKFILTERITEM + 1;

    private static final int LAYOUT_BANKSUBFILTERITEM = LAYOUT_BANKLOGOITEM + 1;

    private static final int LAYOUT_BASICDETAILLAYOUT = LAYOUT_BANKSUBFILTERITEM + 1;

    private static final int LAYOUT_BEPRIMESHEET = LAYOUT_BASICDETAILLAYOUT + 1;

    private static final int LAYOUT_BILLCALCULATORSHEET = LAYOUT_BEPRIMESHEET + 1;

    private static final int LAYOUT_BILLUPLOADEDSUCCESSSCREEN = LAYOUT_BILLCALCULATORSHEET + 1;

    private static final int LAYOUT_BOOKINGDETAILREVIEW = LAYOUT_BILLUPLOADEDSUCCESSSCREEN + 1;

    private static final int LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP = LAYOUT_BOOKINGDETAILREVIEW + 1;

    private static final int LAYOUT_BOOKINGDETAILTOOLBAR = LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP + 1;

    private static final int LAYOUT_BOOKINGDETAILSTNC = LAYOUT_BOOKINGDETAILTOOLBAR + 1;

    private static final int LAYOUT_BOOKINGDETAILSTNCITEM = LAYOUT_BOOKINGDETAILSTNC + 1;

    private static final int LAYOUT_BOOKINGEMPTYVIEW = LAYOUT_BOOKINGDETAILSTNCITEM + 1;

    private static final int LAYOUT_BOOKINGHISTORYVIEW = LAYOUT_BOOKINGEMPTYVIEW + 1;

    private static final int LAYOUT_BOOKINGMENU = LAYOUT_BOOKINGHISTORYVIEW + 1;

    private static final int LAYOUT_BOOKINGOFFERITEMLAYOUT = LAYOUT_BOOKINGMENU + 1;

    private static final int LAYOUT_BOOKINGOFFERITEMVIEW = LAYOUT_BOOKINGOFFERITEMLAYOUT + 1;

    private static final int LAYOUT_BOOKINGPAGERFRAGMENT = LAYOUT_BOOKINGOFFERITEMVIEW + 1;

    private static final int LAYOUT_BOOKINGRESTDETAILSCARD = LAYOUT_BOOKINGPAGERFRAGMENT + 1;

    private static final int LAYOUT_BOOKINGSECTIONROW = LAYOUT_BOOKINGRESTDETAILSCARD + 1;

    private static final int LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD = LAYOUT_BOOKINGSECTIONROW + 1;

    private static final int LAYOUT_BOOKINGTABLAYOUT = LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD + 1;

    /**
     * This is the highest index, 50. A layout added after it takes LAYOUT_BOTTOMNAVIGATIONCUSTOM +
     * 1 and needs its own case in bindingForLayout, or that index falls through to the null
     * return.
     */
    private static final int LAYOUT_BOTTOMNAVIGATIONCUSTOM = LAYOUT_BOOKINGTABLAYOUT + 1;

    /**
     * The 596 passed here is only a starting capacity. SparseIntArray grows when more keys are
     * put, and a get on a key that was never put returns 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(596);

    // The layout ids are registered in two batches.
    static {
        // Both calls run once, when the class is initialised, before any instance can use the
        // mapper. If both put the same key, the value from initLayoutIds stays, because
        // SparseIntArray.put replaces an existing entry.
        registerLayoutIds();
        initLayoutIds();
    }

    // Creates the binding for a layout index after checking the view's tag.
    private final ViewDataBinding bindingForLayout(DataBindingComponent component, View view, int i, Object tag) {
        // The two failures are kept apart: an unknown index returns null, while a known index with
        // a mismatched tag throws IllegalArgumentException. The tag must equal the case's string
        // exactly, including case and the "_0" suffix.
        switch (i) {
            // Case labels must be compile-time constants. The LAYOUT_ fields qualify only because
            // each is static final and built from literals and other such fields. Giving one a
            // value computed at run time would stop this switch from compiling.
            case LAYOUT_ACCOUNTDELETEOPTIONCARD: {
                // The literal is the receiver of equals, so a null tag gives false and reaches the
                // exception below instead of a NullPointerException. Every case below follows the
                // same order.
                if ("layout/account_delete_option_card_0".equals(tag)) {
                    return new DeleteAccountBinding(component, view);
                }

                // String concatenation turns a null tag into the text "null", so the message reads
                // "Received: null" when the view carries no tag at all.
                throw new IllegalArgumentException(("The tag for account_delete_option_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVATIONBOTTOMSHEET: {
                if ("layout/activation_bottom_sheet_0".equals(tag)) {
                    return new DialogHeaderBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activation_bottom_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVEPERIODITEM: {
                if ("layout/active_period_item_0".equals(tag)) {
                    return new DayTimeBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for active_period_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVEPLANSITEM: {
                if ("layout/active_plans_item_0".equals(tag)) {
                    return new ActivePlansItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for active_plans_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYBOOKINGDETAIL: {
                if ("layout/activity_booking_detail_0".equals(tag)) {
                    // The binding class built here is fixed by this case alone and does not follow
                    // from the layout name, so activity_booking_detail yields a
                    // PrimeHomeBindingImpl. Changing which class a layout gets means editing the
                    // matching case, keeping its tag string and class together.
                    return new PrimeHomeBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_booking_detail is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYDEEPLINK: {
                if ("layout/activity_deeplink_0".equals(tag)) {
                    return new ProgressBarBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_deeplink is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYGENERIC: {
                if ("layout/activity_generic_0".equals(tag)) {
                    return new PaymentActivityBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_generic is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainActivityBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_main is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new OnboardingBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_onboarding is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYPROMOCODE: {
                if ("layout/activity_promo_code_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_promo_code is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchListBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_search is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDCREDITCARDSHEET: {
                if ("layout/add_credit_card_sheet_0".equals(tag)) {
                    return new CardDigitsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for add_credit_card_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDPHOTOSDIALOG: {
                if ("layout/add_photos_dialog_0".equals(tag)) {
                    return new ImageUploadOptionsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for add_photos_dialog is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDRESSDELETEDIALOG: {
                if ("layout/address_delete_dialog_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for address_delete_dialog is invalid. Received: ") + (tag));
            }
            case LAYOUT_ALERTMSGLAYOUTITEM: {
                if ("layout/alert_msg_layout_item_0".equals(tag)) {
                    return new ExtraInfoBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for alert_msg_layout_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ALLDEALTIMINGITEM: {
                if ("layout/all_deal_timing_item_0".equals(tag)) {
                    return new TimingListBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for all_deal_timing_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLAUNCHLOADER: {
                if ("layout/app_launch_loader_0".equals(tag)) {
                    return new LoaderAnimationBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for app_launch_loader is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCARDBOTTOMSHEET: {
                if ("layout/apply_card_bottom_sheet_0".equals(tag)) {
                    return new PersonalDetailsFormBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_card_bottom_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCARDINCOMEITEMS: {
                if ("layout/apply_card_income_items_0".equals(tag)) {
                    return new NameCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_card_income_items is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONFRAGMENT: {
                if ("layout/apply_coupon_fragment_0".equals(tag)) {
                    return new CouponSearchBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONITEM: {
                if ("layout/apply_coupon_item_0".equals(tag)) {
                    return new CouponItemBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONSECTIONITEM: {
                if ("layout/apply_coupon_section_item_0".equals(tag)) {
                    return new TitleBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_section_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONSHEET: {
                if ("layout/apply_coupon_sheet_0".equals(tag)) {
                    return new CouponBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYFORCARDBOTTOMVIEW: {
                if ("layout/apply_for_card_bottom_view_0".equals(tag)) {
                    return new CardDialogBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_for_card_bottom_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_AVAILABLEDISCOUNTLAYOUT: {
                if ("layout/available_discount_layout_0".equals(tag)) {
                    return new BalanceCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for available_discount_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_AXISLANDINGFRAGMENT: {
                if ("layout/axis_landing_fragment_0".equals(tag)) {
                    return new ProgressListBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for axis_landing_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_AXISLANDINGITEM: {
                if ("layout/axis_landing_item_0".equals(tag)) {
                    return new PrimeMembershipCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for axis_landing_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKFILTERITEM: {
                if ("layout/bank_filter_item_0".equals(tag)) {
                    return new BankFilterItemBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_filter_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKLOGOITEM: {
                if ("layout/bank_logo_item_0".equals(tag)) {
                    return new LogoBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_logo_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKSUBFILTERITEM: {
                if ("layout/bank_sub_filter_item_0".equals(tag)) {
                    return new OutlineTitleItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_sub_filter_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BASICDETAILLAYOUT: {
                if ("layout/basic_detail_layout_0".equals(tag)) {
                    return new BasicDetailsFormBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for basic_detail_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BEPRIMESHEET: {
                if ("layout/be_prime_sheet_0".equals(tag)) {
                    return new PrimeBenefitsSheetBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for be_prime_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_BILLCALCULATORSHEET: {
                if ("layout/bill_calculator_sheet_0".equals(tag)) {
                    return new BillAmountBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bill_calculator_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_BILLUPLOADEDSUCCESSSCREEN: {
                if ("layout/bill_uploaded_success_screen_0".equals(tag)) {
                    return new SuccessViewBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for bill_uploaded_success_screen is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILREVIEW: {
                if ("layout/booking_detail_review_0".equals(tag)) {
                    return new WriteSectionBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_review is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP: {
                if ("layout/booking_detail_support_tooltip_0".equals(tag)) {
                    return new TooltipBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_support_tooltip is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILTOOLBAR: {
                if ("layout/booking_detail_toolbar_0".equals(tag)) {
                    return new CollapsingHeaderBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_toolbar is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSTNC: {
                if ("layout/booking_details_tnc_0".equals(tag)) {
                    return new TermsConditionsBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_details_tnc is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSTNCITEM: {
                if ("layout/booking_details_tnc_item_0".equals(tag)) {
                    return new IconTextItemBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_details_tnc_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGEMPTYVIEW: {
                if ("layout/booking_empty_view_0".equals(tag)) {
                    return new EmptyStateCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_empty_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGHISTORYVIEW: {
                if ("layout/booking_history_view_0".equals(tag)) {
                    return new BookingItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_history_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGMENU: {
                if ("layout/booking_menu_0".equals(tag)) {
                    return new BookingMenuBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_menu is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGOFFERITEMLAYOUT: {
                if ("layout/booking_offer_item_layout_0".equals(tag)) {
                    return new RestaurantCardBinding7(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_offer_item_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGOFFERITEMVIEW: {
                if ("layout/booking_offer_item_view_0".equals(tag)) {
                    return new HeadingDescriptionBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_offer_item_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGPAGERFRAGMENT: {
                if ("layout/booking_pager_fragment_0".equals(tag)) {
                    return new LoginTabsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_pager_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGRESTDETAILSCARD: {
                if ("layout/booking_rest_details_card_0".equals(tag)) {
                    return new BookingDetailBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_rest_details_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGSECTIONROW: {
                if ("layout/booking_section_row_0".equals(tag)) {
                    return new SectionCardBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_section_row is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD: {
                if ("layout/booking_summary_restaurant_new_prime_card_0".equals(tag)) {
                    return new PrimeBannerBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_summary_restaurant_new_prime_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGTABLAYOUT: {
                if ("layout/booking_tab_layout_0".equals(tag)) {
                    return new SingleTextBinding10(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_tab_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOTTOMNAVIGATIONCUSTOM: {
                if ("layout/bottom_navigation_custom_0".equals(tag)) {
                    return new FoodieTabsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bottom_navigation_custom is invalid. Received: ") + (tag));
            }
        }

        // Reached only when i is none of the 50 constants, for example 0 or 51. Callers get null
        // here rather than an exception, unlike a known index with a wrong tag, which throws.
        return null;
    }
}
