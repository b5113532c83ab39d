package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.DealItemBinding2;
import com.renlato.databinding.TextViewBinding;
import com.renlato.databinding.TitleTextBinding3;
import com.renlato.databinding.RestaurantDealBindingImpl;
import com.renlato.databinding.SlotDealsBinding;
import com.renlato.databinding.DealPriceBinding2;
import com.renlato.databinding.DeleteOptionsBinding;
import com.renlato.databinding.SettingsDeleteBinding;
import com.renlato.databinding.DestinationBannerBinding;
import com.renlato.databinding.DestinationBottomSheetBinding2;
import com.renlato.databinding.NameItemBindingImpl;
import com.renlato.databinding.TimingListBindingImpl;
import com.renlato.databinding.TimeBinding;
import com.renlato.databinding.CancelBookingReasonsBinding;
import com.renlato.databinding.ReferralBookingBinding;
import com.renlato.databinding.DetailsConfirmBinding;
import com.renlato.databinding.LogoutDialogBindingImpl;
import com.renlato.databinding.CancelContinueBinding;
import com.renlato.databinding.PasscodeBinding;
import com.renlato.databinding.DotIndicatorBinding;
import com.renlato.databinding.DealPriceBinding;
import com.renlato.databinding.DealDetailsBinding;
import com.renlato.databinding.EazyPointFilterHolderBinding;
import com.renlato.databinding.NameCardBindingImpl;
import com.renlato.databinding.EarnedPointsBindingImpl;
import com.renlato.databinding.EazyPointBinding;
import com.renlato.databinding.RewardsInfoBinding;
import com.renlato.databinding.OfferDetailBinding2;
import com.renlato.databinding.RedeemTermsBinding;
import com.renlato.databinding.TncItemBindingImpl;
import com.renlato.databinding.ImageCardBinding3;
import com.renlato.databinding.BannerCardBinding3;
import com.renlato.databinding.EazyPointsBinding;
import com.renlato.databinding.EazyPointsBinding2;
import com.renlato.databinding.CouponBottomSheetBinding;
import com.renlato.databinding.EliteBenefitsItemsBinding;
import com.renlato.databinding.EliteItemBindingImpl;
import com.renlato.databinding.OtpBindingImpl;
import com.renlato.databinding.SimpleRootBinding;
import com.renlato.databinding.EmptyStateBinding2;
import com.renlato.databinding.ErrorViewBinding2;
import com.renlato.databinding.ComposeContainerBinding;
import com.renlato.databinding.PromoCardBinding;
import com.renlato.databinding.TierDiscountBinding;
import com.renlato.databinding.TierCardsBinding;
import com.renlato.databinding.TopLottieListBinding;
import com.renlato.databinding.LocationCardBinding;
import com.renlato.databinding.ImageTextBinding;
import com.renlato.databinding.ExploreInfoBottomSheetBinding2;
import com.renlato.databinding.ListSectionBindingImpl;

/**
 * Maps an internal layout index and the tag on a root view to the binding class for that layout.
 * Each index accepts exactly one tag. A matching pair always builds a new binding instance. A
 * mismatched pair always throws, and an unknown index yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // internalId is the mapper's own layout index, not an R.layout resource id
  private final ViewDataBinding inflateLayoutBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The indices here run from 151 to 200 without gaps, one per layout. Each index is paired with
    // one tag string and one binding class, so changing any of the three means changing that whole
    // case together.
    switch(internalId) {
        case  151: {
          // The literal sits on the left so a null tag compares as false instead of throwing
          // NullPointerException. A null tag therefore reaches the throw below, with the message
          // ending in "Received: null". The match is exact and case-sensitive, and the "_0" suffix
          // is part of the required string.
          if ("layout/deal_row_0".equals(tag)) {
            return new DealItemBinding2(component, view);
          }
          // This throw means a known index was passed with the wrong tag. The message names the
          // layout this index expects plus the tag actually received, so the two can be compared
          // directly when the exception is traced.
          throw  new IllegalArgumentException("The tag for deal_row is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/deal_tag_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_tag is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/deal_tag_bill_calculator_0".equals(tag)) {
            return new TitleTextBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_tag_bill_calculator is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/deal_view_regular_0".equals(tag)) {
            return new RestaurantDealBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_view_regular is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/deals_fragment_0".equals(tag)) {
            return new SlotDealsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for deals_fragment is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/deals_price_slash_0".equals(tag)) {
            return new DealPriceBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for deals_price_slash is invalid. Received: " + tag);
        }
        // The tag string must stay identical, character for character, to the tag on the inflated
        // root view. Changing the spelling here alone makes this case throw for every view of this
        // layout.
        case  157: {
          if ("layout/delecte_account_options_bottom_sheet_0".equals(tag)) {
            return new DeleteOptionsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for delecte_account_options_bottom_sheet is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/delete_account_confirmation_bottom_sheet_0".equals(tag)) {
            return new SettingsDeleteBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for delete_account_confirmation_bottom_sheet is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/destination_banner_view_0".equals(tag)) {
            return new DestinationBannerBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for destination_banner_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/destination_bottom_sheet_0".equals(tag)) {
            return new DestinationBottomSheetBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for destination_bottom_sheet is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/detail_cuisine_item_0".equals(tag)) {
            return new NameItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_cuisine_item is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/detail_timing_item_0".equals(tag)) {
            return new TimingListBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_timing_item is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/detail_timing_subitem_0".equals(tag)) {
            return new TimeBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_timing_subitem is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/dialog_cancel_prime_0".equals(tag)) {
            return new CancelBookingReasonsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_cancel_prime is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/dialog_detail_0".equals(tag)) {
            return new ReferralBookingBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_detail is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/dialog_items_will_removed_0".equals(tag)) {
            return new DetailsConfirmBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_items_will_removed is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/dialog_more_than_ten_0".equals(tag)) {
            return new CancelContinueBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_more_than_ten is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/dialog_passcode_input_0".equals(tag)) {
            return new PasscodeBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_passcode_input is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/dot_layout_0".equals(tag)) {
            return new DotIndicatorBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dot_layout is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/eat_out_deal_0".equals(tag)) {
            return new DealPriceBinding(component, view);
          }
          // The tags are matched whole, never by prefix, so neighbouring layouts do not overlap.
          // For example, index 189 with "layout/empty_0" builds SimpleRootBinding. Index 189 with
          // "layout/empty_view_0" throws, even though that tag is the valid one for index 190.
          throw  new IllegalArgumentException("The tag for eat_out_deal is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/eatout_deal_item_0".equals(tag)) {
            return new DealDetailsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eatout_deal_item is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/eazy_point_filter_holder_0".equals(tag)) {
            return new EazyPointFilterHolderBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_filter_holder is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/eazy_point_filter_items_0".equals(tag)) {
            return new NameCardBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_filter_items is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/eazy_point_history_details_items_0".equals(tag)) {
            return new EarnedPointsBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_history_details_items is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/eazy_point_history_items_0".equals(tag)) {
            return new EazyPointBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_history_items is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/eazy_point_how_redeem_items_0".equals(tag)) {
            return new RewardsInfoBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_how_redeem_items is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/eazy_point_offer_details_bottom_sheet_0".equals(tag)) {
            return new OfferDetailBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_offer_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/eazy_point_tc_bottom_sheet_0".equals(tag)) {
            return new RedeemTermsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_tc_bottom_sheet is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/eazy_point_tc_items_0".equals(tag)) {
            return new TncItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_tc_items is invalid. Received: " + tag);
        }
        // As with other cases, the layout name in the tag is compared exactly as written. The
        // binding class for a layout is chosen only by this tag and index, not by any similarity
        // between the two names.
        case  181: {
          if ("layout/eazy_point_terms_conditions_itms_0".equals(tag)) {
            return new ImageCardBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_terms_conditions_itms is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/eazy_points_banner_items_0".equals(tag)) {
            return new BannerCardBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_points_banner_items is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/eazypoint_pager_toolbar_0".equals(tag)) {
            return new EazyPointsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazypoint_pager_toolbar is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/eazypoints_pager_header_0".equals(tag)) {
            return new EazyPointsBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazypoints_pager_header is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/elite_benefit_details_bottom_sheet_0".equals(tag)) {
            return new CouponBottomSheetBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefit_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/elite_benefits_items_0".equals(tag)) {
            return new EliteBenefitsItemsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefits_items is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/elite_benefits_single_item_0".equals(tag)) {
            return new EliteItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefits_single_item is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/email_verification_bottom_sheet_0".equals(tag)) {
            return new OtpBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for email_verification_bottom_sheet is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/empty_0".equals(tag)) {
            return new SimpleRootBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyStateBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/error_view_0".equals(tag)) {
            return new ErrorViewBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        // The binding class name here shares nothing with the layout name. The pairing comes only
        // from this switch, so renaming either the class or the layout does not update the other
        // side.
        case  192: {
          if ("layout/event_detail_fragment_0".equals(tag)) {
            return new ComposeContainerBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/explore_banner_layout_0".equals(tag)) {
            return new PromoCardBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_banner_layout is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/explore_card_discount_layout_0".equals(tag)) {
            return new TierDiscountBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_card_discount_layout is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/explore_card_discount_view_0".equals(tag)) {
            return new TierCardsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_card_discount_view is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/explore_festive_item_layout_0".equals(tag)) {
            return new TopLottieListBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_festive_item_layout is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/explore_image_only_layout_0".equals(tag)) {
            return new LocationCardBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_image_only_layout is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/explore_image_text_new_item_view_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_image_text_new_item_view is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/explore_info_bottom_sheet_0".equals(tag)) {
            return new ExploreInfoBottomSheetBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/explore_item_layout_0".equals(tag)) {
            return new ListSectionBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_item_layout is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId matches none of the cases above; a bad tag on a known index
    // throws instead of arriving here. Callers must treat null as "this mapper has no binding for
    // the index" and must not use the result unchecked.
    return null;
  }

}
