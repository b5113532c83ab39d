package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.ChainLocationBottomSheetBindingImpl;
import com.renlato.databinding.ChainLocationHeaderBindingImpl;
import com.renlato.databinding.ChainLocationItemBindingImpl;
import com.renlato.databinding.ChainPromotionalItemBindingImpl;
import com.renlato.databinding.CheckOfferBottomSheetBindingImpl;
import com.renlato.databinding.CheckoutCnyQsrBottomViewBindingImpl;
import com.renlato.databinding.CitiConstarintToolbarBindingImpl;
import com.renlato.databinding.CityItemViewBindingImpl;
import com.renlato.databinding.ClaimedSectionBindingImpl;
import com.renlato.databinding.CommonClaimedItemsBindingImpl;
import com.renlato.databinding.ContactDetailsSharingConsentLayoutBindingImpl;
import com.renlato.databinding.ContactDetailsViewBindingImpl;
import com.renlato.databinding.ContactsItemBindingImpl;
import com.renlato.databinding.ContactsToolbarBindingImpl;
import com.renlato.databinding.CountrySelectionFragmentBindingImpl;
import com.renlato.databinding.CountrySelectionViewBindingImpl;
import com.renlato.databinding.CountrySpinnerViewBindingImpl;
import com.renlato.databinding.CouponAppliedDialogBindingImpl;
import com.renlato.databinding.CouponAppliedViewBindingImpl;
import com.renlato.databinding.CouponCartItemBindingImpl;
import com.renlato.databinding.CouponCartSummaryItemBindingImpl;
import com.renlato.databinding.CouponCodeBottomSheetBindingImpl;
import com.renlato.databinding.CouponDetailBottomSheetBindingImpl;
import com.renlato.databinding.CouponFailedDialogBindingImpl;
import com.renlato.databinding.CouponItemBindingImpl;
import com.renlato.databinding.CouponLayoutBindingImpl;
import com.renlato.databinding.CouponListPointLayoutBindingImpl;
import com.renlato.databinding.CouponOfferItemBindingImpl;
import com.renlato.databinding.CouponsCartSheetBindingImpl;
import com.renlato.databinding.CreditCardBenefitsItemsBindingImpl;
import com.renlato.databinding.CreditCardBrandsViewBindingImpl;
import com.renlato.databinding.CreditCardEazyApplyBindingImpl;
import com.renlato.databinding.CreditCardHotelLayoutBindingImpl;
import com.renlato.databinding.CreditCardItemsBindingImpl;
import com.renlato.databinding.CreditCardItemsRvBindingImpl;
import com.renlato.databinding.CreditCardLandingBrandsAnimationLayoutBindingImpl;
import com.renlato.databinding.CreditCardLayoutBindingImpl;
import com.renlato.databinding.CreditCardSelectLayoutBindingImpl;
import com.renlato.databinding.CreditCardTotalSavingLayoutBindingImpl;
import com.renlato.databinding.CreditCardVerificationLayoutBindingImpl;
import com.renlato.databinding.CustomRatingRowBindingImpl;
import com.renlato.databinding.CustomSnackBarBindingImpl;
import com.renlato.databinding.CustomTooltipBindingImpl;
import com.renlato.databinding.CustomerReviewBindingImpl;
import com.renlato.databinding.DateMealPeriodSelectorDialogLayoutBindingImpl;
import com.renlato.databinding.DateSlotPaxItemBindingImpl;
import com.renlato.databinding.DealBenefitItemBindingImpl;
import com.renlato.databinding.DealImageTagBindingImpl;
import com.renlato.databinding.DealInfoSectionItemBindingImpl;
import com.renlato.databinding.DealListBindingImpl;

/**
 * Maps a data-binding layout id to its generated binding class. Each id pairs with exactly one tag
 * string and one binding class, so the case number, the tag text and the constructed class have to
 * be kept in step when any of them changes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The cases run without gaps from 101 to 150, one per binding class imported above. A new
    // layout needs its own case with both the tag check and the constructor, following the same
    // pattern.
    switch (layoutId) {
      // Every case has the same two outcomes: build the binding when the tag matches, or throw.
      // None of them falls through to the next case.
      case 101: {
        // The literal is the receiver of equals, so a null tag is a plain mismatch and ends in the
        // exception below, not a NullPointerException. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix. Any other string is rejected, even
        // one that differs only in the suffix.
        if ("layout/chain_location_bottom_sheet_0".equals(tag)) {
          return new ChainLocationBottomSheetBindingImpl(component, view);
        }
        // A mismatched tag for a known id throws instead of returning null. This keeps it distinct
        // from an id this method does not handle. The received tag is appended as is, so a null
        // tag shows up as "Received: null".
        throw new IllegalArgumentException("The tag for chain_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/chain_location_header_0".equals(tag)) {
          return new ChainLocationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_location_header is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/chain_location_item_0".equals(tag)) {
          return new ChainLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_location_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/chain_promotional_item_0".equals(tag)) {
          return new ChainPromotionalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_promotional_item is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/check_offer_bottom_sheet_0".equals(tag)) {
          return new CheckOfferBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/checkout_cny_qsr_bottom_view_0".equals(tag)) {
          return new CheckoutCnyQsrBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_cny_qsr_bottom_view is invalid. Received: " + tag);
      }
      case 107: {
        // The spelling in this tag is compared character for character. Changing it here alone
        // would make this case throw for the same view. The layout name, this string and the
        // message text must stay identical.
        if ("layout/citi_constarint_toolbar_0".equals(tag)) {
          return new CitiConstarintToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for citi_constarint_toolbar is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/city_item_view_0".equals(tag)) {
          return new CityItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_item_view is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/claimed_section_0".equals(tag)) {
          return new ClaimedSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for claimed_section is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/common_claimed_items_0".equals(tag)) {
          return new CommonClaimedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_claimed_items is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/contact_details_sharing_consent_layout_0".equals(tag)) {
          return new ContactDetailsSharingConsentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_sharing_consent_layout is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/contact_details_view_0".equals(tag)) {
          return new ContactDetailsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/contacts_item_0".equals(tag)) {
          return new ContactsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_item is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/contacts_toolbar_0".equals(tag)) {
          return new ContactsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_toolbar is invalid. Received: " + tag);
      }
      case 115: {
        // For example, layout id 115 with the tag "layout/country_selection_fragment_0" returns a
        // new CountrySelectionFragmentBindingImpl. The same id with a null tag throws "The tag for
        // country_selection_fragment is invalid. Received: null".
        if ("layout/country_selection_fragment_0".equals(tag)) {
          return new CountrySelectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selection_fragment is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/country_selection_view_0".equals(tag)) {
          return new CountrySelectionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selection_view is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/country_spinner_view_0".equals(tag)) {
          return new CountrySpinnerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_spinner_view is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/coupon_applied_dialog_0".equals(tag)) {
          return new CouponAppliedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_applied_dialog is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/coupon_applied_view_0".equals(tag)) {
          return new CouponAppliedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_applied_view is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/coupon_cart_item_0".equals(tag)) {
          return new CouponCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_cart_item is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/coupon_cart_summary_item_0".equals(tag)) {
          return new CouponCartSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_cart_summary_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/coupon_code_bottom_sheet_0".equals(tag)) {
          return new CouponCodeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_code_bottom_sheet is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/coupon_detail_bottom_sheet_0".equals(tag)) {
          return new CouponDetailBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/coupon_failed_dialog_0".equals(tag)) {
          return new CouponFailedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_failed_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/coupon_item_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/coupon_layout_0".equals(tag)) {
          return new CouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/coupon_list_point_layout_0".equals(tag)) {
          return new CouponListPointLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_point_layout is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/coupon_offer_item_0".equals(tag)) {
          return new CouponOfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_offer_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/coupons_cart_sheet_0".equals(tag)) {
          return new CouponsCartSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_cart_sheet is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/credit_card_benefits_items_0".equals(tag)) {
          return new CreditCardBenefitsItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_benefits_items is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/credit_card_brands_view_0".equals(tag)) {
          return new CreditCardBrandsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_brands_view is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/credit_card_eazy_apply_0".equals(tag)) {
          return new CreditCardEazyApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_eazy_apply is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/credit_card_hotel_layout_0".equals(tag)) {
          return new CreditCardHotelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_hotel_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/credit_card_items_0".equals(tag)) {
          return new CreditCardItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_items is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/credit_card_items_rv_0".equals(tag)) {
          return new CreditCardItemsRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_items_rv is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/credit_card_landing_brands_animation_layout_0".equals(tag)) {
          return new CreditCardLandingBrandsAnimationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_landing_brands_animation_layout is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/credit_card_layout_0".equals(tag)) {
          return new CreditCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_layout is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/credit_card_select_layout_0".equals(tag)) {
          return new CreditCardSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_select_layout is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/credit_card_total_saving_layout_0".equals(tag)) {
          return new CreditCardTotalSavingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_total_saving_layout is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/credit_card_verification_layout_0".equals(tag)) {
          return new CreditCardVerificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_verification_layout is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/custom_rating_row_0".equals(tag)) {
          return new CustomRatingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_rating_row is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/custom_snack_bar_0".equals(tag)) {
          return new CustomSnackBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_snack_bar is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/custom_tooltip_0".equals(tag)) {
          return new CustomTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tooltip is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/customer_review_0".equals(tag)) {
          return new CustomerReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_review is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/date_meal_period_selector_dialog_layout_0".equals(tag)) {
          return new DateMealPeriodSelectorDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_meal_period_selector_dialog_layout is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/date_slot_pax_item_0".equals(tag)) {
          return new DateSlotPaxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_slot_pax_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/deal_benefit_item_0".equals(tag)) {
          return new DealBenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_benefit_item is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/deal_image_tag_0".equals(tag)) {
          return new DealImageTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_image_tag is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/deal_info_section_item_0".equals(tag)) {
          return new DealInfoSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_info_section_item is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A layout id of 151 or above skips every case.
      case 150: {
        if ("layout/deal_list_0".equals(tag)) {
          return new DealListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_list is invalid. Received: " + tag);
      }
    }
    // This point is reached only when layoutId is outside 101 to 150, because every case either
    // returns or throws. A null result therefore means this method has no binding for that id, not
    // that a tag check failed.
    return null;
  }

}
