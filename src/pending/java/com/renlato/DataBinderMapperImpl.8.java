package com.renlato;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.CheckoutSummaryBinding;
import com.renlato.databinding.UploadBillPhotosBinding;
import com.renlato.databinding.ResumeBookingCardBinding;
import com.renlato.databinding.SignLoginBinding;
import com.renlato.databinding.ImageGalleryBinding;
import com.renlato.databinding.OfferCardBinding;
import com.renlato.databinding.RatingDialogBinding;
import com.renlato.databinding.FragmentGridBinding;
import com.renlato.databinding.WalletCheckoutBinding;
import com.renlato.databinding.CouponDetailBinding;
import com.renlato.databinding.ProfileBinding2;
import com.renlato.databinding.BillUploadBinding;
import com.renlato.databinding.WebViewBinding;
import com.renlato.databinding.HowItWorksBinding;
import com.renlato.databinding.ReferShareBinding;
import com.renlato.databinding.SearchTabsBinding;
import com.renlato.databinding.GalleryImageBinding;
import com.renlato.databinding.PhotoSelectorBinding;
import com.renlato.databinding.RestaurantListingBindingImpl;
import com.renlato.databinding.DiscountSelectionBinding;
import com.renlato.databinding.ErrorViewBinding;
import com.renlato.databinding.AddPhotosBinding;
import com.renlato.databinding.TrendsBinding;
import com.renlato.databinding.RestaurantReviewsBinding;
import com.renlato.databinding.FooterButtonsBinding;
import com.renlato.databinding.ImageListBinding;
import com.renlato.databinding.SwipeListBinding;
import com.renlato.databinding.SlotSelectionBinding;
import com.renlato.databinding.ToolbarTabsBinding;
import com.renlato.databinding.HeaderPagerBinding;
import com.renlato.databinding.PassbookBinding;
import com.renlato.databinding.ContactsBinding;
import com.renlato.databinding.HeaderSheetBinding;
import com.renlato.databinding.MembershipDetailBinding;
import com.renlato.databinding.UpiInputBindingImpl;
import com.renlato.databinding.MobileLoginBindingImpl;
import com.renlato.databinding.GiftCardBindingImpl;
import com.renlato.databinding.TicketBindingImpl;
import com.renlato.databinding.PrimeSubscriptionBinding2;
import com.renlato.databinding.SlotSelectionBinding2;
import com.renlato.databinding.DealsListBinding;
import com.renlato.databinding.MembershipBinding;
import com.renlato.databinding.PrimeLandingBinding;
import com.renlato.databinding.ConstraintRootBinding;
import com.renlato.databinding.CallChatSheetBinding;
import com.renlato.databinding.WelcomeStepsBinding;
import com.renlato.databinding.OffersListBinding;
import com.renlato.databinding.WebViewBinding2;
import com.renlato.databinding.BankLogoBinding;
import com.renlato.databinding.ErrorBottomSheetBinding;

/**
 * Maps an internal layout id and the tag on a layout's root view to the binding class for that
 * layout. Only ids 251 to 300 are handled here. Each id is tied to exactly one layout name and one
 * binding class, so changing one side of a pair without the other breaks inflation for that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 251..300 after checking the root view's tag.
  private final ViewDataBinding inflateLayoutBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids are contiguous and run in alphabetical order of layout name, from fragment_me to
    // inline_signup_login_view. Inserting a layout into that order means renumbering every later
    // case. Each case number must still agree with whatever produced internalId.
    switch(internalId) {
      // No case falls through to the next, because each one ends in a return or a throw.
      case 251: {
        // The literal is the receiver of equals, so a null tag is never dereferenced. It fails the
        // check and reaches the throw below, whose message then reads "Received: null". Tags take
        // the form layout/<name>_0, and only that exact string passes. Any other string, including
        // another suffix for the same layout name, throws.
        if ("layout/fragment_me_0".equals(tag)) {
          // Binding class names do not follow layout names here; fragment_me builds
          // ProfileBinding2. When tracing a layout to its binding, the tag string is the key, not
          // the class name.
          return new ProfileBinding2(component, view);
        }
        // A handled id with the wrong tag throws instead of returning null. That keeps a tag
        // mismatch distinct from an id this method does not handle.
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/fragment_new_referral_0".equals(tag)) {
          return new ReferShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_referral is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/fragment_new_restaurant_0".equals(tag)) {
          return new RestaurantListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_restaurant is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/fragment_pager_trends_0".equals(tag)) {
          return new TrendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_trends is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/fragment_past_list_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_past_list is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/fragment_payeazy_passbook_0".equals(tag)) {
          return new PassbookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payeazy_passbook is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_payment_upi_0".equals(tag)) {
          return new UpiInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_upi is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/fragment_prime_subscriptions_0".equals(tag)) {
          return new PrimeSubscriptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_subscriptions is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_prime_user_0".equals(tag)) {
          return new PrimeLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_user is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_rdv_offer_0".equals(tag)) {
          return new OffersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rdv_offer is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_restaurant_checkout_0".equals(tag)) {
          return new CheckoutSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_checkout is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/fragment_restaurant_image_0".equals(tag)) {
          return new ImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/fragment_restaurant_image_grid_0".equals(tag)) {
          return new FragmentGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image_grid is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/fragment_restaurant_image_upload_multiple_0".equals(tag)) {
          return new BillUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image_upload_multiple is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/fragment_restaurant_offer_bottom_sheet_0".equals(tag)) {
          return new SearchTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/fragment_restaurant_payment_bottom_sheet_0".equals(tag)) {
          return new DiscountSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_payment_bottom_sheet is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/fragment_restaurant_reviews_0".equals(tag)) {
          return new RestaurantReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_reviews is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/fragment_select_data_pax_sheet_0".equals(tag)) {
          return new SlotSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_data_pax_sheet is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/fragment_share_booking_0".equals(tag)) {
          return new ContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_booking is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/fragment_signup_login_0".equals(tag)) {
          return new MobileLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_login is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/fragment_slot_deal_0".equals(tag)) {
          // SlotSelectionBinding2 belongs to fragment_slot_deal. It is a separate class from
          // SlotSelectionBinding, which case 268 builds for fragment_select_data_pax_sheet, and
          // the two cannot be swapped.
          return new SlotSelectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slot_deal is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/fragment_trend_detail_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/fragment_upload_bill_0".equals(tag)) {
          return new UploadBillPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_bill is invalid. Received: " + tag);
      }
      case 275: {
        // The tag must match the layout name character for character as it is spelled here.
        // Changing the spelling on one side only makes this case throw for every inflation of that
        // layout.
        if ("layout/fragment_voucher_caimed_dialog_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_caimed_dialog is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/fragment_wallet_stmt_0".equals(tag)) {
          return new WalletCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_stmt is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/gallery_item_0".equals(tag)) {
          return new GalleryImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/gallery_pager_item_view_0".equals(tag)) {
          return new ErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_pager_item_view is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/generic_button_layout_0".equals(tag)) {
          return new FooterButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_button_layout is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/generic_tab_toolbar_0".equals(tag)) {
          return new ToolbarTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_tab_toolbar is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/get_card_bottom_sheet_0".equals(tag)) {
          return new HeaderSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_card_bottom_sheet is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/gift_card_item_0".equals(tag)) {
          return new GiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/gift_card_view_0".equals(tag)) {
          return new DealsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/help_bottomsheet_0".equals(tag)) {
          return new CallChatSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_bottomsheet is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/home_bank_offer_layout_0".equals(tag)) {
          return new BankLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_bank_offer_layout is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/home_booking_details_snackbar_0".equals(tag)) {
          return new ResumeBookingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_booking_details_snackbar is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/home_rating_snackbar_0".equals(tag)) {
          return new RatingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rating_snackbar is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/hotel_offer_bottom_sheet_0".equals(tag)) {
          return new CouponDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/how_it_works_0".equals(tag)) {
          return new HowItWorksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for how_it_works is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/image_item_view_0".equals(tag)) {
          return new PhotoSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_item_view is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/image_list_empty_layout_0".equals(tag)) {
          return new AddPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_list_empty_layout is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/images_list_fragment_0".equals(tag)) {
          return new ImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for images_list_fragment is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/images_pager_fragment_0".equals(tag)) {
          return new HeaderPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for images_pager_fragment is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/indigo_blu_chip_user_layout_0".equals(tag)) {
          return new MembershipDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blu_chip_user_layout is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/indigo_blue_chip_0".equals(tag)) {
          return new TicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chip is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/indigo_blue_chips_landing_layout_0".equals(tag)) {
          return new MembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chips_landing_layout is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/indigo_blue_chips_success_layout_0".equals(tag)) {
          return new WelcomeStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chips_success_layout is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/indigo_error_bottom_sheet_0".equals(tag)) {
          return new ErrorBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_error_bottom_sheet is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/inline_signup_login_view_0".equals(tag)) {
          return new SignLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_signup_login_view is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 251..300, since every case inside the range either
    // returns or throws. A null here means no binding for that id, never a tag mismatch.
    return null;
  }
}
