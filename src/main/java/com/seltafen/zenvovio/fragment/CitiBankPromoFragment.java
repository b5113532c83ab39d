/*
 * Shows a membership privilege page and drives the host activity's toolbar button and header from
 * it. onCreateView restyles that button and starts observing CitiBankPrivilegeViewModel. Each
 * response passes through onChanged to onPrivilegeResponse, which renders the returned HTML,
 * relabels the button by login and membership state, and resizes the host's header. The fragment
 * is registered on the Otto bus from onAttach to onDetach, so a login event can reload the data.
 * Links tapped inside the web view go to DeeplinkHandler instead of loading in place.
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.response.CitiBankPrivilegeResponse;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.Utils;
import com.seltafen.zenvovio.viewmodel.CitiBankPrivilegeViewModel;
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider;
import com.renlato.R;
import com.renlato.databinding.CitiBankPrivilegeBinding2;
import com.squareup.otto.Subscribe;

public class CitiBankPromoFragment extends BaseFragment implements Observer {

    /**
     * Set in onCreateView; onPrivilegeResponse does nothing while it is still null.
     */
    private GenericActivity activity;
    CitiBankPrivilegeBinding2 binding;
    private CitiBankPrivilegeViewModel viewModel;

    /**
     * Arguments are attached only for a non-null bundle; onCreateView passes them to
     * EzViewModelProvider.
     */
    public static CitiBankPromoFragment newInstance(Bundle bundle) {
        CitiBankPromoFragment fragment = new CitiBankPromoFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initListeners() {
        setScreenName(getString(R.string.city_promo));
    }

    @Override
    public void retry() {
        // The loader stays up until a result reaches onPrivilegeResponse through the observer
        // registered in onCreateView.
        setLoadingVisible(true);
        viewModel.getCitiPrivilegeData();
    }

    @Override
    public View getContentView() {
        // applyBottomMargin later replaces this scroll view's layout params to clear the toolbar
        // action row.
        return binding.contentScrollView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The bus delivers events to onLoggedIn only while registered; onDetach undoes this.
        BusProvider.bus.register(this);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void onChanged(Object o) {
        // The LiveData is observed through a raw Observer, so any value that is not a
        // CitiBankPrivilegeResponse throws ClassCastException here.
        onPrivilegeResponse((CitiBankPrivilegeResponse) o);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_citi_promo, container, false);

        // The cast throws if the host is not a GenericActivity, and the next line requires the
        // button's params to be LinearLayout params.
        activity = (GenericActivity) getActivity();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.getMainBinding().toolbarContent.actionThree.getLayoutParams();
        // Gives the button full width, keeping its current height, with all margins cleared.
        ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        marginParams.setMargins(0, 0, 0, 0);
        activity.getMainBinding().toolbarContent.actionThree.setLayoutParams(marginParams);

        activity.getMainBinding().toolbarContent.actionThree.setTextColor(Color.WHITE);
        activity.getMainBinding().toolbarContent.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_apptheme_button));

        // Provisional label; onPrivilegeResponse relabels the button once membership is known.
        if (SharedPref.isLoggedIn())
            activity.getMainBinding().toolbarContent.actionThree.setText(getString(R.string.enroll));
        else
            activity.getMainBinding().toolbarContent.actionThree.setText("Login To Enroll");

        viewModel = ViewModelProviders.of(this, new EzViewModelProvider(getArguments())).get(CitiBankPrivilegeViewModel.class);
        // Tied to the view lifecycle, so no responses arrive after the view is destroyed.
        viewModel.getCitiPrivilegeData().observe(getViewLifecycleOwner(), this);

        activity.getMainBinding().toolbarContent.actionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPref.isLoggedIn()) {
                    // A logged-in tap on the enroll label does nothing here; any other label opens
                    // the restaurant listing filtered by the eazysave-deals bucket.
                    if (!activity.getMainBinding().toolbarContent.actionThree.getText().toString().equalsIgnoreCase(getString(R.string.enroll))) {
                        Bundle bundle = new Bundle();
                        // The sanitizer parses the query string, and Utils.parseFilters turns its
                        // parameter list into the serializable "Filter" extra.
                        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer("?buckets[]=eazysave-deals");
                        bundle.putSerializable("Filter", Utils.parseFilters(urlQuerySanitizer.getParameterList()));
                        openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT);
                    }
                } else {
                    // A logged-out tap opens AccountActivity with OVERRIDE_BACK set.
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
    public void onLoggedIn(Integer loginAction) {
        // Only code 10 reloads; other codes are ignored. Unboxing a null event would throw a
        // NullPointerException.
        if (loginAction == 10)
            viewModel.getCitiPrivilegeData();
    }

    /** A Citi payment (RazorPayHandler) was verified: the privilege data loads again to show it. */
    public void onPaymentVerified() {
        retry();
    }

    public void onPrivilegeResponse(CitiBankPrivilegeResponse response) {
        if (activity == null) return;
        setLoadingVisible(false);
        if (response.isSuccess()) {

            // The value is passed as HTML content, not as an address: with a null base URL the web
            // view renders it as markup.
            String walkInUrl = response.getWebViewUrl();
            binding.setModel(response.privilege);
            binding.webView.loadDataWithBaseURL(null, walkInUrl, "text/html", "UTF-8", null);

            activity.getMainBinding().toolbarContent.actionRow.setVisibility(View.VISIBLE);


            // Membership decides both the button label and the header height below.
            boolean showSlug = response.privilege.is_member;

            // Label table: logged out gives "Login To Enroll", logged in as a non-member gives the
            // enroll string, and a member gets "Explore Prepaid Deals", which the click listener
            // routes to the listing.
            if (!SharedPref.isLoggedIn()) {
                activity.getMainBinding().toolbarContent.actionThree.setText("Login To Enroll");
            } else if (!showSlug && SharedPref.isLoggedIn()) {
                activity.getMainBinding().toolbarContent.actionThree.setText(getString(R.string.enroll));
            } else {
                activity.getMainBinding().toolbarContent.actionThree.setText("Explore Prepaid Deals");
            }

            applyBottomMargin(activity.getMainBinding().toolbarContent.actionRow);

            // Example: on a 1080 px wide screen a member gets 1080 × 7/9 = 840 px and a non-member
            // 1080 × 39/40 = 1053 px.
            int height = (int) (AppUtils.getDisplayMetrics().widthPixels * (showSlug ? 7f / 9f : 39f / 40f));

            activity.getCitiBinding().rootLayout.getLayoutParams().height = height;
            // The height is changed on the existing params object in place, so a layout request is
            // needed for it to take effect.
            activity.getCitiBinding().getRoot().requestLayout();

            activity.getCitiBinding().setPrivilegeModel(response.privilege);
            activity.getCitiBinding().setTitle(SharedPref.getUserNameOrGuest());
            // Applies the new bindings immediately instead of on the next frame.
            activity.getCitiBinding().executePendingBindings();

        } else {
            showErrorView(0, response.getErrorMessage());
        }
    }

    /**
     * getHeight is 0 before layout, so the margin is applied on the first global layout pass. The
     * scroll view gets a bottom margin equal to the row's height so the row does not cover its
     * content.
     */
    private void applyBottomMargin(View view) {

        final ViewTreeObserver treeObserver = view.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, view.getHeight());
                binding.contentScrollView.setLayoutParams(params);

                // removeOnGlobalLayoutListener throws on a dead observer, and removing the
                // listener keeps the margin from being recomputed on every layout.
                if (treeObserver.isAlive()) {
                    treeObserver.removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    @Override
    public void initToolbar() {
        // The loader goes off when a page finishes rendering, back on when one starts, and is also
        // cleared by onPrivilegeResponse.
        setLoadingVisible(true);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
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
                if (getActivity() instanceof BaseActivity) {
                    new DeeplinkHandler(getActivity()).handleDeeplink(Uri.parse(url), new Bundle());
                }
                return true;
            }

        });

        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

}
