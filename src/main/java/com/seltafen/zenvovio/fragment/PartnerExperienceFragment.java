/*
 * Shows a partner promotion page built from a filtered restaurant search. On view creation it
 * reads serialized filters from the arguments, builds a search URL from them and observes the
 * ListingViewModel's LiveData, with the fragment itself as the Observer. When a result arrives,
 * showPromoResult fills a WebView with the header's HTML and sets up the coupon header view, the
 * logo and the host activity's banner binding. The host toolbar's action button becomes a call to
 * action that opens a filtered listing or the login screen. Coupon codes go to a background
 * ReferralTask, and the PointsResponse returns over the Otto bus, which is registered in onAttach
 * and unregistered in onDetach.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.model.CitiBankPrivilegeModel;
import com.seltafen.zenvovio.model.DestinationHeader;
import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.response.RestaurantListingResponse;
import com.seltafen.zenvovio.task.ReferralTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SearchUrlBuilder;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.Utils;
import com.seltafen.zenvovio.view.PartnerExperienceHeaderView;
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider;
import com.seltafen.zenvovio.viewmodel.ListingViewModel;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.CitiBankPrivilegeBinding2;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Uses the raw Observer type, so onChanged receives an untyped object. The host is assumed to be a
 * GenericActivity, because onCreateView casts it.
 */
public class PartnerExperienceFragment extends BaseFragment implements Observer {
    /**
     * Raw list taken from the "Filter" argument. It stays null when the key is absent, and null is
     * then what buildSearchUrl receives.
     */
    private ArrayList filters;
    private ListingViewModel viewModel;
    private GenericActivity activity;
    /**
     * Set in showPromoResult from the header, or to an empty string when the header has none. A
     * coupon response that arrives before any header has been shown sees null here.
     */
    private String currency;
    CitiBankPrivilegeBinding2 binding;

    private void loadRestaurants() {
        // The view model is only created in onCreateView, so an earlier retry or login event
        // returns here without loading anything.
        if (viewModel == null) {
            return;
        }

        String url = SearchUrlBuilder.create().buildSearchUrl(filters, null);
        // Observing with the view lifecycle owner ends delivery when the view is destroyed. Each
        // call registers this fragment on whatever LiveData getRestaurantData returns.
        viewModel.getRestaurantData(url).observe(getViewLifecycleOwner(), this);
    }

    // Leaves room below the content for the bottom bar once it has been laid out
    private void adjustBottomMargin(final View view) {
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener waits for the first layout pass, so view.getHeight() is the measured height
        // rather than 0.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The new LinearLayout params replace the scroll view's existing params. Its
                // bottom margin equals the bar's height, so the end of the content is not covered
                // by the bar.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, view.getHeight());
                binding.contentScrollView.setLayoutParams(params);
                // The listener removes itself after one run. setLayoutParams requests another
                // layout, so a listener left in place would reset the params on every pass.
                vto.removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void initUi() {
    }

    private void readFilterArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Filter")) {
                // The cast assumes the serialized value is a list. Any other type throws
                // ClassCastException.
                filters = (ArrayList) bundle.getSerializable("Filter");
            }
        }
    }

    /**
     * With a null bundle no arguments are set, so filters stay null and EzViewModelProvider
     * receives null.
     */
    public static PartnerExperienceFragment newInstance(Bundle bundle) {
        PartnerExperienceFragment fragment = new PartnerExperienceFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initToolbar() {
        setLoadingVisible(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadingVisible(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoadingVisible(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(getActivity() instanceof BaseActivity)
                {
                    DeeplinkHandler deeplinkHandler = new DeeplinkHandler(getActivity());
                    deeplinkHandler.handleDeeplink(Uri.parse(url), new Bundle());
                }
                // Always returns true, so the WebView never navigates by itself. Links are handed
                // to DeeplinkHandler only when the host is a BaseActivity, and are dropped
                // otherwise.
                return true;
            }
        });
        // JavaScript runs inside the header HTML that showPromoResult loads.
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListeners() {
        setScreenName(getString(R.string.indusind_promo));
    }

    @Override
    public void retry() {
        setLoadingVisible(true);
        loadRestaurants();
    }

    @Subscribe
    public void onApplyReferralCodeResponse(PointsResponse response) {
        // The bus delivers every PointsResponse to every subscriber. Only a response carrying this
        // fragment's transaction time, as passed to ReferralTask, is handled.
        if (getTransactionTime() != response.getRequestTime()) {
            return;
        }
        if (response.isSuccess()) {
            // On success, the message to show is read from the error-message field.
            binding.headerView.setSuccess(response.getErrorMessage());
            binding.headerView.setCouponsList(response.getCoupons(), currency, true);

        } else {
            binding.headerView.setError(response.getErrorMessage());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BusProvider.bus.register(this);
    }

    @Override
    public View getContentView() {
        return binding.contentScrollView;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void onChanged(Object o) {
        // Any payload that is not a RestaurantListingResponse throws here.
        showPromoResult((RestaurantListingResponse) o);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_citi_promo, container, false);
        activity = (GenericActivity) getActivity();
        readFilterArgument();

        // Only the current height of the toolbar button is kept. The button is given full width
        // and zero margins.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.getMainBinding().toolbarContent.actionTwo.getLayoutParams();
        layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.height);
        layoutParams.setMargins(0, 0, 0, 0);
        activity.getMainBinding().toolbarContent.actionTwo.setLayoutParams(layoutParams);

        activity.getMainBinding().toolbarContent.actionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_apptheme_button));
        activity.getMainBinding().toolbarContent.actionTwo.setTextColor(Color.WHITE);
        // The label depends on login state and is set again in showPromoResult, after a reload.
        activity.getMainBinding().toolbarContent.actionTwo.setText((SharedPref.isLoggedIn() ? getString(R.string.explore_prepaid_deals) : "Login To Avail Offer"));

        // The view model is scoped to this fragment and is built from its arguments by
        // EzViewModelProvider.
        viewModel = ViewModelProviders.of(this, new EzViewModelProvider(getArguments())).get(ListingViewModel.class);
        loadRestaurants();

        activity.getMainBinding().toolbarContent.actionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPref.isLoggedIn()) {
                    // A logged-in tap does nothing while the label equals the enroll string.
                    // Otherwise it opens the restaurant listing with filters parsed from the
                    // single query parameter buckets[]=eazysave-deals.
                    if (!activity.getMainBinding().toolbarContent.actionTwo.getText().toString().equalsIgnoreCase(getString(R.string.enroll))) {
                        Bundle bundle = new Bundle();
                        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer("?buckets[]=eazysave-deals");
                        bundle.putSerializable("Filter", Utils.parseFilters(urlQuerySanitizer.getParameterList()));
                        openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT);
                    }
                } else {
                    // A logged-out tap opens AccountActivity with OVERRIDE_BACK set to true.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OVERRIDE_BACK", true);
                    openActivity(AccountActivity.class, bundle, true);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusProvider.bus.unregister(this);
    }

    @Subscribe
    public void onLoggedIn(Integer logged) {
        // The Integer is unboxed and compared numerically. Only the value 10 reloads, and only
        // while the fragment has a view.
        if (logged == 10 && getView() != null) {
            loadRestaurants();
        }
    }

    public void showPromoResult(RestaurantListingResponse response) {
        // Loading and the network-call flag are cleared before the result is checked, so the error
        // path resets them too.
        setLoadingVisible(false);
        showContent();
        viewModel.setNetworCallRunning(false);

        binding.headerView.setVisibility(SharedPref.isLoggedIn() ? View.VISIBLE : View.GONE);
        activity.getMainBinding().toolbarContent.actionTwo.setText((SharedPref.isLoggedIn() ? getString(R.string.explore_prepaid_deals) : "Login To Avail Offer"));

        // A null response, a failed response or one without a header shows the error view. It uses
        // the server's message if there is one, otherwise the fixed text, and returns before any
        // header field is read.
        if (response == null || !response.isSuccess() || !response.getHasHeader()) {
            if (response != null && response.getErrorMessage() != null) {
                showErrorView(0, response.getErrorMessage());
            } else {
                showErrorView(0, "Oops, Error !!! ");
            }
            return;
        }
        DestinationHeader header = response.getDestinationHeader();
        String content = header.content;

        // The header content is loaded as inline HTML with no base URL.
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        activity.getMainBinding().toolbarContent.actionRow.setVisibility(View.VISIBLE);
        // The listener is replaced on each result. A submit passes getTransactionTime so the reply
        // matches the check in onApplyReferralCodeResponse, and it passes header.type along with
        // the code.
        binding.headerView.setClickListener(new PartnerExperienceHeaderView.CouponApplyListener() {
            @Override
            public void onCouponApply(View v, String code) {
                if (v.getId() == R.id.submit_btn) {
                    if (SharedPref.isLoggedIn()) {
                        AppUtils.hideKeyboard(getActivity(), binding.headerView.getCouponView());
                        AppExecutors.getExecutor().submit(new ReferralTask(getTransactionTime(), code, true, header.type));
                    } else {
                        MessageUtils.showToast(getActivity(), "Please login/signup to apply Gift Card Code");
                    }
                }
            }

        });

        currency = header.currency != null ? header.currency : "";
        binding.headerView.setCouponsList(header.couponDetailArrayList, currency, true);
        // The logo is made visible only for a non-empty URL. When the URL is empty, the view's
        // visibility is left unchanged.
        if (!StringUtils.isNullOrEmpty(header.destinationLogoImage)) {
            binding.logoImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(header.destinationLogoImage).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.logoImage);
        }

        // The action row was made visible above, so the layout listener measures its real height.
        adjustBottomMargin(activity.getMainBinding().toolbarContent.actionRow);
        // Header height follows a 9:7 ratio of the screen width
        int h = (int) (AppUtils.getDisplayMetrics().widthPixels * 0.7777778f);
        activity.getCitiBinding().rootLayout.getLayoutParams().height = h;
        activity.getCitiBinding().getRoot().requestLayout();

        // The banner shows the header title and partner image with no subheading.
        // executePendingBindings applies it now rather than on the next frame.
        CitiBankPrivilegeModel model = new CitiBankPrivilegeModel();
        model.heading = header.title;
        model.sub_heading = null;
        model.image = header.partnerImage;

        activity.getCitiBinding().setPrivilegeModel(model);
        activity.getCitiBinding().executePendingBindings();
    }

}
