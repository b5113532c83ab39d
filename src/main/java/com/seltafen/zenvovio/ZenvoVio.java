/*
 * Sets up process-wide services when the app starts, in a fixed order: preferences and networking,
 * install-source metadata for Branch, WebEngage push, Clarity session recording, notification
 * channels, Google Analytics, remote config, Firebase analytics and the push token. It then syncs
 * the logged-in user's profile and builds the view model. The static context and analytics fields
 * are set in onCreate, so static helpers that read them must run after it. onSessionStart and
 * onSessionStop feed the inSession flag, which isWithinSessionWindow reads and then clears.
 * syncUserProfile pushes stored user data to WebEngage and registers the Clarity session callback,
 * and does nothing for logged-out users.
 */
package com.seltafen.zenvovio;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.seltafen.zenvovio.database.AppDatabase;
import com.seltafen.zenvovio.database.AppExecuters;
import com.seltafen.zenvovio.deeplink.utils.ActivityStackTracker;
import com.seltafen.zenvovio.model.BadgeDetail;
import com.seltafen.zenvovio.model.Subscription;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.network.NetworkUtils.ImageQuality;
import com.seltafen.zenvovio.task.CountryCodeTask;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.LocationService;
import com.seltafen.zenvovio.util.RemoteConfigUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.renlato.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.webengage.pushtemplates.CustomCallback;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.PushChannelConfiguration;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.UserProfile;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;
import com.webengage.sdk.android.utils.Gender;

import io.branch.referral.Branch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvoVio extends Application {

    /**
     * Set from getApplicationContext in onCreate; getAppContext and getAppResources read it, so
     * static callers that run before onCreate get null.
     */
    private static Context appContext;
    private static GoogleAnalytics analyticsTracker;
    /**
     * Only configureTracker writes this, and it replaces the value on each call.
     */
    private static Tracker globalTracker;
    private AppExecuters appExecuters;
    private Location location;
    private String serviceType;
    private CountryCodeTask.CountryDetails countryDetails;
    /**
     * Created near the end of onCreate; SessionLifeCycleListener checks it for null, so a session
     * start reported before then is not forwarded.
     */
    public ZenvoVioViewModel viewModel;
    public int pendingCount = 0;
    private FirebaseAnalytics firebaseAnalytics;
    private RemoteConfigUtils remoteConfigUtils;
    /**
     * Derived as startCount == stopCount in onSessionStart and onSessionStop, and reset to false
     * by isWithinSessionWindow.
     */
    private boolean inSession;
    /**
     * Public flag that isWithinSessionWindow clears whenever lastActivityTime is positive.
     */
    public boolean sessionStartPending;

    /**
     * Running totals that are never reset here; only whether they are equal matters, through
     * inSession.
     */
    private int startCount = 0;
    private int stopCount = 0;
    /**
     * Epoch milliseconds of the last activity; a value of 0 or less counts as unset and makes
     * isWithinSessionWindow return false.
     */
    private long lastActivityTime = 0;
    public ImageQuality imageQuality = ImageQuality.MEDIUM_PLUS;
    public Double totalSavings = 0.0;
    /**
     * Static, so it can be read without the instance; it stays empty until the remote config fetch
     * started in onCreate calls loadRecommendationType.
     */
    public static String mlRecommendationType = "";
    public Subscription subscription;
    public long sessionStartTime = 0;


    /**
     * Runs as the fetchConfig completion callback, after remoteConfigUtils has been assigned in
     * onCreate.
     */
    private void loadRecommendationType() {
        mlRecommendationType = remoteConfigUtils.getRemoteConfig().getString("ml_recommendation_type");
    }

    public void setCountryDetails(CountryCodeTask.CountryDetails countryDetails) {
        this.countryDetails = countryDetails;
    }

    public void setLocation(Location location) {
        this.location = location;
    }


    public void setLastActivityTime(long lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    /**
     * Each call adds one start, and inSession is true only when starts and stops balance: counts
     * of 1 start and 0 stops give false, and a following stop making 1/1 gives true.
     */
    public void onSessionStart() {
        startCount++;
        inSession = startCount == stopCount;
        AppLog.logDebug(getClass().getSimpleName(), startCount + " start, stop " + stopCount);
    }

    public void onSessionStop() {
        stopCount++;
        inSession = startCount == stopCount;
        AppLog.logDebug(getClass().getSimpleName(), startCount + " start, stop " + stopCount);
    }

    public void syncUserProfile() {
        syncUserProfile(false);
    }

    /**
     * Both steps return early unless SharedPref reports a logged-in user, so a call while logged
     * out changes nothing.
     */
    public void syncUserProfile(boolean isWhatsAppOptInRequired) {
        updateWebEngageUser(isWhatsAppOptInRequired);
        setupClaritySessionCallback();
    }

    /**
     * Receives the Firebase Cloud Messaging token from onCreate, logs it and hands it to WebEngage
     * as its registration id.
     */
    private static void registerPushToken(String id) {
        AppLog.logInfo("FCM_ID", "id: " + id);
        System.out.println("FCM_ID id: " + id);
        WebEngage.get().setRegistrationID(id);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // on devices older than Android 5.0.
        MultiDex.install(this);
    }

    public AppExecuters getAppExecuters() {
        // Creates the executors lazily if onCreate has not assigned them yet; onCreate then
        // replaces the field with a fresh instance anyway.
        if (appExecuters == null)
            this.appExecuters = new AppExecuters();
        return this.appExecuters;
    }

    public CountryCodeTask.CountryDetails getCountryDetails() {
        return countryDetails;
    }

    public AppDatabase getDatabase() {
        // Passes the field as it stands, without the lazy creation done in getAppExecuters.
        return AppDatabase.getInstance(this, appExecuters);
    }

    public ZenvoVioViewModel getViewModel() {
        return viewModel;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * The service ("delivery" or another) the app serves at the user's current location; no screen
     * of the build sets one yet, so it is null and the menu asks for an address each time.
     */
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because Network, SharedPref, LocationService and setupWebViewSuffix below
        // all read this context.
        appContext = getApplicationContext();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        Network.initialize(appContext);
        // SharedPref must be initialised before syncUserProfile reads the stored user data.
        SharedPref.init(appContext);
        setupBranchInstallSource();

        // WebEngage is set up before syncUserProfile, which calls WebEngage.get().user().
        setupWebEngage();
        initClarity();
        // Once a channel exists, the platform keeps its importance and sound; on later launches,
        // creating it again updates only the name and description.
        createNotificationChannels();


        this.appExecuters = new AppExecuters();


        subscription = new Subscription();
        AppLog.logInfo("GeoController", "App::" + System.currentTimeMillis());
        SharedPref.setBlockingApiCall(false);
        LocationService.Companion.getInstance().init(appContext);
        this.analyticsTracker = GoogleAnalytics.getInstance(this);
        this.analyticsTracker.setDryRun(getResources().getBoolean(R.bool.analytics_dryRun));
        remoteConfigUtils = new RemoteConfigUtils();
        // The fetch is asynchronous, so mlRecommendationType changes only when its callback runs.
        remoteConfigUtils.fetchConfig(() -> loadRecommendationType());

        initFirebaseAnalytics();
        try {
            // The token arrives asynchronously; the catch drops only exceptions thrown while the
            // request is being started.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> registerPushToken(token));
        } catch (Exception ignored) {

        }

        // Runs after SharedPref and WebEngage are ready, because it reads the first and writes to
        // the second.
        syncUserProfile();
        setupWebViewSuffix();
        // Created after setupWebEngage, so a WebEngage session event that fires before this line
        // finds viewModel null and is skipped.
        this.viewModel = new ZenvoVioViewModel(this);

        // Empties the tracker's activity list before registering it for activity lifecycle
        // callbacks.
        ActivityStackTracker.INSTANCE.getActivities().clear();
        registerActivityLifecycleCallbacks(ActivityStackTracker.INSTANCE);

        ClarityConfig config = new ClarityConfig(getString(R.string.clarity_id));
        Clarity.initialize(appContext, config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initFirebaseAnalytics() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void setupClaritySessionCallback() {

        // Only logged-in users get the callback, so Clarity tags are set only for their sessions.
        if (!SharedPref.isLoggedIn())
            return;
        ClaritySessionCallback callback = new ClaritySessionCallback();
        // ClaritySessionCallback calls setClarityUserTags with each session id that Clarity
        // reports.
        Clarity.setOnSessionStartedCallback(callback);
    }

    private void updateWebEngageUser(boolean isWhatsAppOptInRequired) {

        if (!SharedPref.isLoggedIn())
            return;
        String user_name = SharedPref.getUserNameOrGuest().trim();
        // The name is split on single spaces, so "X Y Z" gives first name "X Y" and last name "Z".
        // A single word stays whole as the first name and no last name is set. A doubled space
        // makes an empty token, which the trims absorb when it falls in the first-name part.
        String[] components = user_name.trim().split(" ");

        if (components.length > 1)
            user_name = TextUtils.join(" ", Arrays.copyOfRange(components, 0, components.length - 1)).trim();

        User user = WebEngage.get().user();
        user.setUserProfile(new UserProfile.Builder()
                .setFirstName(user_name)
                .setEmail(SharedPref.getUserEmail())
                .setBirthDate(SharedPref.getDob())
                .setPhoneNumber(SharedPref.getPhoneOrEmpty())
                .build());
        if (components.length > 1)
            user.setLastName(components[components.length - 1]);
        // Gender is set only for male, female or other, compared case-insensitively; any other
        // stored value leaves the profile gender as it was.
        if (SharedPref.getUserGender().equalsIgnoreCase("male")) {
            user.setGender(Gender.MALE);
        } else if (SharedPref.getUserGender().equalsIgnoreCase("female")) {
            user.setGender(Gender.FEMALE);
        } else if (SharedPref.getUserGender().equalsIgnoreCase("other")) {
            user.setGender(Gender.OTHER);
        }
        Map<String, Object> attributes = new HashMap<>(); //set any key-value attributes
        Gson gson = new Gson();
        // Badges stored as a JSON array of BadgeDetail are joined by name with ", ", so badges
        // named Gold and Silver give "Gold, Silver".
        ArrayList<BadgeDetail> badges = gson.fromJson(SharedPref.getCustomerBadges(), new TypeToken<ArrayList<BadgeDetail>>() {
        }.getType());
        String badge_name = "";
        for (BadgeDetail badge : badges) {
            if (StringUtils.isNullOrEmpty(badge_name))
                badge_name = badge.name;
            else
                badge_name = badge_name + ", " + badge.name;
        }
        attributes.put("Photo", SharedPref.getProfilePicUrl());
        attributes.put("City ID", SharedPref.getCityCode());
        attributes.put("Dining Privileges", badge_name);
        // EazyPoints is sent as an int only when the stored text parses after trimming, so " 120 "
        // gives 120. Null, empty or non-numeric text throws NumberFormatException, which is
        // logged, and the attribute is left out.
        try {
            String eazypoints = SharedPref.getEazypoints();
            if (!StringUtils.isNullOrEmpty(eazypoints)) {
                eazypoints = eazypoints.trim();
            }
            int eazypoints_int = Integer.parseInt(eazypoints);
            attributes.put("EazyPoints", eazypoints_int);
        } catch (NumberFormatException exception) {
            AppLog.logDebug(getClass().getSimpleName(), "Number format exception");
        }
        attributes.put("lifetime_savings", getLifetimeSavings());
        attributes.put("prime_saving", getPrimeSavings());
        attributes.put("card_saving", getCardSavings());

        attributes.put("Prime Member", SharedPref.isPrime());
        attributes.put("Prime_Plan_Id", SharedPref.getPrimeSubscriptionId());
        attributes.put("Auto_Renew", SharedPref.isPrimeAutoRenewalStatus());

        attributes.put("User Referral Code", SharedPref.getReferCode());
        attributes.put("App Version", 396);
        // Locale.US keeps date parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // Prime_End_Date is sent only for prime users with a stored end date. The date is
            // moved to 23:59:59 in the default time zone so the whole last day counts, and an
            // unparseable date is printed and skipped.
            if (SharedPref.isPrime() && !StringUtils.isNullOrEmpty(SharedPref.getPrimeEndDate())) {
                Date prime_date = format.parse(SharedPref.getPrimeEndDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(prime_date);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                attributes.put("Prime_End_Date", calendar.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        attributes.put("Device ID", SharedPref.getDeviceId());
        attributes.put("Anniversary", SharedPref.getAnniversary());
        user.setAttributes(attributes);

        // The user is logged in only once, guarded by a stored flag; later syncs update the
        // profile and attributes without logging in again.
        if (!SharedPref.isWebengageProfile()) {
            user.login(SharedPref.getUserId());
            SharedPref.setWebengageProfile(true);
        }
        boolean isNotificationEnabled = false;
        // Below Android 13 there is no runtime notification permission, so push counts as enabled;
        // from 13 onward it follows the POST_NOTIFICATIONS grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            isNotificationEnabled = true;
        } else if (ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            isNotificationEnabled = true;
        }

        user.setOptIn(Channel.PUSH, isNotificationEnabled);
        user.setDevicePushOptIn(isNotificationEnabled);
        // WhatsApp opt-in is only ever set to true here; passing false leaves any existing opt-in
        // unchanged.
        if (isWhatsAppOptInRequired)
            user.setOptIn(Channel.WHATSAPP, true);

    }


    /**
     * Called by ClaritySessionCallback for each new session; every tag is read fresh from
     * SharedPref on each call.
     */
    public static void setClarityUserTags(String sessionId) {
        Clarity.setCustomTag("payeazy_rank", String.valueOf(SharedPref.getPayeazyRank()));
        if (SharedPref.isPrime()) {
            Clarity.setCustomTag("user_prime", "true");
        } else {
            Clarity.setCustomTag("user_prime", "false");
        }

        // card_user is set only for card users whose stored card type is non-empty; otherwise this
        // call does not touch that tag.
        if (SharedPref.isCardUser() && SharedPref.getCardUserDetails() != null && !StringUtils.isNullOrEmpty(SharedPref.getCardUserDetails().getCard_type())) {
            Clarity.setCustomTag("card_user", SharedPref.getCardUserDetails().getCard_type());
        }

        AppLog.logInfo("Clarity", "Session Url: " + Clarity.getCurrentSessionUrl());
    }

    public RemoteConfigUtils getRemoteConfigUtils() {
        return remoteConfigUtils;
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static GoogleAnalytics getAnalyticsTracker() {
        return ZenvoVio.analyticsTracker;
    }

    private void createNotificationChannels() {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "555";
            String channelDescription = "Notification as per your actions on application.";
            final int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel basicNotificationChannel = new NotificationChannel(notificationChannelId, "General", importance);
            basicNotificationChannel.setDescription(channelDescription);

            String sampleNotificationChannelId = "556";
            String sampleChannelTitle = "Basic Notification";
            String channelDescriptionTwo = "Notification as per your actions on application.";
            // Builds the sound URI from this package's tone raw resource for the high-importance
            // channel.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tone);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            final int highImportance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(sampleNotificationChannelId, sampleChannelTitle, highImportance);
            notificationChannel.setDescription(channelDescriptionTwo);
            notificationChannel.setSound(uri, audioAttributes);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(basicNotificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Reads total_saving from the stored JSON. Null or empty data gives 0.0, and malformed JSON is
     * logged and also gives 0.0. A missing or non-numeric total_saving gives NaN from optDouble.
     */
    private Double getLifetimeSavings() {
        String savingsJson = SharedPref.getLifetimeSavingsData();
        if (StringUtils.isNullOrEmpty(savingsJson))
            return 0.0;
        try {
            JSONObject jsonObject = new JSONObject(savingsJson);
            return jsonObject.optDouble("total_saving");
        } catch (JSONException e) {
            AppLog.logDebug(getClass().getSimpleName(), e.getMessage());
        }
        return 0.0;

    }

    /**
     * Same parsing as getLifetimeSavings, applied to the stored prime savings JSON.
     */
    private Double getPrimeSavings() {
        String savingsJson = SharedPref.getPrimeSavingsData();
        if (StringUtils.isNullOrEmpty(savingsJson))
            return 0.0;
        try {
            JSONObject jsonObject = new JSONObject(savingsJson);
            return jsonObject.optDouble("total_saving");
        } catch (JSONException e) {
            AppLog.logDebug(getClass().getSimpleName(), e.getMessage());
        }
        return 0.0;

    }

    /**
     * Same parsing as getLifetimeSavings, applied to the stored card savings JSON.
     */
    private Double getCardSavings() {
        String savingsJson = SharedPref.getCardSavingsData();
        if (StringUtils.isNullOrEmpty(savingsJson))
            return 0.0;
        try {
            JSONObject jsonObject = new JSONObject(savingsJson);
            return jsonObject.optDouble("total_saving");
        } catch (JSONException e) {
            AppLog.logDebug(getClass().getSimpleName(), e.getMessage());
        }
        return 0.0;

    }

    public static Context getAppContext() {
        return ZenvoVio.appContext;
    }

    // Returns the name of the current process, or null if it can't be found
    private String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Matches this process id against the running app processes; a null process list or no
        // match yields null.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * Must run after onCreate, because analyticsTracker is set there. Each call builds a new
     * tracker from tracker_config and replaces globalTracker.
     */
    public static Tracker configureTracker() {
        ZenvoVio.globalTracker = ZenvoVio.getAnalyticsTracker().newTracker(R.xml.tracker_config);

        ZenvoVio.globalTracker.enableAdvertisingIdCollection(true);

        ZenvoVio.globalTracker.setAppVersion(ZenvoVio.getAppContext().getString(R.string.app_version));

        // Set app name.
        ZenvoVio.globalTracker.setAppName(ZenvoVio.getAppContext().getString(R.string.application_name));

        // Set up reporting of uncaught exceptions.
        ZenvoVio.globalTracker.enableExceptionReporting(ZenvoVio.getAppContext().getResources().getBoolean(R.bool.report_exceptions));

        return ZenvoVio.globalTracker;
    }

    private void setupWebViewSuffix() {
        // From Android 9 (API 28), processes may not share a WebView data directory. Any process
        // whose name differs from the package name, which is the main process's name, gets its own
        // name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(ZenvoVio.getAppContext());
            String appName = getPackageName();
            if (null != processName && !appName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void setupBranchInstallSource() {

        // Tags Branch requests with the installer: a null installer or any unlisted package gives
        // third_party, and the two listed Google packages give play_store.
        Branch branch = Branch.getAutoInstance(this);
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName == null)
            branch.setRequestMetadata("installation_source", "third_party");
        else if (installerPackageName.equals("com.google.android"))
            branch.setRequestMetadata("installation_source", "play_store");
        else if (installerPackageName.equals("com.android.vending"))
            branch.setRequestMetadata("installation_source", "play_store");
        else
            branch.setRequestMetadata("installation_source", "third_party");
    }

    public boolean isInSession() {
        return inSession;
    }

    private void initClarity() {
        ClarityConfig config = new ClarityConfig(getString(R.string.clarity_id));
        Clarity.initialize(appContext, config);
    }

    public boolean isWithinSessionWindow() {
        // An unset activity time returns false without touching inSession or sessionStartPending.
        if (lastActivityTime <= 0) {
            return false;
        }

        // Reading consumes the state: past the guard, every call clears inSession and
        // sessionStartPending, so a second call returns false until onSessionStart or
        // onSessionStop sets inSession again.
        boolean withinTime = inSession;
        inSession = false;
        sessionStartPending = false;

        Calendar lastActivity = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        lastActivity.setTimeInMillis(lastActivityTime);

        // True only when inSession was set and lastActivityTime lies after the current clock time;
        // a time now or in the past gives false.
        if (withinTime && now.before(lastActivity)) {
            return true;
        }

        return false;
    }


    private void setupWebEngage() {
        String subscriptionName = "Zenvovio Notification";
        String subscriptionDescription = "Notifications";
        String channelSound = "tone";


        // Default channel settings WebEngage uses for its pushes: max importance, and the tone
        // sound referred to by resource name.
        PushChannelConfiguration pushChannelConfiguration = new PushChannelConfiguration.Builder()
                .setNotificationChannelName(subscriptionName)
                .setNotificationChannelDescription(subscriptionDescription)
                .setNotificationChannelImportance(NotificationManager.IMPORTANCE_MAX)
                .setNotificationChannelSound(channelSound)
                .build();

        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(getString(R.string.webengage_token))
                .setDebugMode(false)
                .setPushSmallIcon(R.mipmap.ic_notification)
                .setPushLargeIcon(R.mipmap.ic_notification)
                .setPushAccentColor(ResourcesCompat.getColor(getResources(), R.color.red_shade7, null))
                .setDefaultPushChannelConfiguration(pushChannelConfiguration)
                .setSessionDestroyTime(300L)
                .build();
        WebEngage.engage(this, webEngageConfig);

        // Registered so WebEngage receives activity lifecycle events; new sessions then reach
        // viewModel through SessionLifeCycleListener.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));

        WebEngage.registerLifeCycleCallback(new SessionLifeCycleListener(this));

        WebEngage.registerCustomPushRenderCallback(new CustomCallback());
        WebEngage.registerCustomPushRerenderCallback(new CustomCallback());
        WebEngage.registerPushNotificationCallback(new PushNotificationCallbacks() {
            @Override
            public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData pushNotificationData) {
                // A non-empty "channel" string in the push's custom data replaces its channel id;
                // the same object is returned whether or not it was changed.
                if (pushNotificationData != null) {
                    if (pushNotificationData.getCustomData() != null) {
                        if (StringUtils.isNotNullOrEmpty(pushNotificationData.getCustomData().getString("channel")))
                            pushNotificationData.setChannelId(pushNotificationData.getCustomData().getString("channel"));
                    }
                }
                return pushNotificationData;
            }

            @Override
            public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {

            }

            @Override
            public boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData) {
                return false;
            }

            @Override
            public void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {

            }

            @Override
            public boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String buttonId) {
                return false;
            }
        });
    }

}
