package com.renlato;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.ExploreListBindingImpl;

/**
 * Each layout number from 201 to 250 is paired with exactly one tag string and one binding class.
 * The tag has the form "layout/<layout name>_0" and must match exactly, including the "_0" suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the layouts numbered 201 to 250 once the view's tag matches the layout.
  private final ViewDataBinding getBindingForLayouts201To250(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      // Each case ends in a return or a throw, so the absent break statements cause no
      // fall-through. A case added that can complete normally would run on into the next one.
      switch(localizedLayoutId) {
        case  201: {
          // The literal sits on the left of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then reaches the IllegalArgumentException below,
          // whose message reads "Received: null".
          if ("layout/explore_list_0".equals(tag)) {
            // Only this case builds an Impl class. Every other case here constructs the binding
            // class named in it directly.
            return new ExploreListBindingImpl(bindingComponent, view);
          }
          // A known id with a mismatched tag throws instead of returning null. A view inflated
          // from another layout, or whose root carries a different tag, fails here rather than
          // being bound with the wrong class.
          throw new IllegalArgumentException("The tag for explore_list is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/explore_pager_fragment_0".equals(tag)) {
            // The binding class is fixed per case, not derived from the layout name: the
            // explore_pager_fragment tag builds HomeBinding. Changing a layout or a binding class
            // means keeping the tag string and the constructed class in that case in step.
            return new com.renlato.databinding.HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_pager_fragment is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/explore_payeazy_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.PaymentSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_payeazy_bottom_sheet is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/explore_prime_item_0".equals(tag)) {
            return new com.renlato.databinding.SeeAllListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_prime_item is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/explore_restaurant_grid_item_0".equals(tag)) {
            // Here too the names do not line up: the explore_restaurant_grid_item tag builds
            // PrimeDealItemBinding, while case 209 builds ExploreRestaurantGridItemBinding for
            // explore_restaurant_view. Go by the class written in each case, not by its name.
            return new com.renlato.databinding.PrimeDealItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_grid_item is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/explore_restaurant_horizontal_item_0".equals(tag)) {
            return new com.renlato.databinding.ExploreRestaurantHorizontalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_horizontal_item is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/explore_restaurant_horizontal_large_item_0".equals(tag)) {
            return new com.renlato.databinding.ExploreRestaurantHorizontalLargeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_horizontal_large_item is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/explore_restaurant_item_view_0".equals(tag)) {
            return new com.renlato.databinding.ExploreRestaurantItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_item_view is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/explore_restaurant_view_0".equals(tag)) {
            return new com.renlato.databinding.ExploreRestaurantGridItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_view is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/explore_text_icon_item_0".equals(tag)) {
            return new com.renlato.databinding.ExploreTextIconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_text_icon_item is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/explore_trends_info_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.ExploreTrendsInfoBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/explore_trends_item_layout_0".equals(tag)) {
            return new com.renlato.databinding.ExploreTrendsItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_item_layout is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/explore_trends_viewall_layout_0".equals(tag)) {
            return new com.renlato.databinding.ExploreTrendsViewallLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_viewall_layout is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/famous_for_item_0".equals(tag)) {
            return new com.renlato.databinding.FamousForItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for famous_for_item is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/faq_item_view_0".equals(tag)) {
            return new com.renlato.databinding.FaqItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_view is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/faq_main_item_0".equals(tag)) {
            return new com.renlato.databinding.FaqMainItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_main_item is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/faq_prime_items_0".equals(tag)) {
            return new com.renlato.databinding.FaqPrimeItemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_prime_items is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/fast_food_deal_item_0".equals(tag)) {
            return new com.renlato.databinding.FastFoodDealItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fast_food_deal_item is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/fast_food_payment_item_0".equals(tag)) {
            return new com.renlato.databinding.FastFoodPaymentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fast_food_payment_item is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/fastfood_deal_item_new_0".equals(tag)) {
            return new com.renlato.databinding.FastfoodDealItemNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_item_new is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/fastfood_deal_item_payment_new_0".equals(tag)) {
            return new com.renlato.databinding.FastfoodDealItemPaymentNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_item_payment_new is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/fastfood_deal_payment_item_0".equals(tag)) {
            return new com.renlato.databinding.FastfoodDealPaymentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_payment_item is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/feedback_bottom_sheet_layout_0".equals(tag)) {
            return new com.renlato.databinding.FeedbackBottomSheetLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/filter_deal_item_view_0".equals(tag)) {
            return new com.renlato.databinding.FilterDealItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_deal_item_view is invalid. Received: " + tag);
        }
        case  225: {
          // Example: id 225 with tag "layout/filter_icon_0" yields a FilterIconBinding. Id 225
          // with "layout/filter_icon" or any other string throws. Id 251 returns null whatever the
          // tag.
          if ("layout/filter_icon_0".equals(tag)) {
            return new com.renlato.databinding.FilterIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_icon is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/filter_listing_bottom_dialog_0".equals(tag)) {
            return new com.renlato.databinding.FilterListingBottomDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_listing_bottom_dialog is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/final_review_item_0".equals(tag)) {
            return new com.renlato.databinding.FinalReviewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for final_review_item is invalid. Received: " + tag);
        }
        case  228: {
          if ("layout/footer_sorting_0".equals(tag)) {
            return new com.renlato.databinding.FooterSortingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_sorting is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/frag_payment_options_0".equals(tag)) {
            return new com.renlato.databinding.FragPaymentOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_payment_options is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/frag_referral_reward_0".equals(tag)) {
            return new com.renlato.databinding.FragReferralRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_referral_reward is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/frag_restaurant_detail_0".equals(tag)) {
            return new com.renlato.databinding.FragRestaurantDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_restaurant_detail is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/fragment_activate_gift_card_0".equals(tag)) {
            return new com.renlato.databinding.FragmentActivateGiftCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_gift_card is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/fragment_allow_location_0".equals(tag)) {
            return new com.renlato.databinding.FragmentAllowLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allow_location is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/fragment_axis_festive_success_0".equals(tag)) {
            return new com.renlato.databinding.FragmentAxisFestiveSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_axis_festive_success is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/fragment_booking_detail_0".equals(tag)) {
            return new com.renlato.databinding.FragmentBookingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_detail is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/fragment_booking_listing_0".equals(tag)) {
            return new com.renlato.databinding.FragmentBookingListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_listing is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/fragment_citi_promo_0".equals(tag)) {
            return new com.renlato.databinding.FragmentCitiPromoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_citi_promo is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/fragment_claimed_eazy_point_0".equals(tag)) {
            return new com.renlato.databinding.FragmentClaimedEazyPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claimed_eazy_point is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/fragment_claimed_offer_0".equals(tag)) {
            return new com.renlato.databinding.FragmentClaimedOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claimed_offer is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/fragment_eazy_point_history_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEazyPointHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_point_history is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/fragment_eazy_points_how_to_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEazyPointsHowToBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_how_to is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/fragment_eazy_points_offers_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEazyPointsOffersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_offers is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/fragment_eazy_points_pager_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEazyPointsPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_pager is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/fragment_event_home_0".equals(tag)) {
            return new com.renlato.databinding.FragmentEventHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_home is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new com.renlato.databinding.FragmentForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/fragment_gallery_view_0".equals(tag)) {
            return new com.renlato.databinding.FragmentGalleryViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_view is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/fragment_inactive_deals_0".equals(tag)) {
            return new com.renlato.databinding.FragmentInactiveDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inactive_deals is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/fragment_leaderboard_layout_0".equals(tag)) {
            return new com.renlato.databinding.FragmentLeaderboardLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard_layout is invalid. Received: " + tag);
        }
        case  250: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new com.renlato.databinding.FragmentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
      }
    // Reached only when localizedLayoutId is outside 201 to 250, because every case above either
    // returns or throws. So null means "not in this range", and a known id never yields null even
    // with a bad tag.
    return null;
  }
}
