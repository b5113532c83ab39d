/*
 * Routes an incoming app link to the in-app screen it points to. onCreate first initializes the
 * payment SDK, starts two background refresh tasks and records the raw link URL in the shared view
 * model. Links that match no configured domain are passed straight to DeeplinkHandler. onStart
 * then starts a Branch session on the same link data, whatever the domain check in onCreate
 * decided. Its callback resolves the target URI, hands it to DeeplinkHandler, stores it in the
 * view model and reports DEEPLINK_DATA_EXTRACTED.
 */
package com.seltafen.zenvovio.deeplink.activity

import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.ZenvoVioViewModel
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.model.BranchDataModel
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.HyperServiceHolder
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.DortaRixPaymentManager
import com.seltafen.zenvovio.task.SettingsTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.ProgressBarLayoutBinding
import com.google.gson.Gson
import io.branch.referral.Branch

class DeeplinkActivity : BaseActivity() {

    private lateinit var binding: ProgressBarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deeplink)
        val hyperServiceHolder = HyperServiceHolder(this)
        DortaRixPaymentManager.initiateSdk(
            hyperServiceHolder,
            getString(R.string.dortarix_key)
        )
        // The user details are refreshed with force on and the settings with force off; both tasks
        // run on the executor, so onCreate does not wait for them.
        AppExecutors.getExecutor().submit(UserDetailInternalTask().setForce(true))
        AppExecutors.getExecutor().submit(SettingsTask().setForce(false))

        val zenvoVioViewModel = (application as ZenvoVio).viewModel
        // Stores the raw incoming URL. The Branch callback in onStart later overwrites it with the
        // URI that was actually handled.
        zenvoVioViewModel.setPageUrl(intent?.data?.toString())

        // Checks whether the link starts with any entry of deeplink_domains, ignoring case. The
        // result is false when the intent carries no data.
        val matchesValidDomain =
            resources.getStringArray(R.array.deeplink_domains).any { domain ->
                intent?.data?.toString()?.startsWith(domain, ignoreCase = true) == true
            }

        if (!matchesValidDomain) {
            // Links outside the configured domains are handled directly
            intent.putExtra("source", "Link")
            DeeplinkHandler(this).handleIntent(intent)
            zenvoVioViewModel.onSessionAction(ZenvoVioViewModel.SessionAction.DEEPLINK_DATA_EXTRACTED)
            return
        }
    }

    override fun onStart() {
        super.onStart()
        val zenvoVioViewModel = (application as ZenvoVio).viewModel
        val activity = this

        // The Branch SDK reads this extra to start a new session rather than reuse the current
        // one.
        intent.putExtra("branch_force_new_session", true)
        Branch.sessionBuilder(this).withCallback { referringParams, error ->

            var uri: Uri? = Uri.parse("https://www.zenvovio.com")
            if (error == null) {
                AppLog.logInfo(
                    "BranchSDK",
                    "Referring Params : ${referringParams?.toString() ?: "Null value for referringParams"}"
                )
                // If referringParams is null, the model is null, so uri stays at the fallback and
                // branch_data is stored as null.
                val model = Gson().fromJson(
                    referringParams?.toString(),
                    BranchDataModel::class.java
                )
                if (StringUtils.isNotEmpty(model?.deeplinkPath)) {
                    uri = model?.deeplinkPath?.let { Uri.parse(it) }
                }

                val bundle: Bundle = Bundle(this@DeeplinkActivity.intent?.extras)
                bundle.putSerializable("branch_data", model)

                DeeplinkHandler(activity).handleDeeplink(
                    uri = uri,
                    bundle = bundle
                )
            } else {
                AppLog.logDebug("BranchSDK", error.message ?: "Branch error")
                DeeplinkHandler(activity).handleDeeplink(
                    uri = uri,
                    bundle = Bundle(this@DeeplinkActivity.intent.extras ?: Bundle())
                )
            }
            // Runs after both branches, so the stored URL always matches the URI that was handed
            // to DeeplinkHandler.
            zenvoVioViewModel.setPageUrl(uri.toString())
            zenvoVioViewModel.onSessionAction(ZenvoVioViewModel.SessionAction.DEEPLINK_DATA_EXTRACTED)

        }.withData(intent?.data).init()
    }


}
