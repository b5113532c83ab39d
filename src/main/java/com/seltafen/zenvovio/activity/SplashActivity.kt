/*
 * Startup screen that keeps the system splash shown while it collects attribution data and routes
 * the user to the first real screen. onCreate installs the splash before super.onCreate and
 * finishes at once when launched onto an existing task. Otherwise it starts a Branch session,
 * opens an Install Referrer connection and navigates. Both attribution callbacks write UTM
 * details, a referral code and, for Branch, deferred link data into SharedPref, and they can run
 * after navigation has begun. Navigation goes to onboarding, account, permissions, location setup
 * or main, and finishes this activity each time.
 */
package com.seltafen.zenvovio.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.ImageWithTextBinding
import io.branch.referral.Branch
import java.net.URLDecoder
import org.json.JSONException

class SplashActivity : BaseActivity() {
    private var binding: ImageWithTextBinding? = null

    /**
     * Reads referrer details from a connected client and saves the decoded params, plus install
     * version and timestamps, as UTM details. It then stores "referral_code" from the raw referrer
     * string only if no refer code is saved yet. Any exception is printed, and the connection is
     * ended in every case.
     */
    private fun parseInstallReferrer(client: InstallReferrerClient) {
        try {
            val response = client.installReferrer
            // A null response or referrer becomes "", which parses to an empty map.
            val referrerUrl = response?.installReferrer ?: ""
            val params = parseReferrerParams(referrerUrl)

            AppLog.logInfo(
                "SplashActivity",
                "Install Referrer Response: " + response.installReferrer + ", Instant Param: " + response.googlePlayInstantParam
                    .toString() + ", Install Version: " + response.installVersion +
                        ", Referrer Url: $referrerUrl, Referrer Param: $params, ${params.keys}"
            )
            // These entries are added after the log line, so the logged keys show only the
            // referrer's own params.
            params["installVersion"] = response.installVersion
            params["installBeginTimestampServerSeconds"] = response.installBeginTimestampServerSeconds.toString()
            params["installBeginTimestampSeconds"] = response.installBeginTimestampSeconds.toString()

            SharedPref.saveUtmDetails(params)


            // This splits the raw referrer instead of the decoded params. For example,
            // "a=1&referral_code=XY" gives {a=1, referral_code=XY}. A piece like "k=v=w" splits
            // into three parts and is skipped, and "k=" shrinks to ["k"] after dropLastWhile and
            // is skipped too.
            if (StringUtils.isNullOrEmpty(SharedPref.getUseReferCode())) {
                if (response.installReferrer != null) {
                    val referrer = response.installReferrer
                    val vars =
                        referrer.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val variables = LinkedHashMap<String, String>()
                    for (eachVar in vars) {
                        val split =
                            eachVar.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 2) {
                            variables[split[0]] = split[1]
                        }
                    }
                    if (variables.containsKey("referral_code")) {
                        if (StringUtils.isNullOrEmpty(SharedPref.getUseReferCode()))
                            SharedPref.saveReferCode(variables["referral_code"], false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Ending the connection in finally releases the client even when reading or parsing
            // throws.
            client.endConnection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity)
        // When the launcher starts this activity on top of a task that already has screens,
        // finishing here leaves that task as it was instead of running the startup flow again.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }
        // keepSplashVisible always returns true, so the splash stays over this activity's own
        // content for as long as the activity is shown.
        splashScreen.setKeepOnScreenCondition{keepSplashVisible()}
        // initBranch clears the deferred data before the session starts. navigateNext runs without
        // waiting for either attribution callback.
        initBranch()
        startInstallReferrerConnection()
        navigateNext()
    }

    private fun keepSplashVisible() = true

    /**
     * Onboarding is checked before login and setup. The first-open flag is set true when the user
     * is sent to a setup screen, and false only on the direct path to main.
     */
    private fun navigateNext() {
        if (!SharedPref.isOnboardingShown()) {
            navigateToOnBoarding()
            return
        }

        if (redirectIfSetupIncomplete()) {
            SharedPref.setAppFirstOpen(true)
            return
        }

        AppLog.logVerbose("SHARED_PREF", "SETFIRST LOGIN FALSE login flow " + SplashActivity::class.java.simpleName + false)
        SharedPref.setAppFirstOpen(false)
        navigateToMain()
    }

    private fun startInstallReferrerConnection() {
        // Referrer details are parsed only on OK. FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE
        // are just logged, and any other response code is ignored.
        val mReferrerClient = InstallReferrerClient.newBuilder(this).build()
        mReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> AppLog.logInfo(
                        "SplashActivity",
                        "FEATURE_NOT_SUPPORTED"
                    )
                    InstallReferrerResponse.OK //Service is connected to Play Store, Connection established, you can retrieve referrerDetails object now.
                    -> {
                        parseInstallReferrer(mReferrerClient)
                    }
                    InstallReferrerResponse.SERVICE_UNAVAILABLE -> AppLog.logInfo(
                        "SplashActivity",
                        "SERVICE_UNAVAILABLE"
                    )
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                AppLog.logInfo("SplashActivity", "onInstallReferrerServiceDisconnected")
            }
        })
    }

    /**
     * Returns true after starting a setup screen and finishing this one, and false when the caller
     * should go on to main. A logged-out user goes to AccountActivity. On API 33 (TIRAMISU) and
     * above, the check is the stored permissions flag. Below that, it is whether a latitude is
     * stored, and the permissions flag is set before the location fragment opens.
     */
    private fun redirectIfSetupIncomplete(): Boolean {
        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity")
            startActivityWithAnimation(
                AccountActivity::class.java,
                null,
                R.animator.slide_in_up,
                R.animator.slide_out_up
            )
            finish()
            return true
        }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!SharedPref.isPermissions()) {
                startGenericActivityCustomAnim(
                    Bundle(),
                    GenericActivity.AttachFragment.PERMISSIONS_FRAGMENT,
                    R.animator.slide_in_up,
                    R.animator.slide_out_up
                )
                finish()
                return true
            }
        } else {
            if (StringUtils.isNullOrEmpty(SharedPref.getLocationLatitude())) {
                SharedPref.setPermissions(true)
                startGenericActivityCustomAnim(
                    Bundle(),
                    GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT,
                    R.animator.slide_in_up,
                    R.animator.slide_out_up
                )
                finish()
                return true
            }
        }
        return false
    }

    /**
     * The whole string is URL-decoded once before splitting, then each key and value is decoded
     * again. For example, "utm_source%3Dg%26utm_medium%3Dcpc" becomes
     * "utm_source=g&utm_medium=cpc", giving {utm_source=g, utm_medium=cpc}. Pieces with no '=' or
     * a leading '=' (idx <= 0) are skipped, and a repeated key keeps its last value. On an
     * exception, the pairs parsed so far are returned.
     */
    private fun parseReferrerParams(referrerUrl: String): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        try {
            val decodedUrl = URLDecoder.decode(referrerUrl, "UTF-8")
            val pairs = decodedUrl.split("&")

            for (pair in pairs) {
                val idx = pair.indexOf("=")
                if (idx > 0) {
                    val key = URLDecoder.decode(pair.take(idx), "UTF-8")
                    val value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                    params[key] = value
                }
            }
        } catch (e: Exception) {
            Log.e("SplashActivity", "Failed to parse referrer URL", e)
        }
        return params
    }

    /**
     * Runs when the Branch session starts or reinitializes. Without an error and with a universal
     * object, its content metadata is read as JSON. That JSON is stored as deferred data only for
     * a "review" feature (case-insensitive) or a valid "Type" value. The channel, feature and
     * campaign are always saved as UTM details, and the referral code is saved as well.
     */
    private val branchCallback = Branch.BranchUniversalReferralInitListener { universalObject, linkProperties, error ->
        AppLog.logInfo(
                "BranchSDK_Tester",
                "branch init complete! || error: " + error + " || linkProperties: " + linkProperties + " || branchUniversalObject: " + universalObject
        )
        if (error == null && universalObject != null) {
            val referringParams = universalObject.contentMetadata.convertToJson()
            AppLog.logInfo("BranchSDK_Tester", "Referring Param: $referringParams")

            if (referringParams != null) {
                if ("review".equals(referringParams.optString("~feature"), true)
                    || StringUtils.isValidString(referringParams.optString("Type"))
                ) {
                    SharedPref.setDeferredData(referringParams.toString())
                }

                val utms = LinkedHashMap<String, String>()
                try {
                    utms["utm_source"] = referringParams.optString("~channel")
                    utms["utm_medium"] = referringParams.optString("~feature")
                    utms["utm_campaign"] = referringParams.optString("~campaign")
                } catch (e: JSONException) {
                }
                SharedPref.saveUtmDetails(utms)

                // Store Refer Code
                SharedPref.saveReferCode(referringParams.optString("referral_code"), false)
            }
        }
    }

    private fun initBranch() {
        // Clearing first means deferred data from an earlier launch does not survive a session
        // whose link carries none.
        SharedPref.setDeferredData(null)
        // The intent's data URI is passed so Branch can resolve the link that opened the app.
        Branch.sessionBuilder(this).withCallback(branchCallback).withData(intent?.data).init()
    }

    private fun navigateToMain() {
        startActivityWithAnimation(
                MainActivity::class.java,
                null,
                R.animator.slide_in_up,
                R.animator.slide_out_up
        )
        finish()
    }

    private fun navigateToOnBoarding() {
        startActivityWithAnimation(
                OnBoardingActivity::class.java,
                null,
                R.animator.slide_in_up,
                R.animator.slide_out_up
        )
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so later reads, such as a Branch reinit, see the newest
        // intent.
        setIntent(intent)
        if (intent != null) {
            // The session is reinitialized with the same callback only when the intent carries
            // "branch_force_new_session" set to true. Other new intents leave the current session
            // as it is.
            if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra(
                    "branch_force_new_session",
                    false
                )
            ) {
                Branch.sessionBuilder(this).withCallback(branchCallback)
                    .reInit();
            }
        }
    }

}
