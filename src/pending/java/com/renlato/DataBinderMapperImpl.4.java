package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.BenefitSheetBindingImpl;
import com.renlato.databinding.BirthdayAnniversaryBinding;
import com.renlato.databinding.BookingBillBindingImpl;
import com.renlato.databinding.BookingCardBinding;
import com.renlato.databinding.BookingCardBindingImpl;
import com.renlato.databinding.ClaimInfoBinding;
import com.renlato.databinding.CnyVoucherBindingImpl;
import com.renlato.databinding.CountrySelectionSheetBinding;
import com.renlato.databinding.DealBottomSheetBinding;
import com.renlato.databinding.DealCardBinding2;
import com.renlato.databinding.DetailListBinding;
import com.renlato.databinding.EnabledTextBinding;
import com.renlato.databinding.HeadingContentListBinding;
import com.renlato.databinding.IconDescriptionBindingImpl;
import com.renlato.databinding.IconTitleSubtitleBinding;
import com.renlato.databinding.LifetimeSavingsBinding;
import com.renlato.databinding.ListWithDividerBinding;
import com.renlato.databinding.LocationSearchToolbarBinding;
import com.renlato.databinding.LockedUnlockedBindingImpl;
import com.renlato.databinding.MaskedImageBinding;
import com.renlato.databinding.OfferCardBindingImpl;
import com.renlato.databinding.PaymentOfferCardBinding2;
import com.renlato.databinding.PaymentOptionBinding;
import com.renlato.databinding.PhotoCaptureBinding;
import com.renlato.databinding.PrimeMetaBinding;
import com.renlato.databinding.PrimeUpgradeBinding;
import com.renlato.databinding.RecentRestaurantBindingImpl;
import com.renlato.databinding.ReferralBannerBinding;
import com.renlato.databinding.ReservationDetailBinding;
import com.renlato.databinding.RestaurantCardBinding;
import com.renlato.databinding.SelectedCouponsBindingImpl;
import com.renlato.databinding.TableRowItemBinding;
import com.renlato.databinding.TagItemViewBinding;
import com.renlato.databinding.TermsConditionsBinding;
import com.renlato.databinding.TimeSlotPaginationBinding;
import com.renlato.databinding.TimingIconBindingImpl;
import com.renlato.databinding.TimingsSheetBinding;
import com.renlato.databinding.TitleAmountItemBinding;
import com.renlato.databinding.TncDialogBindingImpl;
import com.renlato.databinding.TncWebViewBinding;
import com.renlato.databinding.TokenTipBottomSheetBinding;
import com.renlato.databinding.TrendsItemBinding2;
import com.renlato.databinding.UploadImageBinding;
import com.renlato.databinding.AppUpdateBinding;
import com.renlato.databinding.VoucherDetailsBinding;
import com.renlato.databinding.LoginSignupBindingImpl;

/**
 * Maps layout ids to their generated ViewDataBinding classes for the androidx data binding
 * runtime. Each layout appears three times: an id constant, a case in createLayoutBinding2, and
 * the tag string checked in that case. All three must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The layout ids run without gaps from 551 to 596, one per case, which gives 596 - 551 + 1 =
     * 46 layouts. A new id must not reuse a number already in the switch, because two case labels
     * with the same constant value will not compile.
     */
    private static final int LAYOUT_SUMMARYRESTDEALLAYOUT = 551;

  private static final int LAYOUT_SUMMARYRESTINFOLAYOUT = 552;

  private static final int LAYOUT_SUMMARYRESTVOUCHERLAYOUT = 553;

  private static final int LAYOUT_SUMMARYSAVINGPRIMESALE = 554;

  private static final int LAYOUT_SUMMARYSAVINGSLAYOUT = 555;

  private static final int LAYOUT_SUMMARYTNCLAYOUT = 556;

  private static final int LAYOUT_TABLAYOUTTIMINGITEM = 557;

  private static final int LAYOUT_TABLEBOOKINGFRAGMENT = 558;

  private static final int LAYOUT_TAGITEMVIEW = 559;

  private static final int LAYOUT_TAGSROW = 560;

  private static final int LAYOUT_TIERBENEFITLISTITEM = 561;

  private static final int LAYOUT_TIERINFOBOTTOMSHEET = 562;

  private static final int LAYOUT_TIMESLOTVIEW = 563;

  private static final int LAYOUT_TIMINGBOTTOMSHEET = 564;

  private static final int LAYOUT_TIPBOTTOMSHEET = 565;

  private static final int LAYOUT_TNCBOTTOMSHEETBLACK = 566;

  private static final int LAYOUT_TNCLAYOUT = 567;

  private static final int LAYOUT_TNCWEBVIEWBOTTOMSHEET = 568;

  private static final int LAYOUT_TOOLBARRESTAURANTLIST = 569;

  private static final int LAYOUT_TOPRECENTITEMSEARCH = 570;

  private static final int LAYOUT_TOPRESTAURANTVIEW = 571;

  private static final int LAYOUT_TRANSACTIONDETAILCARD = 572;

  private static final int LAYOUT_TRENDITEMVIEW = 573;

  private static final int LAYOUT_UNLOCKEAZYPOINT = 574;

  private static final int LAYOUT_UPCOMINGBOOKINGITEM = 575;

  private static final int LAYOUT_UPCOMINGBOOKINGNEWITEM = 576;

  private static final int LAYOUT_UPDATEDETAILSSHEET = 577;

  private static final int LAYOUT_UPDATEINFOFRAGMENT = 578;

  private static final int LAYOUT_UPDATEINFOLISTITEM = 579;

  private static final int LAYOUT_UPDATEVIEW = 580;

  private static final int LAYOUT_UPGRADEPLANLAYOUT = 581;

  private static final int LAYOUT_UPLOADBILLITEM = 582;

  private static final int LAYOUT_UPLOADBILLLAYOUT = 583;

  private static final int LAYOUT_UPLOADPHOTODIALOG = 584;

  private static final int LAYOUT_UPLOADEDIMAGESITEM = 585;

  private static final int LAYOUT_USERDETAILVIEW = 586;

  private static final int LAYOUT_VALIDATEOFFERBOTTOMSHEET = 587;

  private static final int LAYOUT_VOUCHERDETAILLAYOUT = 588;

  private static final int LAYOUT_VOUCHERITEM = 589;

  private static final int LAYOUT_VOUCHERLAYOUTITEM = 590;

  private static final int LAYOUT_VOUCHERTNC = 591;

  private static final int LAYOUT_VOUCHERTNCBOTTOMSHEET = 592;

  private static final int LAYOUT_WALKININFOLAYOUT = 593;

  private static final int LAYOUT_WALKINOFFERLAYOUT = 594;

  private static final int LAYOUT_WINNINGITEMROW = 595;

  private static final int LAYOUT_WITHOUTLOGINPROFILE = 596;

  // Creates the binding for layout ids 551 to 596 after checking the root view's tag;
  // returns null for any other id.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Dispatch is on the integer id alone. The tag check inside each case is what ties the id to
    // the view actually passed in.
    switch (layoutId) {
      case LAYOUT_SUMMARYRESTDEALLAYOUT: {
        // The tag is checked by calling equals on the string literal, so a null tag gives false
        // rather than a NullPointerException and ends up in the throw below. Only the "_0" form of
        // each tag is accepted here. A root view tagged with any other suffix or name is rejected
        // even when the layout id matches.
        if ("layout/summary_rest_deal_layout_0".equals(tag)) {
          return new DealCardBinding2(component, view);
        }
        // Every case either returns a binding or throws, so an id in this range never falls
        // through to the null return. The message carries the received tag so a mismatch between
        // the id and the inflated view can be traced. The same pattern repeats in each case below.
        throw new IllegalArgumentException("The tag for summary_rest_deal_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYRESTINFOLAYOUT: {
        if ("layout/summary_rest_info_layout_0".equals(tag)) {
          return new ReservationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_rest_info_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYRESTVOUCHERLAYOUT: {
        if ("layout/summary_rest_voucher_layout_0".equals(tag)) {
          return new SelectedCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_rest_voucher_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYSAVINGPRIMESALE: {
        if ("layout/summary_saving_prime_sale_0".equals(tag)) {
          return new PrimeUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_saving_prime_sale is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYSAVINGSLAYOUT: {
        if ("layout/summary_savings_layout_0".equals(tag)) {
          return new LifetimeSavingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_savings_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYTNCLAYOUT: {
        if ("layout/summary_tnc_layout_0".equals(tag)) {
          return new TermsConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_tnc_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TABLAYOUTTIMINGITEM: {
        if ("layout/tablayout_timing_item_0".equals(tag)) {
          return new TimingIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablayout_timing_item is invalid. Received: " + tag);
      }
      // The binding class names here do not follow the layout names: table_booking_fragment is
      // bound by ReferralBannerBinding, not a class named after the layout. Each case has to be
      // kept exactly as written, and the class cannot be derived from the layout name when editing
      // or adding cases.
      case LAYOUT_TABLEBOOKINGFRAGMENT: {
        if ("layout/table_booking_fragment_0".equals(tag)) {
          return new ReferralBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_booking_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TAGITEMVIEW: {
        if ("layout/tag_item_view_0".equals(tag)) {
          return new TagItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_TAGSROW: {
        if ("layout/tags_row_0".equals(tag)) {
          return new EnabledTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_row is invalid. Received: " + tag);
      }
      case LAYOUT_TIERBENEFITLISTITEM: {
        if ("layout/tier_benefit_list_item_0".equals(tag)) {
          return new IconDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tier_benefit_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_TIERINFOBOTTOMSHEET: {
        if ("layout/tier_info_bottom_sheet_0".equals(tag)) {
          return new BenefitSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tier_info_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TIMESLOTVIEW: {
        if ("layout/time_slot_view_0".equals(tag)) {
          return new TimeSlotPaginationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_slot_view is invalid. Received: " + tag);
      }
      case LAYOUT_TIMINGBOTTOMSHEET: {
        if ("layout/timing_bottomsheet_0".equals(tag)) {
          return new TimingsSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_TIPBOTTOMSHEET: {
        if ("layout/tip_bottom_sheet_0".equals(tag)) {
          return new TokenTipBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TNCBOTTOMSHEETBLACK: {
        if ("layout/tnc_bottom_sheet_black_0".equals(tag)) {
          return new TncDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_bottom_sheet_black is invalid. Received: " + tag);
      }
      case LAYOUT_TNCLAYOUT: {
        if ("layout/tnc_layout_0".equals(tag)) {
          return new TableRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TNCWEBVIEWBOTTOMSHEET: {
        if ("layout/tnc_web_view_bottom_sheet_0".equals(tag)) {
          return new TncWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_web_view_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARRESTAURANTLIST: {
        if ("layout/toolbar_restaurant_list_0".equals(tag)) {
          return new LocationSearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_restaurant_list is invalid. Received: " + tag);
      }
      case LAYOUT_TOPRECENTITEMSEARCH: {
        if ("layout/top_recent_item_search_0".equals(tag)) {
          return new RecentRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recent_item_search is invalid. Received: " + tag);
      }
      case LAYOUT_TOPRESTAURANTVIEW: {
        if ("layout/top_restaurant_view_0".equals(tag)) {
          return new RestaurantCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_restaurant_view is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSACTIONDETAILCARD: {
        if ("layout/transaction_detail_card_0".equals(tag)) {
          return new PaymentOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_detail_card is invalid. Received: " + tag);
      }
      case LAYOUT_TRENDITEMVIEW: {
        if ("layout/trend_item_view_0".equals(tag)) {
          return new TrendsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_UNLOCKEAZYPOINT: {
        if ("layout/unlock_eazy_point_0".equals(tag)) {
          return new LockedUnlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_eazy_point is invalid. Received: " + tag);
      }
      // This layout and upcoming_booking_new_item are bound by two different classes,
      // BookingCardBindingImpl here and BookingCardBinding in the next case. Swapping them would
      // build a binding against the wrong view tree.
      case LAYOUT_UPCOMINGBOOKINGITEM: {
        if ("layout/upcoming_booking_item_0".equals(tag)) {
          return new BookingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_booking_item is invalid. Received: " + tag);
      }
      // The "new" variant of the booking item uses the non-Impl BookingCardBinding class, unlike
      // the case above.
      case LAYOUT_UPCOMINGBOOKINGNEWITEM: {
        if ("layout/upcoming_booking_new_item_0".equals(tag)) {
          return new BookingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_booking_new_item is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEDETAILSSHEET: {
        if ("layout/update_details_sheet_0".equals(tag)) {
          return new BirthdayAnniversaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_details_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEINFOFRAGMENT: {
        if ("layout/update_info_fragment_0".equals(tag)) {
          return new DetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_info_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEINFOLISTITEM: {
        if ("layout/update_info_list_item_0".equals(tag)) {
          return new HeadingContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_info_list_item is invalid. Received: " + tag);
      }
      // update_view is bound by AppUpdateBinding, which is imported separately from the rest of
      // the binding classes. It is still constructed the same way, from the component and the root
      // view.
      case LAYOUT_UPDATEVIEW: {
        if ("layout/update_view_0".equals(tag)) {
          return new AppUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_view is invalid. Received: " + tag);
      }
      case LAYOUT_UPGRADEPLANLAYOUT: {
        if ("layout/upgrade_plan_layout_0".equals(tag)) {
          return new PrimeMetaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_plan_layout is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADBILLITEM: {
        if ("layout/upload_bill_item_0".equals(tag)) {
          return new UploadImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADBILLLAYOUT: {
        if ("layout/upload_bill_layout_0".equals(tag)) {
          return new BookingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_bill_layout is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADPHOTODIALOG: {
        if ("layout/upload_photo_dialog_0".equals(tag)) {
          return new PhotoCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_photo_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADEDIMAGESITEM: {
        if ("layout/uploaded_images_item_0".equals(tag)) {
          return new MaskedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_images_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERDETAILVIEW: {
        if ("layout/user_detail_view_0".equals(tag)) {
          return new CountrySelectionSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_view is invalid. Received: " + tag);
      }
      case LAYOUT_VALIDATEOFFERBOTTOMSHEET: {
        if ("layout/validate_offer_bottom_sheet_0".equals(tag)) {
          return new OfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for validate_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERDETAILLAYOUT: {
        if ("layout/voucher_detail_layout_0".equals(tag)) {
          return new CnyVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_detail_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERITEM: {
        if ("layout/voucher_item_0".equals(tag)) {
          return new VoucherDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_item is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERLAYOUTITEM: {
        if ("layout/voucher_layout_item_0".equals(tag)) {
          return new ClaimInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_layout_item is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERTNC: {
        if ("layout/voucher_tnc_0".equals(tag)) {
          return new ListWithDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_tnc is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERTNCBOTTOMSHEET: {
        if ("layout/voucher_tnc_bottom_sheet_0".equals(tag)) {
          return new DealBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_tnc_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_WALKININFOLAYOUT: {
        if ("layout/walkin_info_layout_0".equals(tag)) {
          return new IconTitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for walkin_info_layout is invalid. Received: " + tag);
      }
      case LAYOUT_WALKINOFFERLAYOUT: {
        if ("layout/walkin_offer_layout_0".equals(tag)) {
          return new PaymentOfferCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for walkin_offer_layout is invalid. Received: " + tag);
      }
      case LAYOUT_WINNINGITEMROW: {
        if ("layout/winning_item_row_0".equals(tag)) {
          return new TitleAmountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for winning_item_row is invalid. Received: " + tag);
      }
      // without_login_profile is the last id, 596, the upper end of the range this method handles.
      // An id added after it needs its own constant and case here, or it will fall through to the
      // null return.
      case LAYOUT_WITHOUTLOGINPROFILE: {
        if ("layout/without_login_profile_0".equals(tag)) {
          return new LoginSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for without_login_profile is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId matches none of the 46 cases, because every case returns
    // or throws. A null result therefore means the id is outside 551 to 596, not that the tag was
    // wrong.
    return null;
  }

}
