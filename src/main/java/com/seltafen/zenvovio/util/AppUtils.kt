/*
 * Gathers stateless helpers used across the app: building a tappable notification, converting
 * units and densities, reading device, package and network facts, managing the soft keyboard,
 * measuring JPEG output, date arithmetic, resolving media URIs and opening the store listing. Most
 * helpers take a Context. versionCode, getDisplayMetrics and the null-context fallback of
 * getStatusBarHeight read ZenvoVio.getAppContext() instead. Null inputs mostly yield a neutral
 * value (0, null or the input unchanged) rather than an exception, except where a method
 * force-unwraps or casts.
 */
package com.seltafen.zenvovio.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.NotificationActivity
import androidx.appcompat.R
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION", "deprecation")
object AppUtils {

    fun buildNotification(
        context: Context,
        data: Bundle?,
        body: String?,
        title: String?,
        intent: Intent?
    ): NotificationCompat.Builder {
        // Current epoch millis reduced modulo Int.MAX_VALUE so the value fits an Int; here it only
        // travels as the notification_id extra.
        val  notificationId = (System.currentTimeMillis() % Int.Companion.MAX_VALUE).toInt()
        // A caller-supplied intent is used as is, without CLEAR_TOP, and the extras below are
        // written onto that same object.
        val mainActivityIntent: Intent = intent ?: Intent(context, NotificationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        mainActivityIntent.putExtra("bundle", data)
        mainActivityIntent.putExtra("notification_id",notificationId)
        val random = Random()
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification's matching intent.
        var pendingIntent: PendingIntent? = null
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                context, random.nextInt(),
                mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                context, random.nextInt(),
                mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val defaultSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Posts to channel "555" at max priority with the default notification sound, alerts only
        // once, and cancels itself when tapped.
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, "555")
            .setSmallIcon(com.renlato.R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setColor(Color.BLACK)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOnlyAlertOnce(true)
        // The big-text style lets the full body show when the notification is expanded, not just
        // one line.
        val bigStyle:NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        bigStyle.setBigContentTitle(title)
        bigStyle.bigText(body)
        mBuilder.setStyle(bigStyle)
        return mBuilder
    }


    /**
     * Calculates the distance between two locations in kilometres, scaled up by 1.3
     *
     * @param source      Source Location
     * @param destination Destination Location
     * @return Distance between the locations
     */
    @JvmStatic
    fun distanceKm(source: Location, destination: Location): Double {
        // distanceTo gives metres, so for example 2000 m becomes 2.0 km and then 2.6 after
        // scaling.
        return (source.distanceTo(destination) / 1000 * 1.3f).toDouble()
    }

    val maxImageWidth: Int
        /**
         * Returns the max width should be selected for all screens
         *
         * @return
         */
        get() = 640

    @JvmStatic
    val versionCode: String?
        /**
         * Returns the version code of the app which is found in the manifest
         *
         * @return
         */
        get() {
            // Int.MIN_VALUE as text is the fallback returned when the package lookup throws
            // NameNotFoundException.
            var versionCode: String? = Integer.MIN_VALUE.toString()
            try {
                val packageManager: PackageManager = ZenvoVio.getAppContext().getPackageManager()
                val packageInfo: PackageInfo = packageManager.getPackageInfo(
                    ZenvoVio.getAppContext().getPackageName(), PackageManager.GET_META_DATA
                )

                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode.toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                AppLog.logDebug("Package Manager", e.localizedMessage)
            }

            return versionCode
        }

    /**
     * Returns height of the toolbar
     *
     * @param context
     * @return
     */
    @JvmStatic
    fun getActionBarHeight(context: Context?): Int {
        var barHeight = 0

        if (context != null) {
            val styledAttributes = context.obtainStyledAttributes(
                intArrayOf(
                    R.attr.actionBarSize
                )
            )
            // Yields -1 when the theme does not resolve actionBarSize to a dimension; 0 is
            // returned only for a null context.
            barHeight = styledAttributes.getDimensionPixelSize(0, -1)
            // The TypedArray must be recycled after reading.
            styledAttributes.recycle()
        }

        return barHeight
    }

    /**
     * Returns the display metrics of the device
     *
     * @return Display metrics details of the device
     */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics {
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics()
    }

    @JvmStatic
    val sdkVersion: String
        /**
         * Returns the current SDK version of the device
         *
         * @return
         */
        get() = Build.VERSION.SDK_INT.toString()

    /**
     * Converts DP to PX
     *
     * @param dp
     * @param context
     * @return
     */
    fun dpToPx(dp: Int, context: Context): Int{
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.getResources().getDisplayMetrics()
        ).toInt()
    }

    /**
     * Finds the status bar height
     *
     * @param currentContext
     * @return
     */
    @JvmStatic
    fun getStatusBarHeight(
        currentContext: Context?
    ): Int {
        // With a null argument the application context is used; the force unwrap below throws if
        // that is null too.
        val context: Context? = currentContext ?: ZenvoVio.getAppContext()

        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, so 0 is returned.
        val resourceId: Int = context!!.getResources()
            .getIdentifier("status_bar_height", "dimen", "android")

        return if (resourceId > 0) {
            context.getResources().getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Checks if device camera is available
     *
     * @return
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun hasCamera(context: Context): Boolean {
        return context.getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context != null) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a view, the token of a new, unattached View created from the context is
            // passed.
            imm.hideSoftInputFromWindow(
                (view ?: View(context)).getWindowToken(),
                0
            )
        }
    }

    fun setSoftInputMode(activity: Activity, softInputMode: Int) {
        activity.window.setSoftInputMode(softInputMode)
    }

    /**
     * @param context
     * @param view
     */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (context != null) {
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A null view ends the call without asking the keyboard to show.
            view ?: return

            inputMethodManager.showSoftInput(view, 0)
        }
    }


    /**
     * @param bitmapList bitmaps list which needs to be checked for limit
     * @return total size in bytes
     */
    fun totalJpegSize(bitmapList: List<Bitmap>): Int {
        var size = 0

        // Each bitmap is fully encoded to JPEG at quality 100 in memory just to count bytes, so
        // cost grows with total pixels; an empty list gives 0.
        for (bitmap in bitmapList) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            size += stream.toByteArray().size
        }

        return size
    }

    /**
     * Find difference in days between two dates
     *
     * @param firstDate first date
     * @param secondDate second date
     * @return Returns number of whole days from the first to the second date
     */
    fun daysBetween(firstDate: Date?, secondDate: Date?): Int? {
        if (firstDate == null || secondDate == null) {
            return null
        }

        val cal1: Calendar = Calendar.getInstance()
        cal1.setTime(firstDate)
        val cal2: Calendar = Calendar.getInstance()
        cal2.setTime(secondDate)

        // Whole days come from integer division of the millisecond gap, truncated toward zero: 36
        // hours gives 1, minus 36 hours gives -1.
        val days = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (24 * 60 * 60 * 1000)
        return days.toInt()
    }

    fun getDataDir(context: Context): String {
        return context.getApplicationInfo().dataDir
    }

    /**
     * Difference between date and now
     *
     * @param date
     * @return
     */
    fun daysUntil(date: String?): Long {
        // Null or empty input returns 0, the same result as an unparseable date.
        if (date == null || date.length == 0) {
            return 0
        }

        var ret: Long = 0
        // The date is parsed as midnight local time of that day, in yyyy-MM-dd form.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        try {
            val newDate: Date? = sdf.parse(date)

            if (newDate != null) {
                val diffMs: Long = newDate.getTime() - System.currentTimeMillis()
                // Conversion truncates toward zero: at 15:00, tomorrow's date is 9 hours away and
                // gives 0, and today's date gives 0 as well.
                ret = TimeUnit.DAYS.convert(diffMs, TimeUnit.MILLISECONDS)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ret
    }

    /**
     * get path from picture uri
     *
     * @param uri - picture uri
     * @return - picture file path
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // The scheme match ignores case; any scheme other than content or file returns null.
        if ("content".equals(uri.getScheme(), ignoreCase = true)) {
            val projection = arrayOf<String?>(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null)
                // A null cursor, a missing DATA column or a query failure throws here or above and
                // is caught, yielding null; an empty result also ends as null.
                val column_index: Int =
                    cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    val path: String? = cursor.getString(column_index)
                    return path
                }
            } catch (e: Exception) {
                return null
            } finally {
                // The finally block closes the cursor on every path, including the early returns.
                cursor?.close()
            }
        } else if ("file".equals(uri.getScheme(), ignoreCase = true)) {
            return uri.getPath()
        }
        return null
    }

    /**
     * Converts MDPI Screen density to higher density
     * @param measurementInMDPIScreen
     * @param context
     * @return
     */
    fun scaleForDensity(measurementInMDPIScreen: Int, context: Context?): Int {
        if (context != null) {
            // The scale is horizontal dpi over the 160-dpi baseline: xdpi 320 gives 2.0, so 10
            // becomes 20; a null context returns the input unscaled.
            val densityScale: Float = context.getResources().getDisplayMetrics().xdpi /
                    DisplayMetrics.DENSITY_DEFAULT

            return Math.round(measurementInMDPIScreen * densityScale)
        }

        return measurementInMDPIScreen
    }

    fun hideKeyboardWithToken(context: Context, windowToken: IBinder?) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no token is given, the context must be an Activity, or the cast throws
        // ClassCastException.
        imm.hideSoftInputFromWindow(
            (windowToken ?: (context as Activity).window.decorView.getWindowToken()),
            0
        )

    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        // test for connection
        val activeNetworkInfo = cm?.getActiveNetworkInfo()
        // A missing ConnectivityManager and a missing active network both count as disconnected.
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnected()
    }

    fun openPlayStore(context: Context) {
        val uri: Uri =
            Uri.parse(context.getString(com.renlato.R.string.play_store_market_url))
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        // Opens the market URL first; if no app handles it, the web URL is opened instead, and an
        // ActivityNotFoundException from that second launch reaches the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If Play Store app is not installed page will open in browser
            val webUri: Uri = Uri.parse(context.getString(com.renlato.R.string.play_store_web_url))
            context.startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }
}
