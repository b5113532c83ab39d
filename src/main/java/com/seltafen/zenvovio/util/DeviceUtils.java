/*
 * Static helpers for device and app details, dates, notifications, keyboard control, file paths
 * and query strings. No method keeps state between calls. Several read the application context
 * from ZenvoVio.getAppContext, so it must be available before they run. The date helpers use the
 * yyyy-MM-dd pattern in the device's default time zone.
 */
package com.seltafen.zenvovio.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.activity.NotificationActivity;
import com.renlato.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DeviceUtils {

    /**
     * Estimates total size by compressing each bitmap to JPEG at quality 100 in memory and summing
     * the byte counts, so the result is the encoded size, not the pixel buffer size; an empty list
     * gives 0. Every element must be a Bitmap.
     */
    public static int getBitmapsSize(List list) {
        int totalBytes = 0;
        Iterator<Bitmap> it = list.iterator();
        while (it.hasNext()) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            it.next().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            totalBytes += byteArrayOutputStream.toByteArray().length;
        }
        return totalBytes;
    }

    /**
     * Returns null if either date is null; otherwise the millisecond difference divided by
     * 86,400,000 and truncated toward zero, so 47 hours gives 1 and 36 hours backwards gives -1.
     */
    public static Integer daysBetween(Date date, Date date2) {
        if (date == null || date2 == null) {
            return null;
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(date2);
        return (int) ((endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / 86400000);
    }

    public static NotificationCompat.Builder buildNotification(Context context, Bundle bundle, String body, String title,
                                                               Intent intent) {
        // The id sent as the notification_id extra: current millis reduced modulo
        // Integer.MAX_VALUE, so the int cast keeps a non-negative value.
        int currentTimeMillis = (int) (System.currentTimeMillis() % 2147483647L);
        if (intent == null) {
            intent = new Intent(context, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("bundle", bundle);
        intent.putExtra("notification_id", currentTimeMillis);
        // A random request code makes it unlikely that two notifications share a PendingIntent, so
        // FLAG_UPDATE_CURRENT rarely overwrites an earlier notification's extras; on API 31 and up
        // the mutability flag is required.
        Random random = new Random();
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context,
                random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context,
                random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Builds on channel id "555"; on Android 8 and up the notification shows only if a channel
        // with that id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "555");
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setColor(ViewCompat.MEASURED_STATE_MASK);
        builder.setSound(defaultUri);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setOnlyAlertOnce(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(body);
        builder.setStyle(bigTextStyle);
        return builder;
    }

    /**
     * Straight-line distance in metres, converted to km and multiplied by 1.3: points 2,000 m
     * apart give 2.6.
     */
    public static double distanceKm(Location location, Location location2) {
        return (double) ((location.distanceTo(location2) / 1000.0f) * 1.3f);
    }

    /**
     * Scales by the physical horizontal dpi, not the density bucket: 10 at an xdpi of 320 gives
     * 20.
     */
    public static int scaleForDpi(int value, Context context) {
        return Math.round(((float) value) * (context.getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public static String getVersionCode() {
        // Returned when the package lookup fails, as the string "-2147483648".
        String notFoundVersion = String.valueOf(Integer.MIN_VALUE);
        try {
            return String.valueOf(ZenvoVio.getAppContext().getPackageManager().getPackageInfo(ZenvoVio.getAppContext().getPackageName(),
                    PackageManager.GET_META_DATA).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logInfo("Package Manager", e.getLocalizedMessage());
            return notFoundVersion;
        }
    }

    public static String getDataDir(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static int getActionBarSize(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.actionBarSize});
        // Gives -1 when the theme does not resolve actionBarSize; the TypedArray is recycled
        // before returning.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        return dimensionPixelSize;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics();
    }

    public static int getMaxImageSize() {
        return 640;
    }

    public static long daysSince(String date) {
        try {
            // Parsed date minus now, so a future date gives a positive count and a past one a
            // negative count; TimeUnit truncates, so 3.5 days ahead gives 3. The date is read as
            // local midnight.
            return TimeUnit.DAYS.convert(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime() - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            // The throw on the result only satisfies the compiler; sneakyThrow itself throws the
            // original ParseException unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged, and T is inferred
        // as RuntimeException at the call site.
        throw (T) thrown;
    }

    public static String formatDate(long millis) {
        // Formats in the device's default time zone, so the same millis can give a different day
        // elsewhere.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        // For content URIs, reads the _data column of the first row; no row, a null cursor or any
        // query error gives null, and the cursor is closed on every path.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndexOrThrow);
                }
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (!"file".equalsIgnoreCase(uri.getScheme())) {
            // Neither content nor file, so no path can be derived and null is returned.
            return null;
        } else {
            return uri.getPath();
        }
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static int getStatusBarHeight(Context context) {
        // A null context falls back to the application context; 0 is returned when the system has
        // no status_bar_height dimension.
        if (context == null) {
            context = ZenvoVio.getAppContext();
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    /**
     * With a null token the context must be an Activity, whose decor view supplies the window
     * token.
     */
    public static void hideKeyboard(Context context, IBinder iBinder) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(iBinder ==
        null ? ((Activity) context).getWindow().getDecorView().getWindowToken() : iBinder, 0);
    }

    /**
     * A null view falls back to a new View that is not attached to any window.
     */
    public static void hideKeyboardForView(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow((
                view == null ? new View(context) : view).getWindowToken(), 0);
    }

    /**
     * Tries the market URL first and falls back to the web URL when no app handles it.
     */
    public static void openPlayStore(Context context) {
        Uri marketUri = Uri.parse(context.getString(R.string.play_store_market_url));
        Intent intent = new Intent("android.intent.action.VIEW", marketUri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(context.getString(R.string.play_store_web_url))));
        }
    }

    public static void setSoftInputMode(Activity activity, int softInputMode) {
        activity.getWindow().setSoftInputMode(softInputMode);
    }

    /**
     * Does nothing when either the context or the view is null.
     */
    public static void showKeyboard(Context context, View view) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (view != null) {
                inputMethodManager.showSoftInput(view, 0);
            }
        }
    }

    /**
     * One "key=value&" pair of a PayU request string, the value URL-encoded; a null value is sent
     * empty. Callers strip the trailing "&" from the whole string.
     */
    public static String toQueryParam(String key, String value) {
        return key + "=" + Uri.encode(value == null ? "" : value) + "&";
    }

    /**
     * Same output as toQueryParam: ("a", "x y") gives "a=x%20y&".
     */
    public static String buildParam(String key, String value) {
        return toQueryParam(key, value);
    }
}
