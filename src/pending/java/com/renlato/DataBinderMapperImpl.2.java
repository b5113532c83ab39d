package com.renlato;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.InfoTitleBinding;
import com.renlato.databinding.LottieCardBinding;
import com.renlato.databinding.SeekbarSectionBinding;
import com.renlato.databinding.LabelledBannerBinding;
import com.renlato.databinding.PackageDetailBinding;
import com.renlato.databinding.HeaderDescriptionBinding;
import com.renlato.databinding.TierTabsBinding;
import com.renlato.databinding.BenefitItemBinding;
import com.renlato.databinding.BuffetItemBinding2;
import com.renlato.databinding.SingleTextBinding4;
import com.renlato.databinding.SavingsSeekBarBinding;
import com.renlato.databinding.ExpiryInfoBinding;
import com.renlato.databinding.DateListBinding;
import com.renlato.databinding.DescriptionBinding;
import com.renlato.databinding.TextOnlyBinding;
import com.renlato.databinding.CrossTitleBinding;
import com.renlato.databinding.BuffetSheetBinding2;
import com.renlato.databinding.BenefitsSectionBinding;
import com.renlato.databinding.HeaderAnimationBinding;
import com.renlato.databinding.ImageHeaderBinding;
import com.renlato.databinding.CheckBoxMessageBinding;
import com.renlato.databinding.KeyValueBinding;
import com.renlato.databinding.ImageSliderBinding;
import com.renlato.databinding.TextOnlyBinding2;
import com.renlato.databinding.SampleBillContainerBinding;
import com.renlato.databinding.SheetInfoBinding;
import com.renlato.databinding.SliderBinding;
import com.renlato.databinding.OnboardingBinding;
import com.renlato.databinding.TooltipBindingImpl;
import com.renlato.databinding.FaqBinding;
import com.renlato.databinding.TncDialogBinding;
import com.renlato.databinding.RestaurantBannerBinding;
import com.renlato.databinding.CancelBookingSheetBinding;
import com.renlato.databinding.FaqItemBinding;
import com.renlato.databinding.CollapsingToolbarBinding4;
import com.renlato.databinding.RestaurantItemBinding;
import com.renlato.databinding.CancelBookingBinding;
import com.renlato.databinding.HtmlSheetBinding;
import com.renlato.databinding.ImageTextCardBinding;
import com.renlato.databinding.RadioItemBinding;
import com.renlato.databinding.ListStateBinding;
import com.renlato.databinding.PointsRedeemBindingImpl;
import com.renlato.databinding.ServerSettingsBinding;
import com.renlato.databinding.ScrollableRecyclerBinding;
import com.renlato.databinding.ImageTileBinding;
import com.renlato.databinding.TabSwitcherBinding;
import com.renlato.databinding.RestaurantDetailsSheetBinding;
import com.renlato.databinding.SavingsSummaryBinding;
import com.renlato.databinding.PointsHeaderBinding;
import com.renlato.databinding.RestaurantSectionBinding;

/**
 * Maps a layout id and the tag found on that layout's root view to the binding class generated for
 * the layout. Every id from 51 to 100 has exactly one expected tag and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // No case needs a break, because each one either returns a new binding or throws, so control
    // never falls into the next case. A case number must stay paired with its tag and its class.
    // If a number is moved without its tag check, the view is given to the wrong binding, and that
    // is only caught when the tag comparison fails.
    switch(layoutId) {
      // The lowest id handled here is 51. Any lower id skips every case and gets the null return
      // at the end.
      case  51: {
        // The literal comes first so that a null tag compares false instead of throwing
        // NullPointerException. A null tag then reaches the throw below and is reported as
        // "Received: null". The match is exact and case-sensitive, so both the "layout/" prefix
        // and the trailing "_0" must be present.
        if ("layout/bottom_sheet_server_selection_0".equals(tag)) {
          // The binding is built on the same root view whose tag was just checked. The component
          // passed in is handed through unchanged, including when it is null.
          return new ServerSettingsBinding(bindingComponent, view);
        }
        // A known id with the wrong tag is an error, not a null return. A view from some other
        // layout therefore fails loudly here instead of looking like an unhandled id. The message
        // names the bare layout, without the prefix and suffix that the tag carries.
        throw new IllegalArgumentException("The tag for bottom_sheet_server_selection is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/brands_items_view_0".equals(tag)) {
          // Binding class names do not follow the layout names. For example, brands_items_view
          // builds ImageTileBinding, so this case body is the only place where that pairing is
          // recorded.
          return new ImageTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for brands_items_view is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/buffet_date_item_view_0".equals(tag)) {
          return new InfoTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_date_item_view is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/buffet_detail_layout_0".equals(tag)) {
          return new PackageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_detail_layout is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/buffet_item_layout_0".equals(tag)) {
          return new BuffetItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_item_layout is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/buffet_list_layout_0".equals(tag)) {
          return new DateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_list_layout is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/buffet_sheet_0".equals(tag)) {
          return new BuffetSheetBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_sheet is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/cake_offer_view_0".equals(tag)) {
          return new CheckBoxMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cake_offer_view is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/calculated_discount_sheet_0".equals(tag)) {
          return new SampleBillContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calculated_discount_sheet is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/calculator_popup_item_0".equals(tag)) {
          return new TooltipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calculator_popup_item is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/cancel_booking_sheet_0".equals(tag)) {
          return new CancelBookingSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_booking_sheet is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/cancel_reason_bottom_sheet_0".equals(tag)) {
          return new CancelBookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reason_bottom_sheet is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/cancel_reason_item_0".equals(tag)) {
          return new RadioItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reason_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/card_animation_layout_0".equals(tag)) {
          return new ScrollableRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_animation_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/card_custom_tab_layout_0".equals(tag)) {
          return new TabSwitcherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_custom_tab_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/card_detail_image_item_0".equals(tag)) {
          return new LottieCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_detail_image_item is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/card_landing_benefit_points_0".equals(tag)) {
          return new HeaderDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefit_points is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/card_landing_benefit_sheet_inner_item_0".equals(tag)) {
          return new SingleTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefit_sheet_inner_item is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/card_landing_benefits_item_0".equals(tag)) {
          return new DescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefits_item is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/card_landing_benefits_sheet_item_0".equals(tag)) {
          return new BenefitsSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefits_sheet_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/card_landing_charges_sheet_item_0".equals(tag)) {
          return new KeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_charges_sheet_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/card_landing_dynamic_height_sheet_0".equals(tag)) {
          return new SheetInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_dynamic_height_sheet is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/card_landing_faq_0".equals(tag)) {
          return new FaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_faq is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/card_landing_faq_item_0".equals(tag)) {
          return new FaqItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_faq_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/card_landing_fixed_height_sheet_0".equals(tag)) {
          return new HtmlSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_fixed_height_sheet is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/card_landing_fragment_0".equals(tag)) {
          return new ListStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_fragment is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/card_landing_header_0".equals(tag)) {
          return new PointsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_header is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/card_landing_item_0".equals(tag)) {
          return new RestaurantDetailsSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_item is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/card_landing_saving_seekbar_item_0".equals(tag)) {
          return new SeekbarSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_saving_seekbar_item is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/card_landing_savings_cal_0".equals(tag)) {
          return new TierTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_savings_cal is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/card_landing_savings_calculator_0".equals(tag)) {
          return new SavingsSeekBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_savings_calculator is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/card_landing_sheet_item_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_sheet_item is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/card_landing_single_image_0".equals(tag)) {
          return new HeaderAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_single_image is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/card_landing_slider_image_0".equals(tag)) {
          return new ImageSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_slider_image is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/card_landing_slider_image_item_0".equals(tag)) {
          return new SliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_slider_image_item is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/card_landing_tnc_bottom_sheet_0".equals(tag)) {
          return new TncDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_tnc_bottom_sheet is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/card_landing_toolbar_0".equals(tag)) {
          return new CollapsingToolbarBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_toolbar is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/card_pager_option_benefit_item_0".equals(tag)) {
          return new ImageTextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_pager_option_benefit_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/card_point_items_0".equals(tag)) {
          return new PointsRedeemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_point_items is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/card_rest_listing_item_0".equals(tag)) {
          return new RestaurantSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_rest_listing_item is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/card_saving_details_0".equals(tag)) {
          return new SavingsSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_saving_details is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/card_tier_layout_0".equals(tag)) {
          return new LabelledBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_tier_layout is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/card_user_benefits_sheet_item_0".equals(tag)) {
          return new BenefitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_benefits_sheet_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/card_user_prime_item_0".equals(tag)) {
          return new ExpiryInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_prime_item is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_user_welcome_sheet_0".equals(tag)) {
          return new CrossTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_welcome_sheet is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_user_welcome_sheet_item_0".equals(tag)) {
          return new ImageHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_welcome_sheet_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/cards_tab_layout_0".equals(tag)) {
          return new TextOnlyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cards_tab_layout is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/cart_coupons_sold_out_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cart_coupons_sold_out is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/chain_header_0".equals(tag)) {
          return new RestaurantBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_header is invalid. Received: " + tag);
      }
      // The highest id handled here is 100. Each of the fifty cases from 51 to 100 follows the
      // same check-then-build shape.
      case  100: {
        if ("layout/chain_list_item_0".equals(tag)) {
          return new RestaurantItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_list_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 51 to 100. Null means this switch does not handle the
    // id, which is different from the exceptions above, where the id is known but the view carries
    // another tag. Code calling this method with other ids receives null and has to handle it.
    return null;
  }

}
