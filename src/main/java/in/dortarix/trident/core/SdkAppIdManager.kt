/*
 * Supplies a random UUID that stays the same until the host app's version changes. getSdkAppId
 * checks an in-memory cache first, then the "trident" shared preferences. It calls
 * generateAndStoreSdkAppId whenever there is no usable stored id or the stored version differs.
 * That helper writes the id together with the current version and fills the cache. After that,
 * later calls in the same process skip both the preferences and the version lookup.
 */
package `in`.dortarix.trident.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import java.util.UUID

internal object SdkAppIdManager {
    private var cachedSdkAppId: String? = null

    fun getSdkAppId(context: Context): String {
        cachedSdkAppId?.let { return it }

        val appVersion = getAppVersion(context)
        val preferences = context.getSharedPreferences("trident", Context.MODE_PRIVATE)

        if (!preferences.contains("sdkAppId")) {
            return generateAndStoreSdkAppId(preferences, appVersion)
        }

        val storedAppVersion = preferences.getString("appVersion", "undefined")
        // A missing or null value falls back to "undefined", which forces regeneration below.
        val sdkAppId = preferences.getString("sdkAppId", "undefined") ?: "undefined"

        // A new id is generated whenever the host app's version changes
        if (!storedAppVersion.equals(appVersion) || sdkAppId == "undefined") {
            return generateAndStoreSdkAppId(preferences, appVersion)
        }

        cachedSdkAppId = sdkAppId
        return sdkAppId
    }

    private fun getAppVersion(context: Context): String {
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

        // Uses versionName, or the numeric version code when versionName is null; for example,
        // code 42 gives "42".
        return packageInfo.versionName ?: run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        }.toString()
    }

    private fun generateAndStoreSdkAppId(preferences: SharedPreferences, appVersion: String): String {
            val sdkAppId = UUID.randomUUID().toString()
            preferences.edit().apply {
                putString("sdkAppId", sdkAppId)
                putString("appVersion", appVersion)
                // apply() writes asynchronously, and setting the cache right after makes the new
                // id visible at once in this process.
                apply()
            }
            cachedSdkAppId = sdkAppId
            return sdkAppId
    }
}
