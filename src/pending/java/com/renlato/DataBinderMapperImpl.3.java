package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.ReviewFilterItemBinding;
import com.renlato.databinding.ReviewUploadImageFragmentBinding;
import com.renlato.databinding.SelectedNameLayoutBinding;
import com.renlato.databinding.SplashScreenBinding;
import com.renlato.databinding.RatingTableBinding;
import com.renlato.databinding.TitleSubtitleBinding;
import com.renlato.databinding.PartnerNameBinding;
import com.renlato.databinding.RestaurantListBinding;
import com.renlato.databinding.ReviewListBinding;
import com.renlato.databinding.CouponItemBinding;
import com.renlato.databinding.AccountBinding;
import com.renlato.databinding.ReviewRatingBinding;
import com.renlato.databinding.BillSummaryBindingImpl;
import com.renlato.databinding.SingleTextBindingImpl;
import com.renlato.databinding.ExploreCategoryCardBindingImpl;
import com.renlato.databinding.CouponOfferCardBindingImpl;
import com.renlato.databinding.UserReviewCardBinding;
import com.renlato.databinding.TextItemBinding2;
import com.renlato.databinding.ImageOnlyBinding2;
import com.renlato.databinding.DealCardBindingImpl;
import com.renlato.databinding.OnboardingBindingImpl;
import com.renlato.databinding.SearchResultItemBindingImpl;
import com.renlato.databinding.GuidelineInfoBinding;
import com.renlato.databinding.ServerSuggestionBinding;
import com.renlato.databinding.LocationListBinding;
import com.renlato.databinding.ErrorInfoBinding;
import com.renlato.databinding.QuestionListBindingImpl;
import com.renlato.databinding.RestaurantCardBindingImpl;
import com.renlato.databinding.ErrorInfoBindingImpl;
import com.renlato.databinding.RatingQuestionBinding;
import com.renlato.databinding.PopularSearchBinding;
import com.renlato.databinding.SortButtonBinding;
import com.renlato.databinding.SelectableTagBinding;
import com.renlato.databinding.SortingBottomSheetBinding;
import com.renlato.databinding.DealCardBinding4;
import com.renlato.databinding.BookingDetailsBinding;
import com.renlato.databinding.SingleTextBinding11;
import com.renlato.databinding.SkipOnboardingBinding;
import com.renlato.databinding.RedeemClaimBinding;
import com.renlato.databinding.ImageHeadingBindingImpl;
import com.renlato.databinding.ShareCongratsBindingImpl;
import com.renlato.databinding.FilterCheckBindingImpl;
import com.renlato.databinding.SpinWheelFragmentBindingImpl;
import com.renlato.databinding.ViewAllBindingImpl2;
import com.renlato.databinding.ShareContactsBinding;
import com.renlato.databinding.SummaryCouponPurchaseBinding;
import com.renlato.databinding.RestaurantReviewCardBindingImpl;
import com.renlato.databinding.TextPairBindingImpl;
import com.renlato.databinding.SuggestedRestaurantItemBinding;
import com.renlato.databinding.PaymentSummaryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout ids 501 to 550 to their generated binding classes, checking each layout tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  501: {
        if ("layout/restaurants_deal_item_0".equals(tag)) {
          return new DealCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_deal_item is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/restaurants_deal_view_all_0".equals(tag)) {
          return new ViewAllBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_deal_view_all is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/restaurants_detail_deal_item_0".equals(tag)) {
          return new DealCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_detail_deal_item is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/review_autocomplete_item_0".equals(tag)) {
          return new SingleTextBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for review_autocomplete_item is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/review_dialog_0".equals(tag)) {
          return new ImageHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_dialog is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/review_filter_item_0".equals(tag)) {
          return new ReviewFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_filter_item is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/review_header_0".equals(tag)) {
          return new RatingTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_header is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/review_list_frag_0".equals(tag)) {
          return new ReviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_frag is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/review_list_header_0".equals(tag)) {
          return new ReviewRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_header is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/review_list_item_0".equals(tag)) {
          return new RestaurantReviewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_item is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/review_listing_item_view_0".equals(tag)) {
          return new UserReviewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_listing_item_view is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/review_pager_fragment_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_pager_fragment is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/review_question_input_0".equals(tag)) {
          return new ServerSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_input is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/review_question_list_0".equals(tag)) {
          return new QuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_list is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/review_question_star_0".equals(tag)) {
          return new RatingQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_star is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/review_rest_details_card_0".equals(tag)) {
          return new BookingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_rest_details_card is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/review_skip_dialog_0".equals(tag)) {
          return new SkipOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_skip_dialog is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/review_thanks_page_0".equals(tag)) {
          return new ShareCongratsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_thanks_page is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/review_upload_image_fragment_0".equals(tag)) {
          return new ReviewUploadImageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_upload_image_fragment is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/review_upload_image_header_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_upload_image_header is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/reward_item_layout_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_item_layout is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/sample_bill_0".equals(tag)) {
          return new BillSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sample_bill is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/saving_tnc_item_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saving_tnc_item is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/saving_tnc_title_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for saving_tnc_title is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/search_item_view_0".equals(tag)) {
          return new SearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item_view is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/search_layout_0".equals(tag)) {
          return new LocationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/search_restaurant_item_variant1_0".equals(tag)) {
          return new RestaurantCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_restaurant_item_variant1 is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/search_restaurant_item_variant2_0".equals(tag)) {
          return new PopularSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_restaurant_item_variant2 is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/select_retaurant_offer_item_0".equals(tag)) {
          return new SelectableTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_retaurant_offer_item is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/selected_contacts_sheet_0".equals(tag)) {
          return new ShareContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_contacts_sheet is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/selected_filter_items_0".equals(tag)) {
          return new FilterCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_filter_items is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/selected_name_layout_0".equals(tag)) {
          return new SelectedNameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_name_layout is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/selected_partner_view_0".equals(tag)) {
          return new PartnerNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_partner_view is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/settings_layout_0".equals(tag)) {
          return new AccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_layout is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/show_case_view_button_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_case_view_button is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/similar_listing_item_view_0".equals(tag)) {
          return new ExploreCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_listing_item_view is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/slider_image_layout_0".equals(tag)) {
          return new ImageOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_image_layout is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/slot_alert_bottom_sheet_0".equals(tag)) {
          return new GuidelineInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/snackbar_layout_0".equals(tag)) {
          return new ErrorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_layout is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/snackbar_walkin_0".equals(tag)) {
          return new ErrorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_walkin is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/sort_icon_0".equals(tag)) {
          return new SortButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_icon is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/sort_restaurant_layout_0".equals(tag)) {
          return new SortingBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_restaurant_layout is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/spin_prize_fragment_0".equals(tag)) {
          return new RedeemClaimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_prize_fragment is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/spin_wheel_fragment_0".equals(tag)) {
          return new SpinWheelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_wheel_fragment is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/suggest_restaurant_bottom_sheet_0".equals(tag)) {
          return new RestaurantListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_restaurant_bottom_sheet is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/suggested_restaurant_item_0".equals(tag)) {
          return new SuggestedRestaurantItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggested_restaurant_item is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/summary_amount_calc_layout_0".equals(tag)) {
          return new PaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_amount_calc_layout is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/summary_apply_coupon_0".equals(tag)) {
          return new CouponOfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_apply_coupon is invalid. Received: " + tag);
      }
      case  550: {
        if ("layout/summary_coupon_purchase_layout_0".equals(tag)) {
          return new SummaryCouponPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_coupon_purchase_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

}
