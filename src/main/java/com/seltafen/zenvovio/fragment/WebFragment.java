/*
 * A fragment loads a URL from its arguments into a WebView, adding a loc_code query parameter and
 * request headers. It routes the links a page opens: phone links go to the dialer, the coupon
 * popup link opens CouponDialog, app links go to DeeplinkHandler, and all other URLs load back
 * into the WebView. A JavaScript bridge named Android lets the page start a payment, show a
 * subscription plan, ask for login or open a deep link. The WebViewClient callbacks share the
 * hasError and urlOverridden flags to decide when the progress bar hides and the page becomes
 * visible. initUi sets launchArgs, which loadWebUrl, the footer click and onPageFinished all read,
 * so it must run before them.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.model.PaymentArguments;
import com.seltafen.zenvovio.payment.PaymentFlowHelper;
import com.seltafen.zenvovio.prime.fragment.PrimeSubscriptionsFragment;
import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtility;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.renlato.R;
import com.renlato.databinding.WebPageBinding;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends BaseFragment {

  private WebPageBinding binding;
  private String pageTitle;
  private CouponDialog couponDialog;
  /**
   * Set when a navigation passes through shouldOverrideUrlLoading and cleared in onPageStarted.
   * While it is set, onPageFinished leaves the progress bar and visibility alone.
   */
  private boolean urlOverridden;
  /**
   * Set in initUi from getArguments(); null until then.
   */
  private Bundle launchArgs;
  public PaymentFlowHelper paymentHelper;
  /**
   * Set by onReceivedError and cleared at the next page start, so a failed load never reveals the
   * WebView in onPageFinished.
   */
  private boolean hasError;

  public static WebFragment newInstance(Bundle args) {
    WebFragment fragment = new WebFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }

  /**
   * useCache only decides whether the open is tracked: false, used by initUi, logs a
   * webview-opened event with the final URL. The request itself is built the same way either way.
   */
  private void loadWebUrl(boolean useCache) {
    String url = launchArgs.getString("url");
    Uri uri = Uri.parse(url);
    if (uri != null) {
      String locationCode = uri.getQueryParameter("loc_code");
      // loc_code is added only when absent. A URL without it gains loc_code set to the saved
      // location code, while a URL that already has one keeps its own value.
      if (locationCode == null) {
        uri = uri.buildUpon().appendQueryParameter("loc_code", SharedPref.getLocationCode()).build();
      }

      String suppliedTitle = uri.getQueryParameter("title");
      // A non-empty title query parameter replaces the title taken from the arguments or the app
      // name.
      if (!StringUtils.isEmpty(suppliedTitle)) {
        pageTitle = suppliedTitle;
      }

      url = uri.toString();
    }

    if (!useCache) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("URL", url);
      new TrackingUtils.Builder()
          .setContext(getActivity())
          .track(getString(R.string.event_webview_opened), params);
    }
    HashMap<String, String> params = new HashMap<>();
    // The bearer header is added only for a logged-in user and is read fresh on each load. The
    // Build and Medium headers go on every load.
    if (SharedPref.isLoggedIn()) {
      params.put("Authorization", "Bearer " + SharedPref.getAccessToken());
    }
    params.put("Build", "396");
    params.put("Medium", "Android");
    binding.webView.loadUrl(url, params);

  }

  private void showCouponDialog(String title) {
    // A new dialog is created on each call. A successful code reloads the page through retry, and
    // cancel does nothing.
    couponDialog = new CouponDialog(getActivity(), title);
    couponDialog.setListener(new CouponDialog.CouponDialogListener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onApplied(String appliedCode) {
        retry();
      }
    });
    couponDialog.show();

  }

  @Override
  public void initUi() {
    launchArgs = getArguments();
    // Without a url argument there is nothing to show, so the hosting activity is finished.
    if (launchArgs == null || !launchArgs.containsKey("url")) {
      getActivity().finish();
      return;
    }
    binding.progressBar.setVisibility(View.VISIBLE);
    loadWebUrl(false);
    binding.webView.getSettings().setLoadsImagesAutomatically(true);
    binding.webView.getSettings().setJavaScriptEnabled(true);
    // Exposes WebAppInterface to page scripts as window.Android, so the page can call makePayment,
    // showPlan, loginUser and openDeepLink.
    binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");
    binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    binding.webView.getSettings().setDomStorageEnabled(true);

    // Only the first key found, in the order pay, success, fail, sets the footer text.
    if (launchArgs.containsKey("amex_pay")) {
      binding.footerText.setText("Enroll Now");
    } else if (launchArgs.containsKey("amex_success")) {
      binding.footerText.setText("Already Enrolled\nStart Exploring Restaurants");
    } else if (launchArgs.containsKey("amex_fail")) {
      binding.footerText.setText("Revise Your Payment");
    }

  }

  @Override
  public void initListeners() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    // Uses the title chosen in onCreateView, or the URL's title parameter if loadWebUrl has
    // already replaced it.
    setScreenName(pageTitle);
    showHtmlMessage("");
  }

  @Override
  public void retry() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    if (binding.progressBar != null) {
      binding.progressBar.setVisibility(View.VISIBLE);
    }
    // Reloads with tracking skipped, after showing the progress bar again.
    loadWebUrl(true);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null) {
      Window window = getActivity().getWindow();
      AppUtility.applyStatusBarInsets(getActivity().getWindow(), binding.getRoot(), true);
      AppUtility.setStatusBarColor(window, ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_shade_22), false, true);
    }
  }

  @Subscribe
  public void onApplyReferralCodeResponse(PointsResponse response) {
    // Only a response stamped with this fragment's transaction time is handled; any other response
    // is ignored here.
    if (getTransactionTime() != response.getRequestTime()) {
      return;
    }
    if (couponDialog != null) {
      couponDialog.dismiss();
    }
    if (response.isSuccess()) {
      MessageUtils.showToast(getActivity(), "Yeah , you can access eatout now");
    } else {
      MessageUtils.showToast(getActivity(), "Your code seems incorrect, please click again and enter new code");
    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
    // while it has a view.
    BusProvider.bus.register(this);
    if (getActivity() instanceof GenericActivity) {
      setStatusBarColor(R.color.status_bar_gradient_end);
      ((GenericActivity) getActivity()).clearToolbarScrollFlags();
    }
    // The title defaults to the app name when the arguments carry no title.
    pageTitle = getString(R.string.app_name);
    if (getArguments() != null && getArguments().containsKey("title")) {
      pageTitle = getArguments().getString("title");
    }
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    BusProvider.bus.unregister(this);
    // After unregistering, a WebView with history steps back one page; otherwise the base class's
    // isLoginRequired is called.
    if (binding.webView.canGoBack()) {
      binding.webView.goBack();
    } else {
      super.isLoginRequired();
    }
  }

  /** A payment the page started (makePayment) was verified: the page loads again to show it. */
  public void onPaymentVerified() {
    loadWebUrl(true);
  }

  @Subscribe
  public void onLoggedIn(Integer usage) {
    // Only an event equal to 10 reloads the page; other values are ignored. Reloading reads the
    // login state again, so the Authorization header matches the current session.
    if (usage == 10) {
      loadWebUrl(true);
    }
  }

  @Override
  public void initViewModel() {

    binding.footerText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A logged-out user gets the login dialog, and its positive button opens AccountActivity
        // with OVERRIDE_BACK set.
        if (!SharedPref.isLoggedIn()) {
          DialogUtils.showLoginDialog(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (which == DialogInterface.BUTTON_POSITIVE) {
                Bundle b = new Bundle();
                b.putBoolean("OVERRIDE_BACK", true);
                openActivity(AccountActivity.class, b, true);
              }
              dialog.dismiss();
            }
          });
        } else {
          // amex_pay and amex_fail create a PaymentFlowHelper for this fragment. amex_success
          // returns RESULT_OK and finishes the activity. With none of these keys, the click does
          // nothing.
          if (launchArgs.containsKey("amex_pay") || launchArgs.containsKey("amex_fail")) {
            paymentHelper = new PaymentFlowHelper(WebFragment.this);
          } else if (launchArgs.containsKey("amex_success")) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
          }
        }
      }
    });
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Flagged before any check, so onPageFinished for the page being navigated away from does
        // not reveal it. onPageStarted clears the flag when the next load begins.
        urlOverridden = true;
        // Once the fragment is detached or the activity is finishing, nothing is started, but true
        // is still returned so the WebView does not load the URL itself.
        if (url != null && getActivity() != null && !getActivity().isFinishing() && isAdded()) {
          if (url.startsWith("tel:")) {

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
            view.reload();
            return true;
          } else if (url.startsWith("exampleapp://showpopup/eatout")) {
            showCouponDialog("Enter the Early Access Code");
            new TrackingUtils.Builder()
                .setContext(getActivity())
                .track(getString(R.string.event_click_to_unlock), new HashMap<>());
          } else {
            Uri appUri = Uri.parse(url);
            // App links are routed to the deep link handler, anything else loads in the web view
            if (url.startsWith("exampleapp://") || (appUri != null && appUri.getHost() != null && appUri.getHost().matches("(?i)([a-z0-9-]+\\.)*exampleapp\\.[a-z]+"))) {
              // With a host activity that is not a BaseActivity, the app link is dropped.
              if (getActivity() instanceof BaseActivity) {
                DeeplinkHandler deeplinkHandler = new DeeplinkHandler(getActivity());
                deeplinkHandler.handleDeeplink(appUri, new Bundle());
              }
            } else {
              // The URL is loaded explicitly, and the final true stops the WebView from loading it
              // a second time.
              view.loadUrl(url);
            }
          }
        }
        return true;
      }

      @Override
      public void onLoadResource(WebView view, String url) {

      }

      @Override
      public void onPageFinished(WebView view, String url) {
        AppLog.logInfo("menu", "onPageFinished" + urlOverridden);
        // After an error, or when the finishing page was replaced through
        // shouldOverrideUrlLoading, the progress bar and views are left as they are.
        if (hasError) {
          return;
        }
        if (urlOverridden) {
          return;
        }
        if (binding.progressBar != null) {
          binding.progressBar.setVisibility(View.GONE);
        }
        binding.webView.setVisibility(View.VISIBLE);
        // The footer appears for any of the three amex keys, but the title text only for amex_pay.
        if (launchArgs.containsKey("amex_pay") || launchArgs.containsKey("amex_success") || launchArgs.containsKey("amex_fail")) {
          binding.footerText.setVisibility(View.VISIBLE);
        }
        if (launchArgs.containsKey("amex_pay")) {
          binding.titleText.setVisibility(View.VISIBLE);
        }

      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Setting the flag makes the following onPageFinished return early, so the error view
        // stays in place of the page.
        hasError = true;
        AppLog.logInfo("menu", "onReceivedError" + urlOverridden);
        if (binding.progressBar != null) {
          binding.progressBar.setVisibility(View.GONE);
        }
        showErrorView(0, null);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        hasError = false; // Reset error state
        urlOverridden = false; // Reset urlOverridden state
        AppLog.logInfo("menu", "onPageStarted" + urlOverridden);
        showContent();
      }
    });

  }

  @Override
  public void initToolbar() {
  }

  public WebPageBinding getBinding() {
    return binding;
  }

  @Override
  public View getContentView() {
    return binding.webView;
  }

  /**
   * Page scripts call these methods on a background thread, so each one posts its work to the
   * WebView's UI thread before it touches dialogs, views or fragments.
   */
  class WebAppInterface {

    @JavascriptInterface
    public void makePayment(String payload) {
      binding.webView.post(new Runnable() {
        @Override
        public void run() {
          // A logged-out user gets the login dialog instead, and no payload is parsed.
          if (!SharedPref.isLoggedIn()) {
            DialogUtils.showLoginDialog(getActivity(), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  Bundle b = new Bundle();
                  b.putBoolean("OVERRIDE_BACK", true);
                  openActivity(AccountActivity.class, b, true);
                }
                dialog.dismiss();
              }
            });
          } else {
            // A payload that is not valid JSON ends in the catch, which shows a toast and prints
            // the stack trace.
            try {
              JSONObject payloadObject = new JSONObject(payload);
              String paymentType = payloadObject.optString("payment_type");
              // Reuses a helper made by the footer click or by an earlier call, and creates one
              // only when none exists.
              if (paymentHelper == null) {
                paymentHelper = new PaymentFlowHelper(WebFragment.this);
              }
              PaymentArguments paymentArguments = new PaymentArguments();
              paymentArguments.setAmount("2");
              paymentArguments.setWebFragmentDynamicPaymentType(paymentType);

            } catch (JSONException ex) {
              MessageUtils.showToast(getActivity(), "Try again or contact customer care.");
              ex.printStackTrace();
            }
          }
        }
      });
    }

    @JavascriptInterface
    public void showPlan(String payload){
      AppLog.logDebug("WebFragment", "JavascriptInterface");
        binding.webView.post(new Runnable() {
          @Override
          public void run() {
            // Empty payloads are ignored, and any exception while parsing or opening the plan is
            // only logged.
            if (!StringUtils.isEmpty(payload)) {
              try {
                JSONObject jsonObject = new JSONObject(payload);
                String code = jsonObject.optString("code");

                new TrackingUtils.Builder()
                    .setContext(getActivity())
                    .trackBasic(new HashMap<>(), getString(R.string.event_subscribe_prime_now_clicked));

                Bundle bundle = new Bundle();
                // The page's code value reaches PrimeSubscriptionsFragment as raw_query, and the
                // fragment is added to fragment_container through addFragment.
                bundle.putString("raw_query", code);
                addFragment(PrimeSubscriptionsFragment.Companion.newInstance(bundle), R.id.fragment_container, true, true);
              } catch (Exception ex) {
                AppLog.logDebug(WebFragment.class.getSimpleName(), ex.getMessage());
              }
            }
          }
        });
    }

    @JavascriptInterface
    public void loginUser() {
      binding.webView.post(new Runnable() {
        @Override
        public void run() {
          // Unlike makePayment, this method shows the login dialog even when the user is already
          // logged in.
          DialogUtils.showLoginDialog(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (which == DialogInterface.BUTTON_POSITIVE) {
                Bundle b = new Bundle();
                b.putBoolean("OVERRIDE_BACK", true);
                openActivity(AccountActivity.class, b, true);
              }
              dialog.dismiss();
            }
          });
        }
      });
    }

    @JavascriptInterface
    public void openDeepLink(String payload) {
      binding.webView.post(new Runnable() {
        @Override
        public void run() {
          if (!StringUtils.isEmpty(payload)) {
            try {
              JSONObject jsonObject = new JSONObject(payload);
              String code = jsonObject.optString("code");
              String type = jsonObject.optString("type");
              // Only a payload whose type equals deeplink, ignoring case, and whose code is
              // non-empty is opened. For example, type DeepLink with a non-empty code passes.
              // Other payloads do nothing.
              if ("deeplink".equalsIgnoreCase(type) && !StringUtils.isEmpty(code)) {
                if (getActivity() instanceof BaseActivity) {
                  Bundle bundle = new Bundle();
                  // A code containing leaderboard adds Tab=1 to the deep link's arguments.
                  if(code.contains("leaderboard")){
                    bundle.putInt("Tab", 1);
                  }
                  DeeplinkHandler deeplinkHandler = new DeeplinkHandler(getActivity());
                  deeplinkHandler.handleDeeplink(Uri.parse(code), bundle);
                }

              }
            } catch (JSONException ex) {
              ex.printStackTrace();

            }
          }
        }
      });

    }

  }

}
