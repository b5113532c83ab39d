/*
 * Gathers device, settings, telephony, Wi-Fi, Bluetooth, build and display attributes into JSON. A
 * caller runs collectDeviceInfo first and then toJsonString. Attributes are recorded under fixed
 * keys, either in deviceData with a value or in notApplicableData with an RE code. Most of them
 * pass through putSettingOrFallback, which records the fallback code for a null or empty value and
 * RE03 for a thrown exception. collectDeviceInfo then assembles result from a version tag, the two
 * maps (each only when non-empty) and the caller's SW list, and mirrors their key lists into
 * summary. The private objects at the end are function values that forward to Settings lookups or
 * toString, and they serve as default getters and formatters for the setting readers.
 */
package `in`.dortarix.trident.core

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.text.format.DateFormat
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import `in`.dortarix.trident.analytics.AnalyticsTracker
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds mutable JSON state for one collection run: collectDeviceInfo fills it and toJsonString
 * reads it. Calling toJsonString before collectDeviceInfo serialises an empty result and sends an
 * empty summary.
 */
class DeviceInfoCollector(
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Final payload: DV, plus DD, DPNA and SW when they have entries. It is only assembled at the
     * end of collectDeviceInfo.
     */
    private val result = JSONObject()
    /**
     * Collected values by key; a key whose value cannot be produced goes to notApplicableData
     * instead.
     */
    private val deviceData = JSONObject()
    /**
     * Maps each key to an RE code. The codes come from fixed assignments, from
     * putSettingOrFallback's fallback code, or from its RE03 on an exception.
     */
    private val notApplicableData = JSONObject()
    /**
     * Holds the key lists of DD and DPNA plus the SW list, always all three even when empty. It
     * goes only to the analytics tracker, never into result.
     */
    private val summary = JSONObject()

    companion object
    /**
     * Width and height in pixels from the context's current display metrics, joined by x, e.g.
     * 1080x2400.
     */
    private fun getScreenResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /**
     * C009 holds the adapter name only when BLUETOOTH_CONNECT is granted. A missing permission or
     * any exception gives RE03, while a missing adapter or a null or empty name gives RE04 through
     * putSettingOrFallback.
     */
    @SuppressLint("MissingPermission")
    private fun addBluetoothAdapterInfo() {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                notApplicableData.put("C009", "RE03")
                return
            }

            // The safe cast and safe call turn a missing Bluetooth service or adapter into null
            // instead of an exception.
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE)
                    as? BluetoothManager)
                ?.adapter

            putSettingOrFallback("C009") { adapter?.name }
        } catch (_: Exception) {
            notApplicableData.put("C009", "RE03")
        }
    }

    @SuppressLint("MissingPermission")
    private fun addLocationInfo() {
        try {
            // The hard cast throws when the service is null or of another type. That lands in the
            // catch below, which marks both coordinates RE04.
            val manager = context.getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager
            // A disabled gps provider marks both coordinates RE03. Missing fine or coarse
            // permission also marks both coordinates RE03. A null last location
            // falls back to RE04.
            if (!manager.isProviderEnabled("gps")) {
                notApplicableData.put("C011", "RE03")
                notApplicableData.put("C012", "RE03")
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                notApplicableData.put("C011", "RE03")
                notApplicableData.put("C012", "RE03")
                return
            } else {
                // One last-known fix feeds both coordinates, so latitude and longitude come from
                // the same reading, or both fall back to RE04 when it is null.
                val location = manager.getLastKnownLocation("gps")
                putSettingOrFallback("C011") {
                    location?.let { formatCoordinate(it.latitude.toDouble()) }
                }
                putSettingOrFallback("C012") {
                    location?.let { formatCoordinate(it.longitude.toDouble()) }
                }
            }
        } catch (_: Exception) {
            // Unlike putSettingOrFallback, an exception here is recorded as RE04, not RE03.
            notApplicableData.put("C011", "RE04")
            notApplicableData.put("C012", "RE04")
        }
    }

    /**
     * Formats the current instant in UTC as fourteen digits: four for the year, then two each for
     * month, day, hour on a 24-hour clock, minute and second.
     */
    @SuppressLint("ConstantLocale")
    private fun getTimestamp(): String {
        // Only this calendar's UTC zone matters. The instant itself is the current time, so the
        // formatter just renders it in UTC rather than local time.
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        formatter.timeZone = utcCalendar.timeZone
        return formatter.format(utcCalendar.time)
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * IPv4 address. Any exception, including Collections.list on a null enumeration, ends the
     * search with null, which C010 records as RE04.
     */
    private fun findLocalIpv4Address(): String? {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress && addr is Inet4Address) {
                        val ip = addr.hostAddress
                        if (isValidIpAddress(ip)) {
                            return ip
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // ignore
        }
        return null
    }


    /**
     * Rejects null, empty text and any text containing a colon, the separator of IPv6 literals, as
     * a second guard beside the Inet4Address check.
     */
    private fun isValidIpAddress(ipAddress: String?): Boolean {
        return ipAddress != null && ipAddress.isNotEmpty() && !ipAddress.contains(":")
    }

    /**
     * Collects device information into the result JSON
     */
    fun collectDeviceInfo(sw: List<String>) {
        // C-keys are written first, then the A-key groups. C018 is not set here; setTransactionId
        // sets it.
        deviceData.put("C001", "Android")
        putSettingOrFallback("C002") { DeviceModelInfoProvider.instance() }
        addBuildVersionInfo()
        deviceData.put("C004", Build.VERSION.RELEASE)
        putSettingOrFallback("C005") { getLocaleTag() }
        putSettingOrFallback("C006") { getTimezoneOffset() }
        putSettingOrFallback("C008") { getScreenResolution(context) }
        addBluetoothAdapterInfo()
        putSettingOrFallback("C010") { findLocalIpv4Address() }
        addLocationInfo()
        deviceData.put("C013", context.packageName)
        deviceData.put("C014", SdkAppIdManager.getSdkAppId(context))
        deviceData.put("C015", "1.0.0")
        deviceData.put("C016", "3DS_LOA_SDK_EXPL_020200_00788")
        putSettingOrFallback("C017") { getTimestamp() }

        // Each add step writes its own block of A-keys, and several blocks include fixed RE codes
        // that do not depend on the device.
        addTelephonyInfo()
        addWifiInfo()
        addBondedDevices()
        addBuildHardwareInfo()
        addBuildCodeInfo()
        addAccessibilityInfo()
        addGlobalSettings()
        addSystemSettings()
        addPackageAndDisplayInfo()

        // Build final JSON
        result.put("DV", "1.6")
        // An empty map is left out of result, yet summary below always gets its key array,
        // possibly empty.
        if (deviceData.length() > 0) {
            result.put("DD", deviceData)
        }
        // Only key names reach summary, not values, so collected values stay out of what the
        // tracker receives.
        summary.put("DD", keysToJsonArray(deviceData))
        if (notApplicableData.length() > 0) {
            result.put("DPNA", notApplicableData)
        }
        summary.put("DPNA", keysToJsonArray(notApplicableData))
        // SW goes into result only when the caller passed items. An empty list still yields an
        // empty SW array in summary.
        if(sw.isNotEmpty()) {
            result.put("SW", toJsonArray(sw))
        }
        summary.put("SW", toJsonArray(sw))
    }

    // Collects the keys of a JSON object into an array
    private fun keysToJsonArray(json: JSONObject): JSONArray {
        return JSONArray().apply {
            json.keys().forEach { put(it) }
        }
    }

    private fun toJsonArray(list: List<String>): JSONArray {
        // Wraps the list's strings in order, e.g. a setting a:b split on colons becomes ["a","b"].
        return JSONArray(list)
    }

    // Helper to get the negated timezone offset from UTC in minutes
    private fun getTimezoneOffset(): String {
        // rawOffset is milliseconds offset from UTC (not considering DST)
        val offsetMillis = TimeZone.getDefault().rawOffset
        // Integer division to minutes, then negated. E.g. UTC+05:30 has rawOffset 19800000 ms,
        // giving -330, and UTC-08:00 gives 480. rawOffset ignores daylight saving, so the value
        // stays the same across DST changes.
        return (-offsetMillis / (60 * 1000)).toString()
    }

    /**
     * Get the default locale as language-country
     */
    private fun getLocaleTag(): String {
        // Uses the default locale at call time, e.g. en_US gives en-US. A locale with no country
        // gives a trailing dash, such as en-.
        val locale = Locale.getDefault()
        return "${locale.language}-${locale.country}"
    }

    /**
     * Writes C018 straight into deviceData. If this is called after collectDeviceInfo, C018 is
     * missing from summary's DD list, because that list is built there.
     */
    fun setTransactionId(transactionId: String) {
        deviceData.put("C018", transactionId)
    }

    /**
     * Package manager, storage, locale and display keys A124 to A137. A125 always gets RE02, and
     * so does A126 below API 30, without any read.
     */
    private fun addPackageAndDisplayInfo() {
        val packageManager = context.packageManager

        putSettingOrFallback("A124") {
            // Below API 33 the getter returns null, so A124 is recorded as RE04, not RE02.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.isSafeMode.toString()
            else null
        }

        notApplicableData.put("A125", "RE02")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Build.VERSION_CODES.R
            putSettingOrFallback("A126") {
                // A null InstallSourceInfo or installer name gives RE04. A NameNotFoundException
                // for the package becomes RE03.
                packageManager.getInstallSourceInfo(context.packageName)?.installingPackageName
            }
        } else notApplicableData.put("A126", "RE02")
        // Stores the number of system features, not their names.
        putSettingOrFallback("A127") { packageManager.systemAvailableFeatures.size.toString() }
        // A null library array makes the whole safe-call chain null, and A128 becomes RE04.
        putSettingOrFallback("A128") { packageManager.systemSharedLibraryNames?.size?.toString() }

        putSettingOrFallback("A129") { ExternalStorageStateProvider.instance() }
        putSettingOrFallback("A130") { AvailableLocaleCountProvider.instance() }

        val metrics = context.resources.displayMetrics

        // formatNumber drops a zero fraction, so density 3.0 is stored as 3 and 2.625 as 2.625.
        putSettingOrFallback("A131") { formatNumber(metrics.density) }
        putSettingOrFallback("A132") { DisplayDensityLookup(metrics).invoke() }
        putSettingOrFallback("A133") { formatNumber(metrics.scaledDensity) }

        putSettingOrFallback("A134") { formatNumber(metrics.xdpi) }
        putSettingOrFallback("A135") { formatNumber(metrics.ydpi) }

        // From API 33 the value comes from TotalStorageBytesProvider. Older versions use StatFs to
        // read the total bytes of the data directory.
        putSettingOrFallback("A136") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                TotalStorageBytesProvider.instance()
            else
                StatFs(Environment.getDataDirectory().absolutePath).totalBytes.toString()
        }

        // Any exception thrown while fetching the WebView default user agent is recorded as RE03.
        putSettingOrFallback("A137") { WebSettings.getDefaultUserAgent(context) }
    }


    // Helpers to read settings
    private fun getSecureSettingOf(setting: String): String? = Settings.Secure.getString(context.contentResolver, setting)
    /**
     * Reads an int from Settings.Secure, with default used when the key is missing, then maps it.
     * By default 1 gives true and any other value gives false, e.g. 0 or 2 give false; passing
     * Int::toString keeps the raw number.
     */
    private fun readSecureIntSetting(
        key: String, default: Int = 0, finalise: (Int) -> String = { if (it == 1) "true" else "false" }
    ): String = readIntSettingWith(key, default, finalise) { k: String, d: Int -> Settings.Secure.getInt(this, k, d) }
    /**
     * Returns the raw Settings.Global string, or null when unset, which callers record as RE04.
     */
    private fun getGlobalSetting(setting: String): String? = Settings.Global.getString(context.contentResolver, setting)

    /**
     * Secure settings A065 to A083, plus A150 and A151. A079 is always RE02, and A150 and A151 get
     * RE02 below their API levels.
     */
    private fun addAccessibilityInfo() {
        putSettingOrFallback("A065") { readSecureIntSetting("accessibility_display_inversion_enabled") }
        putSettingOrFallback("A066") { readSecureIntSetting("accessibility_enabled") }
        putSettingOrFallback("A067") { readSecureIntSetting("speak_password") }
        putSettingOrFallback("A068") { getSecureSettingOf("allowed_geolocation_origins") }
        putSettingOrFallback("A069") { getSecureSettingOf("android_id") }
        putSettingOrFallback("A071") { getSecureSettingOf("default_input_method") }
        putSettingOrFallback("A073") {
            // Splits the colon-separated list into a JSON array. A null setting gives RE04, but an
            // empty string yields a one-element array holding an empty string, because only String
            // values are checked for emptiness.
            getSecureSettingOf("enabled_accessibility_services")?.split(":")?.let { toJsonArray(it) }
        }
        putSettingOrFallback("A074") {
            getSecureSettingOf("enabled_input_methods")?.split(":")?.let { toJsonArray(it) }
        }
        putSettingOrFallback("A075") { getSecureSettingOf("input_method_selector_visibility") }
        putSettingOrFallback("A076") {
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and above a missing REQUEST_INSTALL_PACKAGES grant yields null, recorded as
                // RE04.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) null
                else context.packageManager.canRequestPackageInstalls().toString()
            } else {
                // Below API 26 the raw setting text is stored, not a true/false string.
                getSecureSettingOf("install_non_market_apps")
            }
        }
        // On API 28 and above this stores true or false from LocationManager; older versions store
        // the raw location_mode text.
        putSettingOrFallback("A077") {
            if (Build.VERSION.SDK_INT >= 28) {
                (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled?.toString()
            } else {
                getSecureSettingOf("location_mode")
            }
        }
        putSettingOrFallback("A078") { readSecureIntSetting("skip_first_use_hints") }
        notApplicableData.put("A079", "RE02")
        // The four TTS keys keep the raw integer through Int::toString, with 0 when unset.
        putSettingOrFallback("A080") { readSecureIntSetting("tts_default_pitch", 0, Int::toString) }
        putSettingOrFallback("A081") { readSecureIntSetting("tts_default_rate", 0, Int::toString) }
        putSettingOrFallback("A082") { readSecureIntSetting("tts_default_synth", 0, Int::toString) }
        putSettingOrFallback("A083") { readSecureIntSetting("tts_enabled_plugins", 0, Int::toString) }
        if (Build.VERSION.SDK_INT >= 28) {
            putSettingOrFallback("A150") {
                // Kotlin's nullable String equals returns false for a null setting. A150 is
                // therefore true only when the value is exactly 1, and a missing setting gives
                // false rather than RE04.
                getSecureSettingOf("rtt_calling_mode").equals("1").toString()
            }
        } else {
            notApplicableData.put("A150", "RE02")
        }
        if (Build.VERSION.SDK_INT >= 30) {
            putSettingOrFallback("A151") {
                // As with A150, the result is true only when secure_frp_mode is exactly 1, and a
                // null setting gives false.
                if (Build.VERSION.SDK_INT >= 34) getSecureSettingOf("secure_frp_mode").equals("1").toString()
                else getSecureSettingOf("secure_frp_mode").equals("1").toString()
            }
        } else {
            notApplicableData.put("A151", "RE02")
        }
    }

    /**
     * The TelephonyManager may be null when the service is absent, and each provider receives it
     * as is. Only A003, A019 and A027 are gated by READ_PHONE_STATE. A001, A002, A004, A005, A017
     * and A020 always receive fixed RE codes.
     */
    private fun addTelephonyInfo() {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        // Without READ_PHONE_STATE these three keys are marked RE03 and never read.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            notApplicableData.put("A003", "RE03") // Permission not granted
            notApplicableData.put("A019", "RE03") // Permission not granted
            notApplicableData.put("A027", "RE03") // Permission not granted
        } else {
            // Providers are passed as the getter, so whatever they return or throw gets the same
            // null, empty-string and RE03 handling as the lambdas.
            putSettingOrFallback("A003", getter = DeviceSoftwareVersionLookup(manager))
            putSettingOrFallback("A019", getter = VoiceMailAlphaTagProvider(manager))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                putSettingOrFallback("A027", getter = WorldPhoneProvider(manager))
            } else {
                notApplicableData.put("A027", "RE02")
            }
        }

        // These codes are written on every device, regardless of permissions or API level.
        notApplicableData.put("A001", "RE04")
        notApplicableData.put("A002", "RE04")
        notApplicableData.put("A004", "RE03")
        notApplicableData.put("A005", "RE03")
        putSettingOrFallback("A006", getter = MmsUaProfUrlProvider(manager))
        putSettingOrFallback("A007", getter = MmsUserAgentProvider(manager))
        putSettingOrFallback("A008", getter = NetworkCountryIsoProvider(manager))
        putSettingOrFallback("A009", getter = NetworkOperatorProvider(manager))
        putSettingOrFallback("A010", getter = NetworkOperatorNameProvider(manager))
        putSettingOrFallback("A011", getter = NetworkTypeProvider(manager))
        putSettingOrFallback("A012", getter = ActiveModemCountProvider(manager))
        putSettingOrFallback("A013", getter = PhoneTypeProvider(manager))
        putSettingOrFallback("A014", getter = SimCountryIsoProvider(manager))
        putSettingOrFallback("A015", getter = SimOperatorLookup(manager))
        putSettingOrFallback("A016", getter = SimOperatorNameLookup(manager))
        notApplicableData.put("A017", "RE04")
        putSettingOrFallback("A018", getter = SimStateLookup(manager))
        notApplicableData.put("A020", "RE03")
        putSettingOrFallback("A021", getter = IccCardLookup(manager))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            putSettingOrFallback("A022", getter = HearingAidSupportLookup(manager))
        } else {
            notApplicableData.put("A022", "RE02") // Not applicable
        }
        putSettingOrFallback("A023", getter = NetworkRoamingLookup(manager))
        putSettingOrFallback("A024", getter = SmsCapableLookup(manager))
        // Below API 23 the getter yields null, so A025 falls to RE04 rather than the RE02 used by
        // the other version gates.
        putSettingOrFallback("A025") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Build.VERSION_CODES.M
                if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
                    // Use TelecomManager for API 28 (P) and above
                    val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
                    telecomManager?.isTtySupported?.toString()
                } else {
                    // For API 23-27, use TelephonyManager.isTtyModeSupported()
                    manager?.isTtyModeSupported?.toString()
                }
            } else null
        }
        putSettingOrFallback("A026", getter = TelephonyVoiceCapableProvider(manager))

        // Each version-gated key below gets RE02 under its API level, except A145, which gets RE04
        // below API 30.
        if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            putSettingOrFallback("A138", getter = SimCarrierIdProvider(manager))
        } else {
            notApplicableData.put("A138", "RE02")
        }

        if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            putSettingOrFallback("A139", getter = SimCarrierIdNameProvider(manager))
        } else {
            notApplicableData.put("A139", "RE02") // Not applicable
        }

        if (Build.VERSION.SDK_INT >= 29) { // Build.VERSION_CODES.Q
            putSettingOrFallback("A140", getter = ManufacturerCodeProvider(manager))
        } else {
            notApplicableData.put("A140", "RE02") // Not applicable
        }

        if (Build.VERSION.SDK_INT >= 29) { // Build.VERSION_CODES.Q
            putSettingOrFallback("A141", getter = SimSpecificCarrierIdProvider(manager))
        } else {
            notApplicableData.put("A141", "RE02") // Not applicable
        }

        if (Build.VERSION.SDK_INT >= 29) { // Build.VERSION_CODES.Q
            putSettingOrFallback("A142", getter = SimSpecificCarrierIdNameProvider(manager))
        } else {
            notApplicableData.put("A142", "RE02") // Not applicable
        }

        if (Build.VERSION.SDK_INT >= 29) { // Build.VERSION_CODES.Q
            putSettingOrFallback("A143", getter = MultiSimSupportProvider(manager))
        } else {
            notApplicableData.put("A143", "RE02") // Not applicable
        }

        if (Build.VERSION.SDK_INT >= 30) { // Build.VERSION_CODES.R
            putSettingOrFallback("A145", getter = SubscriptionIdProvider(manager))
        } else {
            notApplicableData.put("A145", "RE04")
        }
    }

    /**
     * Uses the application context's WifiManager, which may be null. A028 to A030 are always RE03,
     * and A146 is RE02 below API 30.
     */
    private fun addWifiInfo() {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

        notApplicableData.put("A028", "RE03")
        notApplicableData.put("A029", "RE03")
        notApplicableData.put("A030", "RE03")

        putSettingOrFallback("A031", getter = WifiNetworkIdLookup(wifiManager))
        putSettingOrFallback("A032", getter = Wifi5GhzSupportLookup(wifiManager))
        // The trailing ?.toString() applies to both branches. Below API 28 a null manager gives
        // RE04; from API 28 the wifi rtt system feature is checked instead.
        putSettingOrFallback("A033") {
            if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
                context.packageManager.hasSystemFeature("android.hardware.wifi.rtt")
            } else {
                wifiManager?.isDeviceToApRttSupported // has been deprecated
            }?.toString()
        }
        putSettingOrFallback("A034", getter = EnhancedPowerReportingLookup(wifiManager))
        putSettingOrFallback("A035", getter = P2pSupportLookup(wifiManager))
        putSettingOrFallback("A036", getter = PreferredNetworkOffloadLookup(wifiManager))
        putSettingOrFallback("A037", getter = ScanAlwaysAvailableLookup(wifiManager))
        putSettingOrFallback("A038", getter = TdlsSupportLookup(wifiManager))

        if (Build.VERSION.SDK_INT >= 30) { // Build.VERSION_CODES.R
            putSettingOrFallback("A146", getter = WifiSixGhzSupportProvider(wifiManager))
        } else {
            notApplicableData.put("A146", "RE02") // Not applicable
        }

        putSettingOrFallback("A147", getter = PasspointFqdnLookup(wifiManager))
        putSettingOrFallback("A148", getter = PasspointFriendlyNameLookup(wifiManager))
    }
    /**
     * Bluetooth keys A039 to A041 and A149. A039 is always RE03, and A041 is read without the
     * permission check below.
     */
    @SuppressLint("MissingPermission")
    private fun addBondedDevices() {
        val adapter: BluetoothAdapter? =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

        notApplicableData.put("A039", "RE03")

        putSettingOrFallback("A041", getter = BluetoothEnabledProvider(adapter))

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            notApplicableData.put("A040", "RE03") // Permission not granted
            notApplicableData.put("A149", "RE03") // Permission not granted
        } else {
            // A null adapter or a null bonded set falls to the run block, marking A040 and A149
            // RE04. An empty set stores an empty A040 array.
            adapter?.bondedDevices?.let { devices ->
                val addressArray = JSONArray()
                val aliasArray = JSONArray()
                for (device in devices) {
                    addressArray.put(device.address)
                    // Aliases are collected only on API 30 and above, so lower levels end with
                    // A149 as RE02, and zero bonded devices give RE02 on any level. E.g. two
                    // devices on API 29 give two addresses and A149 RE02.
                    if (Build.VERSION.SDK_INT >= 30) { // Build.VERSION_CODES.R
                        aliasArray.put(device.alias)
                    }
                }
                deviceData.put("A040", addressArray)

                if (aliasArray.length() == 0) {
                    notApplicableData.put("A149", "RE02") // Not applicable
                } else {
                    deviceData.put("A149", aliasArray)
                }
            } ?: run {
                notApplicableData.put("A040", "RE04") // Bluetooth adapter not available
                notApplicableData.put("A149", "RE04") // Bluetooth adapter not available
            }
        }

    }

    /**
     * Copies Build constants straight into deviceData without putSettingOrFallback. A053 is always
     * RE03, and A153 to A155 need API 31, getting RE02 below it.
     */
    private fun addBuildHardwareInfo() {
        deviceData.put("A042", Build.BOARD)
        deviceData.put("A043", Build.BOOTLOADER)
        deviceData.put("A044", Build.BRAND)
        deviceData.put("A045", Build.DEVICE)
        deviceData.put("A046", Build.DISPLAY)
        deviceData.put("A047", Build.FINGERPRINT)
        deviceData.put("A048", Build.HARDWARE)
        deviceData.put("A049", Build.ID)
        deviceData.put("A050", Build.MANUFACTURER)
        deviceData.put("A051", Build.PRODUCT)

        deviceData.put("A052", Build.getRadioVersion())

        notApplicableData.put("A053", "RE03")

        if (Build.VERSION.SDK_INT >= 31) {
            deviceData.put("A153", Build.SKU)
        } else {
            notApplicableData.put("A153", "RE02")
        }
        if (Build.VERSION.SDK_INT >= 31) {
            deviceData.put("A154", Build.SOC_MANUFACTURER)
        } else {
            notApplicableData.put("A154", "RE02")
        }
        if (Build.VERSION.SDK_INT >= 31) {
            deviceData.put("A155", Build.SOC_MODEL)
        } else {
            notApplicableData.put("A155", "RE02")
        }

        // ABI lists become JSON arrays, so a device without 32-bit ABIs gets an empty array rather
        // than a fallback code.
        deviceData.put("A054", JSONArray(Build.SUPPORTED_32_BIT_ABIS))
        deviceData.put("A055", JSONArray(Build.SUPPORTED_64_BIT_ABIS))

        deviceData.put("A056", Build.TAGS)
        // Build.TIME is milliseconds since the epoch, stored as its decimal text.
        deviceData.put("A057", Build.TIME.toString())
        deviceData.put("A058", Build.TYPE)
        deviceData.put("A059", Build.USER)
    }

    /**
     * Builds C003 from the name of the Build.VERSION_CODES field found at index SDK_INT of the
     * reflected field array, followed by the release and API level, e.g. Android <name> 14 API 34.
     * An index past the end throws, and C003 becomes RE04.
     */
    private fun addBuildVersionInfo() {
        try {
            val fields = Build.VERSION_CODES::class.java.fields
            val codeName = fields[Build.VERSION.SDK_INT].name
            deviceData.put("C003", "Android $codeName ${Build.VERSION.RELEASE} API ${Build.VERSION.SDK_INT}")
        } catch (_: Exception) {
            notApplicableData.put("C003", "RE04")
        }
    }

    /**
     * A060, A061 and A063 are always present. A062 and A064 need API 23 and get RE02 below it.
     */
    private fun addBuildCodeInfo() {
        // A060: CODENAME
        deviceData.put("A060", Build.VERSION.CODENAME)

        // A061: INCREMENTAL
        deviceData.put("A061", Build.VERSION.INCREMENTAL)

        // A062: PREVIEW_SDK_INT
        if (Build.VERSION.SDK_INT >= 23) { // Build.VERSION_CODES.M
            deviceData.put("A062", Build.VERSION.PREVIEW_SDK_INT.toString())
        } else {
            notApplicableData.put("A062", "RE02")
        }

        // A063: SDK_INT
        deviceData.put("A063", Build.VERSION.SDK_INT.toString())

        // A064: SECURITY_PATCH (API 23+)
        if (Build.VERSION.SDK_INT >= 23) { // Build.VERSION_CODES.M
            deviceData.put("A064", Build.VERSION.SECURITY_PATCH)
        } else {
            notApplicableData.put("A064", "RE02")
        }
    }

    /**
     * Int keys go through readIntSetting on Settings.Global, so 1 becomes true and anything else
     * false, e.g. adb_enabled 0 gives false. A098 and A152 pass RE02 as their fallback, so a null
     * below the required API level is recorded as RE02, not RE04.
     */
    private fun addGlobalSettings() {
        putSettingOrFallback("A084") {
            readIntSetting(
                "adb_enabled",
            )
        }
        putSettingOrFallback("A085") { getGlobalSetting("airplane_mode_radios") } // deprecated
        putSettingOrFallback("A086") { readIntSetting("always_finish_activities") }
        putSettingOrFallback("A087") { readFloatSetting("animator_duration_scale") }
        putSettingOrFallback("A088") { readIntSetting("auto_time") }
        putSettingOrFallback("A089") { readIntSetting("auto_time_zone") }
        putSettingOrFallback("A070") { readIntSetting("data_roaming") }
        putSettingOrFallback("A090") { readIntSetting("development_settings_enabled") }
        putSettingOrFallback("A072") { readIntSetting("device_provisioned") }
        putSettingOrFallback("A091") { getGlobalSetting("http_proxy") } // deprecated too
        putSettingOrFallback("A092") { getGlobalSetting("network_preference") } // deprecated too
        // A093 keeps the raw number and uses -1 as the missing marker. An unset key returns the
        // default -1 and is recorded RE04, while values such as 0 or 3 are stored as 0 or 3.
        try {
            val stayOnWhilePluggedInValue = readIntSetting(
                key = "stay_on_while_plugged_in",
                default = -1,
                formatter = Int::toString
            )
            if (stayOnWhilePluggedInValue == "-1") {
                notApplicableData.put("A093", "RE04")
            } else {
                deviceData.put("A093", stayOnWhilePluggedInValue)
            }
        } catch (_: Exception) {
            notApplicableData.put("A093", "RE04")
        }
        // Float scales go through formatNumber, so 1.0 is stored as 1 and 0.5 as 0.5. Unset keys
        // default to 1.
        putSettingOrFallback("A094") { readFloatSetting("transition_animation_scale") }
        putSettingOrFallback("A095") { readIntSetting("usb_mass_storage_enabled") } // deprecated
        putSettingOrFallback("A096") { getGlobalSetting("use_google_mail") } // deprecated too
        putSettingOrFallback("A097") { readIntSetting("wait_for_debugger") }
        putSettingOrFallback("A098", "RE02") { getWifiNetworksNotification() } // deprecated
        putSettingOrFallback("A152", "RE02") { getRingerRampingEnabled() }
    }

    /**
     * Reads a Settings.Global int with default 0 and BooleanIntFormatter, so unset keys report
     * false.
     */
    private fun readIntSetting(
        key: String,
        default: Int = 0,
        formatter: (Int) -> String = BooleanIntFormatter
    ): String =
        readIntSettingWith(key, default, formatter, GlobalIntSettingRef)

    /**
     * Shared path for int settings: calls the given extension getter on the context's content
     * resolver with key and default, then formats the int. The Secure, Global and System readers
     * differ only in getter and formatter.
     */
    private fun readIntSettingWith(
        key: String,
        default: Int,
        formatter: (Int) -> String,
        getter: ContentResolver.(
            key: String, default: Int) -> Int,
    ): String = formatter(context.contentResolver.getter(key, default))

    /**
     * The setting is read only below API 26. From API 26 this returns null, which its caller
     * records as RE02.
     */
    private fun getWifiNetworksNotification(): String? = if(Build.VERSION.SDK_INT < 26) readIntSetting("wifi_networks_available_notification_on") else null
    /**
     * Reads a Settings.Global float with default 1, then formats it with formatNumber through
     * readFloatSettingWith.
     */
    private fun readFloatSetting(
        key: String,
        default: Float = 1f,
        formatter: (Number) -> String = NumberFormatRef
    ): String = readFloatSettingWith(key, default, formatter, GlobalFloatSettingRef)

    /**
     * Settings.System keys A099 to A123. A102 is always RE02, A103 needs API 23, A107 is read only
     * below API 33, and A123 only from API 23 to 32; outside those ranges they get RE02.
     */
    private fun addSystemSettings() {
        putSettingOrFallback("A099") { readSystemIntSetting("accelerometer_rotation") }
        putSettingOrFallback("A100") {
            readSystemIntSetting("bluetooth_discoverability", 0, Int::toString)
        }
        putSettingOrFallback("A101") {
            readSystemIntSetting("bluetooth_discoverability_timeout", 0, Int::toString)
        }
        notApplicableData.put("A102", "RE02")
        if (Build.VERSION.SDK_INT >= 23) {
            putSettingOrFallback("A103") { readSystemIntSetting("dtmf_tone_type") }
        } else {
            notApplicableData.put("A103", "RE02")
        }
        putSettingOrFallback("A104") { readSystemIntSetting("dtmf_tone") }
        putSettingOrFallback("A105") { readSystemIntSetting("end_button_behavior", 0, Int::toString) }
        // font_scale is read from Settings.System, not Global, with default 1, so 1.0 is stored as
        // 1.
        putSettingOrFallback("A106") { readFloatSettingWith("font_scale", 1f, Number::toString) { k, d -> Settings.System.getFloat(this, k, d) } }
        if(Build.VERSION.SDK_INT < 33){
            putSettingOrFallback("A107") {
                readSystemIntSetting("haptic_feedback_enabled")
            }
        } else {
            notApplicableData.put("A107", "RE02")
        }
        putSettingOrFallback("A108") {
            readSystemIntSetting("mode_ringer_streams_affected", 0, Int::toString)
        }
        putSettingOrFallback("A109") {
            getSystemSettingOf("notification_sound")
        }
        putSettingOrFallback("A110") {
            readSystemIntSetting("mute_streams_affected", 0, Int::toString)
        }
        putSettingOrFallback("A111") {
            getSystemSettingOf("ringtone")
        }
        putSettingOrFallback("A112") {
            readSystemIntSetting("screen_brightness", 0, Int::toString)
        }
        putSettingOrFallback("A113") {
            readSystemIntSetting("screen_brightness_mode")
        }
        putSettingOrFallback("A114") {
            readSystemIntSetting("screen_off_timeout", 0, Int::toString)
        }
        putSettingOrFallback("A115") {
            readSystemIntSetting("sound_effects_enabled")
        }
        putSettingOrFallback("A116") {
            readSystemIntSetting("auto_caps")
        }
        putSettingOrFallback("A117") {
            readSystemIntSetting("auto_punctuate")
        }
        putSettingOrFallback("A118") {
            readSystemIntSetting("auto_replace")
        }
        putSettingOrFallback("A119") {
            readSystemIntSetting("show_password")
        }
        putSettingOrFallback("A120") {
            // Reports the 24-hour preference as 24 or 12.
            if (DateFormat.is24HourFormat(context)) "24" else "12"
        }
        putSettingOrFallback("A121") {
            readSystemIntSetting("user_rotation", 0, Int::toString)
        }
        putSettingOrFallback("A122") {
            readSystemIntSetting("vibrate_on")
        }

        if (Build.VERSION.SDK_INT in 23..32) {
            putSettingOrFallback("A123") {
                readSystemIntSetting("vibrate_when_ringing") // deprecated
            }
        } else {
            notApplicableData.put("A123", "RE02")
        }
    }
    /**
     * Reads a Settings.System int with default 0. The default formatter is BooleanFlagFormatter,
     * and callers that need the number pass Int::toString.
     */
    private fun readSystemIntSetting(
        key: String,
        default: Int = 0,
        formatter: (Int) -> String = BooleanFlagFormatter
    ): String = readIntSettingWith(key, default, formatter, SystemIntSettingRef)

    /**
     * Returns the raw Settings.System string, or null when unset, which callers record as RE04.
     */
    private fun getSystemSettingOf(setting: String): String? = Settings.System.getString(context.contentResolver, setting)
    /**
     * API 29 to 32 read the Global apply_ramping_ringer int as true or false, and API 33 and above
     * ask AudioManager. Below 29 this returns null, which A152 records as RE02.
     */
    private fun getRingerRampingEnabled(): String? =
        if (Build.VERSION.SDK_INT >= 29) {
            if(Build.VERSION.SDK_INT<33) readIntSetting("apply_ramping_ringer")
                    else (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.isRampingRingerEnabled?.toString()}
        else null

    /**
     * Sends summary to the analytics tracker on every call, then serialises whatever result
     * collectDeviceInfo has assembled.
     */
    fun toJsonString(): String {
        analyticsTracker.trackContext("device", "info", "device_data", summary)
        return result.toString()
    }

    // Helper functions to handle common try-catch logic using lambdas
    private inline fun putSettingOrFallback(key: String, fallbackCode: String = "RE04", getter: () -> Any?) {
        // Runs getter once and treats an empty String as missing, so both null and an empty string
        // record fallbackCode (RE04 unless given). Any exception records RE03 whatever
        // fallbackCode is. Only String emptiness is checked, so an empty JSONArray is stored as a
        // value.
        try {
            var value = getter()
            if (value is String && value.isEmpty()) value = null
            if (value == null || deviceData.put(key, value) == null) {
                notApplicableData.put(key, fallbackCode)
            }
        } catch (e: Exception) {
            notApplicableData.put(key, "RE03")
        }
    }

    /**
     * Whole values are passed as Int so no .0 appears: 2.0f gives 2 and 2.75f gives 2.75. The
     * formatter defaults to plain toString.
     */
    private fun formatNumber(value: Float, formatter: (Number) -> String = NumberToStringRef): String =
        if(value.toDouble() % 1 == 0.0) formatter(value.toInt()) else formatter(value)

    /**
     * From API 31 the text carries a Double: prefix, e.g. 12.5 becomes Double: 12.5; below API 31
     * it is plain 12.5.
     */
    private fun formatCoordinate(value: Double): String =
        if (Build.VERSION.SDK_INT >= 31) "Double: $value" else value.toString()

    /**
     * Float counterpart of readIntSettingWith: applies getter to the content resolver, then runs
     * formatNumber with the given formatter.
     */
    private fun readFloatSettingWith(
        key: String,
        default: Float,
        formatter: (Number) -> String = NumberToStringRef,
        getter: ContentResolver.(
            key: String, default: Float
        ) -> Float,
    ): String = formatNumber(context.contentResolver.getter(key, default), formatter)

}

/**
 * Function object that forwards to Number.toString through a private delegate. It is the default
 * formatter for formatNumber and readFloatSettingWith.
 */
private object NumberToStringRef : (Number) -> String {
    private var delegate: (Number) -> String = Number::toString
    override fun invoke(p1: Number): String =delegate(p1)
}

/**
 * Forwards in the same way as NumberToStringRef and is the default formatter of readFloatSetting.
 */
private object NumberFormatRef : (Number) -> String {
    private var delegate: (Number) -> String = Number::toString
    override fun invoke(p1: Number) = delegate(p1)
}

/**
 * Forwards to Settings.System.getInt(resolver, key, default), which returns default for a missing
 * or non-integer value. It is the getter behind readSystemIntSetting.
 */
private object SystemIntSettingRef : (ContentResolver, String, Int) -> Int {
    private var delegate: ContentResolver.(
        key: String, default: Int
    ) -> Int = Settings.System::getInt
    override fun invoke(p1: ContentResolver, p2: String, p3: Int): Int = delegate(p1, p2, p3)
}

/**
 * Maps exactly 1 to true and every other int, including 0, -1 and 2, to false. It is the default
 * formatter of readIntSetting.
 */
private object BooleanIntFormatter: (Int) -> String {
    private var delegate: (Int) -> String = { if (it == 1) "true" else "false" }
    override fun invoke(p1: Int): String = delegate(p1)
}

/**
 * Settings.Global counterpart of SystemIntSettingRef, used as the getter behind readIntSetting.
 */
private object GlobalIntSettingRef : (ContentResolver, String, Int) -> Int {
    private var delegate: ContentResolver.(
        key: String, default: Int
    ) -> Int = Settings.Global::getInt
    override fun invoke(p1: ContentResolver, p2: String, p3: Int): Int = delegate(p1, p2, p3)
}

/**
 * Forwards to Settings.Global.getFloat with a default value. It is the getter behind
 * readFloatSetting.
 */
private object GlobalFloatSettingRef : (ContentResolver, String, Float) -> Float {
    private var delegate: ContentResolver.(
        key: String, default: Float
    ) -> Float = Settings.Global::getFloat
    override fun invoke(p1: ContentResolver, p2: String, p3: Float): Float = delegate(p1, p2, p3)
}
