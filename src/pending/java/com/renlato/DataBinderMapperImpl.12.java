package com.renlato;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id, together with the tag found on the inflated root view, to the binding class
 * for that layout. A binding is created only when both agree. The id chooses the case and the tag
 * confirms it, so a view cannot be bound with another layout's class through a wrong id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Checks the root tag of layouts 451 to 500 and creates their bindings.
  private final ViewDataBinding createLayoutBinding5(final DataBindingComponent component,
      final View view, final int layoutId, final Object tag) {
    // Every case either returns a new binding or throws, so control never falls from one case into
    // the next. No break statements are needed. A case added without a return or throw would fall
    // into the case below and test the wrong tag.
    switch(layoutId) {
        // Each case pairs one id with one tag literal of the form "layout/" + name + "_0" and one
        // binding class. All three must refer to the same layout, because the tag check is the
        // only guard against an id that points at the wrong layout. A match builds a new binding
        // from the given component and view with no other argument.
        case 451: {
          // The literal is the receiver of equals, so a null tag or a tag that is not a String
          // gives false rather than a NullPointerException. Such a tag reaches the throw below
          // like any other mismatch. Every other case in this switch follows the same pattern.
          if ("layout/prime_purchase_loader_screen_0".equals(tag)) {
            return new com.renlato.databinding.PrimePurchaseLoaderScreenBindingImpl(component, view);
          }
          // A view whose id matched but whose root tag did not fails here rather than getting a
          // null binding. The message keeps the raw tag, and string concatenation prints a null
          // tag as "null". For example, id 451 with tag "layout/prime_purchase_loader_screen_1"
          // throws "The tag for prime_purchase_loader_screen is invalid. Received:
          // layout/prime_purchase_loader_screen_1".
          throw new IllegalArgumentException("The tag for prime_purchase_loader_screen is invalid. Received: " + tag);
        }
        case  452: {
          if ("layout/prime_renew_banner_0".equals(tag)) {
            return new com.renlato.databinding.PrimeRenewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renew_banner is invalid. Received: " + tag);
        }
        case  453: {
          if ("layout/prime_renewal_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.PrimeRenewalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renewal_bottom_sheet is invalid. Received: " + tag);
        }
        case  454: {
          if ("layout/prime_renewal_layout_0".equals(tag)) {
            return new com.renlato.databinding.PrimeRenewalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renewal_layout is invalid. Received: " + tag);
        }
        // Ids rise by one per case, and the layout names run in alphabetical order from
        // prime_purchase_loader_screen to restaurant_user_image_view. Keep new entries in that
        // order so the id-to-name pairing stays easy to check.
        case  455: {
          if ("layout/prime_restaurant_and_filter_rl_0".equals(tag)) {
            return new com.renlato.databinding.PrimeRestaurantAndFilterRlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_restaurant_and_filter_rl is invalid. Received: " + tag);
        }
        case  456: {
          if ("layout/prime_sale_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.PrimeSaleBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_sale_bottom_sheet is invalid. Received: " + tag);
        }
        case  457: {
          if ("layout/prime_saving_restaurants_layout_0".equals(tag)) {
            return new com.renlato.databinding.PrimeSavingRestaurantsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_saving_restaurants_layout is invalid. Received: " + tag);
        }
        case  458: {
          if ("layout/prime_savings_layout_0".equals(tag)) {
            return new com.renlato.databinding.PrimeSavingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_savings_layout is invalid. Received: " + tag);
        }
        case  459: {
          if ("layout/prime_success_dialog_layout_0".equals(tag)) {
            return new com.renlato.databinding.PrimeSuccessDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_success_dialog_layout is invalid. Received: " + tag);
        }
        case  460: {
          // The tag and class name follow the layout name exactly as written, "primetoolbar", with
          // no separator. A rename must change the tag literal, the class and the message
          // together.
          if ("layout/primetoolbar_0".equals(tag)) {
            return new com.renlato.databinding.PrimetoolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for primetoolbar is invalid. Received: " + tag);
        }
        case  461: {
          if ("layout/prize_claim_fragment_0".equals(tag)) {
            return new com.renlato.databinding.PrizeClaimFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prize_claim_fragment is invalid. Received: " + tag);
        }
        case  462: {
          if ("layout/prize_tnc_layout_0".equals(tag)) {
            return new com.renlato.databinding.PrizeTncLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prize_tnc_layout is invalid. Received: " + tag);
        }
        case  463: {
          if ("layout/profile_collapsible_header_0".equals(tag)) {
            return new com.renlato.databinding.ProfileCollapsibleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_collapsible_header is invalid. Received: " + tag);
        }
        case  464: {
          if ("layout/profile_extra_items_0".equals(tag)) {
            return new com.renlato.databinding.ProfileExtraItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_extra_items is invalid. Received: " + tag);
        }
        case  465: {
          if ("layout/profile_feedback_section_0".equals(tag)) {
            return new com.renlato.databinding.ProfileFeedbackSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_feedback_section is invalid. Received: " + tag);
        }
        case  466: {
          if ("layout/profile_prime_layout_0".equals(tag)) {
            return new com.renlato.databinding.ProfilePrimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_prime_layout is invalid. Received: " + tag);
        }
        case  467: {
          if ("layout/profile_saving_list_0".equals(tag)) {
            return new com.renlato.databinding.ProfileSavingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_saving_list is invalid. Received: " + tag);
        }
        // For example, id 468 with tag "layout/rating_item_view_0" returns a new
        // RatingItemViewBindingImpl. The same id with tag "layout/rdv_menu_item_0" throws, even
        // though that tag is valid for id 469.
        case  468: {
          if ("layout/rating_item_view_0".equals(tag)) {
            return new com.renlato.databinding.RatingItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_item_view is invalid. Received: " + tag);
        }
        // The tag must match the full name including the "rdv" prefix. A shorter or expanded
        // spelling fails the equals check and throws.
        case  469: {
          if ("layout/rdv_menu_item_0".equals(tag)) {
            return new com.renlato.databinding.RdvMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rdv_menu_item is invalid. Received: " + tag);
        }
        case  470: {
          if ("layout/rdv_offer_item_0".equals(tag)) {
            return new com.renlato.databinding.RdvOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rdv_offer_item is invalid. Received: " + tag);
        }
        case  471: {
          if ("layout/recommended_coupon_view_0".equals(tag)) {
            return new com.renlato.databinding.RecommendedCouponViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_coupon_view is invalid. Received: " + tag);
        }
        case  472: {
          if ("layout/recommended_dishes_0".equals(tag)) {
            return new com.renlato.databinding.RecommendedDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_dishes is invalid. Received: " + tag);
        }
        case  473: {
          if ("layout/redemption_items_0".equals(tag)) {
            return new com.renlato.databinding.RedemptionItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_items is invalid. Received: " + tag);
        }
        case  474: {
          if ("layout/redemption_option_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.RedemptionOptionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_option_bottom_sheet is invalid. Received: " + tag);
        }
        case  475: {
          if ("layout/redemption_point_items_0".equals(tag)) {
            return new com.renlato.databinding.RedemptionPointItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_point_items is invalid. Received: " + tag);
        }
        case  476: {
          if ("layout/referral_details_sheet_0".equals(tag)) {
            return new com.renlato.databinding.ReferralDetailsSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_details_sheet is invalid. Received: " + tag);
        }
        case  477: {
          if ("layout/referral_reward_header_item_0".equals(tag)) {
            return new com.renlato.databinding.ReferralRewardHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_header_item is invalid. Received: " + tag);
        }
        case  478: {
          if ("layout/referral_reward_item_0".equals(tag)) {
            return new com.renlato.databinding.ReferralRewardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_item is invalid. Received: " + tag);
        }
        case  479: {
          if ("layout/referral_sheet_layout_0".equals(tag)) {
            return new com.renlato.databinding.ReferralSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_sheet_layout is invalid. Received: " + tag);
        }
        case  480: {
          if ("layout/referral_toolbar_0".equals(tag)) {
            return new com.renlato.databinding.ReferralToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_toolbar is invalid. Received: " + tag);
        }
        case  481: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new com.renlato.databinding.RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  482: {
          if ("layout/report_bottom_sheet_layout_0".equals(tag)) {
            return new com.renlato.databinding.ReportBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  483: {
          if ("layout/res_detail_rating_0".equals(tag)) {
            return new com.renlato.databinding.ResDetailRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_detail_rating is invalid. Received: " + tag);
        }
        case  484: {
          if ("layout/rest_detail_food_trends_0".equals(tag)) {
            return new com.renlato.databinding.RestDetailFoodTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_detail_food_trends is invalid. Received: " + tag);
        }
        case  485: {
          if ("layout/rest_sample_bill_0".equals(tag)) {
            return new com.renlato.databinding.RestSampleBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_sample_bill is invalid. Received: " + tag);
        }
        case  486: {
          if ("layout/restaurant_banner_item_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_banner_item is invalid. Received: " + tag);
        }
        case  487: {
          if ("layout/restaurant_detail_be_prime_sheet_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailBePrimeSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_be_prime_sheet is invalid. Received: " + tag);
        }
        case  488: {
          if ("layout/restaurant_detail_gallery_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailGalleryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_gallery_view is invalid. Received: " + tag);
        }
        case  489: {
          if ("layout/restaurant_detail_indicator_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_indicator is invalid. Received: " + tag);
        }
        case  490: {
          if ("layout/restaurant_detail_toolbar_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_toolbar is invalid. Received: " + tag);
        }
        case  491: {
          if ("layout/restaurant_details_deal_header_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailsDealHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_details_deal_header is invalid. Received: " + tag);
        }
        case  492: {
          if ("layout/restaurant_info_sub_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantInfoSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_info_sub is invalid. Received: " + tag);
        }
        case  493: {
          if ("layout/restaurant_listing_banner_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantListingBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_listing_banner is invalid. Received: " + tag);
        }
        case  494: {
          if ("layout/restaurant_listing_empty_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantListingEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_listing_empty_view is invalid. Received: " + tag);
        }
        case  495: {
          if ("layout/restaurant_near_item_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantNearItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_near_item_view is invalid. Received: " + tag);
        }
        case  496: {
          if ("layout/restaurant_offer_item_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_offer_item is invalid. Received: " + tag);
        }
        case  497: {
          if ("layout/restaurant_payment_offer_layout_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantPaymentOfferLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_payment_offer_layout is invalid. Received: " + tag);
        }
        case  498: {
          if ("layout/restaurant_review_item_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_review_item is invalid. Received: " + tag);
        }
        case  499: {
          if ("layout/restaurant_toolbar_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_toolbar is invalid. Received: " + tag);
        }
        // This is the last id this method handles. Any id above it goes to the default and yields
        // null.
        case  500: {
          if ("layout/restaurant_user_image_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantUserImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_user_image_view is invalid. Received: " + tag);
        }
      // Ids this method does not own land here and fall through to the null return. No exception
      // is raised for them.
      default: {
        }
    }
    // This is the only path that returns null, and it is reached only through the empty default.
    // So null means the id lies outside 451 to 500, never that the tag was wrong. Callers must
    // handle a null result, but they never need to catch a mismatch here.
    return null;
  }
}
