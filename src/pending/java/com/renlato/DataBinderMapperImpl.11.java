package com.renlato;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.DescriptionItemBinding;
import com.renlato.databinding.BillItemBinding;
import com.renlato.databinding.GrantPermissionsBinding;
import com.renlato.databinding.ExpandableInfoBinding;
import com.renlato.databinding.PriceLabelBinding;
import com.renlato.databinding.OrDividerCardBinding;
import com.renlato.databinding.IconMainSubBinding;
import com.renlato.databinding.BannerCardBinding;
import com.renlato.databinding.ApplyCardBinding;
import com.renlato.databinding.PaymentOfferItemBinding;
import com.renlato.databinding.RedeemPointsBinding;
import com.renlato.databinding.CollapsingPagerBinding2;
import com.renlato.databinding.TransactionDetailBinding2;
import com.renlato.databinding.BillSummaryBinding;
import com.renlato.databinding.ConvenienceTooltipBinding;
import com.renlato.databinding.PrimePlansBinding;
import com.renlato.databinding.PaymentSummaryBinding;
import com.renlato.databinding.InfoDialogBinding;
import com.renlato.databinding.DealDataBinding;
import com.renlato.databinding.PrimePlanDialogBinding;
import com.renlato.databinding.PaymentSummaryBinding2;
import com.renlato.databinding.ListHeaderBinding;
import com.renlato.databinding.PrimeImagesBindingImpl;
import com.renlato.databinding.FooterTncBindingImpl;
import com.renlato.databinding.SavingsBinding;
import com.renlato.databinding.PaymentDetailsBinding;
import com.renlato.databinding.PrimeActivationBinding;
import com.renlato.databinding.SingleTextBinding9;
import com.renlato.databinding.TitleSubTitleAmountBinding;
import com.renlato.databinding.CardCarouselBinding;
import com.renlato.databinding.IconBannerBinding;
import com.renlato.databinding.PlanPriceBinding;
import com.renlato.databinding.PaymentStatusBindingImpl;
import com.renlato.databinding.OfferCarouselBindingImpl;
import com.renlato.databinding.PrimeBenefitsBindingImpl;
import com.renlato.databinding.IconDescriptionBindingImpl2;
import com.renlato.databinding.PaymentStatusBinding;
import com.renlato.databinding.SelectableCardItemBinding;
import com.renlato.databinding.PrimeDealTextBinding;
import com.renlato.databinding.SuccessSavedBinding;
import com.renlato.databinding.PaymentOptionsBinding;
import com.renlato.databinding.BlockerIconBinding;
import com.renlato.databinding.DiningHomeBinding;
import com.renlato.databinding.PrimeSavingsSheetBinding2;
import com.renlato.databinding.SingleTextBinding12;
import com.renlato.databinding.PrimeMembershipBinding3;
import com.renlato.databinding.PayeazyOffersBinding;
import com.renlato.databinding.FeeItemBinding;
import com.renlato.databinding.PaymentProgressBinding;
import com.renlato.databinding.PrimePlanCardBinding;

/*
 * Maps a layout id, with its tag, to the generated binding class for that layout and
 * returns it, or null when the id is unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout id in the range 401 to 450 and returns null for any other
   * id. The id alone picks the binding class, and the tag is then only checked, never used to
   * choose. The binding class names need not resemble the layout names (payeazy_landing_fragment
   * maps to DiningHomeBinding), so renaming a binding or layout means editing the matching case by
   * hand.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. The braces keep
    // each case's scope separate.
    switch(localizedLayoutId) {
      case  401: {
        // The constant string is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A null tag then reaches the throw below with "Received: null".
        if ("layout/payeazy_landing_fragment_0".equals(tag)) {
          return new DiningHomeBinding(component, view);
        }
        // A known id with the wrong tag is treated as an error rather than a miss. Returning null
        // here would look the same to the caller as an unknown id, so the mismatch would be
        // hidden. The message carries the layout name and the tag actually received.
        throw new IllegalArgumentException("The tag for payeazy_landing_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/payeazy_offer_item_layout_0".equals(tag)) {
          return new PayeazyOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_offer_item_layout is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/payeazy_offer_item_view_0".equals(tag)) {
          return new DescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_offer_item_view is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/payeazy_other_charges_item_0".equals(tag)) {
          return new PriceLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_other_charges_item is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/payeazy_passbook_empty_0".equals(tag)) {
          return new ApplyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_passbook_empty is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/payeazy_passbook_view_0".equals(tag)) {
          return new TransactionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_passbook_view is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/payeazy_summary_new_0".equals(tag)) {
          // Cases 407 and 408 are two separate layouts, payeazy_summary_new and
          // payeazy_summary_new_layout, and each has its own binding class. The tags differ only
          // by "_layout", so a view inflated from one cannot be bound with the other's class.
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_summary_new is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/payeazy_summary_new_layout_0".equals(tag)) {
          return new PaymentSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_summary_new_layout is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/payeazy_total_saving_0".equals(tag)) {
          return new SavingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_total_saving is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/payeazy_total_saving_item_0".equals(tag)) {
          return new TitleSubTitleAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_total_saving_item is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/payeazy_trans_details_layout_0".equals(tag)) {
          // Cases 411 and 412 look alike but bind to different classes, PaymentStatusBindingImpl
          // and PaymentStatusBinding. The tag with "_new" before "_0" selects 412.
          return new PaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_details_layout is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/payeazy_trans_details_layout_new_0".equals(tag)) {
          return new PaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_details_layout_new is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/payeazy_trans_success_layout_0".equals(tag)) {
          return new SuccessSavedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_success_layout is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/payeazy_transaction_details_popup_0".equals(tag)) {
          return new PrimeSavingsSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_transaction_details_popup is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/payeazy_tx_bill_item_0".equals(tag)) {
          return new FeeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_bill_item is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/payeazy_tx_item_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_item is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/payeazy_tx_offer_item_0".equals(tag)) {
          return new OrDividerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_offer_item is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/payment_deals_item_0".equals(tag)) {
          return new PaymentOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_deals_item is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/payment_details_layout_layout_0".equals(tag)) {
          return new BillSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_details_layout_layout is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/payment_failure_bottom_sheet_0".equals(tag)) {
          return new InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_failure_bottom_sheet is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/payment_mode_horizontal_item_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_mode_horizontal_item is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/payment_mode_row_item_0".equals(tag)) {
          return new PaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_mode_row_item is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/payment_offer_card_layout_0".equals(tag)) {
          return new CardCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_card_layout is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/payment_offer_card_layout_variation2_0".equals(tag)) {
          // Case 424 is the variation2 form of the layout in case 423. It has its own tag and its
          // own class, so each form is matched separately.
          return new OfferCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_card_layout_variation2 is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/payment_offer_item_ui_0".equals(tag)) {
          return new SelectableCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_item_ui is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/payment_option_sheet_0".equals(tag)) {
          return new PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_option_sheet is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/payment_other_item_0".equals(tag)) {
          return new SingleTextBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_other_item is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/payment_success_fragment_0".equals(tag)) {
          return new PaymentProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_success_fragment is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/permission_fragment_0".equals(tag)) {
          return new GrantPermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/permission_item_0".equals(tag)) {
          return new IconMainSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/points_summary_sheet_0".equals(tag)) {
          return new RedeemPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for points_summary_sheet is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/popup_layout_0".equals(tag)) {
          return new ConvenienceTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/prepaid_snackbar_layout_0".equals(tag)) {
          return new DealDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_snackbar_layout is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/prime_activation_header_0".equals(tag)) {
          return new PrimeImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_activation_header is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/prime_activation_toolbar_0".equals(tag)) {
          return new PrimeActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_activation_toolbar is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/prime_benefits_items_0".equals(tag)) {
          return new IconBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_benefits_items is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/prime_benefits_rl_0".equals(tag)) {
          return new PrimeBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_benefits_rl is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/prime_deal_layout_0".equals(tag)) {
          return new PrimeDealTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_deal_layout is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/prime_dialog_item_ui_0".equals(tag)) {
          return new BlockerIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_dialog_item_ui is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/prime_expired_sheet_0".equals(tag)) {
          return new PrimeMembershipBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_expired_sheet is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/prime_expiring_section_0".equals(tag)) {
          return new PrimePlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_expiring_section is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/prime_faq_item_0".equals(tag)) {
          return new ExpandableInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_faq_item is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/prime_hotels_benefits_items_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_hotels_benefits_items is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/prime_landing_toolbar_0".equals(tag)) {
          return new CollapsingPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_landing_toolbar is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/prime_plan_bottom_sheet_0".equals(tag)) {
          return new PrimePlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_bottom_sheet is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/prime_plan_dialog_fragment_0".equals(tag)) {
          return new PrimePlanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_dialog_fragment is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/prime_plan_footer_0".equals(tag)) {
          return new FooterTncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_footer is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/prime_plan_header_0".equals(tag)) {
          return new SingleTextBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_header is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/prime_plan_rv_item_0".equals(tag)) {
          return new PlanPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_rv_item is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/prime_plan_rv_list_item_0".equals(tag)) {
          return new IconDescriptionBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_rv_list_item is invalid. Received: " + tag);
      }
    }
    // Any id outside 401 to 450 ends up here without its tag being looked at. For example, id 451
    // returns null whatever the tag is, while id 450 with tag "layout/prime_plan_header_0" throws.
    return null;
  }

}
