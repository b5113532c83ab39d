/*
 * Hosts the home screen: a ViewPager of explore pages driven by a custom bottom navigation, plus
 * the startup work around it. onCreate styles the window, redirects to login or location setup
 * when needed, and reads any tab target from the intent or a deferred link. It then either fetches
 * a fresh location (first creation) or builds the pager at once. The Otto bus delivers location,
 * profile, permission and settings results to the @Subscribe methods, and the location and profile
 * handlers drop replies whose request time differs from the session start time. A LiveData version
 * check and the Play in-app update flow choose between a forced UpdateActivity, a soft dialog or a
 * restart snackbar, while preference listeners close the screen once the user is logged out.
 */
package com.seltafen.zenvovio.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.adapter.ExploreAdapter;
import com.seltafen.zenvovio.adapter.ExplorePagerAdapter;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.BookingPagerFragment;
import com.seltafen.zenvovio.fragment.ExplorePagerFragment;
import com.seltafen.zenvovio.fragment.ProfileFragment;
import com.seltafen.zenvovio.fragment.TrendsPagerFragment;
import com.seltafen.zenvovio.model.ExploreBottomTabData;
import com.seltafen.zenvovio.model.NewSuggestion;
import com.seltafen.zenvovio.model.PermissionRestaurant;
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.HyperServiceHolder;
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.DortaRixPaymentManager;
import com.seltafen.zenvovio.response.AppConfigResponse;
import com.seltafen.zenvovio.response.AppUpdateResponse;
import com.seltafen.zenvovio.response.ProfileResponse;
import com.seltafen.zenvovio.response.SuggestionResponse;
import com.seltafen.zenvovio.task.AppVersionTask;
import com.seltafen.zenvovio.task.LocateTask;
import com.seltafen.zenvovio.task.PushTokenTask;
import com.seltafen.zenvovio.task.SettingsTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.uber.LocationFetcher;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtility;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DeferredLinkUtils;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.ExploreNavigator;
import com.seltafen.zenvovio.util.FontUtils;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.NotificationPermission;
import com.seltafen.zenvovio.util.RemoteConfigUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.viewmodel.ExploreViewModel;
import com.renlato.R;
import com.renlato.databinding.HomeActivityBinding;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.otto.Subscribe;
import com.webengage.sdk.android.WebEngage;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MainActivity class. The controlling center of the app
 * Controls {@link BaseFragment} transactions, user account management and common listener actions.
 */
public class MainActivity extends BaseActivity implements InstallStateUpdatedListener, SharedPreferences.OnSharedPreferenceChangeListener, Observer {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private ExplorePagerAdapter pagerAdapter;
    /**
     * Page the user is on, set by onPageSelected and by the initial page in setupViewPager; used
     * to route activity results, refresh on resume and decide which fragment may set action bar
     * titles.
     */
    private BaseFragment currentFragment;
    /**
     * Latest fix from LocationFetcher; requestLocationUpdate geocodes it, or shows a toast when it
     * is still null.
     */
    public Location location;
    /**
     * Kilometres between that fix and the location stored in SharedPref, computed in
     * requestUserLocation only while no session start is pending.
     */
    public double distance = 0;
    /**
     * Home tab to open, taken from the 'explore-tab-position' bundle extra or, later in onCreate,
     * from a deferred link's home_tab parameter, which overwrites it.
     */
    public String exploreTabPosition = "";
    /**
     * Update copy from the latest version response; showUpdateScreen falls back to the persisted
     * copies when these are null.
     */
    private String updateMessage;
    private String updateTitle;
    private AlertDialog alertDialog;
    private HomeActivityBinding binding;
    private AppUpdateManager appUpdateManager;
    /**
     * Short links from Branch, filled by the asynchronous generateShortUrl callbacks, so they stay
     * null until those callbacks succeed.
     */
    private String branchReferralLink, branchPrimeLink;
    /**
     * Activity-scoped view model that supplies the bottom tab list, the near-me state and the
     * events-tab lookup.
     */
    public ExploreViewModel exploreViewModel;
    private Window window;
    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one;
     * setupHomeContent can run several times, and without the removal each run would add another
     * listener and repeat tracking and refreshes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Restarts the application's session clock only once the gap since sessionStartTime reaches
     * the limit below; a resume 20 minutes after the start keeps it, while one 31 minutes after
     * moves it to the current time.
     */
    private void updateSessionTime() {
        final ZenvoVio application = (ZenvoVio) getApplication();
        long currentTime = System.currentTimeMillis();

        // 30 minutes
        if (currentTime - application.sessionStartTime < 1800000L) {
            return;
        } else {
            application.sessionStartTime = currentTime;
        }
    }


    /**
     * Publishes three launcher shortcuts that open site URLs through ACTION_VIEW, then asks remote
     * config for a refresh. onCreate calls it only on API 25 (N_MR1) and above.
     * setDynamicShortcuts replaces any dynamic shortcuts already published, so repeated launches
     * don't add duplicates.
     */
    private void setupShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            ShortcutInfo payEazyShortcut = new ShortcutInfo.Builder(this, "payeazy")
                    .setShortLabel("PayEazy")
                    .setLongLabel("PayEazy : Extra Discounts / Offers")
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://www.zenvovio.com/ed-payeazy")))
                    .setIcon(Icon.createWithResource(this, R.drawable.explore_logo)).build();

            ShortcutInfo nearMeShortcut = new ShortcutInfo.Builder(this, "nearme")
                    .setShortLabel("Book Now Nearby")
                    .setLongLabel("Book Now Nearby")
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://www.zenvovio.com/restaurants?near-me=near-me")))
                    .setIcon(Icon.createWithResource(this, R.drawable.explore_logo)).build();

            ShortcutInfo foodTrendsShortcut = new ShortcutInfo.Builder(this, "foodtrends")
                    .setShortLabel("Food Trends")
                    .setLongLabel("Food Trends")
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://www.zenvovio.com/food-trends")))
                    .setIcon(Icon.createWithResource(this, R.drawable.explore_logo)).build();

            // getSystemService can return null for a service that isn't available, so the list is
            // published only when the manager exists.
            if (shortcutManager != null)
                shortcutManager.setDynamicShortcuts(Arrays.asList(payEazyShortcut, nearMeShortcut, foodTrendsShortcut));
        }

        // Remote config is fetched with a null callback, so nothing here waits for or reacts to
        // the result.
        RemoteConfigUtils remoteConfigUtils = ((ZenvoVio) getApplication()).getRemoteConfigUtils();
        if (remoteConfigUtils != null)
            remoteConfigUtils.fetchConfig(null);
    }

    /**
     * Installed as the pager's touch listener; returning true consumes every touch, so swipes
     * never reach the ViewPager and pages change only through setCurrentItem calls from tabs,
     * intents and back.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Any Boolean posted on the bus logs the user out, whatever its value.
     */
    @Subscribe
    public void onLogout(Boolean aBoolean) {

        logoutUser();
    }

    /**
     * Bus result of the geocode started in requestLocationUpdate.
     */
    @Subscribe
    public void onLocationResponse(SuggestionResponse suggestionResponse) {


        // A reply tagged with another session start time belongs to an earlier request and is
        // ignored, so a late reply can't overwrite a location chosen since.
        if (getSessionStartTime() != suggestionResponse.getRequestTime()) {
            return;
        }

        // On success the suggestion's city, location code, region hierarchy ids and both
        // coordinate pairs are persisted, and the skip flag is cleared.
        if (suggestionResponse.isSuccess()) {
            NewSuggestion suggestion = suggestionResponse.getSuggestion();
            SharedPref.setCity(suggestion.city_code, suggestion.city_name);
            SharedPref.setLocation(this, suggestion.code, suggestion.name);

            SharedPref.setCityId(suggestion.city_id);
            SharedPref.setRegionId(suggestion.region_id);
            SharedPref.setAreaId(suggestion.area_id);
            SharedPref.setSubareaId(suggestion.subarea_id);
            SharedPref.setGroupId(suggestion.group_id);

            SharedPref.setLatitude(suggestion.lat);
            SharedPref.setLongitude(suggestion.lng);

            SharedPref.setSelectedLocationLat(suggestion.locationLat);
            SharedPref.setSelectedLocationLng(suggestion.locationLng);

            SharedPref.setLocationSkipped(false);

            // The application's last activity time is set ten minutes ahead of now, not to now.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, 10);
            ((ZenvoVio) getApplication()).setLastActivityTime(cal.getTimeInMillis());

        } else {
            // On failure the stored location is left unchanged, and home content is still set up
            // below in both cases.
            MessageUtils.showToast(this, getString(R.string.location_error_msg));
        }
        setupHomeContent();


    }


    /**
     * Reads the optional nested 'bundle' extra; without it, or without the key, exploreTabPosition
     * keeps its current value.
     */
    private void readExploreTabExtra() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            if (bundle.containsKey("explore-tab-position")) {
                exploreTabPosition = bundle.getString("explore-tab-position", "");
            }
        }
    }

    private void requestLocationUpdate() {

        // Clears the dialog-denied state with null, then geocodes the latest fix as a 'lat,lng'
        // string on the shared executor.
        SharedPref.setLocationDialogDenied(null);
        if (location != null) {
            // The task carries getSessionStartTime(), the value onLocationResponse compares with
            // the reply's request time.
            final LocateTask locateTask = new LocateTask(location.getLatitude() + "," + location.getLongitude(), getSessionStartTime());
            AppExecutors.getExecutor().submit(locateTask);
        } else {
            MessageUtils.showToastWithDuration(MainActivity.this, "Some error occurred please update your location manually.", Toast.LENGTH_LONG);
        }
    }

    /**
     * Runs the action configured for a bottom tab. Types 'home' and 'event' switch to pager pages
     * 0 and 1 and set the container background to white or black; 'deeplink' hands the link to
     * DeeplinkHandler; 'payeazy' opens the stored popup target through the first page. A null type
     * returns early, and any other type does nothing.
     */
    private void handleBottomTabAction(String type, String deeplink, String tabName) {
        if (type == null) {
            return;
        }
        switch (type) {
            case "home":

                resetStatusBar();
                binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                viewPager.setCurrentItem(0, true);
                trackTabSelected("Home");
                break;
            case "event":

                resetStatusBar();
                viewPager.setCurrentItem(1, true);
                trackTabSelected("event");
                binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                break;
            case "deeplink":

                if (deeplink != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "Home Tab");
                    DeeplinkHandler deeplinkHandler = new DeeplinkHandler(MainActivity.this);
                    deeplinkHandler.handleDeeplink(Uri.parse(deeplink), bundle);
                }
                // Deeplink tabs are tracked only when they have a non-empty name, while the fixed
                // types always track.
                if (StringUtils.isNotEmpty(tabName)) {
                    trackTabSelected(tabName);
                }
                break;
            case "payeazy":

                // Both the popup response and the PayEazy data must be stored; otherwise the user
                // gets a toast, and the tab is still tracked below.
                if (!StringUtils.isEmpty(SharedPref.getPopResponse()) && !StringUtils.isEmpty(SharedPref.getPayEazyData())) {
                    // The popup target is dispatched with page 0 as its fragment, and only when
                    // that page is an ExplorePagerFragment.
                    if (pagerAdapter.fragments.get(0) instanceof ExplorePagerFragment) {
                        try {
                            JSONObject popupJson = new JSONObject(SharedPref.getPopResponse());
                            String popupDeeplink = popupJson.optString("code");

                            // The '{loc_code}' placeholder in the popup code is filled with the
                            // stored location code; code 'x?l={loc_code}' with location 'abc'
                            // gives 'x?l=abc'.
                            popupDeeplink = popupDeeplink.replace("{loc_code}", SharedPref.getLocationCode());
                            // A customer_id parameter is appended only for a stored positive user
                            // id and only when the link doesn't contain 'zenvovio.com'; user '42'
                            // turns 'x?l=abc' into 'x?l=abc&customer_id=42'.
                            if (!StringUtils.isEmpty(SharedPref.getUserId()) && Integer.parseInt(SharedPref.getUserId()) > 0 && !popupDeeplink.contains("zenvovio.com")) {
                                Uri uri = Uri.parse(popupDeeplink).buildUpon().appendQueryParameter("customer_id", SharedPref.getUserId()).build();
                                popupDeeplink = uri.toString();
                            }

                            // The params mirror an explore item click, with deal and collection
                            // names left null.
                            LinkedHashMap params = new LinkedHashMap<>();
                            params.put(ExploreAdapter.ClickParams.TYPE, popupJson.optString("type"));
                            params.put(ExploreAdapter.ClickParams.CODE, popupDeeplink);
                            params.put(ExploreAdapter.ClickParams.TITLE, popupJson.optString("title"));
                            params.put(ExploreAdapter.ClickParams.SOURCE, popupJson.optString("source"));
                            params.put(ExploreAdapter.ClickParams.DEAL_NAME, null);
                            params.put(ExploreAdapter.ClickParams.COLLECTION_TITLE, null);
                            ExploreNavigator.handleParamsClick((BaseFragment) pagerAdapter.fragments.get(0), params, null, true);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    MessageUtils.showToast(MainActivity.this, "Please trying restart the application or wait, we are working on it.");
                }


                trackTabSelected("PayEazy");
                break;
        }
    }

    /**
     * A review bundle takes priority over a deep link path. DEFERRED_DATA is removed only once one
     * of them is consumed (a link before it is handed on, as the handler keeps it again while the
     * user is not ready), and any exception is swallowed so onCreate continues.
     */
    private void handleDeferredLink() {
        try {
            if (!StringUtils.isEmpty(SharedPref.getDeferredData())) {
                Bundle bundle = DeferredLinkUtils.Companion.getReviewBundle();
                if (bundle != null) {
                    startGenericActivity(bundle, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT);
                    SharedPref.removeKey("DEFERRED_DATA");
                } else {
                    String path = DeferredLinkUtils.Companion.getDeepLinkPath();
                    if (!StringUtils.isEmpty(path)) {
                        Uri deepLink = Uri.parse(path);
                        SharedPref.removeKey("DEFERRED_DATA");
                        // A home_tab parameter only selects the start tab, so '...?home_tab=2'
                        // sets exploreTabPosition to '2'; since this runs after
                        // readExploreTabExtra, it overrides the intent extra. Other links are
                        // dispatched with an empty bundle.
                        if (null != deepLink && deepLink.getQueryParameterNames().contains("home_tab")) {
                            exploreTabPosition = deepLink.getQueryParameter("home_tab");
                        } else {
                            DeeplinkHandler deeplinkHandler = new DeeplinkHandler(MainActivity.this);
                            deeplinkHandler.handleDeeplink(deepLink, new Bundle());
                        }
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Requests two Branch short links keyed by the user's referral code: a referral link for
     * everyone and, for prime members, one carrying a premium-dining deeplink path. Both requests
     * are asynchronous and report to onBranchLinkGenerated and onBranchPrimeLinkGenerated, which
     * store the URLs for the getters.
     */
    private void createBranchLinks() {
        LinkProperties linkProperties = new LinkProperties()
                .setFeature("Referral")
                .setChannel("Android App")
                .addControlParameter("$desktop_url", "https://www.zenvovio.com/")
                .addControlParameter("$android_url", "https://play.google.com/store/apps/details?id=com.renlato")
                .addControlParameter("$ios_url", "https://itunes.apple.com/in/app/zenvovio-table-reservations/id1018594093?mt=8")
                .addControlParameter("referral_code", SharedPref.getReferCode());
        BranchUniversalObject branchObject = new BranchUniversalObject()
                .setCanonicalIdentifier(SharedPref.getReferCode())
                .setTitle("ZenvoVio - Table Reservations")
                .setContentDescription("Best Deals at Best Restaurants")
                .setContentImageUrl("https://www.zenvovio.com/web/atom/images/zenvovio-144x144.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        branchObject.generateShortUrl(this, linkProperties, this::onBranchLinkGenerated);
        if (SharedPref.isPrimeMember()) {
            // The created_on value uses the pattern yyyy-MM-dd-HH:mm:ss with the device clock and
            // default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            String url = "https://www.zenvovio.com/premium-prime-dining?referral_code=" + SharedPref.getReferCode() + "&created_on=" + formatter.format(Calendar.getInstance().getTime());
            // The prime request reuses the same LinkProperties, with the deeplink path and Type
            // added after the first request was issued.
            linkProperties.addControlParameter("$deeplink_path", url);
            linkProperties.addControlParameter("Type", "Deeplink");
            branchObject.generateShortUrl(this, linkProperties, this::onBranchPrimeLinkGenerated);
        }
    }

    /**
     * Builds the pager and bottom navigation anew: refreshes user details for logged-in users,
     * moves any existing pager to page 0, replaces the adapter and page listener, then requests
     * notification permission. It runs from onCreate, location results, location errors and
     * permission changes, so it must tolerate running more than once.
     */
    private void setupHomeContent() {


        if (SharedPref.isLoggedIn()) {
            // The detail task is tagged with the session start time, so profileResponse can drop
            // replies from other sessions.
            final UserDetailInternalTask userDetailReqTask = new UserDetailInternalTask(getSessionStartTime());
            AppExecutors.getExecutor().submit(userDetailReqTask.setForce(true));
        }

        if (viewPager != null) {
            viewPager.setCurrentItem(0, true);
        }

        setupPagerAdapter();
        setupViewPager();


        // Skipped once the activity is finishing, so no permission prompt is launched from a
        // closing screen.
        if (!isFinishing()) {
            NotificationPermission.INSTANCE.requestNotificationPermission(this, activityLauncher);
        }


    }

    /**
     * True when push tokens should be sent again: the token was never registered, or the stored
     * app version code or OS SDK version differs from the running one. onResume combines this with
     * a stored token and the API flag.
     */
    private boolean hasAppVersionChanged() {

        if (!SharedPref.isGcmRegistered()) {
            return true;
        }

        if (!SharedPref.getAppVersion().equals(AppUtils.getVersionCode())) {
            return true;
        }

        return !SharedPref.getOsVersion().equals(AppUtils.getSdkVersion());
    }

    /**
     * Attaches page tracking to the pager and, once bottom tab data exists, opens the page named
     * by the PAGE_NUMBER extra. setupPagerAdapter must run first, since the listener and the page
     * lookup read pagerAdapter.fragments.
     */
    public void setupViewPager() {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Only fragments still added to the activity are refreshed.
            private static void refreshFragment(final BaseFragment fragment) {
                if (fragment.isAdded()) {
                    fragment.onViewRefresh();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any drag or settle movement hides the soft keyboard.
                hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection logs a swipe event and the screen, makes the page current, and
                // syncs the bottom navigation highlight to the same index; the refresh is posted
                // so it runs after this callback returns.
                final BaseFragment fragment = (BaseFragment) pagerAdapter.fragments.get(position);
                trackEvent("Home Screen", "Swipe", fragment.getScreenName());
                currentFragment = fragment;
                trackScreen(fragment);
                viewPager.post(() -> refreshFragment(fragment));
                getSupportActionBar().hide();
                binding.bottomNavigation.setSelectedItemPosition(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (exploreViewModel.getBottomTabData() != null) {
            // PAGE_NUMBER defaults to 0. An index inside the fragment list becomes current at once
            // for tracking, and the pager moves there 2000 ms later; with 3 fragments, page 2 is
            // opened while page 5 is rejected.
            int page = getIntent().getIntExtra("PAGE_NUMBER", 0);
            if (page < pagerAdapter.fragments.size()) {
                currentFragment = (BaseFragment) pagerAdapter.fragments.get(page);
                trackScreen(currentFragment);
                viewPager.postDelayed(() -> openPageFromIntent(page), 2000);
            } else if (getIntent().hasExtra("PAGE_NUMBER")) {
                getIntent().removeExtra("PAGE_NUMBER");
                MessageUtils.showToast(this, "This functionality is not available at your location currently.");
            }
        }
    }

    /**
     * Page 0 needs no move because setupHomeContent already selected it; the extra is removed so
     * later reads of the intent default to 0.
     */
    private void openPageFromIntent(int page){
        resetStatusBar();
        if (page != 0){
            viewPager.setCurrentItem(page, true);
        }
        getIntent().removeExtra("PAGE_NUMBER");
    }



    /**
     * Installs the toolbar as the support action bar with logo and title enabled, then hides it;
     * onPageSelected keeps it hidden.
     */
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.pager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setLogo(R.drawable.toolbar_logo);
        getSupportActionBar().hide();
    }

    public HomeActivityBinding getBinding() {
        return binding;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Branch callback that stores the referral URL only when error is null; on failure
     * branchReferralLink keeps its previous value.
     */
    private void onBranchLinkGenerated(String url, BranchError error) {
        if (error == null) {
            AppLog.logInfo("BRANCH SDK", "got my Branch link to share: " + url);
            branchReferralLink = url;
        } else {
            AppLog.logInfo("BRANCH SDK", "No Referral generated for this user");
        }

    }
    /**
     * Same as the referral callback but for the prime link, also logging the error message on
     * failure.
     */
    private void onBranchPrimeLinkGenerated(String url, BranchError error) {
        if (error == null) {
            AppLog.logInfo("BRANCH SDK", "got my Branch Prime link to share: " + url);
            branchPrimeLink = url;
        } else {
            AppLog.logInfo("BRANCH SDK", "No Prime Referral generated for this user : " + error.getMessage());
        }

    }

    public String getBranchPrimeLink() {
        return branchPrimeLink;
    }

    public String getBranchReferralLink() {
        return branchReferralLink;
    }

    /**
     * Hides the location overlay views and sets the overlay background to translucent white;
     * onLocationPermissionChanged runs the same steps inline.
     */
    public void hideLocationOverlay() {
        binding.mainLayout.setVisibility(View.GONE);
        binding.tabGroup.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.translucent_white));
        binding.loader.g();
    }

    /**
     * Creates a fresh ExplorePagerAdapter on every call; an offscreen limit of 5 keeps up to five
     * pages on each side of the current one alive, and the bottom navigation listener is bound
     * again to onBottomTabSelected.
     */
    public void setupPagerAdapter() {
        pagerAdapter = new ExplorePagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.padding));
        viewPager.setOnTouchListener(MainActivity::consumeTouch);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomTabSelected);
    }

    /**
     * Maps bottom tab views to entries of the view model's tab list: the second, fourth and fifth
     * tabs use entries 1, 2 and 3, the first runs 'home' when the list is non-empty, and the third
     * always runs 'payeazy'. Nothing happens before the pager or tab data exist. With three
     * entries the fifth tab needs size > 3, so it is ignored.
     */
    private void onBottomTabSelected(View v) {
        if (viewPager == null || exploreViewModel.getBottomTabData() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.firstTab:

                if (!exploreViewModel.getBottomTabData().isEmpty()) {
                    handleBottomTabAction("home", null, "home");
                }
                break;
            case R.id.secondTab:

                if (exploreViewModel.getBottomTabData().size() > 1) {
                    ExploreBottomTabData data = exploreViewModel.getBottomTabData().get(1);
                    handleBottomTabAction(data.getActionType(), data.getActionLink(), exploreViewModel.getBottomTabData().get(1).getName());
                }
                break;
            case R.id.thirdTab:

                handleBottomTabAction("payeazy", null, "payeazy");
                break;
            case R.id.fourthTab:

                if (exploreViewModel.getBottomTabData().size() > 2) {
                    ExploreBottomTabData data = exploreViewModel.getBottomTabData().get(2);
                    handleBottomTabAction(data.getActionType(), data.getActionLink(), exploreViewModel.getBottomTabData().get(2).getName());
                }
                break;
            case R.id.fifthTab:

                if (exploreViewModel.getBottomTabData().size() > 3) {
                    ExploreBottomTabData data = exploreViewModel.getBottomTabData().get(3);
                    handleBottomTabAction(data.getActionType(), data.getActionLink(), exploreViewModel.getBottomTabData().get(3).getName());
                }
                break;
        }
    }

    /**
     * Asks the view model whether the pager's current index is the events tab.
     */
    public boolean isEventTabSelected() {
        int position = viewPager.getCurrentItem();
        return exploreViewModel.isSelectedTabEvents(position);
    }

    private void hideLoadingBar() {
        binding.loader.f();
    }

    /**
     * Shows the location overlay when the tab group is hidden, then either falls back to home
     * content without a location or starts a LocationFetcher on the executor.
     */
    private void requestUserLocation() {

        if (binding.tabGroup.getVisibility() == View.GONE) {
            binding.mainLayout.setBackgroundColor(Color.WHITE);
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.tabGroup.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.loader.post(MainActivity.this::hideLoadingBar);
        }
        // Either fine or coarse location permission is enough; with neither, location is marked
        // skipped and the home screen is built from stored data.
        final boolean hasBackgroundAccess = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasBackgroundAccess) {
            SharedPref.setLocationSkipped(true);
            setupHomeContent();
            return;
        }

        final LocationFetcher locationFetcher = new LocationFetcher(MainActivity.this, new LocationFetcher.LocationCallback2() {
            @Override
            public void onLocationFound(Location location) {
                // The distance and floating dialog run only while the application's
                // sessionStartPending is false, and the flag is set before anything else, so
                // repeated fixes in the same state skip this block.
                if (getApplication() instanceof ZenvoVio && !(((ZenvoVio) getApplication()).sessionStartPending)) {
                    ((ZenvoVio) getApplication()).sessionStartPending = true;
                    final Location currentLoc = new Location("");
                    currentLoc.setLatitude(SharedPref.getLocationLat());
                    currentLoc.setLongitude(SharedPref.getLocationLng());
                    MainActivity.this.location = location;
                    // distance compares the new fix with the coordinates currently stored in
                    // SharedPref.
                    distance = AppUtils.distanceKm(location, currentLoc);
                    int page = getIntent().getIntExtra("PAGE_NUMBER", 0);
                    // The 'FloatingDialog' bus event is posted only when the intent names no page
                    // other than 0.
                    if (page == 0) {
                        BusProvider.bus.post("FloatingDialog");
                    }

                }

                // Every fix is geocoded, including fixes that skipped the block above.
                requestLocationUpdate();

            }

            @Override
            public void onError(String message) {
                // A location error still builds the home screen from stored data.
                setupHomeContent();
            }
        }, true);
        AppExecutors.getExecutor().submit(locationFetcher);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        handleInstallState(state);
    }

    /**
     * A flexible update that is available and allowed starts the Play update flow with request
     * code 702, matched in onActivityResult; otherwise an update that is already downloaded goes
     * straight to the restart snackbar. Exceptions from starting the flow are printed and ignored.
     */
    private void handleAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(), 702);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * Creates the update manager that onActivityResult, handleInstallState, onRestartClicked and
     * onDestroy later use, then checks for an update asynchronously; only success results are
     * handled.
     */
    private void checkForAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            handleAppUpdateInfo(result);
        });

    }

    /**
     * Created during construction, so it already exists when setupHomeContent passes it to the
     * notification permission request.
     */
    private final ActivityResultLauncher activityLauncher = NotificationPermission.INSTANCE.registerPermissionLauncher(this);

    /**
     * Moves the pager on the next message loop pass. Any page above 1 is refused with a toast, as
     * is page 1 when the adapter holds only one page; with two pages, navigateToPage(1, true)
     * proceeds.
     */
    public void navigateToPage(int page, boolean smooth) {
        if (page > 1 || (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() == 1 && page > 0)) {
            MessageUtils.showToast(this, "This functionality is not available at your location currently.");
            return;
        }
        if (page == 1 || page == 0) {
            resetStatusBar();
        } else {
            setStatusBarStyle();
        }

        viewPager.post(() -> setPage(page, smooth));
    }

    private void setPage(int page, boolean smooth) {
        viewPager.setCurrentItem(page, smooth);
    }

    /**
     * Logs the FCM token and registers it with WebEngage.
     */
    private static void registerFcmToken(String id) {

        AppLog.logInfo("FCM_ID", "id: " + id);
        System.out.println("FCM_ID id: " + id);
        WebEngage.get().setRegistrationID(id);

    }

    /**
     * Snackbar action; completeUpdate installs the downloaded update, which restarts the app.
     */
    private void onRestartClicked(View v) {
        appUpdateManager.completeUpdate();
    }

    /**
     * Handles the version check result that arrives through onChanged. A forced update persists
     * the force flag, message and title, so later onCreate calls skip the check and go straight to
     * the update screen. An optional update is shown unless the user cancelled it for this same
     * version code; a cancel recorded under another version code doesn't suppress it. A failed
     * response changes nothing.
     */
    public void handleLocationResponse(AppUpdateResponse response) {
        if (response.isSuccess()) {
            updateMessage = response.getMessage();
            updateTitle = response.getTitle();


            if (response.isForceUpdate()) {
                SharedPref.setForceUpdate(true);
                SharedPref.setUpdateMessage(updateMessage);
                SharedPref.setUpdateTitle(updateTitle);
                showUpdateScreen(true);
            } else if (response.isOptionalUpdate() && (!SharedPref.isUpdateCancelled() || !SharedPref.getUpdateCancelledVersion().equalsIgnoreCase(AppUtils.getVersionCode()))) {
                showUpdateScreen(false);
            }
        }
    }

    /**
     * Once the download completes, the listener is removed so the snackbar is offered once for
     * this install.
     */
    public void handleInstallState(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.unregisterListener(this);
            showUpdateSnackbar();
        }
    }

    /**
     * Indefinite snackbar anchored to the footer, whose RESTART action completes the update.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.footer_layout), "A new version of the app has been downloaded! Kindly restart to update the app.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", this::onRestartClicked);

        // Font styling of the snackbar text and action is best effort; a missing view or typeface
        // error is ignored and the snackbar still shows.
        try {
            TextView snackbarActionTextView = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarActionTextView.setTypeface(FontUtils.getTypefaceByValue(FontUtils.Style.REGULAR.value));

            snackbarActionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
            snackbarActionTextView.setTypeface(FontUtils.getTypefaceByValue(FontUtils.Style.REGULAR.value));

        } catch (Exception e) {
        }
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Routes results by request code: 211 returns the pager to page 0, 702 (the update flow)
     * starts listening for install progress, and 1331 (with data) and 4321 are forwarded to the
     * current fragment only when it is an ExplorePagerFragment. Results that aren't RESULT_OK, and
     * other codes, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 211 && resultCode == RESULT_OK) {
            getViewPager().setCurrentItem(0, true);
        } else if (requestCode == 702 && resultCode == RESULT_OK) {
            appUpdateManager.registerListener(this);
        } else if (requestCode == 1331 && resultCode == RESULT_OK && data != null) {
            if (currentFragment instanceof ExplorePagerFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
        } else if (requestCode == 4321 && resultCode == RESULT_OK) {
            if (currentFragment instanceof ExplorePagerFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

    }

    /**
     * LiveData observer for the version check; the value is cast to AppUpdateResponse, so the
     * observed LiveData must carry only that type.
     */
    @Override
    public void onChanged(Object o) {
        handleLocationResponse((AppUpdateResponse) o);
    }

    /**
     * Logs a synthetic explore click marking the ML recommendation group, at position '-3'.
     */
    private void trackRecommendationMl() {
        final LinkedHashMap params = new LinkedHashMap<>();
        params.put(ExploreAdapter.ClickParams.TYPE, "RECOMMENDATION_ML");
        params.put(ExploreAdapter.ClickParams.TITLE, "RECOMMENDATION_ML");
        params.put(ExploreAdapter.ClickParams.POSITION, "-3");
        ExploreNavigator.trackExploreClick(this, params);
    }

    /**
     * Reacts to the two keys registered in onCreate. IS_RECOMMENDATION_ML unregisters itself
     * first, so the property and tracking happen at most once per registration. A change to either
     * key finishes the activity once the user is no longer logged in.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "IS_RECOMMENDATION_ML":

                SharedPref.unregisterListener("IS_RECOMMENDATION_ML", this);
                if (SharedPref.isRecommendationMl()) {
                    final String value = String.valueOf(SharedPref.isRecommendationMl());
                    FirebaseAnalytics.getInstance(this).setUserProperty("RECOMMENDATION_ML", value);
                    trackRecommendationMl();
                }
                // falls through to the login check
            case "ACCESS_TOKEN":
                if (!SharedPref.isLoggedIn()) {
                    finish();
                }
                break;
        }
    }

    /**
     * Returns true after starting another screen and finishing this one. Login is checked first: a
     * logged-out user goes to AccountActivity, while a logged-in user with no location code goes
     * to the allow-location screen only if location is required.
     */
    private boolean redirectIfNotLoggedIn() {
        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity");
            final Intent intent = new Intent(this, AccountActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (StringUtils.isEmpty(SharedPref.getLocationCode()) && SharedPref.isLocationRequired()) {
            startGenericActivity(new Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Order matters: pendingCount is incremented and the window styled before super.onCreate, and
     * the bus is registered after it. Branch links are requested before the redirect check, so
     * they are requested even when the user is sent away. Reading the tab extra before the
     * deferred link lets a link's home_tab win. A redirect returns before the layout is set, so
     * binding and viewPager stay null for that instance.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        ((ZenvoVio) getApplication()).pendingCount++;

        exploreViewModel = new ViewModelProvider(this).get(ExploreViewModel.class);

        window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.gray_shade_15));

        resetStatusBar();
        AppUtility.setNavigationBarColor(window, getResources().getColor(R.color.white), false);

        super.onCreate(bundle);
        BusProvider.bus.register(this);

        // Analytics identities and the preference listeners are set only for logged-in users;
        // onDestroy unregisters the listeners either way.
        if (SharedPref.isLoggedIn()) {
            FirebaseCrashlytics.getInstance().setUserId(SharedPref.getUserId());
            FirebaseAnalytics.getInstance(this).setUserId(SharedPref.getUserId());
            FirebaseAnalytics.getInstance(this).setUserProperty("CUSTOMER_ID", SharedPref.getUserId());
            Branch.getInstance().setIdentity(SharedPref.getUserId());
            SharedPref.registerListener("IS_RECOMMENDATION_ML", this);
            SharedPref.registerListener("ACCESS_TOKEN", this);
        }

        createBranchLinks();
        if (redirectIfNotLoggedIn()) {
            AppLog.logVerbose("SHARED_PREF", "SETFIRST LOGIN TRUE login flow" + "true");
            // The first-open flag records whether this launch went through the redirect.
            SharedPref.setAppFirstOpen(true);
            return;
        } else {
            AppLog.logVerbose("SHARED_PREF", "SETFIRST LOGIN FALSE login flow" + "false");
            SharedPref.setAppFirstOpen(false);
        }
        readExploreTabExtra();
        handleDeferredLink();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        SharedPref.setHomeOpened(true);

        initViews();

        // Only when the incremented count is exactly 1 are the stored coordinates zeroed and a
        // fresh fix requested behind the overlay; otherwise the home screen is built at once from
        // stored data.
        if (((ZenvoVio) getApplication()).pendingCount == 1) {

            // An empty click listener makes the overlay consume taps, so they don't reach the
            // views under it while the location is resolved.
            binding.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            SharedPref.setLatitude(0);
            SharedPref.setLongitude(0);
            requestUserLocation();
        } else {
            setupHomeContent();
        }

        // A persisted force flag skips the network check and reopens the update screen from stored
        // text; otherwise the activity observes the version LiveData for its own lifetime.
        if (!SharedPref.isForceUpdate()) {
            final AppVersionTask task = new AppVersionTask();
            task.fetchVersion().observe(this, this);
        } else {
            showUpdateScreen(true);
        }

        // Token retrieval is asynchronous; a ConcurrentModificationException thrown while starting
        // it is tracked as an API error event, and any other exception is ignored.
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(task -> {
                registerFcmToken(task);
            });
        } catch (ConcurrentModificationException e) {
            HashMap<String, String> eventProperties = new HashMap<>();
            eventProperties.put("Error Message", "ConcurrentModificationException");
            eventProperties.put("URL", e.toString());
            new TrackingUtils.Builder().setContext(ZenvoVio.getAppContext()).track(ZenvoVio.getAppContext().getString(R.string.event_api_error), eventProperties);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setupShortcuts();
        }

        checkForAppUpdate();

        if (SharedPref.isLoggedIn()) {
            WebEngage.get().user().login(SharedPref.getUserId());
        }

        // The payment SDK is initialised on every creation with a holder bound to this activity,
        // and any stored payment data is then cleared.
        HyperServiceHolder hyperServiceHolder = new HyperServiceHolder(this);
        DortaRixPaymentManager.Companion.initiateSdk(hyperServiceHolder, getString(R.string.dortarix_key));

        SharedPref.setPaymentData(null);

        // API 35 and above get white system bars set on the window; insets are applied on every
        // version.
        if (Build.VERSION.SDK_INT >= 35) {
            int color = ContextCompat.getColor(binding.getRoot().getContext(), R.color.white);
            AppUtility.setSystemBarColors(window, color, false, true);
        }
        AppUtility.applyWindowInsets(binding.getRoot(), false, true, true);

    }

    /**
     * Unregisters what onCreate and the update flow may have registered; the bus unregister sits
     * in a try, so any exception from it, or from clearing the last screen, is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPref.unregisterListener("IS_RECOMMENDATION_ML", this);
        SharedPref.unregisterListener("ACCESS_TOKEN", this);
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
        try {
            SharedPref.setLastScreen("");
            BusProvider.bus.unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Bus event for location permission changes, ignored in near-me mode. When permission is
     * granted and the application is outside its session window, a fresh location is requested.
     * Otherwise home content is set up when the tab group is visible, and when it isn't, the
     * overlay views are hidden and reset as in hideLocationOverlay.
     */
    @Subscribe
    public void onLocationPermissionChanged(PermissionRestaurant permissionRestaurant) {
        if (exploreViewModel.isNearMe()) {
            return;
        }
        if (getApplication() != null && getApplication() instanceof ZenvoVio && !((ZenvoVio) getApplication()).isWithinSessionWindow() && permissionRestaurant.isPermissionGranted()) {
            requestUserLocation();
            return;
        }

        if (binding.tabGroup.getVisibility() == View.VISIBLE) {
            setupHomeContent();
        } else {
            binding.mainLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.tabGroup.setVisibility(View.GONE);
            binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.translucent_white));
            binding.loader.g();
        }

    }

    /**
     * setIntent makes later getIntent calls see the new extras; a PAGE_NUMBER is navigated to and
     * then removed, so it isn't applied again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("PAGE_NUMBER")) {
            navigateToPage(intent.getIntExtra("PAGE_NUMBER", 0), true);
            intent.removeExtra("PAGE_NUMBER");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells WebEngage the user left the explore screen whenever this activity pauses.
        WebEngage.get().analytics().screenNavigated("Not Explore");
    }

    /**
     * Each resume refreshes logged-in user details and settings, checks Play services, resends the
     * push token when needed, refreshes and tracks the current page, and advances the session
     * clock.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPref.isLoggedIn()) {
            final UserDetailInternalTask userDetailReqTask = new UserDetailInternalTask(getSessionStartTime());
            AppExecutors.getExecutor().submit(userDetailReqTask.setForce(true));
        }

        int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        // When Play services is unavailable, a resolution dialog is shown, or a long toast when
        // the error has no dialog, and the push token step is skipped for this resume.
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, playServicesStatus, 69);
            if (dialog != null) {
                dialog.show();
            } else {
                MessageUtils.showToastWithDuration(this, getString(R.string.err_google_play_service), Toast.LENGTH_LONG);
            }

        } else if (hasAppVersionChanged() && SharedPref.contains("GCM_TOKEN") && SharedPref.isCallPushTokensApi()) {
            // The token is resent only when hasAppVersionChanged is true, a GCM_TOKEN is stored
            // and the token API is enabled.
            String token = SharedPref.getGcmToken();
            AppExecutors.getExecutor().submit(new PushTokenTask(token));
        }
        AppExecutors.getExecutor().submit(new SettingsTask().setForce(false));
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onViewRefresh();
            trackScreen(currentFragment);
        }
        updateSessionTime();
    }

    /**
     * Runs its location check before super.onStart. A fresh fix is requested only when the
     * application is in session, the pager exists and shows page 0, near-me mode is off and the
     * session window has passed; viewPager is null after an onCreate redirect, so that instance
     * never reaches binding here.
     */
    @Override
    protected void onStart() {
        if (((ZenvoVio) getApplication()).isInSession() && viewPager != null && viewPager.getCurrentItem() == 0) {
            if (!exploreViewModel.isNearMe() && !((ZenvoVio) getApplication()).isWithinSessionWindow()) {
                AppLog.logInfo(getClass().getSimpleName(), "Main Activity OnStart AutoLocation called");

                binding.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                requestUserLocation();
            }
        }
        // super.onStart and the analytics start report share one try, so an exception from either
        // is ignored.
        try {
            super.onStart();
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        } catch (Exception e) {

        }
    }

    /**
     * Stops analytics reporting and dismisses any dialog held in alertDialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    /**
     * Bus result of the user detail tasks; replies from other sessions are dropped, and the
     * subscription is stored on the application before its profile sync runs.
     */
    @Subscribe
    public void profileResponse(ProfileResponse profileResponse) {
        if (profileResponse.getRequestTime() != getSessionStartTime()) {
            return;
        }

        ((ZenvoVio) getApplication()).subscription = profileResponse.getSubscription();

        ((ZenvoVio) getApplication()).syncUserProfile();
    }

    /**
     * Maps the four pager fragment types to Firebase screen names; any other fragment sets no
     * screen.
     */
    private void trackScreen(Fragment fragment) {
        if (fragment instanceof ExplorePagerFragment) {
            ((ZenvoVio) getApplication()).getFirebaseAnalytics().setCurrentScreen(this, "NewExploreFragment", "NewExploreFragment");
        } else if (fragment instanceof BookingPagerFragment) {
            ((ZenvoVio) getApplication()).getFirebaseAnalytics().setCurrentScreen(this, "AllBookingFragment", "AllBookingFragment");
        } else if (fragment instanceof TrendsPagerFragment) {
            ((ZenvoVio) getApplication()).getFirebaseAnalytics().setCurrentScreen(this, "TrendFragment", "TrendFragment");
        } else if (fragment instanceof ProfileFragment) {
            ((ZenvoVio) getApplication()).getFirebaseAnalytics().setCurrentScreen(this, "MeFragment", "MeFragment");
        }
    }

    /**
     * Uses a stable layout with a solid black status bar.
     */
    private void setStatusBarStyle() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Clears the translucent status flag, then sets the decor to a stable fullscreen layout with a
     * transparent status bar, so content draws behind the bar. Used for pages 0 and 1, on back,
     * for the home and event tabs, and before opening an intent page.
     */
    private void resetStatusBar() {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        final int flags = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(
                (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR &
                        ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ));
        // Adjust layout
        int lFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        window.getDecorView().setSystemUiVisibility(lFlags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the params back;
     * clearing bits 0b0100 from flags 0b0110 leaves 0b0010.
     */
    private void setWindowFlag(final int bits, final boolean on) {
        final Window win = getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;

        } else {
            winParams.flags &= ~bits;

        }
        win.setAttributes(winParams);
    }

    /**
     * Each tab tap is tracked twice: as a tab-selected event with user info, and as an explore
     * click of type 'Bottom Tab Clicked' at position '100'.
     */
    private void trackTabSelected(String tabName) {
        final HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("name", tabName);
        new TrackingUtils.Builder().setContext(this).trackWithUserInfo(getString(R.string.event_tab_selected), properties, true);

        LinkedHashMap params = new LinkedHashMap<>();
        params.put(ExploreAdapter.ClickParams.TYPE, "Bottom Tab Clicked");
        params.put(ExploreAdapter.ClickParams.TITLE, tabName);
        params.put(ExploreAdapter.ClickParams.POSITION, "100");
        ExploreNavigator.trackExploreClick(this, params);
    }

    /**
     * Refreshes the bottom navigation banner when settings arrive, but only while the layout
     * exists and the activity is neither destroyed nor finishing, since binding stays null after a
     * redirect.
     */
    @Subscribe
    public void settingResponse(AppConfigResponse appConfigResponse) {
        if (binding != null && !isDestroyed() && !isFinishing()) {
            binding.bottomNavigation.refreshBanner();
        }
    }


    /**
     * Back from any page but the first returns to page 0 with a white navigation bar and
     * container; on page 0 the task moves to the background instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            resetStatusBar();
            AppUtility.setNavigationBarColor(window, getResources().getColor(R.color.white), false);
            binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            viewPager.setCurrentItem(0, true);
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Only the current fragment can set a title; a call from any other fragment clears the title
     * instead, so a background page's call leaves the action bar with no title.
     */
    public void setActionBarSpanned(final Spanned title, final BaseFragment fragment) {
        if (fragment == currentFragment && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(null);
        }
    }

    /**
     * Same rule as setActionBarSpanned, for plain text titles.
     */
    public void setActionBarTitle(final String title, final BaseFragment fragment) {
        if (fragment == currentFragment && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }else if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(null);
        }
    }

    /**
     * A subtitle from the current fragment also sets the title to null; calls from other fragments
     * change nothing.
     */
    public void setActionBarSubtitle(final String subtitle, final BaseFragment fragment) {
        if (fragment == currentFragment && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
            getSupportActionBar().setTitle(null);
        }
    }

    /**
     * Fills a missing title and message from SharedPref, which covers onCreate opening the forced
     * screen with no response in memory. A forced update opens UpdateActivity with those strings
     * and update_type true and finishes this activity; an optional one shows the soft update
     * dialog over it.
     */
    public void showUpdateScreen(boolean isForce) {
        if (updateMessage == null) {
          updateMessage = SharedPref.getUpdateMessage();
        }
        if (updateTitle == null) {
          updateTitle = SharedPref.getUpdateTitle();
        }

        if (isForce) {
            final Bundle bundle = new Bundle();
            bundle.putString("update_message", updateMessage);
            bundle.putString("update_title", updateTitle);
            bundle.putBoolean("update_type", isForce);
            final Intent startIntent = new Intent(this, UpdateActivity.class);
            startIntent.putExtras(bundle);
            startActivity(startIntent);
            finish();
        } else {
            DialogUtils.showSoftUpdateDialog(MainActivity.this, updateTitle, updateMessage);
        }
    }

}
