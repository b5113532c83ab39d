/*
 * Shows one deal of a restaurant. The deal and the restaurant arrive as serializable arguments
 * under "deal" and "restaurant"; onCreateView reads them and binds them to the layout. When initUi
 * runs, setupViews builds the price line, from a cover charge or from an actual/discounted price
 * pair. It also fills the tag chips, the terms and things-to-remember lists, the menu button and
 * one row per active-period slot. The menu button opens the deal's menu through a document-viewer
 * URL in a web fragment and logs an analytics event built from the restaurant's details.
 */
package com.seltafen.zenvovio.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.CommonListAdapter;
import com.seltafen.zenvovio.model.ActivePeriod;
import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.model.RestaurantData;
import com.seltafen.zenvovio.model.TagModel;
import com.seltafen.zenvovio.util.Dimension;
import com.seltafen.zenvovio.util.FontUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.Utils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedSpan;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.renlato.databinding.ActivePeriodItemBinding;
import com.renlato.databinding.FragmentDealDetailBinding;
import com.nex3z.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DealDetailFragment extends BaseFragment {

    private FragmentDealDetailBinding binding;
    /**
     * Set from the arguments in onCreateView. setupViews dereferences dealInfo directly, and
     * dereferences restaurant in the price branches, so both arguments must be present.
     */
    private DealInfo dealInfo;
    private RestaurantData restaurant;

    /**
     * The bundle must carry a DealInfo under "deal" and a RestaurantData under "restaurant".
     */
    public static DealDetailFragment newInstance(Bundle bundle) {
        DealDetailFragment fragment = new DealDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setupToolbar() {

    }

    public void showProgress() {

    }
    public void setupListeners() {

    }

    /**
     * Views come from the data binding, so nothing is looked up here.
     */
    public void findViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDealDetailBinding.inflate(inflater, container,false);
        // The casts fail if the arguments hold other types under these keys.
        dealInfo = (DealInfo)getArguments().getSerializable("deal");
        restaurant = (RestaurantData)getArguments().getSerializable("restaurant");
        binding.setDeal(dealInfo);
        binding.setRestaurant(restaurant);
        return  binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, so it is restored after returning from another
        // screen.
        setToolbarTitle("Deal Info");
    }

    @Override
    public View getContentView() {
        // Returns null, so this fragment offers no separate content view.
        return null;
    }

    // The current BaseFragment asks for these in onActivityCreated; the screen's own hooks run there.
    @Override
    public void initToolbar() {
        setupToolbar();
    }

    @Override
    public void initUi() {
        findViews();
        setupViews();
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
    }

    public void setupViews() {


        // Default accent for the deal price. It turns grey when the deal is inactive, or when it
        // is a QSR deal with zero allowed pax.
        String couponPriceColor = "#fa4616";

        if(dealInfo.isInActive ||(dealInfo.isQsr && dealInfo.allowedPax==0) )
            couponPriceColor = "#616161";

        Typeface font = ResourcesCompat.getFont(getContext(), R.font.roboto_bold);
        TypefacedSpan typefaceSpan = new TypefacedSpan(font);

        // A cover charge takes precedence: when it is present, the price and actualPrice fields
        // are not shown at all.
        if(dealInfo.coverCharge!=null)
        {
            binding.priceText.setVisibility(View.VISIBLE);
            String extra="";

            // A suffix is appended on its own line, in text made two sizes smaller.
            if(!StringUtils.isEmpty(dealInfo.coverCharge.suffix))
                extra = "<small><small><br>("+dealInfo.coverCharge.suffix+")</small></small>";

            String couponActualPriceColor = "#fa4616";
            // Only the inactive flag greys the cover-charge amount; the QSR/pax rule that applies
            // to couponPriceColor does not apply here.
            if(dealInfo.isInActive)
                couponActualPriceColor = "#212121";

            String startPrice = "<font color='#212121'>" + dealInfo.coverCharge.title + " : </font>";
            String actualPrice = "<font color='" + couponActualPriceColor + "'>" + restaurant.getCurrency() + " " + StringUtils.formatPrice(dealInfo.coverCharge.value) + "</font>";

            SpannableString formattedActualPrice =new SpannableString(Html.fromHtml(startPrice+actualPrice+extra));

            binding.priceText.setText(formattedActualPrice);
            // The note is shown only when it is non-empty, in blue for active deals and grey for
            // inactive ones.
            if(!StringUtils.isEmpty(dealInfo.coverCharge.note))
            {
                binding.noteText.setText(dealInfo.coverCharge.note);
                binding.noteText.setVisibility(View.VISIBLE);

                String color="#0fa9ce";
                if(dealInfo.isInActive)
                    color="#9e9e9e";

                binding.noteText.setTextColor(Color.parseColor(color));
            }


        }
        else
        {
            // An original/discounted pair is shown when actualPrice is non-zero and differs from a
            // non-negative price. A price of 0 shows "FREE" after the currency.
            if(dealInfo.actualPrice!=0 && dealInfo.price>=0 && dealInfo.actualPrice!=dealInfo.price) {

                binding.priceText.setVisibility(View.VISIBLE);
                String actualPrice = StringUtils.formatPrice(dealInfo.actualPrice);
                String discountedPrice = "<font color='" + couponPriceColor + "'>" + restaurant.getCurrency() + (dealInfo.price==0?"FREE":StringUtils.formatPrice(dealInfo.price)) + "</font>";
                SpannableString formattedActualPrice =new SpannableString(Html.fromHtml(restaurant.getCurrency()+actualPrice+" "+discountedPrice));
                // strike through the original price, bold the discounted one
                formattedActualPrice.setSpan(new StrikethroughSpan(), 0, String.valueOf(restaurant.getCurrency()).length()+actualPrice.length(), 0);
                formattedActualPrice.setSpan(typefaceSpan, String.valueOf(restaurant.getCurrency()).length()+actualPrice.length()+1, formattedActualPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.priceText.setText(formattedActualPrice);
            }
            else if(dealInfo.price>=0){
                binding.priceText.setVisibility(View.VISIBLE);
                SpannableString formattedActualPrice =new SpannableString(Html.fromHtml("<font color='" + couponPriceColor + "'>" + restaurant.getCurrency() + " " + StringUtils.formatPrice(dealInfo.price) + "</font>"));
                binding.priceText.setText(formattedActualPrice);
            }
            else  binding.priceText.setVisibility(View.GONE);
        }
        addTagViews(dealInfo,binding.tagLayout);
        // The terms list is always bound; things to remember is bound only when the deal reports
        // it is available.
        binding.tncList.setAdapter(new CommonListAdapter(dealInfo.tncList, CommonListAdapter.ViewType.WITH_BULLET));

        if(dealInfo.isThingsToRememberAvailable())
            binding.thingsToRememberList.setAdapter(new CommonListAdapter(dealInfo.thingsToRemember, CommonListAdapter.ViewType.WITH_BULLET));
        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent(getString(R.string.event_menu_viewed), ""+dealInfo.id);
                Bundle bundle = new Bundle();
                bundle.putString("title", "Menu");
                // The deal's menu value is appended as is to the viewer's url parameter.
                String url = "https://docs.google.com/viewer?embedded=true&url="+dealInfo.menu;
                bundle.putString("url", url);
                ((BaseActivity) getActivity()).attachFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);
            }
        });

        if(dealInfo.isActivePeriodAvailable())
        {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            Typeface typeface = FontUtils.getTypeface(FontUtils.Font.ROBOTO, FontUtils.Style.BOLD);

            // Each inner list is one group of slots, and each slot gets its own inflated row in
            // activePeriodContainer.
            for (List<ActivePeriod> list:dealInfo.activePeriodListModel.getActivePeriod()){
                for(int i=0;i<list.size();i++)
                {
                    // This local binding shadows the fragment's field, so the container is reached
                    // through this.binding.
                    ActivePeriodItemBinding binding = ActivePeriodItemBinding.inflate(inflater, this.binding.activePeriodContainer, false);

                    // only the first slot of a day shows the day label
                    if (i == 0) {
                        binding.leftText.setVisibility(View.VISIBLE);
                        binding.getRoot().setPadding(0,Dimension.dipToPx(8,getContext()),0,0);
                    }
                    else binding.leftText.setVisibility(View.INVISIBLE);
                    ActivePeriod activePeriod = list.get(i);

                    binding.leftText.setText(activePeriod.getDay());
                    binding.rightText.setText(String.format(getString(R.string.active_period_time_text),activePeriod.getStart(),activePeriod.getEnd()));

                    // Both texts of a flagged slot are set in bold Roboto.
                    if(activePeriod.getBold())
                    {
                        binding.leftText.setTypeface(typeface);
                        binding.rightText.setTypeface(typeface);
                    }
                    this.binding.activePeriodContainer.addView(binding.getRoot());
                }

            }
        }
    }

    /**
     * Clears the layout first, so calling this again does not duplicate chips. An image tag wins
     * over a text tag, and a tag with neither is skipped.
     */
    private void addTagViews(DealInfo dealInfo,FlowLayout flLayout) {

        flLayout.removeAllViews();
        // The deal keeps its tags as Gson's generic values; they are read back as TagModels.
        ArrayList<TagModel> matchedTagList = dealInfo.tag == null ? null : new Gson().fromJson(new Gson().toJson(dealInfo.tag), new TypeToken<ArrayList<TagModel>>() {}.getType());

        // Null when the deal has no tags, in which case the layout stays empty.
        if (matchedTagList != null) {

            for (TagModel matchedTag : matchedTagList) {

                if (!StringUtils.isEmpty(matchedTag.getImage())) {

                    View tagView = ((LayoutInflater)flLayout.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.deal_image_tag, flLayout, false);

                    CustomImageView imageTag = tagView.findViewById(R.id.dealImageTag);

                    CustomImageView.loadImage(imageTag, matchedTag.getImage(), 6);

                    flLayout.addView(imageTag);
                } else if (!StringUtils.isEmpty(matchedTag.getText())) {

                    View tagView = ((LayoutInflater)flLayout.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.deal_tag, flLayout, false);

                    TypefacedTextView tvTagTitle = tagView.findViewById(R.id.dealTag);

                    // Text chips start with the inactive background and grey text. The tag's own
                    // colours, when given, replace these below.
                    Drawable tagLayoutDrawable = ResourcesCompat.getDrawable(tvTagTitle.getResources(), R.drawable.inactive_deal_tag_bg, null);

                    tvTagTitle.setBackground(tagLayoutDrawable);

                    tvTagTitle.setText(matchedTag.getText());
                    tvTagTitle.setTextColor(ResourcesCompat.getColor(tvTagTitle.getResources(), R.color.filter_grey, null));

                    flLayout.addView(tagView);

                    if (!StringUtils.isEmpty(matchedTag.getText_color())) {
                        tvTagTitle.setTextColor(Utils.parseColor(matchedTag.getText_color()));
                    }
                    if (!StringUtils.isEmpty(matchedTag.getBackground_color())) {
                        // mutate() gives this chip its own drawable state, so recolouring it does
                        // not recolour other views that use the same resource. The background must
                        // be a GradientDrawable for the cast. The 1dp stroke is the fill colour
                        // darkened with a factor of 0.9.
                        GradientDrawable drawable = (GradientDrawable) tvTagTitle.getBackground().mutate();
                        int color = Utils.parseColor(matchedTag.getBackground_color());
                        drawable.setColor(color);
                        drawable.setStroke(Dimension.scaleByDensity(1), Utils.darkenColor(color, 0.9f));
                    }
                }
            }
        }
    }

    private void trackEvent(String action, String couponID) {

        // No event is sent when the restaurant is missing.
        if (restaurant==null) {
            return;
        }

        // The event carries the restaurant's code and name, a fixed source string and the type
        // "Deal".
        HashMap eventMap = new HashMap<>();
        eventMap.put("Restaurant ID", restaurant.getCode());
        eventMap.put("Name", restaurant.getName());
        eventMap.put("Source",getString(R.string.source_restaurant_details));
        eventMap.put("Type","Deal");
        new TrackingUtils.Builder().with(getActivity()).track(action, eventMap);

    }
}
