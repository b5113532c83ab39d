/*
 * Static helpers shared by the app's screens: link routing to a custom tab, in-app web view, share
 * sheet, store page or deeplink; meal-period lookup; date and colour formatting; screen metrics;
 * SHA-512 hex; AES encryption; and URL filter parsing. The meal-period helpers work on the list
 * that getSavedMealPeriods decodes from SharedPref. They compare only time of day unless the
 * selected day differs from today. Several link routes cast the Context to BaseActivity or
 * Activity, so callers must pass an activity for those routes.
 */
package com.seltafen.zenvovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.MainActivity;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.model.MealPeriod;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter;
import com.seltafen.zenvovio.view.dateslotpickerspinner.MealPeriodSelectorMinMax;
import com.renlato.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Forces the font scale back to 1.0 so text ignores the system font-size setting. It mutates
     * the passed Configuration and pushes it into the context's Resources. Metrics are first
     * refreshed from the default display, and scaledDensity is set to density because sp
     * conversions read scaledDensity. Does nothing when the scale is already 1.0.
     */
    public static void resetFontScale(Context context, Configuration config) {
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = config.fontScale * metrics.density;
            context.getResources().updateConfiguration(config, metrics);
        }
    }

    /**
     * Uses the same routing as openLinkWithSource with an empty source, so no source extra reaches
     * the deeplink handler.
     */
    public static void openLink(Context context, String link, String openIn) {
        openLinkWithSource(context, link, openIn, "");
    }

    /**
     * Routes a link by openIn, compared case-insensitively: browser goes to a custom tab, webview
     * to the in-app web fragment, share to the share sheet. Twitter, whatsapp and instagram go to
     * that app's share target when it is installed, otherwise to the generic sheet. The link
     * itself is examined only when openIn matches none of these, so an invite link with openIn
     * browser still opens in a tab. A null or empty link does nothing, and so does an unmatched
     * link when the Context is not a BaseActivity.
     */
    public static void openLinkWithSource(Context context, String link, String openIn, String source) {
        if (StringUtils.isNullOrEmpty(link)) {
            return;
        }

        if ("browser".equalsIgnoreCase(openIn)) {
            openInCustomTab(context, link);
        } else if ("webview".equalsIgnoreCase(openIn)) {
            // The webview route casts the Context to BaseActivity, so it needs that activity; the
            // URL travels under the url key.
            Bundle param = new Bundle();
            param.putString("url", link);
            ((BaseActivity) context).openGenericActivity(param, GenericActivity.AttachFragment.WEB_FRAGMENT);
        } else if ("twitter".equalsIgnoreCase(openIn)) {
            // These are the package names of every app that accepts plain-text shares. If the
            // named app is absent, the link goes to the generic chooser instead.
            ArrayList packages = Utils.getSharingPackages(context);
            if (packages.contains("com.twitter.android")) {
                shareWithApp(context, link, "com.twitter.android");
            } else {
                shareWithApp(context, link, null);
            }
        } else if ("whatsapp".equalsIgnoreCase(openIn)) {
            ArrayList packages = Utils.getSharingPackages(context);
            if (packages.contains("com.whatsapp")) {
                shareWithApp(context, link, "com.whatsapp");
            } else {
                shareWithApp(context, link, null);
            }
        } else if ("instagram".equalsIgnoreCase(openIn)) {
            ArrayList packages = Utils.getSharingPackages(context);
            if (packages.contains("com.instagram.android")) {
                shareWithApp(context, link, "com.instagram.android");
            } else {
                shareWithApp(context, link, null);
            }
        } else if ("share".equalsIgnoreCase(openIn)) {
            shareWithApp(context, link, null);
        } else if (link.contains("https://www.tableapp.example/invite")) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            appIntent.setData(Uri.parse("market://details?id=" + ((Activity) context).getApplication().getPackageName()));
            context.startActivity(appIntent);
        } else if (context instanceof BaseActivity) {
            Bundle bundle = new Bundle();
            // The source extra is added only when it is non-empty, so openLink's empty source
            // leaves the bundle empty.
            if (StringUtils.isNotNullOrEmpty(source)) {
                bundle.putString("source", source);
            }
            new DeeplinkHandler((BaseActivity) context).handleDeeplink(Uri.parse(link), bundle);
        }
    }

    /**
     * A null or empty package name shows the generic share chooser; otherwise the text goes
     * straight to that package. Both paths need a BaseActivity Context.
     */
    private static void shareWithApp(Context context, String link, String packageName) {
        if (StringUtils.isNullOrEmpty(packageName)) {
            ((BaseActivity) context).shareText(link, "Share with Friends", null);
        } else {
            ((BaseActivity) context).shareTextToPackage(link, "Share with Friends", null, packageName);
        }
    }

    /**
     * Reparses a date string from one SimpleDateFormat pattern into another, using Locale.US so
     * month names and digits stay English. Any null argument, or a parse failure, gives an empty
     * string. Example: "14:05:00" with "HH:mm:ss" to "hh:mm a" gives "02:05 PM".
     */
    public static String formatDate(String dateRaw, String inputFormat, String outputFormat) {
        if (dateRaw == null || inputFormat == null || outputFormat == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
        Date date;
        try {
            date = simpleDateFormat.parse(dateRaw);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        String newDate = new SimpleDateFormat(outputFormat,
                Locale.US).format(date);
        return newDate;
    }

    /**
     * Shows a brief press ripple without a touch: the background is set to pressed and enabled,
     * then cleared 200 ms later. Views whose background is not a RippleDrawable are left alone.
     */
    public static void flashRipple(View view) {
        Drawable bg = view.getBackground();
        if (bg instanceof RippleDrawable) {
            final RippleDrawable rippleDrawable = (RippleDrawable) bg;
            rippleDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rippleDrawable.setState(new int[]{});
                }
            }, 200);
        }
    }

    /**
     * Collects the package name of every activity that handles ACTION_SEND with text/plain. An app
     * with several share targets appears more than once, which does not affect the contains checks
     * in openLinkWithSource.
     */
    public static ArrayList getSharingPackages(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Extras take no part in intent resolution; only the action and type decide which
        // activities match.
        intent.putExtra(Intent.EXTRA_TEXT, "body");
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject");

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList packageNames = new ArrayList();
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            packageNames.add(packageName);
        }

        return packageNames;
    }

    /**
     * Parses a comma-separated "r, g, b" string into an opaque colour. Parts are trimmed, a fourth
     * part is parsed but ignored, and fewer than three parts give black. Example: "255, 128, 0"
     * becomes Color.rgb(255, 128, 0). A non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int parseColor(String color) {
        String[] colorSpaceDelimitedRGBAArray = color.split(",");

        int[] oldColValue = new int[colorSpaceDelimitedRGBAArray.length];
        if (colorSpaceDelimitedRGBAArray.length > 2) {
            for (int i = 0; i < colorSpaceDelimitedRGBAArray.length; i++) {
                oldColValue[i] = Integer.parseInt(colorSpaceDelimitedRGBAArray[i].trim());
            }
        }
        int colorValue;
        if (oldColValue.length > 2) {
            colorValue = Color.rgb(oldColValue[0], oldColValue[1], oldColValue[2]);
        } else {
            colorValue = Color.BLACK;
        }
        return colorValue;
    }

    /**
     * Returns ResolveInfo entries, not package names, for browsable activities that handle an http
     * URI and whose package also answers the Custom Tabs service action. Order follows what
     * PackageManager returns, and openInCustomTab takes the first entry.
     */
    public static ArrayList getCustomTabBrowsers(Context context) {
        String action = "android.intent.action.VIEW";
        String category = "android.intent.category.BROWSABLE";
        String scheme = "http";

        PackageManager pm = context.getPackageManager();

        // An http URI with an empty host is enough to match activities that declare the browsable
        // http filter.
        Intent in = new Intent()
                .setAction(action)
                .addCategory(category)
                .setData(Uri.fromParts(scheme, "", null));

        List<ResolveInfo> resInfo = pm.queryIntentActivities(in, 0);
        ArrayList customTabBrowsers = new ArrayList();

        for (ResolveInfo resolveInfo : resInfo) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                customTabBrowsers.add(resolveInfo);
            }
        }

        return customTabBrowsers;
    }

    /**
     * Moves the calendar one day forward when its time of day is later than the period's end. Both
     * sides are parsed as HH:mm:ss, so the date is ignored, and the same Calendar is changed and
     * returned. Example: with end "22:30:00", a calendar at 23:00 moves to the next day; at
     * exactly 22:30:00 it stays. An unparseable end time leaves the calendar untouched.
     */
    public static Calendar advanceIfPastEnd(MealPeriod mealPeriod, Calendar calendar) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date mealToDateObj = format.parse(mealPeriod.to);
            // Formatting and then parsing strips the date, so both Date values sit on the same
            // base day and compare by time only.
            Date currentDateObj = format.parse(format.format(calendar.getTime()));

            if (currentDateObj.compareTo(mealToDateObj) > 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {

        }
        return calendar;
    }

    /**
     * Decodes the meal periods stored as JSON in SharedPref into an ArrayList of MealPeriod
     * through a Gson TypeToken. Returns null, not an empty list, when nothing is stored; malformed
     * JSON makes Gson throw.
     */
    public static ArrayList getSavedMealPeriods() {
        ArrayList mealPeriodList = null;
        if (!StringUtils.isNullOrEmpty(SharedPref.getMealPeriodsJson())) {
            Gson gson = new Gson();
            mealPeriodList = gson.fromJson(SharedPref.getMealPeriodsJson(), new TypeToken<ArrayList<MealPeriod>>() {

            }.getType());
        }
        return mealPeriodList;
    }

    /**
     * Finds the first period whose window contains the selected calendar and returns its index
     * with a crosses-midnight flag. When none match it returns index 0 with the flag false; a null
     * list returns null. Each window is the period's from and to times placed on the selected
     * calendar's date. A malformed from or to string throws ParseException to the caller.
     */
    public static DefaultMealPeriodModel getCurrentMealPeriodModel(ArrayList<MealPeriod> dateSlotList, Calendar calendar) throws ParseException {
        DefaultMealPeriodModel defaultMealPeriodModel = new DefaultMealPeriodModel();

        if (dateSlotList == null) {
            return null;
        }

        defaultMealPeriodModel.setIndex(0);

        for (int i = 0; i < dateSlotList.size(); i++) {
            MealPeriod mealPeriod = dateSlotList.get(i);

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Calendar current = Calendar.getInstance();
            Calendar mealFromDate = Calendar.getInstance();
            // Parsing gives a time on the epoch base day. The following set(year, month, date)
            // moves it onto the selected date but keeps its hours, minutes and seconds.
            mealFromDate.setTime(format.parse(mealPeriod.from));
            mealFromDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            Calendar mealToDate = Calendar.getInstance();
            mealToDate.setTime(format.parse(mealPeriod.to));
            mealToDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

            Time now = new Time();
            long currentTime = current.getTimeInMillis();
            long selectedDateTime = calendar.getTimeInMillis();
            // A nonzero result means absoluteDayDifference treats the selected date as a different
            // day from now.
            long absOffset = DateTextFormatter.absoluteDayDifference(now, currentTime, selectedDateTime);

            boolean crossesMidnight = false;
            if (absOffset != 0) {
                // For another day, the hour of the caller's Calendar is cleared while minutes and
                // seconds remain, and this change lasts after the call. The overnight adjustment
                // below is skipped on this branch.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            } else {
                // A period starting after its end time runs past midnight
                if (mealFromDate.compareTo(mealToDate) > 0) {
                    // Example for a 22:00 to 02:00 period today: at 23:00, now is after the start,
                    // so the end moves to tomorrow 02:00 and crossesMidnight is set. At 01:00 the
                    // start moves back to yesterday 22:00 instead, giving a window that contains
                    // 01:00 with the flag false.
                    if (current.compareTo(mealFromDate) > 0) {
                        crossesMidnight = true;
                        mealToDate.add(Calendar.DATE, 1);
                    } else {
                        mealFromDate.add(Calendar.DATE, -1);
                    }
                }
            }

            // Both ends are inclusive, so a calendar exactly at the start or end time matches.
            if (calendar.compareTo(mealFromDate) >= 0 && calendar.compareTo(mealToDate) <= 0) {
                defaultMealPeriodModel.setIndex(i);
                defaultMealPeriodModel.setCrossesMidnight(crossesMidnight);
                return defaultMealPeriodModel;
            }
        }
        return defaultMealPeriodModel;
    }

    /**
     * Looks up a period by time of day only and returns the first one with from <= time <= to,
     * both inclusive. It returns 0 when none match and -1 for a null list. Example: 12:00:00
     * against periods 07:00 to 10:00 and 11:00 to 15:00 returns 1. Unlike
     * getCurrentMealPeriodModel, it does no overnight handling and does not change the calendar.
     */
    public static int getCurrentMealPeriodIndex(ArrayList<MealPeriod> dateSlotList, Calendar calendar) throws ParseException {
        if (dateSlotList == null) {
            return -1;
        }
        for (int i = 0; i < dateSlotList.size(); i++) {
            MealPeriod mealPeriod = dateSlotList.get(i);

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date inTime = format.parse(mealPeriod.from);
            Date outTime = format.parse(mealPeriod.to);
            Date currentDateObj = format.parse(format.format(calendar.getTime()));

            if (currentDateObj.compareTo(inTime) >= 0 && currentDateObj.compareTo(outTime) <= 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Looks up a saved period by code, ignoring case. Returns null when nothing is saved or no
     * code matches, and decodes the stored JSON again on every call.
     */
    public static MealPeriod findMealPeriodByCode(String mcode) {
        ArrayList<MealPeriod> list = Utils.getSavedMealPeriods();
        if (list == null) {
            return null;
        }
        for (MealPeriod mp : list) {
            if (mp.code.equalsIgnoreCase(mcode)) {
                return mp;
            }
        }
        return null;
    }

    /**
     * Returns the list entry with the same code, compared case-insensitively, so callers get the
     * instance from that list. When none matches, the passed period itself comes back. The raw
     * list is cast unchecked, so a non-MealPeriod element throws ClassCastException during
     * iteration.
     */
    public static MealPeriod findMatchingMealPeriod(ArrayList listToSearch, MealPeriod mealPeriod) {
        for (MealPeriod mp : (ArrayList<MealPeriod>)listToSearch) {
            if (mp.code.equalsIgnoreCase(mealPeriod.code)) {
                return mp;
            }
        }
        return mealPeriod;
    }


    /**
     * Computes the selectable index range for the selected date; any day other than today allows
     * every period, from 0 to size - 1. For today it keeps the periods whose end time is still
     * after the calendar's time of day: minIndex is the first of them and maxIndex the last.
     * Example: ends at 11:00, 15:00 and 23:00 with a 13:00 calendar give 1 and 2. If no period
     * qualifies, the range keeps the values MealPeriodSelectorMinMax was created with; an empty
     * list on another day gives maxIndex -1.
     */
    public static MealPeriodSelectorMinMax computeMealPeriodRange(ArrayList<MealPeriod> dateSlotList, Calendar calendar) {
        MealPeriodSelectorMinMax range = new MealPeriodSelectorMinMax();

        Time now = new Time();
        long curDate = Calendar.getInstance().getTimeInMillis();
        long selectedDate = calendar.getTimeInMillis();

        // Only a positive offset takes the full-range path.
        long absOffset = DateTextFormatter.absoluteDayDifference(now, selectedDate, curDate);
        if (absOffset > 0) {
            range.maxIndex = dateSlotList.size() - 1;
            range.minIndex = 0;
            return range;
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        boolean assigned = false;
        try {
            for (int i = 0; i < dateSlotList.size(); i++) {
                MealPeriod mealPeriod = dateSlotList.get(i);
                // Start time is parsed only so a malformed value falls back to the full range
                format.parse(mealPeriod.from);
                Date outTime = format.parse(mealPeriod.to);
                Date currentDateObj = format.parse(format.format(calendar.getTime()));

                // The comparison is strict, so a period whose end equals the current time is
                // already excluded.
                if (currentDateObj.compareTo(outTime) < 0) {
                    if (!assigned) {
                        assigned = true;
                        range.minIndex = i;
                    }
                    range.maxIndex = i;
                }
            }
        } catch (ParseException e) {
            // Any unparseable from or to time discards the partial result and allows every period.
            range.minIndex = 0;
            range.maxIndex = dateSlotList.size() - 1;
        }
        return range;
    }

    /**
     * Maps a rating to one of six colour resources by inclusive bands: 2.0 to 2.4, 2.5 to 2.9, 3.0
     * to 3.4, 3.5 to 3.9, 4.0 to 4.4 and 4.5 to 5.0. Ratings below 2.0 or above 5.0 get the gray
     * default. A null Context returns 0, which as an ARGB int is fully transparent.
     */
    public static int getRatingColor(Float rating, Context context) {
        if (context == null) {
            return 0;
        }
        int ratingColor = ContextCompat.getColor(context, R.color.gray_shade_10);
        if (rating >= 2.0f && rating <= 2.4f) {
            return ContextCompat.getColor(context, R.color.yellow_shade_3);
        }
        if (rating >= 2.5f && rating <= 2.9f) {
            return ContextCompat.getColor(context, R.color.yellow_shade_4);
        }
        if (rating >= 3.0f && rating <= 3.4f) {
            return ContextCompat.getColor(context, R.color.green_shade_25);
        }
        if (rating >= 3.5f && rating <= 3.9f) {
            return ContextCompat.getColor(context, R.color.green_shade_26);
        }
        if (rating >= 4.0f && rating <= 4.4f) {
            return ContextCompat.getColor(context, R.color.green_bg);
        }
        if (rating >= 4.5f && rating <= 5.0f) {
            return ContextCompat.getColor(context, R.color.green_shade_27);
        }

        return ratingColor;
    }

    /**
     * Reads the default display's pixel size through WindowManager into a fresh DisplayMetrics, so
     * the context's own Resources metrics are not touched.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Point size = new Point();
        size.x = displayMetrics.widthPixels;
        size.y = displayMetrics.heightPixels;
        return size;
    }

    /**
     * Scales a length designed for baseWidth to newWidth with integer maths, multiplying first to
     * keep precision. Example: 20 at base 360 and new width 720 gives 40; 10 from 360 to 411 gives
     * 4110 / 360 = 11, truncated.
     */
    public static int scaleValue(int value, int baseWidth, int newWidth) {
        return (value * newWidth) / baseWidth;
    }

    /**
     * Returns the SHA-512 digest of the UTF-8 bytes as 128 lowercase hex characters, or null if
     * the runtime lacks SHA-512.
     */
    public static String sha512Hex(String input) {
        String sha512HashString = null;
        try {
            MessageDigest sha512MessageDigest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            byte[] hashedBytes = sha512MessageDigest.digest(bytes);

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < hashedBytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // every byte yields exactly two: 0x0a becomes "10a" and then "0a".
                stringBuilder.append(Integer.toString((hashedBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            sha512HashString = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha512HashString;
    }

    /**
     * Joins search parameters into "&name=value" pairs and skips names that
     * RestaurantSearch.contains accepts. The result starts with & whenever anything is kept and is
     * empty otherwise. The unchecked cast requires the list to hold
     * UrlQuerySanitizer.ParameterValuePair elements.
     */
    public static String buildQueryString(List searchParamList, ArrayList<SelectableFilter> selectedFilters) {
        StringBuilder s = new StringBuilder();
        for (UrlQuerySanitizer.ParameterValuePair p : (List<UrlQuerySanitizer.ParameterValuePair>) searchParamList) {
            if (!RestaurantSearch.contains(p.mParameter)) {
                s.append("&");
                s.append(p.mParameter);
                s.append("=");
                s.append(p.mValue);
            }
        }
        return s.toString();
    }

    /**
     * Turns query pairs into SelectableFilter objects. A name matching a RestaurantSearch key or
     * array key, ignoring case, gives a flag filter when the value is exactly "true" and otherwise
     * a filter carrying the value. Every matching enum constant adds its own filter, and names
     * that match none are dropped.
     */
    public static ArrayList<SelectableFilter> parseFilters(List listOfParams) {
        ArrayList<SelectableFilter> list = new ArrayList<>();
        for (UrlQuerySanitizer.ParameterValuePair p : (List<UrlQuerySanitizer.ParameterValuePair>) listOfParams) {
            for (RestaurantSearch r : RestaurantSearch.values()) {
                if (p.mParameter.equalsIgnoreCase(r.getKey()) || p.mParameter.equalsIgnoreCase(r.getKeyWithArray())) {
                    if (p.mValue.equals("true")) {
                        list.add(new SelectableFilter(r, true));
                    } else {
                        list.add(new SelectableFilter(r, p.mValue));
                    }
                }
            }
        }
        return list;
    }

    /**
     * True when the fragment has no usable host: it is null, not added, has no activity or
     * context, or its activity is finishing. The checks short-circuit in this order, so
     * getActivity() is known to be non-null before isFinishing() is called.
     */
    public static boolean isFragmentUnusable(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || fragment.getActivity() == null || fragment.getContext() == null || fragment.getActivity().isFinishing();
    }

    /**
     * Multiplies each RGB channel by fraction with rounding and keeps alpha. Results are capped at
     * 255, so a fraction above 1 lightens until a channel saturates. Example: 0xFF808080 with 0.5
     * gives 0xFF404040.
     */
    public static int darkenColor(int rgb, float fraction) {
        int r = Color.red(rgb);
        int g = Color.green(rgb);
        int b = Color.blue(rgb);
        int alpha = Color.alpha(rgb);
        r = Math.round(r * fraction);
        g = Math.round(g * fraction);
        b = Math.round(b * fraction);
        return Color.argb(alpha, Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    /**
     * Opens the link in the first browser that supports Custom Tabs, styled with the app's primary
     * colours, a title, a share item and slide animations. With no such browser it starts
     * MainActivity and shows a long toast asking for a browser. A null link does nothing.
     */
    public static void openInCustomTab(Context context, String link) {
        if (link == null)
            return;

        ArrayList browserPackages = getCustomTabBrowsers(context);
        if (browserPackages.size() > 0) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                    .setNavigationBarColor(ContextCompat.getColor(context, R.color.primaryDark))
                    .build();
            builder.setDefaultColorSchemeParams(params);
            builder.setShowTitle(true);
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
            builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();

            ResolveInfo bestPackage = (ResolveInfo) browserPackages.get(0);
            // Pinning the package makes launchUrl skip the app chooser and go straight to that
            // browser.
            customTabsIntent.intent.setPackage(bestPackage.activityInfo.packageName);
            customTabsIntent.launchUrl(context, Uri.parse(link));
        } else {
            context.startActivity(new Intent(context, MainActivity.class));
            MessageUtils.showToastWithDuration(context, "Please install a browser to open this url or copy the url in your browser.", Toast.LENGTH_LONG);
        }
    }

    /**
     * Launches the link in a Custom Tab pinned to the Chrome package through the fragment, so the
     * result arrives in that fragment's onActivityResult with requestCode. It logs and returns
     * false when anything throws, for example when no activity handles the pinned intent.
     */
    public static boolean openChromeForResult(BaseFragment fragment, String link, int requestCode) {
        try {
            CustomTabsIntent customIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(fragment.getContext(), R.color.primary))
                    .setNavigationBarColor(ContextCompat.getColor(fragment.getContext(), R.color.primaryDark))
                    .setShowTitle(true)
                    .addDefaultShareMenuItem().setStartAnimations(fragment.getContext(), R.anim.slide_in_right, R.anim.slide_out_left)
                    .setExitAnimations(fragment.getContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .build();
            customIntent.intent.setPackage("com.android.chrome");
            // setFlags replaces every flag already on the intent before CLEAR_TOP is added.
            // NO_HISTORY keeps the tab out of the back stack once the user leaves it.
            customIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customIntent.intent.setData(Uri.parse(link));
            fragment.startActivityForResult(customIntent.intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Error kinds with a display title: SERVER_CRASHED_ERROR shares SERVER_ERROR's title and
     * OTHER_ERRORS has none. imageUrl is settable, and each constant exists once per process, so a
     * value set anywhere is seen by every later reader.
     */
    public enum ApiResponseErrors {
        INTERNET_ERROR("Internet Connection lost"),
        AUTHENTICATION_ERROR("Authentication Error"),
        SERVER_ERROR("Server Error"),
        SERVER_CRASHED_ERROR("Server Error"),
        OTHER_ERRORS(null);

        String title;
        String imageUrl;
        ApiResponseErrors(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Holds the result of getCurrentMealPeriodModel: the chosen period index, 0 by default, and
     * whether its window was extended past midnight.
     */
    public static class DefaultMealPeriodModel {
        boolean crossesMidnight = false;
        int index;

        public int getIndex() {
            return index;
        }

        public boolean isCrossesMidnight() {
            return crossesMidnight;
        }

        public void setCrossesMidnight(boolean crossesMidnight) {
            this.crossesMidnight = crossesMidnight;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Encrypts text for the server with AES (CBC, PKCS5 padding) under the SHA-256 of the key: the
     * random 16-byte IV followed by the cipher text, Base64 without line breaks.
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each call makes equal plaintexts encrypt to different output;
            // the receiver reads the IV back from the first 16 bytes.
            new java.security.SecureRandom().nextBytes(iv);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(MessageDigest.getInstance("SHA-256")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // Security failures surface unchecked, so callers need no throws clause but receive an
            // IllegalStateException carrying the cause.
            throw new IllegalStateException(e);
        }
    }
}
