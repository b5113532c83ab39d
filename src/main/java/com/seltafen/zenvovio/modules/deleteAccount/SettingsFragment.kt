/*
 * Shows a settings screen whose text view opens a bottom sheet of account-deletion options.
 * Picking an option sends a delete request through DeleteAccountViewModel, and a successful reply
 * logs the user out and restarts the app at AccountActivity. Control runs from initUi to
 * showDeleteOptions, then DeleteOptionCallback, then handleResponse, then onAccountDeletedResult,
 * which signs out of the recorded login provider before calling navigateToLogin. The fragment's
 * fields progressDialog and googleApiClient carry state between these steps, and binding and
 * viewModel are lateinit fields that onCreateView must set before anything reads them.
 */
package com.seltafen.zenvovio.modules.deleteAccount

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Subscription
import com.seltafen.zenvovio.modules.deleteAccount.adapters.DeleteOptionListener
import com.seltafen.zenvovio.modules.deleteAccount.dialogs.DeleteAccountOptionsBottomSheet
import com.seltafen.zenvovio.modules.deleteAccount.model.AccountDeletedResponse
import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteOptionModel
import com.seltafen.zenvovio.modules.deleteAccount.viewmodel.DeleteAccountViewModel
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.SettingsLayoutBinding
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import java.util.HashMap

class SettingsFragment : BaseFragment(), GoogleApiClient.ConnectionCallbacks {
    private lateinit var binding: SettingsLayoutBinding
    private lateinit var viewModel: DeleteAccountViewModel
    /**
     * The progress dialog currently shown, or null before the first showProgressDialog call; each
     * later call replaces the reference.
     */
    private var progressDialog: Dialog? = null
    /**
     * Built only on the Google logout path, and read again in onConnected to sign out and
     * disconnect.
     */
    private var googleApiClient: GoogleApiClient? = null

    companion object {
        /**
         * A null bundle leaves arguments unset, so the fragment then has no arguments.
         */
        fun newInstance(bundle: Bundle?): SettingsFragment {
            return SettingsFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    override fun initViewModel() {
    }

    override fun retry() {
    }

    override fun initToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_layout, container, false)
        // The view model is scoped to this fragment, so it lasts across configuration changes for
        // as long as the fragment does.
        viewModel = ViewModelProvider(this)[DeleteAccountViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity check guards requireActivity, which would throw if the fragment were
        // detached.
        activity?.let {
            val window = requireActivity().window
            AppUtility.setLightStatusBarIcons(window, view, true)
            binding.root.context?.let { context ->
                AppUtility.setSystemBarColors(
                    window,
                    ContextCompat.getColor(context, R.color.gray_shade_22), false
                )
            }
        }
    }

    override fun initUi() {
        initViews()
        binding.textView.setOnClickListener {
            showDeleteOptions()
        }
    }

    /**
     * The bottom sheet gets an empty argument bundle and reports the chosen option back through
     * DeleteOptionCallback.
     */
    private fun showDeleteOptions() {
        val args = Bundle()
        val callback = DeleteOptionCallback(this)
        val bottomSheet = DeleteAccountOptionsBottomSheet
            .create(args, callback)

        activity?.let {
            bottomSheet.show(
                it.supportFragmentManager,
                null
            )
        }
    }

    /**
     * Holds the fragment directly so it can reach the private viewModel and the dialog helpers;
     * every option takes the same delete path, and only its title is sent.
     */
    class DeleteOptionCallback(private val fragment: SettingsFragment) :
        DeleteOptionListener {
        override fun onOptionSelected(option: DeleteOptionModel) {
            // The dialog stays up until handleResponse runs for the request's result.
            fragment.showProgressDialog()
            val data = fragment.viewModel.submitDeleteRequest(option.title)
            // The observer is tied to the view lifecycle, so results that arrive after the view is
            // destroyed are not handled; each selection observes a new result object.
            data.observe(fragment.viewLifecycleOwner) {
                handleResponse(fragment, it)
            }
        }

        companion object {
            private fun handleResponse(
                fragment: SettingsFragment,
                response: AccountDeletedResponse?
            ) {
                // The dialog is dismissed even for a null response, which then leads to nothing
                // else: no toast and no navigation.
                fragment.dismissProgressDialog()
                response?.let {
                    fragment.onAccountDeletedResult(it)
                }
            }
        }
    }

    private fun initViews() {

    }

    private fun onAccountDeletedResult(response: AccountDeletedResponse) {
        // A null isSuccess counts as failure. Only data.success equal to 1 logs the user out; any
        // other value, including null, only shows the server message.
        if (response.isSuccess == true) {
            if (response.data?.success == 1) {
                // The Email and Phone values are read before navigateToLogin clears the saved
                // login state.
                val map = HashMap<String, String?>()
                map["Email"] = SharedPref.getUserEmail()
                map["Phone"] = SharedPref.getPhoneOrEmpty()

                TrackingUtils.Builder().setContext(activity).track(
                    getString(R.string.event_logged_out), map
                )

                val bundle = Bundle()
                // The customer id is sent to Firebase Analytics under the same logged-out event
                // name as the tracking call above.
                bundle.putString("customer_id", StringUtils.formatCustomerId(SharedPref.getUserId()))
                (activity as BaseActivity).firebaseAnalytics.logEvent(
                    getString(
                        R.string.event_logged_out
                    ), bundle
                )

                AppLog.logInfo("LOGOUT", SharedPref.getLoginType())
                when {
                    // For Google sign-ins, the move to the login screen waits for the client to
                    // connect. The progress dialog stays up until onConnected or the connection
                    // failure listener dismisses it.
                    SharedPref.getLoginType() == KeyConstants.LoginType.GOOGLE.get() -> {
                        // The options request email and a server auth code, so the client matches
                        // the one used at sign-in; it is only needed here for the sign-out call.
                        val signInOptions =
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestServerAuthCode(
                                    getString(R.string.server_key),
                                    false
                                )
                                .build()

                        googleApiClient = activity?.let {
                            // A failed connection still logs the user out locally and navigates,
                            // so the user is not left on this screen.
                            GoogleApiClient.Builder(it).addConnectionCallbacks(this)
                                .addOnConnectionFailedListener {
                                    dismissProgressDialog()
                                    navigateToLogin()
                                }
                                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                                .build()
                        }
                        googleApiClient?.connect()
                        // A new dialog is shown here, because handleResponse already dismissed the
                        // one from option selection.
                        showProgressDialog()
                    }

                    SharedPref.getLoginType() == KeyConstants.LoginType.FACEBOOK.get() -> {
                        val activity = activity
                        if (activity != null) {
                            val application = activity.applicationContext
                            // The SDK is initialised before logOut whenever an activity is
                            // attached; logOut runs even without one.
                            FacebookSdk.sdkInitialize(application)
                        }
                        LoginManager.getInstance().logOut()
                        navigateToLogin()
                    }

                    else -> {
                        navigateToLogin()
                    }
                }
                // The toast uses the fragment's context, which can still be present just after
                // navigateToLogin has started the new task.
                response.data?.msg?.let { MessageUtils.showToast(context, it) }
            } else {
                response.data?.msg?.let { MessageUtils.showToast(context, it) }
            }
        } else {
            MessageUtils.showToast(context, response.message)
        }
    }

    override fun initListeners() {
        setScreenName(getString(R.string.settings))
        showHtmlMessage("")
    }

    /**
     * Runs only after connect succeeds: it signs out of Google, releases the client and then
     * navigates.
     */
    override fun onConnected(bundle: Bundle?) {
        dismissProgressDialog()

        googleApiClient?.let {
            Auth.GoogleSignInApi.signOut(it)
        }
        googleApiClient?.disconnect()
        navigateToLogin()
    }

    /**
     * Clears the subscription and the saved login state before opening AccountActivity. The cast
     * expects an attached activity whose application context is ZenvoVio.
     */
    fun navigateToLogin() {
        (activity?.applicationContext as ZenvoVio).apply {
            this.subscription = Subscription()
            SharedPref.logout(this)
        }
        val intent =
            Intent(activity, AccountActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Finishing the activity here is a second step that makes sure this screen closes.
        activity?.finish()
    }

    override fun getContentView(): View {
        return binding.parent
    }

    /**
     * A suspended connection does nothing and leaves the progress dialog showing until the client
     * reconnects or fails.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    private fun showProgressDialog() {
        progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.processing))
    }

    /**
     * The reference is kept after dismissal, so a later call dismisses the same dialog again.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            it.dismiss()
        }
    }

}
