package com.renlato;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.RestaurantCardBinding2;
import com.renlato.databinding.EnterAmountFragmentBinding;
import com.renlato.databinding.ReasonBottomSheetBinding;
import com.renlato.databinding.TitleListBinding;
import com.renlato.databinding.ErrorStateBinding;
import com.renlato.databinding.RestaurantCardBinding4;
import com.renlato.databinding.ReasonBinding;
import com.renlato.databinding.VoucherRowBinding;
import com.renlato.databinding.RestaurantCardBinding6;
import com.renlato.databinding.ProfileBinding;
import com.renlato.databinding.TncSheetBinding;
import com.renlato.databinding.SelectableItemBinding;
import com.renlato.databinding.EditProfileBinding2;
import com.renlato.databinding.PrimeEazyPointsBinding;
import com.renlato.databinding.KeyValueItemBinding;
import com.renlato.databinding.PartnerItemBinding;
import com.renlato.databinding.OtpVerificationBindingImpl;
import com.renlato.databinding.ProfileHeaderBindingImpl;
import com.renlato.databinding.OnboardingSlideBindingImpl;
import com.renlato.databinding.SuccessDialogBinding2;
import com.renlato.databinding.ProfileFragmentBinding;
import com.renlato.databinding.CityItemBinding;
import com.renlato.databinding.BottomSheetHeaderBinding;
import com.renlato.databinding.NumberPickerDialogBinding2;
import com.renlato.databinding.CityListBinding;
import com.renlato.databinding.TagCardBinding;
import com.renlato.databinding.OrderStatusBinding;
import com.renlato.databinding.BookingTypeBinding;
import com.renlato.databinding.BannerTitleBinding;
import com.renlato.databinding.CollapsingToolbarBinding2;
import com.renlato.databinding.DealImageLayoutBinding;
import com.renlato.databinding.TitleAmountBinding;
import com.renlato.databinding.RestaurantListItemBinding;
import com.renlato.databinding.ToolbarRestaurantBinding;
import com.renlato.databinding.OtpVerificationBinding;
import com.renlato.databinding.ReturnInfoBindingImpl;
import com.renlato.databinding.ChainOutletItemBinding;
import com.renlato.databinding.UploadBillBinding;
import com.renlato.databinding.ToolbarBinding;
import com.renlato.databinding.PaymentFailedBinding;
import com.renlato.databinding.FilterItemBinding3;
import com.renlato.databinding.CloseableInfoCardBinding;
import com.renlato.databinding.ProgressReloadBinding;
import com.renlato.databinding.ImageHeaderDescBinding;
import com.renlato.databinding.SelectableItemBindingImpl;
import com.renlato.databinding.ErrorStateBindingImpl;
import com.renlato.databinding.PaginatedReloadBindingImpl;
import com.renlato.databinding.CheckBoxItemBinding3;
import com.renlato.databinding.NotBookableBinding;
import com.renlato.databinding.PanDetailsBinding;

/**
 * Maps a layout id and its root view's tag to the generated binding class for that layout. Each
 * case pairs one layout name with one binding class by position only; the class names often don't
 * match the layout names, so moving a layout means changing the tag string and the constructor in
 * the same case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 351..400: checks the root tag and creates the matching binding
  private final ViewDataBinding createBindingForTag(DataBindingComponent component, View view, int tagtId,
      Object tag) {
    // Ids outside 351..400 fall through to the null return, while an id inside the range with the
    // wrong tag throws. So callers can tell "not handled here" from "handled but inconsistent".
    switch(tagtId) {
      // Every case follows the same rule: accept exactly one tag string and throw on anything
      // else. No case falls through to the null return once its id is matched.
      case  351: {
        // The literal is the receiver, so a null tag makes equals return false and reaches the
        // throw instead of causing a NullPointerException. Only the exact "_0" form is accepted; a
        // tag with any other suffix for the same layout is rejected.
        if ("layout/near_by_restaurant_item_0".equals(tag)) {
          return new RestaurantCardBinding2(component, view);
        }
        // The message carries the received tag, so a view whose id and tag disagree can be
        // identified from the exception alone.
        throw new IllegalArgumentException("The tag for near_by_restaurant_item is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/new_card_user_reward_item_0".equals(tag)) {
          // This layout is bound with ErrorStateBinding, not ErrorStateBindingImpl. The Impl class
          // belongs to no_search_result_view further down, and swapping the two constructs the
          // wrong class for the view.
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_user_reward_item is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/new_chain_outlet_items_0".equals(tag)) {
          return new RestaurantCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for new_chain_outlet_items is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/new_edit_profile_fragment_0".equals(tag)) {
          return new EditProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_edit_profile_fragment is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/new_fragment_change_password_0".equals(tag)) {
          // The Impl class is used for the change-password layout. The plain
          // OtpVerificationBinding belongs to otpview_layout; the two are separate classes tied to
          // separate layouts.
          return new OtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_change_password is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/new_fragment_me_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_me is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/new_fragment_select_city_0".equals(tag)) {
          return new CityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_select_city is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/new_header_banner_listing_0".equals(tag)) {
          return new BannerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_header_banner_listing is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/new_item_restaurant_list_0".equals(tag)) {
          return new RestaurantListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_restaurant_list is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/new_item_search_view_0".equals(tag)) {
          return new ChainOutletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_search_view is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/new_item_smart_filter_0".equals(tag)) {
          return new FilterItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_smart_filter is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/new_list_filter_items_0".equals(tag)) {
          // The filter-items layout takes SelectableItemBindingImpl. The plain
          // SelectableItemBinding is reserved for partner_reward_category_item.
          return new SelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_filter_items is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/new_list_filter_value_items_0".equals(tag)) {
          return new CheckBoxItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_filter_value_items is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/new_payeazy_fragment_0".equals(tag)) {
          return new EnterAmountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_payeazy_fragment is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/new_prime_restaurant_items_0".equals(tag)) {
          return new RestaurantCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for new_prime_restaurant_items is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/new_profile_layout_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_layout is invalid. Received: " + tag);
      }
      // Although the layout is named as a toolbar, the class created here is
      // PrimeEazyPointsBinding. The pairing follows this case, not the names.
      case  367: {
        if ("layout/new_profile_toolbar_0".equals(tag)) {
          return new PrimeEazyPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_toolbar is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/new_profile_toolbar_shot_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_toolbar_shot is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/new_search_location_item_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_search_location_item is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/new_tag_listing_items_0".equals(tag)) {
          return new TagCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_tag_listing_items is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/new_toolbar_chain_restaurant_0".equals(tag)) {
          return new CollapsingToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_toolbar_chain_restaurant is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/new_toolbar_restaurant_0".equals(tag)) {
          return new ToolbarRestaurantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_toolbar_restaurant is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/new_upload_bills_layout_0".equals(tag)) {
          return new UploadBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_upload_bills_layout is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/no_events_bottom_sheet_0".equals(tag)) {
          return new CloseableInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_events_bottom_sheet is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/no_search_result_view_0".equals(tag)) {
          // The Impl variant pairs with the empty search result view. Compare the reward item
          // case, which uses the non-Impl class.
          return new ErrorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_search_result_view is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/not_bookable_deal_layout_0".equals(tag)) {
          return new NotBookableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_bookable_deal_layout is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/not_show_booking_bottom_sheet_0".equals(tag)) {
          return new ReasonBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_show_booking_bottom_sheet is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/not_show_reason_item_0".equals(tag)) {
          return new ReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_show_reason_item is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/offer_bottom_sheet_0".equals(tag)) {
          return new TncSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_bottom_sheet is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/offer_floating_item_0".equals(tag)) {
          return new KeyValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_floating_item is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/onboarding_fragment_0".equals(tag)) {
          return new OnboardingSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/only_banner_bottomsheet_0".equals(tag)) {
          return new BottomSheetHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for only_banner_bottomsheet is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/order_status_layout_0".equals(tag)) {
          return new OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_status_layout is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/other_deals_layout_0".equals(tag)) {
          return new DealImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_deals_layout is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/otpview_layout_0".equals(tag)) {
          // This is the non-Impl OTP binding, distinct from the one created for
          // new_fragment_change_password.
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for otpview_layout is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/overlay_dummy_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_dummy_toolbar is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/pagging_footer_view_0".equals(tag)) {
          return new ProgressReloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pagging_footer_view is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/paging_horizontal_view_0".equals(tag)) {
          return new PaginatedReloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paging_horizontal_view is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/pan_detail_layout_0".equals(tag)) {
          return new PanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pan_detail_layout is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/parent_search_recyclerview_items_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_search_recyclerview_items is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/partner_coupon_item_0".equals(tag)) {
          return new VoucherRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_coupon_item is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/partner_reward_category_item_0".equals(tag)) {
          // This is the non-Impl selectable binding, distinct from the one created for
          // new_list_filter_items.
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_reward_category_item is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/partner_selection_item_0".equals(tag)) {
          return new PartnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_selection_item is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/partner_success_added_dialog_0".equals(tag)) {
          return new SuccessDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_success_added_dialog is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/paxchooser_0".equals(tag)) {
          return new NumberPickerDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for paxchooser is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/payeazy_booking_detail_0".equals(tag)) {
          return new BookingTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_booking_detail is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/payeazy_details_saved_amount_item_0".equals(tag)) {
          return new TitleAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_details_saved_amount_item is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/payeazy_error_dialog_layout_0".equals(tag)) {
          return new ReturnInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_error_dialog_layout is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/payeazy_failed_dialog_0".equals(tag)) {
          return new PaymentFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_failed_dialog is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/payeazy_how_to_use_item_0".equals(tag)) {
          return new ImageHeaderDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_how_to_use_item is invalid. Received: " + tag);
      }
    }
    // Reached only when tagtId matches no case in 351..400. A tag mismatch inside the range never
    // returns null, because it always throws above.
    return null;
  }

}
