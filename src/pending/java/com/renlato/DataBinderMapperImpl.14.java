package com.renlato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps generated R.layout ids to this module's local ids 1 to 596. The initial capacity of 596
   * matches the number of entries. SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean "not a layout of this module", and local ids must start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(596);

  /**
   * Local ids must stay unique and contiguous. The switch in getDataBinder picks the handler
   * method from the id's block of 50.
   */
  private static void putLayoutIds501To596() {
    SparseIntArray lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
    lookup.put(R.layout.restaurants_deal_item, 501);
    lookup.put(R.layout.restaurants_deal_view_all, 502);
    lookup.put(R.layout.restaurants_detail_deal_item, 503);
    lookup.put(R.layout.review_autocomplete_item, 504);
    lookup.put(R.layout.review_dialog, 505);
    lookup.put(R.layout.review_filter_item, 506);
    lookup.put(R.layout.review_header, 507);
    lookup.put(R.layout.review_list_frag, 508);
    lookup.put(R.layout.review_list_header, 509);
    lookup.put(R.layout.review_list_item, 510);
    lookup.put(R.layout.review_listing_item_view, 511);
    lookup.put(R.layout.review_pager_fragment, 512);
    lookup.put(R.layout.review_question_input, 513);
    lookup.put(R.layout.review_question_list, 514);
    lookup.put(R.layout.review_question_star, 515);
    lookup.put(R.layout.review_rest_details_card, 516);
    lookup.put(R.layout.review_skip_dialog, 517);
    lookup.put(R.layout.review_thanks_page, 518);
    lookup.put(R.layout.review_upload_image_fragment, 519);
    lookup.put(R.layout.review_upload_image_header, 520);
    lookup.put(R.layout.reward_item_layout, 521);
    lookup.put(R.layout.sample_bill, 522);
    lookup.put(R.layout.saving_tnc_item, 523);
    lookup.put(R.layout.saving_tnc_title, 524);
    lookup.put(R.layout.search_item_view, 525);
    lookup.put(R.layout.search_layout, 526);
    lookup.put(R.layout.search_restaurant_item_variant1, 527);
    lookup.put(R.layout.search_restaurant_item_variant2, 528);
    lookup.put(R.layout.select_retaurant_offer_item, 529);
    lookup.put(R.layout.selected_contacts_sheet, 530);
    lookup.put(R.layout.selected_filter_items, 531);
    lookup.put(R.layout.selected_name_layout, 532);
    lookup.put(R.layout.selected_partner_view, 533);
    lookup.put(R.layout.settings_layout, 534);
    lookup.put(R.layout.show_case_view_button, 535);
    lookup.put(R.layout.similar_listing_item_view, 536);
    lookup.put(R.layout.slider_image_layout, 537);
    lookup.put(R.layout.slot_alert_bottom_sheet, 538);
    lookup.put(R.layout.snackbar_layout, 539);
    lookup.put(R.layout.snackbar_walkin, 540);
    lookup.put(R.layout.sort_icon, 541);
    lookup.put(R.layout.sort_restaurant_layout, 542);
    lookup.put(R.layout.spin_prize_fragment, 543);
    lookup.put(R.layout.spin_wheel_fragment, 544);
    lookup.put(R.layout.splash_activity, 545);
    lookup.put(R.layout.suggest_restaurant_bottom_sheet, 546);
    lookup.put(R.layout.suggested_restaurant_item, 547);
    lookup.put(R.layout.summary_amount_calc_layout, 548);
    lookup.put(R.layout.summary_apply_coupon, 549);
    lookup.put(R.layout.summary_coupon_purchase_layout, 550);
    lookup.put(R.layout.summary_rest_deal_layout, 551);
    lookup.put(R.layout.summary_rest_info_layout, 552);
    lookup.put(R.layout.summary_rest_voucher_layout, 553);
    lookup.put(R.layout.summary_saving_prime_sale, 554);
    lookup.put(R.layout.summary_savings_layout, 555);
    lookup.put(R.layout.summary_tnc_layout, 556);
    lookup.put(R.layout.tablayout_timing_item, 557);
    lookup.put(R.layout.table_booking_fragment, 558);
    lookup.put(R.layout.tag_item_view, 559);
    lookup.put(R.layout.tags_row, 560);
    lookup.put(R.layout.tier_benefit_list_item, 561);
    lookup.put(R.layout.tier_info_bottom_sheet, 562);
    lookup.put(R.layout.time_slot_view, 563);
    lookup.put(R.layout.timing_bottomsheet, 564);
    lookup.put(R.layout.tip_bottom_sheet, 565);
    lookup.put(R.layout.tnc_bottom_sheet_black, 566);
    lookup.put(R.layout.tnc_layout, 567);
    lookup.put(R.layout.tnc_web_view_bottom_sheet, 568);
    lookup.put(R.layout.toolbar_restaurant_list, 569);
    lookup.put(R.layout.top_recent_item_search, 570);
    lookup.put(R.layout.top_restaurant_view, 571);
    lookup.put(R.layout.transaction_detail_card, 572);
    lookup.put(R.layout.trend_item_view, 573);
    lookup.put(R.layout.unlock_eazy_point, 574);
    lookup.put(R.layout.upcoming_booking_item, 575);
    lookup.put(R.layout.upcoming_booking_new_item, 576);
    lookup.put(R.layout.update_details_sheet, 577);
    lookup.put(R.layout.update_info_fragment, 578);
    lookup.put(R.layout.update_info_list_item, 579);
    lookup.put(R.layout.update_view, 580);
    lookup.put(R.layout.upgrade_plan_layout, 581);
    lookup.put(R.layout.upload_bill_item, 582);
    lookup.put(R.layout.upload_bill_layout, 583);
    lookup.put(R.layout.upload_photo_dialog, 584);
    lookup.put(R.layout.uploaded_images_item, 585);
    lookup.put(R.layout.user_detail_view, 586);
    lookup.put(R.layout.validate_offer_bottom_sheet, 587);
    lookup.put(R.layout.voucher_detail_layout, 588);
    lookup.put(R.layout.voucher_item, 589);
    lookup.put(R.layout.voucher_layout_item, 590);
    lookup.put(R.layout.voucher_tnc, 591);
    lookup.put(R.layout.voucher_tnc_bottom_sheet, 592);
    lookup.put(R.layout.walkin_info_layout, 593);
    lookup.put(R.layout.walkin_offer_layout, 594);
    lookup.put(R.layout.winning_item_row, 595);
    lookup.put(R.layout.without_login_profile, 596);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings from the data binding base adapters library be resolved alongside this
    // module's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not found in the lookup yields 0, so it skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout's root view must carry a tag, and a missing tag fails fast here. The tag
      // is passed to the per-range handler.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are resolved in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
        case 1:
          return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
        case 2:
          return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
        case 4:
          return getDataBinderForLayouts201To250(component, view, localizedLayoutId, tag);
        case 5:
          return getDataBinderForLayouts251To300(component, view, localizedLayoutId, tag);
        case 6:
          return getDataBinderForLayouts301To350(component, view, localizedLayoutId, tag);
        case 7:
          return getDataBinderForLayouts351To400(component, view, localizedLayoutId, tag);
        case 8:
          return getDataBinderForLayouts401To450(component, view, localizedLayoutId, tag);
        case 9:
          return getDataBinderForLayouts451To500(component, view, localizedLayoutId, tag);
        case 10:
          return getDataBinderForLayouts501To550(component, view, localizedLayoutId, tag);
        // This group covers up to 600, but only local ids up to 596 are assigned.
        case 11:
          return getDataBinderForLayouts551To600(component, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout found in the lookup.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
