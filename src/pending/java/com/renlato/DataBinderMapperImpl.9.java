package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.VoucherDetailBinding;
import com.renlato.databinding.FilterItemBinding;
import com.renlato.databinding.CheckProgressBinding;
import com.renlato.databinding.BannerBinding;
import com.renlato.databinding.SingleTextBinding2;
import com.renlato.databinding.CouponCardBinding;
import com.renlato.databinding.PaymentOffersBinding;
import com.renlato.databinding.ProfileHeaderBinding;
import com.renlato.databinding.TextBgBinding;
import com.renlato.databinding.DurationCardBinding;
import com.renlato.databinding.LocationPickerBinding;
import com.renlato.databinding.PrimeMembershipBinding2;
import com.renlato.databinding.CountryItemBinding;
import com.renlato.databinding.CardLandingBinding;
import com.renlato.databinding.MovingBannerBinding;
import com.renlato.databinding.ExpandableInfoBindingImpl;
import com.renlato.databinding.TextItemBinding;
import com.renlato.databinding.CardLandingBinding2;
import com.renlato.databinding.BookingBottomSheetBinding;
import com.renlato.databinding.ProfileTitledRecyclerBinding;
import com.renlato.databinding.MenuItemBinding;
import com.renlato.databinding.LocationBinding;
import com.renlato.databinding.BookingDateGuestsBinding;
import com.renlato.databinding.PartnerDateRangeBinding;
import com.renlato.databinding.FilterItemBinding2;
import com.renlato.databinding.LocationBinding2;
import com.renlato.databinding.MenuRecyclerCardBinding;
import com.renlato.databinding.TitleSubtitleRecyclerBinding;
import com.renlato.databinding.DealItemBinding3;
import com.renlato.databinding.RestaurantListBinding2;
import com.renlato.databinding.RestaurantDiscountBinding;
import com.renlato.databinding.ReferAndEarnBinding;
import com.renlato.databinding.DrawableTextBinding;
import com.renlato.databinding.LeaderboardItemBinding;
import com.renlato.databinding.ModifyBookingSheetBinding;
import com.renlato.databinding.PrimeSavingsSheetBinding;
import com.renlato.databinding.SettingsItemBindingImpl;
import com.renlato.databinding.LeaderboardItemBinding2;
import com.renlato.databinding.IconTitleItemBinding;
import com.renlato.databinding.PrimeSubscriptionCardBinding;
import com.renlato.databinding.PrimeHowItWorkBinding;
import com.renlato.databinding.InsiderTipsRowBinding;
import com.renlato.databinding.LottieStatusBindingImpl;
import com.renlato.databinding.EazyWalletBindingImpl;
import com.renlato.databinding.RestaurantCardBinding11;
import com.renlato.databinding.BannerCardBinding2;
import com.renlato.databinding.TncFragmentBinding;
import com.renlato.databinding.RestaurantItemBinding3;
import com.renlato.databinding.RestaurantDetailItemBinding;
import com.renlato.databinding.ListingImageItemBinding;

/**
 * Maps layout ids to their binding classes. This part covers one block of fifty ids, and each id
 * is tied to exactly one expected root tag and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next even
    // though none has a break. Ids are matched exactly, so an id outside 301 to 350 skips every
    // case.
    switch(localizedLayoutId) {
        case  301: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then ends in the IllegalArgumentException below with
          // "null" in the message. Only the tag ending in "_0" is accepted, and a tag for the same
          // layout with any other suffix is rejected the same way. The same pattern holds in every
          // case below.
          if ("layout/inputfield_errorview_0".equals(tag)) {
            // The component and view go to the constructor as given. Neither is checked here.
            return new SingleTextBinding2(component, view);
          }
          // Throwing here instead of returning null separates a known id with the wrong root tag
          // from an id this method does not handle. The message carries the layout name and the
          // received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for inputfield_errorview is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/item_amount_0".equals(tag)) {
            return new TextBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/item_country_drop_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_drop is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/item_coupon_codes_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_codes is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/item_deals_inactive_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals_inactive is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/item_inactive_deals_0".equals(tag)) {
            return new DealItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inactive_deals is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/item_insider_tips_0".equals(tag)) {
            return new DrawableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insider_tips is invalid. Received: " + tag);
        }
        case  309: {
          if ("layout/item_other_deals_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_deals is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/item_prime_hw_it_wrks_0".equals(tag)) {
            return new PrimeHowItWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prime_hw_it_wrks is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout/item_rest_payeazy_list_0".equals(tag)) {
            return new RestaurantCardBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rest_payeazy_list is invalid. Received: " + tag);
        }
        case  312: {
          // Example: id 312 with tag "layout/item_restaurant_list_0" gives a
          // RestaurantDetailItemBinding over the view. The same id with
          // "layout/item_restaurant_list_1" or a null tag throws. The binding class does not share
          // the layout's name, so the id, the tag string and the class must be changed together
          // when a layout changes.
          if ("layout/item_restaurant_list_0".equals(tag)) {
            return new RestaurantDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_list is invalid. Received: " + tag);
        }
        case  313: {
          if ("layout/item_smart_filter_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_filter is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/jet_card_view_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jet_card_view is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/key_benefits_items_0".equals(tag)) {
            return new DurationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for key_benefits_items is invalid. Received: " + tag);
        }
        case  316: {
          if ("layout/layout_card_landing_new_0".equals(tag)) {
            return new CardLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_landing_new is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/layout_card_user_landing_new_0".equals(tag)) {
            return new CardLandingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_user_landing_new is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/layout_location_text_view_0".equals(tag)) {
            return new LocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_text_view is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/layout_nearby_no_location_0".equals(tag)) {
            return new LocationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nearby_no_location is invalid. Received: " + tag);
        }
        case  320: {
          if ("layout/leaderboard_listing_frag_0".equals(tag)) {
            return new RestaurantListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_listing_frag is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/leaderboard_restaurant_item_0".equals(tag)) {
            return new LeaderboardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_restaurant_item is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/leaderboard_server_item_0".equals(tag)) {
            return new LeaderboardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_server_item is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/list_layout_0".equals(tag)) {
            return new InsiderTipsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/listing_banner_items_0".equals(tag)) {
            return new BannerCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_banner_items is invalid. Received: " + tag);
        }
        case  325: {
          if ("layout/listing_image_item_0".equals(tag)) {
            return new ListingImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_image_item is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/loader_button_0".equals(tag)) {
            return new CheckProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_button is invalid. Received: " + tag);
        }
        case  327: {
          if ("layout/loader_deal_item_0".equals(tag)) {
            return new PaymentOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_deal_item is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/location_suggestion_bottom_sheet_0".equals(tag)) {
            return new LocationPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_suggestion_bottom_sheet is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/main_loader_0".equals(tag)) {
            return new MovingBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_loader is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/materialization_bottom_sheet_0".equals(tag)) {
            return new BookingBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for materialization_bottom_sheet is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/meal_period_tutorial_0".equals(tag)) {
            return new BookingDateGuestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for meal_period_tutorial is invalid. Received: " + tag);
        }
        case  332: {
          if ("layout/menu_layout_0".equals(tag)) {
            return new MenuRecyclerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/missed_savings_details_layout_0".equals(tag)) {
            return new RestaurantDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for missed_savings_details_layout is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/modify_booking_sheet_0".equals(tag)) {
            return new ModifyBookingSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_booking_sheet is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/money_back_view_0".equals(tag)) {
            return new IconTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for money_back_view is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/monthly_saving_0".equals(tag)) {
            return new LottieStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monthly_saving is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/multi_qsr_tnc_item_0".equals(tag)) {
            return new TncFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_qsr_tnc_item is invalid. Received: " + tag);
        }
        case  338: {
          if ("layout/multiple_claims_fragment_0".equals(tag)) {
            return new VoucherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_claims_fragment is invalid. Received: " + tag);
        }
        case  339: {
          if ("layout/my_prime_banner_layout_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_banner_layout is invalid. Received: " + tag);
        }
        case  340: {
          if ("layout/my_prime_benefits_item_layout_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_benefits_item_layout is invalid. Received: " + tag);
        }
        case  341: {
          if ("layout/my_prime_details_layout_0".equals(tag)) {
            return new PrimeMembershipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_details_layout is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/my_prime_faq_item_0".equals(tag)) {
            return new ExpandableInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_faq_item is invalid. Received: " + tag);
        }
        case  343: {
          if ("layout/my_prime_faq_layout_0".equals(tag)) {
            return new ProfileTitledRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_faq_layout is invalid. Received: " + tag);
        }
        case  344: {
          if ("layout/my_prime_partners_item_0".equals(tag)) {
            return new PartnerDateRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_partners_item is invalid. Received: " + tag);
        }
        case  345: {
          if ("layout/my_prime_partners_layout_0".equals(tag)) {
            return new TitleSubtitleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_partners_layout is invalid. Received: " + tag);
        }
        case  346: {
          if ("layout/my_prime_refer_layout_0".equals(tag)) {
            return new ReferAndEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_refer_layout is invalid. Received: " + tag);
        }
        case  347: {
          if ("layout/my_prime_savings_bottom_sheet_0".equals(tag)) {
            return new PrimeSavingsSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_savings_bottom_sheet is invalid. Received: " + tag);
        }
        case  348: {
          if ("layout/my_prime_time_layout_0".equals(tag)) {
            return new PrimeSubscriptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_time_layout is invalid. Received: " + tag);
        }
        case  349: {
          if ("layout/my_rewards_layout_0".equals(tag)) {
            return new EazyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_rewards_layout is invalid. Received: " + tag);
        }
        case  350: {
          if ("layout/near_by_hub_item_0".equals(tag)) {
            return new RestaurantItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for near_by_hub_item is invalid. Received: " + tag);
        }
    }
    // This is reached only when the id matched no case. Null here means the id is not one of 301
    // to 350, not that a tag check failed. An unknown id never causes an exception in this method.
    return null;
  }

}
