/*
 * Checks the new user's name and email, then sends them with the phone number, verification access
 * and WhatsApp flags from the arguments to LoginTask. initUi pre-fills the name and the referral
 * code. The submit click runs submit, which validates both fields before any network call, shows
 * the button's progress and observes the task's result against the view lifecycle. onLoginResponse
 * clears the progress and either moves on through SignupLoginFragment.openNextScreen or shows the
 * error as a toast.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.response.LoginResponse
import com.seltafen.zenvovio.task.LoginTask
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.RegisterFragmentBinding
import java.util.HashMap

/**
 * Sign-up details of a new user after the OTP: name, email and an optional referral code, sent
 * with the "verification_access" from ForgotPasswordFragment through LoginTask.
 * The binding's field names differ from the layout's: phoneInput/phoneField hold the name,
 * confirmPasswordInput/passwordField the email, referralInput/referralField the referral code,
 * titleText is the "have a referral code" link and progressContainer the referral row.
 */
class RegisterFragment : BaseFragment() {

    /**
     * Set in onCreateView; the UI and listener methods read it, so they must run after the view is
     * inflated.
     */
    private lateinit var binding: RegisterFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): RegisterFragment {
            return RegisterFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false)
        return binding.root
    }

    override fun initUi() {
        // A null or empty "user_name" leaves the name field as it is.
        val name = arguments?.getString("user_name")
        if (!StringUtils.isNullOrEmpty(name)) binding.phoneField.setText(name)
        // A referral code stored in SharedPref is pre-filled, so the user need not type it again.
        val referCode = SharedPref.getUseReferCode()
        if (!StringUtils.isNullOrEmpty(referCode)) binding.referralField.setText(referCode)
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // The link only shows the referral row; nothing here hides it again.
        binding.titleText.setOnClickListener { binding.progressContainer.visibility = View.VISIBLE }
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        val name = binding.phoneField.text.toString().trim()
        val email = binding.passwordField.text.toString().trim()
        // Both checks run before the early return, so both errors can show at once: a 2-letter
        // name such as "Al" with the email "user@" marks both fields.
        var valid = true
        if (name.length < 3) {
            binding.phoneInput.setError(getString(R.string.error_name))
            valid = false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.confirmPasswordInput.setError(getString(R.string.invalid_email_id))
            valid = false
        }
        if (!valid) return
        hideKeyboard()
        binding.submitButton.setProgressVisibility(true)
        // Without arguments the phone becomes "", the verification access null and both WhatsApp
        // flags false.
        val args = arguments ?: Bundle()
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // onLoginResponse never touches a dead binding.
        LoginTask(
            args.getString("user_phone") ?: "", args.getString("verification_access"), name, email, null, null,
            binding.referralField.text.toString().trim(), transactionTime,
            args.getBoolean("show_whatsapp", false), args.getBoolean("whatsapp_optin", false)
        ).execute().observe(viewLifecycleOwner) { response -> onLoginResponse(response) }
    }

    private fun onLoginResponse(response: LoginResponse) {
        // The progress is cleared first, for success and failure alike.
        binding.submitButton.setProgressVisibility(false)
        if (response.isSuccess) {
            SignupLoginFragment.openNextScreen(this)
        } else {
            MessageUtils.showToast(activity, response.errorMessage)
        }
    }

    /**
     * Sends the named event with an empty property map.
     */
    fun trackEvent(eventName: String) {
        TrackingUtils.Builder().setContext(activity).trackBasic(HashMap<String, Any>(), eventName)
    }

    override fun retry() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun getContentView(): View? {
        return null
    }
}
