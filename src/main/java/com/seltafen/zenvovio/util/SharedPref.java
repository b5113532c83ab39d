/*
 * Keeps the app's user, session, location, subscription, update and server-config values in the
 * default SharedPreferences, with one static getter and setter per key. Most writes go through
 * saveString, saveInt, saveLong or saveBoolean. These stage the change on one shared editor, apply
 * it, and then notify any listeners registered for that key through registerListener, moving to
 * the main thread when needed. init must run before anything else, because every method reads the
 * static preferences, editor and listenerMap fields it creates. Structured values are stored as
 * JSON text and parsed with JSONObject or Gson, and coordinates are stored as strings. logout
 * resets the session keys in sequence, and the alias methods at the end forward to the keyed
 * accessors, so several names share one key.
 */
package com.seltafen.zenvovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.model.Booking;
import com.seltafen.zenvovio.model.CardDetailsData;
import com.seltafen.zenvovio.model.ConsentData;
import com.renlato.R;
import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngage;

import io.branch.referral.Branch;

import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPref {
    /**
     * The string values are what persist on the device. Renaming a constant keeps stored data
     * reachable, but changing its string leaves values saved under the old string unread.
     */
    private static final String KEY_CURRENCY = "CURRENCY";
    private static final String KEY_SUB_AREA = "SUB_AREA";
    private static final String KEY_BLOCKING_API_CALL = "BLOCKING_API_CALL";
    private static final String KEY_DEEPLINK_BLOCKED_URL = "DEEPLINK_BLOCKED_URL";
    private static final String KEY_MEAL_PERIOD_FILED = "meal_period_field";
    private static final String KEY_USER_GENDER = "USER_GENDER";
    private static final String KEY_CUSTOMER_BADGE = "customer_badges";
    private static final String KEY_TRANSACTION_RANK = "transaction_rank";
    private static final String KEY_BOOKING_BANNER = "booking_banner";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_REFER_CODE = "REFER_CODE";
    private static final String KEY_UTM_DETAILS = "UTM_DETAILS";
    private static final String KEY_BOOKING_COMPLETED_RANK = "booking_completed_rank";
    private static final String KEY_POINTS = "POINTS";
    private static final String KEY_NOTIFICATION_ENABLED = "NOTIFICATION_ENABLE";
    private static final String KEY_IS_PRIME = "IS_PRIME";
    private static final String KEY_DEFAULT_MEAL = "default_meal";
    private static final String KEY_UPDATE_CANCELLED_VERSION = "UPDATE_CANCELLED_VERSION";
    private static final String KEY_BOOKING_CONFIRMATION_TEXT = "BOOKING_CONFIRMATION_TEXT";
    private static final String KEY_NOTIFICATION_PERMISSION_TIME = "notification_permission_time";
    private static final String KEY_IS_RECOMMENDATION_ML = "IS_RECOMMENDATION_ML";
    private static final String KEY_DEFERRED_DATA = "DEFERRED_DATA";
    private static final String KEY_UPDATE_MESSAGE = "UPDATE_MESSAGE";
    private static final String KEY_BOOKING_CREATED_RANK = "booking_created_rank";
    private static final String KEY_PHONE = "PHONE";
    private static final String KEY_PAYEAZY_RANK = "payeazy_rank";
    private static final String KEY_REFERRAL_BANNER_CLOSE = "REFERRAL_BANNER_CLOSE";
    private static final String KEY_USER_SAVINGS = "USER_SAVINGS";
    private static final String KEY_DEVICE_ID = "DEVICE_ID";
    private static final String KEY_UPDATE_TITLE = "UPDATE_TITLE";
    private static final String KEY_BOOKING_EMPTY_ACTION = "booking_empty_action";
    private static final String KEY_PAYMENT_DELAY_SECONDS = "PAYMENT_DELAY_SECONDS";
    private static final String KEY_WEBENGAGE_PROFILE = "webengage_profile";
    private static final String KEY_DOB = "DOB";
    private static final String KEY_USE_REFER_CODE = "USE_REFER_CODE";
    private static final String KEY_CALL_PUSHTOKENS_API = "call_pushtokens_api";
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_LOGIN_TYPE = "LOGIN_TYPE";
    private static final String KEY_WHATSAPP_OPTIN_TEXT = "WHATSAPP_OPTIN_TEXT";
    private static final String KEY_EAZY_POINTS = "EAZYPOINTS";
    private static final String KEY_MEAL_PERIOD_FREEZE_TIME = "meal_period_freeze_time";
    private static final String KEY_IS_PVR_HALDIRAM = "IS_PVR_HALDIRAM";
    private static final String KEY_WHITE_DEEPLINK = "white_deeplink";
    private static final String KEY_FOLLOW_NEW_CONV_FEE_RULE = "follow_new_conv_fee_rule";
    private static final String KEY_CARD_SAVINGS = "CARD_SAVINGS";
    private static final String KEY_POP_RESPONSE = "pop_response";
    private static final String KEY_IS_CARD_USER = "IS_CARD_USER";
    private static final String KEY_LOCATION_LNG = "LOCATION_LNG";
    private static final String KEY_IS_EMAIL_VERIFIED = "is_email_verified";
    private static final String KEY_OS_VERSION = "OS_VERSION";
    private static final String KEY_PRIME_LINK = "PRIME_LINK";
    private static final String KEY_TUTORIAL_SHOWN = "TUTORIAL_SHOWN";
    private static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String KEY_POP_BLOCKED_CITIES = "pop_blocked_cities";
    private static final String KEY_UPDATE_CANCELLED = "UPDATE_CANCELLED";
    private static final String KEY_USER_EMAIL = "USER_EMAIL";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_ALLOWED_LOCATION = "ALLOWED_LOCATION";
    private static final String KEY_ALLOWED_PAX = "ALLOWED_PAX";
    private static final String KEY_USE_REFERRAL = "USE_REFERRAL";
    private static final String KEY_ANNIVERSARY = "ANNIVERSARY";
    private static final String KEY_PRIME_BANNER = "PRIME_BANNER";
    private static final String KEY_HOME_BILL_UPLOAD = "home_bill_upload";
    private static final String KEY_APP_VERSION = "APP_VERSION";
    private static final String KEY_PRIME_CALL = "PRIME_CALL";
    private static final String KEY_WALKTHROUGH_SHOWN = "WALKTHROUGH_SHOWN";
    private static final String KEY_AREA = "AREA";
    private static final String KEY_PRIME_END_DATE = "PRIME_END_DATE";
    private static final String KEY_SELECTED_LOCATION_LAT = "SELECTED_LOCATION_LAT";
    private static final String KEY_SELECTED_LOCATION_LNG = "SELECTED_LOCATION_LNG";
    private static final String KEY_PRIME_LOGO = "PRIME_LOGO";
    private static final String KEY_PRIME_SAVINGS_DETAIL = "PRIME_SAVINGS_DETAIL";
    private static final String KEY_PRIME_SAVINGS = "PRIME_SAVINGS";
    private static final String KEY_ONBOARDING_SHOWN = "ONBOARDING_SHOWN";
    private static final String KEY_PRIME_SUBSCRIPTION_ID = "PRIME_SUBSCRIPTION_ID";
    private static final String KEY_SUBSCRIPTION_EXPIRED = "SUBSCRIPTION_EXPIRED";
    private static final String KEY_PRIME_TENT_ICON = "PRIME_TENT_ICON";
    private static final String KEY_SAVED_CITY_RESPONSE = "SAVED_CITY_RESPONSE";
    private static final String KEY_PRIME_TITLE = "PRIME_TITLE";
    private static final String KEY_AUTO_SELECT_DEAL = "auto_select_deal";
    private static final String KEY_SUBSCRIPTION_MESSAGE = "SUBSCRIPTION_MESSAGE";
    private static final String KEY_PROFILE_PIC_URL = "PROFILE_PIC_URL";
    private static final String KEY_CARD_USER_DETAILS = "CARD_USER_DETAILS";
    private static final String KEY_GROUP_ID = "GROUP_ID";
    private static final String KEY_PRIME_AUTO_RENEWAL_STATUS = "PRIME_AUTO_RENEWAL_STATUS";
    private static final String KEY_SHOW_PARTNER_PROGRAM = "show_partner_program";
    private static final String KEY_IS_CONSENT_ENABLED = "is_consent_enabled";
    private static final String KEY_CITY_ID = "CITY_ID";
    private static final String KEY_SHOW_PRIME_SECTION = "show_prime_section";
    private static final String KEY_CONTACT_SYNCED = "CONTACT_SYNCED";
    private static final String KEY_COBRAND_ANIMATION = "COBRAND_ANIMATION";
    private static final String KEY_SHOW_WHATSAPP_OPTIN = "SHOW_WHATSAPP_OPTIN";
    private static final String KEY_CITY_CODE = "CITY_CODE";
    private static final String KEY_CITY_NAME = "CITY_NAME";
    private static final String KEY_LEADERBOARD_LINK = "leaderboard_link";
    private static final String KEY_LEADERBOARD_SHOW_NEW = "leaderboard_show_new";
    private static final String KEY_CONSENT_DATA = "CONSENT_DATA";
    private static final String KEY_LIFETIME_SAVINGS = "LIFETIME_SAVINGS";
    private static final String KEY_LOCATION_CODE = "LOCATION_CODE";
    private static final String KEY_COUPON_EMPTY_ACTION = "coupon_empty_action";
    private static final String KEY_LOCATION_LAT = "LOCATION_LAT";
    private static final String KEY_PRIME_RENEWAL_MESSAGE_DAYS = "prime_renewal_message_days";
    private static final String KEY_CURRENT_UPLOAD_BOOKING_ID = "CURRENT_UPLOAD_BOOKING_ID";
    private static final String KEY_LOCATION_NAME = "LOCATION_NAME";
    private static final String KEY_LOCATION_UPDATED_MANUALLY = "location_updated_manually";
    private static final String KEY_GCM_REGISTRATION = "GCM_REGISTRATION";
    private static final String KEY_GCM_TOKEN = "GCM_TOKEN";
    private static final String KEY_IS_EVENT_BLOCKED = "is_event_blocked";
    private static final String KEY_IS_INDIGO_PARTNER = "IS_INDIGO_PARTNER";
    private static final String KEY_UPDATE_AVAILABLE_MAJOR = "UPDATE_AVAILABLE_MAJOR";
    private static final String KEY_RAZORPAY_DELAY_TIME = "RAZORPAY_DELAY_TIME";
    private static final String KEY_REFER_IMAGE = "REFER_IMAGE";
    private static final String KEY_RESUME_BOOKING_DATA = "RESUME_BOOKING_DATA";
    private static final String KEY_PROFILE_BANNER = "profile_banner";
    private static final String KEY_IS_APP_FIRST_OPEN = "IS_APP_FIRST_OPEN";
    private static final String KEY_LOCATION_DIALOG_DENIED = "LOCATION_DIALOG_DENIED";
    private static final String KEY_RECENTLY_VISITED_RESTAURANT_CODE = "recently_visited_restaurant_code";
    private static final String KEY_CONCIERGE_CALL = "CONCIERGE_CALL";
    private static final String KEY_DUBAI_CALL = "DUBAI_CALL";
    private static final String KEY_MAP_ALTERNATE_LISTING = "map_alternate_listing";
    private static final String KEY_BILL_UPLOAD_TEXT = "bill_upload_text";
    private static final String KEY_BILL_UPLOAD_SUB_TEXT = "bill_upload_sub_text";
    private static final String KEY_BILL_CTA_TEXT = "bill_cta_text";
    private static final String KEY_CTA_TEXT_HEADING = "cta_text_heading";
    private static final String KEY_REGION = "REGION";
    private static final String KEY_REFERRAL = "REFERRAL";
    private static final String KEY_RENEWAL_TEXT = "renewal_text";
    private static final String KEY_RENEWAL_CURRENCY = "renewal_currency";
    private static final String KEY_RENEWAL_PERIOD_LEFT = "renewal_period_left";
    private static final String KEY_RENEWAL_PERIOD = "renewal_period";
    private static final String KEY_RENEWAL_PRICE = "renewal_price";
    private static final String KEY_RENEWAL_PROMO_TEXT = "renewal_promo_text";
    private static final String KEY_RENEWAL_PRIME_DATA = "renewal_prime_data";
    private static final String KEY_PRIME_BUTTON_TEXT = "prime_button_text";
    private static final String KEY_PRIME_BUTTON_ACTION = "prime_button_action";
    private static final String KEY_RENEWAL_STRIKE_PRICE = "renewal_strike_price";
    private static final String KEY_RATE_TEXT = "rate_text";
    private static final String KEY_SHOULD_RENEWABLE_CHECKED = "should_renewable_checked";
    private static final String KEY_CHAT_SUPPORT_LINK = "CHAT_SUPPORT_LINK";
    private static final String KEY_CONV_FEE_CONFIG = "conv_fee_config";
    private static final String KEY_BE_PRIME_LOGO = "BE_PRIME_LOGO";
    private static final String KEY_BOTTOM_SHEETS_SHOWN = "bottom_sheets_shown";
    private static final String KEY_SAVED_ADDRESSES = "saved_addresses";
    private static final String KEY_CURRENT_ADDRESS = "current_address";
    private static final String KEY_EXTERNAL_LINK_PATTERNS = "external_link_patterns";
    private static final String KEY_LAST_PAYMENT_ID = "last_payment_id";
    private static final String KEY_PAYEAZY_DATA = "payeazy_data";
    private static final String KEY_MEAL_PERIOD_INTRO_SHOWN = "meal_period_intro_shown";
    private static final String KEY_LOCATION_SKIPPED = "location_skipped";
    private static final String KEY_DEFAULT_ADDRESS_ID = "default_address_id";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_HOME_OPENED = "home_opened";
    private static final String KEY_LAST_SCREEN = "last_screen";

    public static boolean initialized;
    /**
     * Null until init runs. Every getter dereferences it directly.
     */
    private static SharedPreferences preferences;
    /**
     * One editor serves every write. A change staged by one setter is flushed by whichever apply
     * or commit runs next, including the commit calls in setEventBlocked, setPhone, removeKey and
     * logout.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Maps a preference key to a HashSet of change listeners. init creates it as a
     * ConcurrentHashMap, but the sets inside it are plain HashSets.
     */
    private static Map listenerMap;

    /**
     * Returns null when unset. logout calls setCurrency(null), which removes the key, so this
     * returns null again afterwards.
     */
    public static String getCurrency() {
        return preferences.getString(KEY_CURRENCY, null);
    }

    /**
     * Returns 0 both when nothing is stored and after setSubArea(null), which stores 0.
     */
    public static Integer getSubArea() {
        return preferences.getInt(KEY_SUB_AREA, 0);
    }

    public static void setBlockingApiCall(boolean blocking) {
        saveBoolean(KEY_BLOCKING_API_CALL, blocking);
    }

    /**
     * Returns JSON array text, defaulting to "[]". setDeeplinkBlockedUrl substitutes "[]" for
     * empty input, so this never returns null.
     */
    public static String getDeeplinkBlockedUrl() {
        return preferences.getString(KEY_DEEPLINK_BLOCKED_URL, "[]");
    }

    /**
     * A null array is ignored and the previous value stays stored. setDefaultMeal behaves
     * differently: it clears its key on null.
     */
    public static void setMealPeriodField(JSONArray array) {
        if (array != null) {
            saveString(KEY_MEAL_PERIOD_FILED, array.toString());
        }
    }

    public static void setUserGender(String gender) {
        saveString(KEY_USER_GENDER, gender);
    }

    public static String getCustomerBadges() {
        return preferences.getString(KEY_CUSTOMER_BADGE, "[]");
    }

    public static Integer getTransactionRank() {
        return preferences.getInt(KEY_TRANSACTION_RANK, 0);
    }

    /**
     * A null banner reaches saveString as null, so the key is removed and getBookingBanner returns
     * null.
     */
    public static void setBookingBanner(JSONObject bookingBanner) {
        saveString(KEY_BOOKING_BANNER, bookingBanner == null ? null : bookingBanner.toString());
    }

    public static void setUserName(String muserName) {
        saveString(KEY_USER_NAME, muserName);
    }

    public static String getReferCode() {
        return preferences.getString(KEY_REFER_CODE, null);
    }

    /**
     * Returns null both when nothing is stored and when the stored text is not valid JSON. The
     * parse error is logged, not thrown. setUtmDetails depends on that null to start a fresh
     * object.
     */
    public static JSONObject getUtmDetails() {
        try {
            JSONObject utmDetails = null;
            String storedJson = preferences.getString(KEY_UTM_DETAILS, null);
            if (!StringUtils.isEmpty(storedJson))
                utmDetails = new JSONObject(storedJson);
            return utmDetails;
        } catch (JSONException e) {
            AppLog.logDebug("SharedPref", e.getMessage());
        }
        return null;
    }

    /**
     * rank is unboxed into saveInt's int parameter, so passing null throws NullPointerException.
     * setSubArea, by contrast, maps null to 0.
     */
    public static void setBookingCompletedRank(Integer rank) {
        saveInt(KEY_BOOKING_COMPLETED_RANK, rank);
    }

    /**
     * Uses "EMPTY" as the default instead of null. logout's setPoints(null) removes the key, so
     * this returns "EMPTY" after sign-out.
     */
    public static String getPoints() {
        return preferences.getString(KEY_POINTS, "EMPTY");
    }

    public static void setNotificationEnabled(boolean enabled) {
        saveBoolean(KEY_NOTIFICATION_ENABLED, enabled);
    }

    public static void setPrime(boolean prime) {
        saveBoolean(KEY_IS_PRIME, prime);
    }

    public static String getDefaultMeal() {
        return preferences.getString(KEY_DEFAULT_MEAL, "");
    }

    public static String getUpdateCancelledVersion() {
        return preferences.getString(KEY_UPDATE_CANCELLED_VERSION, "");
    }

    public static void setBookingConfirmationText(String msg) {
        saveString(KEY_BOOKING_CONFIRMATION_TEXT, msg);
    }

    /**
     * Stores the current epoch time in milliseconds. hasWeekPassedSinceNotificationPermission
     * later adds a week to this value.
     */
    public static void setNotificationPermissionTime() {
        saveLong(KEY_NOTIFICATION_PERMISSION_TIME, System.currentTimeMillis());
    }

    public static void setRecommendationMl(boolean ml) {
        saveBoolean(KEY_IS_RECOMMENDATION_ML, ml);
    }

    public static String getDeferredData() {
        return preferences.getString(KEY_DEFERRED_DATA, null);
    }

    public static String getUpdateMessage() {
        return preferences.getString(KEY_UPDATE_MESSAGE, "");
    }

    public static void setBookingCreatedRank(Integer rank) {
        saveInt(KEY_BOOKING_CREATED_RANK, rank);
    }

    /**
     * Same key as getPhone, but returns "" when unset, where getPhone returns null.
     */
    public static String getPhoneOrEmpty() {
        return preferences.getString(KEY_PHONE, "");
    }

    public static void setPayeazyRank(Integer rank) {
        saveInt(KEY_PAYEAZY_RANK, rank);
    }

    public static boolean isReferralBannerClosed() {
        return preferences.getBoolean(KEY_REFERRAL_BANNER_CLOSE, false);
    }

    public static void setUserSavings(String savings) {
        saveString(KEY_USER_SAVINGS, savings);
    }

    /**
     * Lazily creates a device id. It reads the stored id and, on the first call, fetches
     * ANDROID_ID and saves it so later calls skip the lookup. Synchronizing on preferences stops
     * two threads from both missing and both saving. If the platform returns null or an empty
     * string, saveString removes the key, so the next call queries again.
     */
    public static String getDeviceId() {
        synchronized (preferences) {
            String deviceId = preferences.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(ZenvoVio.getAppContext()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
                saveString(KEY_DEVICE_ID, deviceId);
            }
            return deviceId;
        }
    }

    public static String getUpdateTitle() {
        return preferences.getString(KEY_UPDATE_TITLE, "");
    }

    public static void setBookingEmptyAction(String action) {
        saveString(KEY_BOOKING_EMPTY_ACTION, action);
    }

    /**
     * Stored in whole seconds. getPaymentDelayMillis converts to milliseconds when reading.
     */
    public static void setPaymentDelaySeconds(int seconds) {
        saveInt(KEY_PAYMENT_DELAY_SECONDS, seconds);
    }

    public static void setWebengageProfile(boolean webengageProfile) {
        saveBoolean(KEY_WEBENGAGE_PROFILE, webengageProfile);
    }

    public static String getDob() {
        return preferences.getString(KEY_DOB, "");
    }

    public static String getUseReferCode() {
        return preferences.getString(KEY_USE_REFER_CODE, null);
    }

    public static void setCallPushTokensApi(boolean callPushTokensApi) {
        saveBoolean(KEY_CALL_PUSHTOKENS_API, callPushTokensApi);
    }

    public static void setPermissions(boolean permissions) {
        saveBoolean(KEY_PERMISSIONS, permissions);
    }

    public static String getLoginType() {
        return preferences.getString(KEY_LOGIN_TYPE, "");
    }

    public static void setWhatsappOptinText(String text) {
        saveString(KEY_WHATSAPP_OPTIN_TEXT, text);
    }

    /**
     * Points are kept as text with "0" as the default. Callers that need a number must parse the
     * string.
     */
    public static String getEazypoints() {
        return preferences.getString(KEY_EAZY_POINTS, "0");
    }

    public static int getMealPeriodFreezeTime() {
        return preferences.getInt(KEY_MEAL_PERIOD_FREEZE_TIME, 0);
    }

    public static String getUserGender() {
        return preferences.getString(KEY_USER_GENDER, "");
    }

    public static void setPvrHaldiram(String pvrHaldiram) {
        saveString(KEY_IS_PVR_HALDIRAM, pvrHaldiram);
    }

    public static String getWhiteDeeplink() {
        return preferences.getString(KEY_WHITE_DEEPLINK, "[]");
    }

    /**
     * Defaults to true, unlike most flags here. A fresh install therefore follows the new rule
     * until a false is stored.
     */
    public static Boolean getFollowNewConvFeeRule() {
        return preferences.getBoolean(KEY_FOLLOW_NEW_CONV_FEE_RULE, true);
    }

    public static void setCardSavings(JSONObject cardSavings) {
        saveString(KEY_CARD_SAVINGS, cardSavings == null ? null : cardSavings.toString());
    }

    /**
     * Trims the stored name and keeps only the part before the first space. For example, "  A B "
     * becomes "A B" and then "A". It returns "Guest" when unset. A stored value of only spaces
     * trims to "", splits to [""], and so returns "".
     */
    public static String getUserFirstName() {
        String name = preferences.getString(KEY_USER_NAME, "Guest");
        name = name.trim();
        String split_words[] = name.split(" ");
        name = split_words[0];
        return name;
    }

    public static String getPopResponse() {
        return preferences.getString(KEY_POP_RESPONSE, "");
    }

    public static boolean isCardUser() {
        return preferences.getBoolean(KEY_IS_CARD_USER, false);
    }

    /**
     * Coordinates are stored as text via String.valueOf(double) and parsed back with
     * Double.valueOf. The "0.0" default yields 0.0, and non-numeric text would throw
     * NumberFormatException.
     */
    public static double getLocationLng() {
        return Double.valueOf(preferences.getString(KEY_LOCATION_LNG, "0.0"));
    }

    public static Boolean isEmailVerified() {
        return preferences.getBoolean(KEY_IS_EMAIL_VERIFIED, false);
    }

    /**
     * The fallback is computed by calling AppUtils.getSdkVersion on every read that finds the key
     * absent.
     */
    public static String getOsVersion() {
        return preferences.getString(KEY_OS_VERSION, AppUtils.getSdkVersion());
    }

    public static void setPrimeLink(String primeLink) {
        saveString(KEY_PRIME_LINK, primeLink);
    }

    public static boolean isTutorialShown() {
        return preferences.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    /**
     * Returns "" rather than null. isLoggedIn treats the empty string as signed out.
     */
    public static String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public static String getPopBlockedCities() {
        return preferences.getString(KEY_POP_BLOCKED_CITIES, "");
    }

    public static boolean isUpdateCancelled() {
        return preferences.getBoolean(KEY_UPDATE_CANCELLED, false);
    }

    /**
     * A null or empty userId is normalised to "0", the sentinel that getUserId defaults to and
     * isLoggedIn checks. Null or empty email, token or phone remove their keys. Each key is saved
     * and notified on its own. On the main thread, a listener on the email key runs before the
     * user id is written; off the main thread, listeners are posted and run after all four writes.
     */
    public static void setUserCredentials(String email, String userId, String accessToken, String phone) {
        saveString(KEY_USER_EMAIL, email);
        userId = userId == null || userId.isEmpty() ? "0" : userId;
        saveString(KEY_USER_ID, userId);
        saveString(KEY_ACCESS_TOKEN, accessToken);
        saveString(KEY_PHONE, phone);
    }

    /**
     * Defaults to 3 when the server has never set a limit.
     */
    public static int getAllowedLocation() {
        return preferences.getInt(KEY_ALLOWED_LOCATION, 3);
    }

    /**
     * Both checks must pass. For example, user id "0" after logout gives false, and user id "42"
     * with an empty token also gives false.
     */
    public static boolean isLoggedIn() {
        return !getUserId().equals("0") && !getAccessToken().isEmpty();
    }

    /**
     * Defaults to 10 when unset.
     */
    public static Integer getAllowedPax() {
        return preferences.getInt(KEY_ALLOWED_PAX, 10);
    }

    public static void setUseReferral(boolean useReferral) {
        saveBoolean(KEY_USE_REFERRAL, useReferral);
    }

    public static String getAnniversary() {
        return preferences.getString(KEY_ANNIVERSARY, "");
    }

    public static String getPrimeBanner() {
        return preferences.getString(KEY_PRIME_BANNER, null);
    }

    public static boolean isRecommendationMl() {
        return preferences.getBoolean(KEY_IS_RECOMMENDATION_ML, false);
    }

    public static void setHomeBillUpload(boolean billUpload) {
        saveBoolean(KEY_HOME_BILL_UPLOAD, billUpload);
    }

    /**
     * When unset, the fallback is evaluated by calling AppUtils.getVersionCode on each read.
     */
    public static String getAppVersion() {
        return preferences.getString(KEY_APP_VERSION, AppUtils.getVersionCode());
    }

    public static String getPrimeCall() {
        return preferences.getString(KEY_PRIME_CALL, "");
    }

    public static boolean isWalkthroughShown() {
        return preferences.getBoolean(KEY_WALKTHROUGH_SHOWN, false);
    }

    public static Integer getArea() {
        return preferences.getInt(KEY_AREA, 0);
    }

    public static String getPrimeEndDate() {
        return preferences.getString(KEY_PRIME_END_DATE, "");
    }

    public static double getSelectedLocationLat() {
        return Double.valueOf(preferences.getString(KEY_SELECTED_LOCATION_LAT, "0.0"));
    }

    public static void setCardUser(boolean cardUser) {
        saveBoolean(KEY_IS_CARD_USER, cardUser);
    }

    public static String getBookingBanner() {
        return preferences.getString(KEY_BOOKING_BANNER, null);
    }

    public static String getPrimeLogo() {
        return preferences.getString(KEY_PRIME_LOGO, null);
    }

    public static String getPrimeSavingsDetail() {
        return preferences.getString(KEY_PRIME_SAVINGS_DETAIL, null);
    }

    public static Integer getBookingCompletedRank() {
        return preferences.getInt(KEY_BOOKING_COMPLETED_RANK, 0);
    }

    public static void setEmailVerified(Boolean emailVerified) {
        saveBoolean(KEY_IS_EMAIL_VERIFIED, emailVerified);
    }

    public static Integer getBookingCreatedRank() {
        return preferences.getInt(KEY_BOOKING_CREATED_RANK, 0);
    }

    public static boolean isOnboardingShown() {
        return preferences.getBoolean(KEY_ONBOARDING_SHOWN, false);
    }

    public static String getBookingEmptyAction() {
        return preferences.getString(KEY_BOOKING_EMPTY_ACTION, null);
    }

    /**
     * -1 means no subscription id is stored. This separates it from real ids, which the other int
     * getters cannot do with their 0 default.
     */
    public static int getPrimeSubscriptionId() {
        return preferences.getInt(KEY_PRIME_SUBSCRIPTION_ID, -1);
    }

    public static boolean isSubscriptionExpired() {
        return preferences.getBoolean(KEY_SUBSCRIPTION_EXPIRED, false);
    }

    public static void setTutorialShown(boolean tutorialShown) {
        saveBoolean(KEY_TUTORIAL_SHOWN, tutorialShown);
    }

    /**
     * Null is stored as 0, so getSubArea cannot tell a cleared value from an unset one.
     */
    public static void setSubArea(Integer subArea) {
        if (subArea != null)
            saveInt(KEY_SUB_AREA, subArea);
        else saveInt(KEY_SUB_AREA, 0);
    }

    public static String getPvrHaldiram() {
        return preferences.getString(KEY_IS_PVR_HALDIRAM, null);
    }

    public static String getPrimeTentIcon() {
        return preferences.getString(KEY_PRIME_TENT_ICON, null);
    }

    /**
     * object must be non-null, since toString is called on it directly.
     */
    public static void setSavedCityResponse(JSONObject object) {
        saveString(KEY_SAVED_CITY_RESPONSE, object.toString());
    }

    public static void setWalkthroughShown(boolean walkthroughShown) {
        saveBoolean(KEY_WALKTHROUGH_SHOWN, walkthroughShown);
    }

    public static void setPrimeCall(String primeCall) {
        saveString(KEY_PRIME_CALL, primeCall);
    }

    public static String getPrimeTitle() {
        return preferences.getString(KEY_PRIME_TITLE, "");
    }

    public static String getCardSavings() {
        return preferences.getString(KEY_CARD_SAVINGS, null);
    }

    public static void setAutoSelectDeal(boolean autoSelect) {
        saveBoolean(KEY_AUTO_SELECT_DEAL, autoSelect);
    }

    public static void setSubscriptionMessage(String message) {
        saveString(KEY_SUBSCRIPTION_MESSAGE, message);
    }

    public static String getProfilePicUrl() {
        return preferences.getString(KEY_PROFILE_PIC_URL, "");
    }

    /**
     * Stores a deadline of now plus duration milliseconds under any caller-chosen key. For
     * example, duration 60000 at time T stores T+60000, and isExpired turns true from that
     * instant. Because duration is an int, the longest possible expiry is Integer.MAX_VALUE ms,
     * about 24.8 days.
     */
    public static void setExpiryAfter(String key, int duration) {
        saveLong(key, System.currentTimeMillis() + duration);
    }

    /**
     * Defaults to "{}", so Gson returns a CardDetailsData with default fields rather than null
     * when nothing is stored. Malformed stored JSON is not caught here, so Gson's
     * JsonSyntaxException reaches the caller.
     */
    public static CardDetailsData getCardUserDetails() {
        String json = preferences.getString(KEY_CARD_USER_DETAILS, "{}");
        if (json == null)
            json = "{}";
        return new Gson().fromJson(json, CardDetailsData.class);
    }

    /**
     * A key never set through setExpiryAfter reads as 0, so it always counts as expired.
     */
    public static boolean isExpired(String key) {
        long time = preferences.getLong(key, 0);
        return System.currentTimeMillis() >= time;
    }

    public static Integer getGroupId() {
        return preferences.getInt(KEY_GROUP_ID, 0);
    }

    /**
     * The guest string is resolved from resources on every call, even when a name is stored,
     * because Java evaluates arguments first.
     */
    public static String getUserNameOrGuest() {
        return preferences.getString(KEY_USER_NAME, ZenvoVio.getAppResources().getString(R.string.guest));
    }

    public static void setPrimeAutoRenewalStatus(boolean renewal) {
        saveBoolean(KEY_PRIME_AUTO_RENEWAL_STATUS, renewal);
    }

    public static boolean isShowPartnerProgram() {
        return preferences.getBoolean(KEY_SHOW_PARTNER_PROGRAM, false);
    }

    public static boolean isConsentEnabled() {
        return preferences.getBoolean(KEY_IS_CONSENT_ENABLED, false);
    }

    public static String getWhatsappOptinText() {
        return preferences.getString(KEY_WHATSAPP_OPTIN_TEXT, "");
    }

    public static Integer getCityId() {
        return preferences.getInt(KEY_CITY_ID, 0);
    }

    public static boolean isShowPrimeSection() {
        return preferences.getBoolean(KEY_SHOW_PRIME_SECTION, false);
    }

    public static boolean isContactSynced() {
        return preferences.getBoolean(KEY_CONTACT_SYNCED, false);
    }

    public static String getCobrandAnimation() {
        return preferences.getString(KEY_COBRAND_ANIMATION, null);
    }

    public static boolean isShowWhatsappOptin() {
        return preferences.getBoolean(KEY_SHOW_WHATSAPP_OPTIN, false);
    }

    /**
     * Callers must handle JSONException. It is thrown whenever the stored text is absent or is not
     * a JSON object.
     */
    public static JSONObject getSavedCityResponse() throws JSONException {
        String storedJson = preferences.getString(KEY_SAVED_CITY_RESPONSE, "");
        return new JSONObject(storedJson);
    }

    public static String getCityName() {
        return preferences.getString(KEY_CITY_NAME, "");
    }

    public static String getLeaderboardLink() {
        return preferences.getString(KEY_LEADERBOARD_LINK, "");
    }

    /**
     * Must run once before any other method. It creates the single editor and the listener map,
     * and calling it again replaces listenerMap, dropping every registered listener.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        listenerMap = new ConcurrentHashMap<>();
    }

    /**
     * A null value removes the key, so getConsentData returns null afterwards.
     */
    public static void setConsentData(JSONObject data) {
        saveString(KEY_CONSENT_DATA, data == null ? null : data.toString());
    }

    public static void setPrimeEndDate(String endDate) {
        saveString(KEY_PRIME_END_DATE, endDate);
    }

    /**
     * Removes the listener and drops the key's entry once its set is empty. notifyListeners can
     * then skip the key through its containsKey check. An unknown key is only logged, and a
     * listener not in the set is ignored by remove.
     */
    public static void unregisterListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listenerMap.containsKey(key)) {
            Set listenerSet = (Set) listenerMap.get(key);
            listenerSet.remove(listener);
            if (listenerSet.size() == 0) {
                listenerMap.remove(key);
            }
        } else {
            AppLog.logDebug(SharedPref.class.getSimpleName(), "Can't find the listener to unregister");
        }
    }

    public static String getLifetimeSavings() {
        return preferences.getString(KEY_LIFETIME_SAVINGS, null);
    }

    public static boolean isBlockingApiCall() {
        return preferences.getBoolean(KEY_BLOCKING_API_CALL, false);
    }

    /**
     * "0" is the signed-out sentinel. setUserCredentials writes it when the id is null or empty.
     */
    public static String getUserId() {
        return preferences.getString(KEY_USER_ID, "0");
    }

    public static String getPrimeLink() {
        return preferences.getString(KEY_PRIME_LINK, "");
    }

    /**
     * Order matters here. apply updates the in-memory preferences immediately, so a listener
     * notified on the next line already reads the new value, while the disk write happens later.
     */
    private static void saveInt(String key, int value) {
        editor.putInt(key, value);
        applyChanges();
        notifyChanged(preferences, key);
        AppLog.logInfo("Update Preferences", "Key = " + key + " Value = " + value);
    }

    public static String getLocationCode() {
        return preferences.getString(KEY_LOCATION_CODE, null);
    }

    public static boolean isCallPushTokensApi() {
        return preferences.getBoolean(KEY_CALL_PUSHTOKENS_API, false);
    }

    public static void setCouponEmptyAction(String action) {
        saveString(KEY_COUPON_EMPTY_ACTION, action);
    }

    public static void setPrimeLogo(String logo) {
        saveString(KEY_PRIME_LOGO, logo);
    }

    /**
     * Same stage, apply, notify and log sequence as saveInt.
     */
    private static void saveLong(String key, long value) {
        editor.putLong(key, value);
        applyChanges();
        notifyChanged(preferences, key);
        AppLog.logInfo("Update Preferences", "Key = " + key + " Value = " + value);
    }

    public static double getLocationLat() {
        return Double.valueOf(preferences.getString(KEY_LOCATION_LAT, "0.0"));
    }

    public static void setCurrency(String currency) {
        saveString(KEY_CURRENCY, currency);
    }

    /**
     * The Integer is unboxed for saveInt, so null throws NullPointerException.
     */
    public static void setPrimeRenewalMessageDays(Integer PrimeRenewalMessageDays) {
        saveInt(KEY_PRIME_RENEWAL_MESSAGE_DAYS, PrimeRenewalMessageDays);
    }

    // Null or empty values remove the key instead of storing it
    private static void saveString(String key, String value) {
        // Only the key is written to the log, so the stored text itself never appears there.
        // Because an empty value removes the key, the getter's default applies afterwards:
        // setWhiteDeeplink with null makes getWhiteDeeplink return "[]", not "".
        if (value == null || value.isEmpty())
            editor.remove(key);
        else
            editor.putString(key, value);
        applyChanges();
        notifyChanged(preferences, key);
        AppLog.logInfo("Update Preferences", "Key = " + key);
    }

    public static void setCurrentUploadBookingId(String id) {
        saveString(KEY_CURRENT_UPLOAD_BOOKING_ID, id);
    }

    public static void setPrimeSavings(JSONObject primeSavings) {
        saveString(KEY_PRIME_SAVINGS, primeSavings == null ? null : primeSavings.toString());
    }

    /**
     * Returns without saving or notifying when editor is still null, that is, before init. The
     * other save helpers have no such check.
     */
    private static void saveBoolean(String key, boolean value) {
        if (editor == null) return;
        editor.putBoolean(key, value);
        applyChanges();
        notifyChanged(preferences, key);
        AppLog.logInfo("Update Preferences", "Key = " + key + " Value = " + value);
    }

    /**
     * Null badges are stored as the literal "[]", not removed. getCustomerBadges therefore reads
     * "[]" either way.
     */
    public static void setCustomerBadges(JSONArray customerBadges) {
        saveString(KEY_CUSTOMER_BADGE, customerBadges == null ? "[]" : customerBadges.toString());
    }

    /**
     * The old code is read before anything is overwritten, and trackLocationChange runs before the
     * new name is saved, so the event carries the previous name. The comparison ignores case: old
     * "ABC" and new "abc" track nothing. A missing old code always tracks. A null new code also
     * tracks, because equalsIgnoreCase(null) is false.
     */
    public static void setLocation(Context context, String code, String name) {
        String oldCode = getLocationCode();
        if (oldCode == null || !oldCode.equalsIgnoreCase(code)) {
            trackLocationChange(context, name);
        }
        saveString(KEY_LOCATION_NAME, name);
        saveString(KEY_LOCATION_CODE, code);
    }

    /**
     * Defaults to true, so location counts as manually set until something stores false.
     */
    public static boolean isLocationUpdatedManually() {
        return preferences.getBoolean(KEY_LOCATION_UPDATED_MANUALLY, true);
    }

    public static boolean isGcmRegistered() {
        return preferences.getBoolean(KEY_GCM_REGISTRATION, false);
    }

    public static boolean isEventBlocked() {
        return preferences.getBoolean(KEY_IS_EVENT_BLOCKED, false);
    }

    public static void setDeeplinkBlockedUrl(String deeplinkBlockedUrl) {
        saveString(KEY_DEEPLINK_BLOCKED_URL, StringUtils.isEmpty(deeplinkBlockedUrl) ? "[]" : deeplinkBlockedUrl);
    }

    public static void setPrimeSubscriptionId(int subscriptionId) {
        saveInt(KEY_PRIME_SUBSCRIPTION_ID, subscriptionId);
    }

    public static boolean isIndigoPartner() {
        return preferences.getBoolean(KEY_IS_INDIGO_PARTNER, false);
    }

    public static boolean isUpdateAvailableMajor() {
        return preferences.getBoolean(KEY_UPDATE_AVAILABLE_MAJOR, false);
    }

    /**
     * A null array becomes "", which removes the key, so getDefaultMeal returns its "" default.
     */
    public static void setDefaultMeal(JSONArray mealArray) {
        if (mealArray != null)
            saveString(KEY_DEFAULT_MEAL, mealArray.toString());
        else
            saveString(KEY_DEFAULT_MEAL, "");
    }

    public static void setPrimeTentIcon(String primeTentIcon) {
        saveString(KEY_PRIME_TENT_ICON, primeTentIcon);
    }

    public static String getMealPeriodField() {
        return preferences.getString(KEY_MEAL_PERIOD_FILED, "[]");
    }

    /**
     * apply writes memory at once and disk asynchronously. Setters that need the write on disk
     * before returning call editor.commit() afterwards.
     */
    private static void applyChanges() {
        editor.apply();
    }

    /**
     * Defaults to 5 seconds, which returns 5000, and a stored 3 returns 3000. The multiplication
     * is in int, so values above 2,147,483 seconds overflow.
     */
    public static Integer getPaymentDelayMillis() {
        int seconds = preferences.getInt(KEY_PAYMENT_DELAY_SECONDS, 5);
        return seconds * 1000;
    }

    public static boolean isPermissions() {
        return preferences.getBoolean(KEY_PERMISSIONS, false);
    }

    public static void setEventBlocked(boolean eventBlocked) {
        saveBoolean(KEY_IS_EVENT_BLOCKED, eventBlocked);
        // commit blocks until the staged changes reach disk. Its boolean result is not checked.
        editor.commit();
    }

    public static void setRazorpayDelayTime(long delayTime) {
        // getPaymentVerifyDelay reads this key back, defaulting to 0.
        saveLong(KEY_RAZORPAY_DELAY_TIME, delayTime);
    }

    private static void notifyListeners(SharedPreferences preferences, String key) {
        // The preferences parameter shadows the static field. Listeners receive whatever instance
        // notifyChanged was given.
        if (listenerMap.containsKey(key)) {
            Set listenerSet = (Set) listenerMap.get(key);
            if (listenerSet != null) {
                // Iterating a snapshot instead of the HashSet lets a listener register or
                // unregister during the callback without a ConcurrentModificationException.
                List<SharedPreferences.OnSharedPreferenceChangeListener> list =
                        new CopyOnWriteArrayList<>(listenerSet);
                for (SharedPreferences.OnSharedPreferenceChangeListener listener :
                        list) {
                    // Null entries are skipped, since HashSet accepts a null listener from
                    // registerListener.
                    if (listener != null)
                        listener.onSharedPreferenceChanged(preferences, key);
                }
            }
        }
    }

    /**
     * Reports presence only. A key removed by saveString because its value was empty reads as
     * absent.
     */
    public static boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public static void setReferCode(String referCode) {
        saveString(KEY_REFER_CODE, referCode);
    }

    public static void setGcmToken(String token) {
        saveString(KEY_GCM_TOKEN, token);
    }

    public static void setGcmRegistered(boolean registered) {
        saveBoolean(KEY_GCM_REGISTRATION, registered);
    }

    public static void setAllowedLocation(int allowedLocation) {
        saveInt(KEY_ALLOWED_LOCATION, allowedLocation);
    }

    public static void setAllowedPax(int allowedPax) {
        saveInt(KEY_ALLOWED_PAX, allowedPax);
    }

    /**
     * Null is stored as 0, the same value getGroupId returns when unset.
     */
    public static void setGroupId(Integer groupId) {
        if (groupId != null)
            saveInt(KEY_GROUP_ID, groupId);
        else saveInt(KEY_GROUP_ID, 0);
    }

    public static void setAnniversary(String anniversary) {
        saveString(KEY_ANNIVERSARY, anniversary);
    }

    public static String getReferImage() {
        return preferences.getString(KEY_REFER_IMAGE, null);
    }

    public static void setReferImage(String referImage) {
        saveString(KEY_REFER_IMAGE, referImage);
    }

    public static void setResumeBookingData(String bookingData) {
        saveString(KEY_RESUME_BOOKING_DATA, bookingData);
    }

    public static void setLeaderboardLink(String leaderBoardLink) {
        saveString(KEY_LEADERBOARD_LINK, leaderBoardLink);
    }

    public static void setProfileBanner(JSONObject data) {
        saveString(KEY_PROFILE_BANNER, data == null ? null : data.toString());
    }

    public static void setProfilePicUrl(String profilePicUrl) {
        saveString(KEY_PROFILE_PIC_URL, profilePicUrl);
    }

    public static void setEazypoints(String eazypoints) {
        saveString(KEY_EAZY_POINTS, eazypoints);
    }

    public static void setPoints(String points) {
        saveString(KEY_POINTS, points);
    }

    /**
     * A null array becomes "", which removes the key, so getWhiteDeeplink falls back to "[]".
     */
    public static void setWhiteDeeplink(JSONArray whiteDeeplink) {
        if (whiteDeeplink != null) {
            saveString(KEY_WHITE_DEEPLINK, whiteDeeplink.toString());
        } else {
            saveString(KEY_WHITE_DEEPLINK, "");
        }
    }

    public static void setPopBlockedCities(String popBlockedCities) {
        saveString(KEY_POP_BLOCKED_CITIES, popBlockedCities);
    }

    public static void setAppFirstOpen(boolean appFirstOpen) {
        saveBoolean(KEY_IS_APP_FIRST_OPEN, appFirstOpen);
    }

    public static void setMealPeriodFreezeTime(int meal_period_freezeTime) {
        saveInt(KEY_MEAL_PERIOD_FREEZE_TIME, meal_period_freezeTime);
    }

    /**
     * Takes raw JSON text, which getCardUserDetails parses with Gson. An empty or null argument
     * removes the key and brings back the "{}" default.
     */
    public static void setCardUserDetails(String cardUserDetails) {
        saveString(KEY_CARD_USER_DETAILS, cardUserDetails);
    }

    public static void setPopResponse(String popResponse) {
        saveString(KEY_POP_RESPONSE, popResponse);
    }

    public static void setLocationDialogDenied(String locationDialogDenied) {
        saveString(KEY_LOCATION_DIALOG_DENIED, locationDialogDenied);
    }

    public static void setLocationLat(double locationLat) {
        // Stored as text so the full double precision round-trips through Double.valueOf in
        // getLocationLat.
        saveString(KEY_LOCATION_LAT, String.valueOf(locationLat));
    }

    /**
     * Writes its argument under the selected-longitude key, which getSelectedLocationLng reads.
     */
    public static void setSelectedLocationLng(double selectedLocationLat) {
        saveString(KEY_SELECTED_LOCATION_LNG, String.valueOf(selectedLocationLat));
    }

    /**
     * Writes its argument under the selected-latitude key, which getSelectedLocationLat reads.
     */
    public static void setSelectedLocationLat(double selectedLocationLng) {
        saveString(KEY_SELECTED_LOCATION_LAT, String.valueOf(selectedLocationLng));
    }

    public static void setLocationLng(double locationLng) {
        saveString(KEY_LOCATION_LNG, String.valueOf(locationLng));
    }

    public static void setUpdateAvailableMajor(boolean updateAvailableMajor) {
        saveBoolean(KEY_UPDATE_AVAILABLE_MAJOR, updateAvailableMajor);
    }

    public static void setUpdateCancelled(boolean updateCancelled) {
        saveBoolean(KEY_UPDATE_CANCELLED, updateCancelled);
    }

    public static void setUpdateCancelledVersion(String versionName) {
        saveString(KEY_UPDATE_CANCELLED_VERSION, versionName);
    }

    public static void setUpdateMessage(String updateMessage) {
        saveString(KEY_UPDATE_MESSAGE, updateMessage);
    }

    public static void setUpdateTitle(String updateTitle) {
        saveString(KEY_UPDATE_TITLE, updateTitle);
    }

    /**
     * The Boolean is unboxed for saveBoolean, so null throws NullPointerException instead of
     * storing a default.
     */
    public static void setFollowNewConvFeeRule(Boolean followNewConvFeeRule) {
        saveBoolean(KEY_FOLLOW_NEW_CONV_FEE_RULE, followNewConvFeeRule);
    }

    public static void setRecentlyVisitedRestaurantCode(String recentlyVisitedRestaurantCode) {
        saveString(KEY_RECENTLY_VISITED_RESTAURANT_CODE, recentlyVisitedRestaurantCode);
    }

    /**
     * An empty code is ignored unless forceUpdate is set. For example, ("", false) leaves the
     * stored code untouched, while ("", true) reaches saveString and removes the key. A non-empty
     * code is always saved.
     */
    public static void setUseReferCode(String code, boolean forceUpdate) {
        if (StringUtils.isNotEmpty(code) || forceUpdate)
            saveString(KEY_USE_REFER_CODE, code);
    }

    public static void setConciergeCall(String conciergeCall) {
        saveString(KEY_CONCIERGE_CALL, conciergeCall);
    }

    public static void setMapAlternateListing(String mapAlternateListing) {
        saveString(KEY_MAP_ALTERNATE_LISTING, mapAlternateListing);
    }

    public static void setBillUploadText(String billUploadText) {
        saveString(KEY_BILL_UPLOAD_TEXT, billUploadText);
    }

    public static void setBillUploadSubText(String billUploadSubText) {
        saveString(KEY_BILL_UPLOAD_SUB_TEXT, billUploadSubText);
    }

    public static void setBillCtaText(String billCtaText) {
        saveString(KEY_BILL_CTA_TEXT, billCtaText);
    }

    /**
     * Null is stored as 0, matching getRegion's default.
     */
    public static void setRegion(Integer region) {
        if (region != null)
            saveInt(KEY_REGION, region);
        else saveInt(KEY_REGION, 0);
    }

    public static void setUserEmail(String email) {
        saveString(KEY_USER_EMAIL, email);
    }

    public static void setDob(String dob) {
        saveString(KEY_DOB, dob);
    }

    public static void setPrimeTitle(String primeTitle) {
        saveString(KEY_PRIME_TITLE, primeTitle);
    }

    public static void setPrimeBanner(JSONObject primeBanner) {
        saveString(KEY_PRIME_BANNER, primeBanner == null ? null : primeBanner.toString());
    }

    /**
     * Writes ten strings and one boolean, each applied and notified separately, so listeners may
     * observe a partly updated set. The mapping is: normalPriceText goes under KEY_RENEWAL_PRICE,
     * strikePrice under KEY_RENEWAL_PROMO_TEXT, and normalPrice under KEY_RENEWAL_STRIKE_PRICE.
     * normalPriceText's value is the one stored under KEY_RENEWAL_PRICE. A null or empty string
     * removes its key.
     */
    public static void setRenewalDetails(String renewalDetailsText, String currencySymbol, String renewalPeriodLeft, String renewalPeriod, String normalPrice, String normalPriceText, String strikePrice, String primeRenewalLabels, String RenewButtonText, String RenewButtonAction, boolean showPrimeSection) {
        saveString(KEY_RENEWAL_TEXT, renewalDetailsText);
        saveString(KEY_RENEWAL_CURRENCY, currencySymbol);
        saveString(KEY_RENEWAL_PERIOD_LEFT, renewalPeriodLeft);
        saveString(KEY_RENEWAL_PERIOD, renewalPeriod);
        saveString(KEY_RENEWAL_PRICE, normalPriceText);
        saveString(KEY_RENEWAL_PROMO_TEXT, strikePrice);
        saveString(KEY_RENEWAL_PRIME_DATA, primeRenewalLabels);
        saveString(KEY_PRIME_BUTTON_TEXT, RenewButtonText);
        saveString(KEY_PRIME_BUTTON_ACTION, RenewButtonAction);
        // The prime-section flag is written before the last renewal string. On the main thread,
        // its listeners run before KEY_RENEWAL_STRIKE_PRICE is updated.
        saveBoolean(KEY_SHOW_PRIME_SECTION, showPrimeSection);
        saveString(KEY_RENEWAL_STRIKE_PRICE, normalPrice);
    }

    public static void setPrimeSavingsDetail(JSONObject primeSavingsDetail) {
        saveString(KEY_PRIME_SAVINGS_DETAIL, primeSavingsDetail == null ? null : primeSavingsDetail.toString());
    }

    public static void setRateText(String rateText) {
        saveString(KEY_RATE_TEXT, rateText);
    }

    public static void setCobrandAnimation(String logo) {
        saveString(KEY_COBRAND_ANIMATION, logo);
    }

    /**
     * Returns null both when nothing is stored and when Gson fails to parse. Any exception from
     * parsing is logged rather than thrown.
     */
    public static ConsentData getConsentData() {
        String data = preferences.getString(KEY_CONSENT_DATA, null);
        if (data != null && !data.isEmpty()) {
            try {
                return new Gson().fromJson(data, ConsentData.class);
            } catch (Exception e) {
                AppLog.logDebug(SharedPref.class.getSimpleName(), e.getMessage());
            }
        }
        return null;
    }

    public static void setShouldRenewableChecked(boolean shouldRenewableChecked) {
        saveBoolean(KEY_SHOULD_RENEWABLE_CHECKED, shouldRenewableChecked);
    }

    public static String getRateText() {
        return preferences.getString(KEY_RATE_TEXT, null);
    }

    /**
     * Passing nulls, as logout does, removes both the code and the name.
     */
    public static void setCity(String cityCode, String cityName) {
        saveString(KEY_CITY_CODE, cityCode);
        saveString(KEY_CITY_NAME, cityName);
    }

    public static void setDeferredData(String deferredData) {
        saveString(KEY_DEFERRED_DATA, deferredData);
    }

    public static String getRecentlyVisitedRestaurantCode() {
        return preferences.getString(KEY_RECENTLY_VISITED_RESTAURANT_CODE, "");
    }

    public static void setShowWhatsappOptin(boolean showWhatsappOptin) {
        saveBoolean(KEY_SHOW_WHATSAPP_OPTIN, showWhatsappOptin);
    }

    /**
     * Runs on the main thread as the posted runnable from notifyChanged, then forwards to
     * notifyListeners.
     */
    private static void dispatchChange(SharedPreferences preferences, String key) {
        notifyListeners(preferences, key);
    }

    public static String getCityCode() {
        return preferences.getString(KEY_CITY_CODE, null);
    }

    public static void setChatSupportLink(String chat_support_link) {
        saveString(KEY_CHAT_SUPPORT_LINK, chat_support_link);
    }

    private static void trackLocationChange(Context context, String location) {
        // Without a context no event is sent. setLocation still saves the new name and code.
        if (context == null) return;
        LinkedHashMap<String, Object> addProps = new LinkedHashMap<>();
        addProps.put("New Location", location);
        // getLocationName still returns the previous name here, because setLocation saves the new
        // one only after this call.
        addProps.put("Old Location", getLocationName());
        new TrackingUtils.Builder()
                .setContext(context)
                .trackEvent(context.getString(R.string.event_location_changed), addProps);
    }

    public static String getLocationName() {
        return preferences.getString(KEY_LOCATION_NAME, "");
    }

    public static String getBePrimeLogo() {
        return preferences.getString(KEY_BE_PRIME_LOGO, null);
    }

    public static String getConciergeCall() {
        // A city code of "dubai", in any case, switches to its own key, which defaults to "". A
        // null city code fails the comparison and uses the general key and its default.
        if ("dubai".equalsIgnoreCase(getCityCode()))
            return preferences.getString(KEY_DUBAI_CALL, "");
        return preferences.getString(KEY_CONCIERGE_CALL, "5550100100");
    }

    // Listeners are always notified on the main thread
    public static void notifyChanged(SharedPreferences preferences, String key) {
        // On the main thread, listeners run synchronously before the save method returns. From
        // other threads the dispatch is posted to a new main-looper Handler, so listeners run
        // later. By then the key may already hold a newer value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners(preferences, key);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> dispatchChange(preferences, key));
        }
    }

    /**
     * Never returns null. The default "{}" and any text that fails to parse both produce an empty
     * JSONObject, and parse errors are logged.
     */
    public static JSONObject getConvFeeConfig() {
        String jsonString = preferences.getString(KEY_CONV_FEE_CONFIG, "{}");
        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            AppLog.logDebug("SharedPref", e.getMessage());
        }
        return new JSONObject();
    }

    public static void setConvFeeConfig(JSONObject config) {
        // Null becomes an empty object. Its text "{}" is not empty, so saveString stores it rather
        // than removing the key.
        if (config == null) config = new JSONObject();
        saveString(KEY_CONV_FEE_CONFIG, config.toString());
    }

    public static void setLoginType(String loginType) {
        saveString(KEY_LOGIN_TYPE, loginType);
    }

    public static boolean isWebengageProfile() {
        return preferences.getBoolean(KEY_WEBENGAGE_PROFILE, false);
    }

    public static void setShowPrimeSection(boolean showPrimeSection) {
        saveBoolean(KEY_SHOW_PRIME_SECTION, showPrimeSection);
    }

    public static Integer getRegion() {
        return preferences.getInt(KEY_REGION, 0);
    }

    public static boolean isAppFirstOpen() {
        return preferences.getBoolean(KEY_IS_APP_FIRST_OPEN, false);
    }

    /**
     * Everything runs inside one try block, so an exception at any step skips every later reset
     * and is only logged. Branch is logged out first, so a failure there leaves all local keys
     * untouched.
     */
    public static void logout(ZenvoVio application) {
        try {
            Branch branch = Branch.getInstance();
            branch.logout();
            // All four nulls remove their keys, except the user id, which becomes "0". isLoggedIn
            // turns false from this point on.
            setUserCredentials(null, null, null, null);
            setCity(null, null);
            setLifetimeSavings(null);
            setCardSavings(null);
            setPrimeSavings(null);
            setPrimeSavingsDetail(null);
            setPrimeBanner(null);
            setPrimeLogo(null);
            setPrimeTentIcon(null);
            setCurrency(null);
            setBePrimeLogo(null);
            setConsentEnabled(false);

            // An empty name removes the key just as null would. The code is cleared directly
            // rather than through setLocation, so no location-change event is tracked.
            saveString(KEY_LOCATION_NAME, "");
            saveString(KEY_LOCATION_CODE, null);
            setGcmRegistered(false);
            setNotificationEnabled(false);
            setPoints(null);
            setBlockingApiCall(false);
            setUseReferral(true);
            setReferCode(null);
            setUserName(null);
            // The key is removed directly instead of through setCustomerBadges, which would store
            // "[]". No listener is notified for it. commit also flushes everything staged on the
            // shared editor so far.
            editor.remove(KEY_CUSTOMER_BADGE).commit();
            setDob("");
            setAnniversary("");

            setSubscriptionExpired(false);
            setSubscriptionMessage("");
            // removeKey commits these removals without notifying listeners. setPrime and
            // setCardUser then write false back, so the flags end up stored as false and their
            // listeners fire.
            removeKey(KEY_REFERRAL_BANNER_CLOSE);
            removeKey(KEY_IS_PRIME);
            removeKey(KEY_IS_CARD_USER);

            setPrime(false);
            setCardUser(false);

            setPvrHaldiram(null);
            ProfileImageManager.deleteProfileImage();
            WebEngage.get().user().logout();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("logout", e.getMessage());
        }
    }

    /**
     * Does nothing when the key is absent. Otherwise it removes and commits synchronously, and
     * registered listeners are not notified.
     */
    public static void removeKey(String key) {
        if (preferences.contains(key)) {
            editor.remove(key);
            editor.commit();
        }
    }

    public static void setContactSynced(boolean contactSynced) {
        saveBoolean(KEY_CONTACT_SYNCED, contactSynced);
    }

    public static void setSubscriptionExpired(boolean subscriptionExpired) {
        saveBoolean(KEY_SUBSCRIPTION_EXPIRED, subscriptionExpired);
    }

    public static void setShowPartnerProgram(boolean showPartnerProgram) {
        saveBoolean(KEY_SHOW_PARTNER_PROGRAM, showPartnerProgram);
    }

    public static void setConsentEnabled(boolean consentEnabled) {
        saveBoolean(KEY_IS_CONSENT_ENABLED, consentEnabled);
    }

    public static void setPhone(String phone) {
        saveString(KEY_PHONE, phone);
        // Forces the phone value to disk synchronously, together with any other change staged on
        // the shared editor.
        editor.commit();
    }

    public static String getUserEmail() {
        return preferences.getString(KEY_USER_EMAIL, "");
    }

    public static void setLeaderboardShowNew(boolean showNew) {
        saveBoolean(KEY_LEADERBOARD_SHOW_NEW, showNew);
    }

    public static String getGcmToken() {
        return preferences.getString(KEY_GCM_TOKEN, null);
    }

    /**
     * Null is stored as 0, which getCityId also returns when unset.
     */
    public static void setCityId(Integer cityId) {
        if (cityId != null)
            saveInt(KEY_CITY_ID, cityId);
        else saveInt(KEY_CITY_ID, 0);
    }

    public static String getPhone() {
        return preferences.getString(KEY_PHONE, null);
    }

    public static boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, false);
    }

    // True once a week (168 hours) has passed since the notification permission time was stored
    public static boolean hasWeekPassedSinceNotificationPermission() {
        // An unset time reads as 0, the epoch, so a week after it is long past and the result is
        // true. Adding 168 to HOUR_OF_DAY moves the calendar forward seven days. A time stored at
        // T gives true once now is after T plus 604,800,000 ms.
        Calendar lastAsked = Calendar.getInstance();
        lastAsked.setTimeInMillis(preferences.getLong(KEY_NOTIFICATION_PERMISSION_TIME, 0L));
        lastAsked.add(Calendar.HOUR_OF_DAY, 168);
        return Calendar.getInstance().after(lastAsked);
    }

    public static Integer getPayeazyRank() {
        return preferences.getInt(KEY_PAYEAZY_RANK, 0);
    }

    public static void setReferral(JSONObject referral) {
        // A null referral becomes "", which removes the key.
        saveString(KEY_REFERRAL, referral == null ? "" : referral.toString());
    }

    public static boolean isPrimeAutoRenewalStatus() {
        return preferences.getBoolean(KEY_PRIME_AUTO_RENEWAL_STATUS, false);
    }

    public static boolean isPrime() {
        return preferences.getBoolean(KEY_IS_PRIME, false);
    }

    public static void setIndigoPartner(boolean indigoPartner) {
        saveBoolean(KEY_IS_INDIGO_PARTNER, indigoPartner);
    }

    public static String getPrimeSavings() {
        return preferences.getString(KEY_PRIME_SAVINGS, null);
    }

    /**
     * The first registration for a key creates its set. Because the set is a HashSet, registering
     * the same listener twice keeps one entry and it is called once. Only writes made through this
     * class's save helpers reach these listeners.
     */
    public static void registerListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listenerMap.containsKey(key)) {
            ((Set) listenerMap.get(key)).add(listener);
        } else {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> listenerSet = new HashSet<>();
            listenerSet.add(listener);
            listenerMap.put(key, listenerSet);
        }
    }

    public static void setOnboardingShown(boolean onboardingShown) {
        saveBoolean(KEY_ONBOARDING_SHOWN, onboardingShown);
    }

    public static void setLifetimeSavings(JSONObject lifetimeSavings) {
        saveString(KEY_LIFETIME_SAVINGS, lifetimeSavings == null ? null : lifetimeSavings.toString());
    }

    /**
     * The Integer is unboxed for saveInt, so null throws NullPointerException.
     */
    public static void setTransactionRank(Integer rank) {
        saveInt(KEY_TRANSACTION_RANK, rank);
    }

    public static void setArea(Integer area) {
        if (area != null)
            saveInt(KEY_AREA, area);
        else saveInt(KEY_AREA, 0);
    }

    // Merges non-empty entries into the stored UTM details; a null or empty map clears them
    public static void setUtmDetails(LinkedHashMap<String, String> utmMap) {
        // Entries with an empty key or value are skipped. New values overwrite existing keys and
        // all other stored keys are kept. For example, stored {"a":"1"} merged with {a:"2", b:""}
        // saves {"a":"2"}.
        if (utmMap != null && !utmMap.isEmpty()) {
            JSONObject utmDetails = getUtmDetails();
            if (utmDetails == null)
                utmDetails = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : utmMap.entrySet()) {
                    if (StringUtils.isNotEmpty(entry.getKey()) && StringUtils.isNotEmpty(entry.getValue())) {
                        utmDetails.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                // entries added before the failure are still saved
            }
            saveString(KEY_UTM_DETAILS, utmDetails.toString());
            return;
        }
        // Reached for a null or empty map, and removes the stored details entirely.
        saveString(KEY_UTM_DETAILS, null);
    }

    public static void setBePrimeLogo(String bePrimeLogo) {
        saveString(KEY_BE_PRIME_LOGO, bePrimeLogo);
    }

    public static void setLocationUpdatedManually(boolean updatedManually) {
        saveBoolean(KEY_LOCATION_UPDATED_MANUALLY, updatedManually);
    }

    public static void setCtaTextHeading(String ctaTextHeading) {
        saveString(KEY_CTA_TEXT_HEADING, ctaTextHeading);
    }

    /**
     * Returns null when nothing is stored or when Gson cannot parse the text. setResumeBookingData
     * with an empty string therefore clears the resume state.
     */
    public static Booking getResumeBookingData() {
        String data = preferences.getString(KEY_RESUME_BOOKING_DATA, null);
        if (data != null && !data.isEmpty()) {
            try {
                return new Gson().fromJson(data, Booking.class);
            } catch (Exception e) {
                AppLog.logDebug(SharedPref.class.getSimpleName(), e.getMessage());
            }
        }
        return null;
    }

    public static String getCouponEmptyAction() {
        return preferences.getString(KEY_COUPON_EMPTY_ACTION, null);
    }

    public static double getSelectedLocationLng() {
        return Double.valueOf(preferences.getString(KEY_SELECTED_LOCATION_LNG, "0.0"));
    }

    // The methods below are the names the screens call. Where a name stands for a value kept
    // under another name above, it reads and writes that same key.

    public static boolean contains(String key) {
        // Same presence check as hasKey, under the name screens call.
        return hasKey(key);
    }

    public static void registerChangeListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        registerListener(key, listener);
    }

    public static void unregisterChangeListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        unregisterListener(key, listener);
    }

    public static boolean getBottomSheetsShown() {
        return preferences.getBoolean(KEY_BOTTOM_SHEETS_SHOWN, false);
    }

    public static void setBottomSheetsShown(boolean shown) {
        saveBoolean(KEY_BOTTOM_SHEETS_SHOWN, shown);
    }

    /** The saved addresses as a JSON array; "[]" when none are stored. */
    public static String getAddressListJson() {
        return preferences.getString(KEY_SAVED_ADDRESSES, "[]");
    }

    public static String getSavedAddresses() {
        return getAddressListJson();
    }

    /**
     * Writes the same key that getAddressListJson reads. An empty or null list removes the key, so
     * the getter returns "[]" again.
     */
    public static void saveAddressMessage(String addressListJson) {
        saveString(KEY_SAVED_ADDRESSES, addressListJson);
    }

    /** The selected address as "tag,location". */
    public static String getCurrentAddress() {
        return preferences.getString(KEY_CURRENT_ADDRESS, "");
    }

    public static void setDefaultAddressId(String addressId) {
        saveString(KEY_DEFAULT_ADDRESS_ID, addressId);
    }

    public static Integer getAreaCode() {
        // Returns the integer area id from KEY_AREA, not a location code string.
        return getArea();
    }

    public static String getAreaName() {
        // Returns the stored location name, the same value setLocation writes, and "" when unset.
        return getLocationName();
    }

    public static void setAreaId(Integer areaId) {
        setArea(areaId);
    }

    public static void setRegionId(Integer regionId) {
        setRegion(regionId);
    }

    public static Integer getPrimeRegion() {
        return getRegion();
    }

    public static void setSubareaId(Integer subareaId) {
        setSubArea(subareaId);
    }

    public static String getCity() {
        return getCityName();
    }

    /** The location code of the place the user has chosen (or was found at). */
    public static String getLocationId() {
        return getLocationCode();
    }

    /**
     * These four aliases and getLocationId all return the one location code. Each returns null
     * when no location is stored.
     */
    public static String getLocation() {
        return getLocationCode();
    }

    public static String getSavedLocation() {
        return getLocationCode();
    }

    public static String getCurrentLocation() {
        return getLocationCode();
    }

    public static String getDefaultLocationCode() {
        return getLocationCode();
    }

    public static double getLatitude() {
        // Reads the same text key as getLocationLatitude, but parses it and returns 0.0 instead of
        // null when unset.
        return getLocationLat();
    }

    public static double getLongitude() {
        return getLocationLng();
    }

    public static void setLatitude(double latitude) {
        setLocationLat(latitude);
    }

    public static void setLongitude(double longitude) {
        setLocationLng(longitude);
    }

    public static double getUserLatitude() {
        return getLocationLat();
    }

    public static double getUserLongitude() {
        return getLocationLng();
    }

    /** The stored latitude as text, null when none is stored. */
    public static String getLocationLatitude() {
        // Unlike getLatitude, this returns the raw stored text, so callers can tell "no location"
        // (null) from a real 0.0.
        return preferences.getString(KEY_LOCATION_LAT, null);
    }

    public static String getLocationLong() {
        return preferences.getString(KEY_LOCATION_LNG, null);
    }

    public static double getSavedLatitude() {
        // Reads the selected-location pair, which is separate from the location pair read by
        // getLatitude and getLongitude.
        return getSelectedLocationLat();
    }

    public static double getSavedLongitude() {
        return getSelectedLocationLng();
    }

    public static boolean isManualLocation() {
        return isLocationUpdatedManually();
    }

    /**
     * Backed by the manual-location flag. It reads true by default, like
     * isLocationUpdatedManually.
     */
    public static boolean isDistanceHidden() {
        return isLocationUpdatedManually();
    }

    public static void setIsLocationUpdatedManually(boolean updatedManually) {
        setLocationUpdatedManually(updatedManually);
    }

    public static boolean isLocationDisabled() {
        // The inverse of the permissions flag. That flag defaults to false, so this reports true
        // until setPermissions(true) runs.
        return !isPermissions();
    }

    public static boolean hasBlockedLocation() {
        // Any non-empty text stored by setLocationDialogDenied counts as blocked. Storing null or
        // "" removes the key and clears the state.
        return StringUtils.isNotEmpty(preferences.getString(KEY_LOCATION_DIALOG_DENIED, null));
    }

    public static boolean isPermissionAsked() {
        return isPermissions();
    }

    public static boolean isPermissionsAccepted() {
        return isPermissions();
    }

    /** Set when the user goes on without giving a location; then none is asked for. */
    public static void setLocationSkipped(boolean skipped) {
        saveBoolean(KEY_LOCATION_SKIPPED, skipped);
    }

    public static boolean isLocationRequired() {
        // The inverse of the skipped flag, so location is required by default until
        // setLocationSkipped(true) is stored.
        return !preferences.getBoolean(KEY_LOCATION_SKIPPED, false);
    }

    public static String getBadgeDetails() {
        // Both badge aliases return the stored JSON array text, "[]" when unset.
        return getCustomerBadges();
    }

    public static String getBadgeDetailsJson() {
        return getCustomerBadges();
    }

    public static String getCardSavingsData() {
        return getCardSavings();
    }

    public static String getLifetimeSavingsData() {
        return getLifetimeSavings();
    }

    public static String getPrimeSavingsData() {
        return getPrimeSavings();
    }

    public static String getIgnoredDeeplinks() {
        return getDeeplinkBlockedUrl();
    }

    public static String getWhitelistDeeplinksJson() {
        return getWhiteDeeplink();
    }

    public static String getExternalLinkPatterns() {
        // Defaults to "[]" so callers can parse an empty JSON array when no patterns are stored.
        return preferences.getString(KEY_EXTERNAL_LINK_PATTERNS, "[]");
    }

    public static void setPendingDeeplink(String deeplinkData) {
        // Stored under the deferred-data key, so getDeferredData returns it. An empty value clears
        // it.
        setDeferredData(deeplinkData);
    }

    public static boolean getIsPrime() {
        return isPrime();
    }

    public static boolean isPrimeMember() {
        return isPrime();
    }

    public static boolean isPrimeUser() {
        return isPrime();
    }

    public static boolean isAutoRenewalEnabled() {
        return isPrimeAutoRenewalStatus();
    }

    public static boolean isPrimeAutoRenew() {
        return isPrimeAutoRenewalStatus();
    }

    public static String getPrimeUrl() {
        return getPrimeLink();
    }

    public static boolean hasCard() {
        return isCardUser();
    }

    public static String getLeaderboardLanding() {
        return getLeaderboardLink();
    }

    public static String getLastPaymentId() {
        return preferences.getString(KEY_LAST_PAYMENT_ID, null);
    }

    public static String getPayEazyData() {
        return preferences.getString(KEY_PAYEAZY_DATA, null);
    }

    public static void setPaymentData(String payEazyData) {
        saveString(KEY_PAYEAZY_DATA, payEazyData);
    }

    /** How long to wait before verifying a Razorpay payment, in milliseconds. */
    public static long getPaymentVerifyDelay() {
        // Reads the millisecond value written by setRazorpayDelayTime, or 0 when unset, meaning no
        // wait.
        return preferences.getLong(KEY_RAZORPAY_DELAY_TIME, 0L);
    }

    public static String getMapAlternateListing() {
        return preferences.getString(KEY_MAP_ALTERNATE_LISTING, null);
    }

    public static String getMealPeriods() {
        return getMealPeriodField();
    }

    public static String getMealPeriodsJson() {
        return getMealPeriodField();
    }

    public static int getSlotOffsetMinutes() {
        // Both offset aliases return the meal-period freeze time, 0 when unset.
        return getMealPeriodFreezeTime();
    }

    public static int getTimeOffsetMinutes() {
        return getMealPeriodFreezeTime();
    }

    public static boolean isMealPeriodIntroShown() {
        return preferences.getBoolean(KEY_MEAL_PERIOD_INTRO_SHOWN, false);
    }

    public static void setMealPeriodIntroShown(boolean shown) {
        saveBoolean(KEY_MEAL_PERIOD_INTRO_SHOWN, shown);
    }

    public static String getMobileNumber() {
        // These phone aliases all return "" when no phone is stored, never null.
        return getPhoneOrEmpty();
    }

    public static String getPhoneNumber() {
        return getPhoneOrEmpty();
    }

    public static String getUserMobile() {
        return getPhoneOrEmpty();
    }

    public static String getUserName() {
        // Unlike getUserFirstName and getUserNameOrGuest, this returns "" when unset and keeps the
        // full stored name.
        return preferences.getString(KEY_USER_NAME, "");
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String getUser() {
        return isLoggedIn() ? getUserId() : null;
    }

    public static boolean getLoginStatus() {
        return isLoggedIn();
    }

    public static String getSupportNumber() {
        return getConciergeCall();
    }

    public static boolean isNotificationReaskDue() {
        // True once a week has passed since the stored permission time, and also whenever no time
        // was ever stored.
        return hasWeekPassedSinceNotificationPermission();
    }

    public static boolean isOnboardingDone() {
        return isOnboardingShown();
    }

    public static boolean isForceUpdate() {
        // Backed by the update-available-major flag, which defaults to false.
        return isUpdateAvailableMajor();
    }

    public static void setForceUpdate(boolean forceUpdate) {
        setUpdateAvailableMajor(forceUpdate);
    }

    public static void setSoftUpdateShown(boolean shown) {
        // Writes the update-cancelled flag. isUpdateCancelled reads it back.
        setUpdateCancelled(shown);
    }

    public static void setSoftUpdateVersion(String versionName) {
        setUpdateCancelledVersion(versionName);
    }

    public static void saveReferCode(String code, boolean forceUpdate) {
        // Both aliases keep setUseReferCode's rule: an empty code is ignored unless forceUpdate is
        // true.
        setUseReferCode(code, forceUpdate);
    }

    public static void saveReferralCode(String code, boolean forceUpdate) {
        setUseReferCode(code, forceUpdate);
    }

    public static void saveUtmDetails(Map<String, String> utmMap) {
        // The copy keeps the source map's iteration order for the merge. A null map passes through
        // as null, and an empty map also clears the stored details.
        setUtmDetails(utmMap == null ? null : new LinkedHashMap<>(utmMap));
    }

    public static void setBillUploadedBookingId(String bookingId) {
        setCurrentUploadBookingId(bookingId);
    }

    public static void setFirstLogin(boolean firstLogin) {
        // These flags and the last-screen string are written through the usual save helpers, so
        // registered listeners on their keys are notified.
        saveBoolean(KEY_FIRST_LOGIN, firstLogin);
    }

    public static void setHomeOpened(boolean opened) {
        saveBoolean(KEY_HOME_OPENED, opened);
    }

    public static void setLastScreen(String screen) {
        saveString(KEY_LAST_SCREEN, screen);
    }
}
