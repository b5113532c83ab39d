/*
 * Runs a one-time-code login screen. Opening it requests a code and starts a 60-second countdown
 * that hides the resend link until the countdown ends. Verifying the entered code branches three
 * ways on the server reply: a login response is handled directly, a request for more data forwards
 * the arguments to RegisterFragment, and otherwise a separate login call is made with the returned
 * verification access. Each failure shown here goes through showError. The single resendTimer is
 * cancelled before it is replaced, after a successful login and when the view is destroyed.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.response.LoginResponse
import com.seltafen.zenvovio.response.LoginVerificationResponse
import com.seltafen.zenvovio.response.PassthroughResponse
import com.seltafen.zenvovio.task.LoginTask
import com.seltafen.zenvovio.task.OtpRequestTask
import com.seltafen.zenvovio.task.OtpVerifyTask
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.LoaderButton
import com.renlato.R
import com.renlato.databinding.FragmentForgotPasswordBinding
import java.util.concurrent.TimeUnit

/**
 * OTP step of the login. Arguments: "user_phone" (with its dialing prefix), and from the review
 * flow also "user_name", "show_whatsapp", "whatsapp_text" and "is_new_user". The OTP is sent when
 * the screen opens; a verified number either logs in at once or, when the server wants more data,
 * goes on to RegisterFragment.
 */
class ForgotPasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Empty when the argument is missing, and then still sent with the code request and shown in
     * the subtitle.
     */
    private var mobile: String = ""
    /**
     * Kept so that a resend can cancel the running countdown before starting a new one. It is null
     * until the first request.
     */
    private var resendTimer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ForgotPasswordFragment {
            return ForgotPasswordFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        return binding.root
    }

    override fun initUi() {
        mobile = arguments?.getString("user_phone") ?: ""
        binding.subTitle.text = getString(R.string.otp_sent_to, mobile)
        LoaderButton.setButtonText(binding.verifyButton, getString(R.string.verify))
        val showWhatsapp = arguments?.getBoolean("show_whatsapp", false) ?: false
        binding.whatsappCheck.visibility = if (showWhatsapp) View.VISIBLE else View.GONE
        val whatsappText = arguments?.getString("whatsapp_text")
        if (!StringUtils.isNullOrEmpty(whatsappText)) binding.whatsappCheck.text = whatsappText
        // The code is requested as soon as the views are set up, so opening the screen already
        // sends one.
        requestOtp()
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.resendOtp.setOnClickListener { requestOtp() }
        binding.verifyButton.setOnClickListener { submitOtp() }
    }

    private fun requestOtp() {
        binding.resendOtp.visibility = View.GONE
        binding.timerText.visibility = View.VISIBLE
        // Cancelling first keeps an earlier timer from writing to the same views after a resend.
        resendTimer?.cancel()
        // Counts 60000 ms in 1000 ms steps. Example: with 45000 ms left, the text shows 0 minutes
        // and 45 seconds, since the seconds are taken modulo 60.
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive after the fragment is detached leave the text unchanged.
                if (isAdded) binding.timerText.text = String.format(
                    getString(R.string.otp_time_remaining),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
            }

            override fun onFinish() {
                binding.resendOtp.visibility = View.VISIBLE
                binding.timerText.visibility = View.GONE
            }
        }.start()
        // The countdown starts whether or not this request succeeds. A failed reply only shows its
        // error message.
        OtpRequestTask(mobile, false, transactionTime).requestOtp().observe(viewLifecycleOwner) { response ->
            val result = response as PassthroughResponse
            if (!result.isSuccess) showError(result.errorMessage)
        }
    }

    private fun submitOtp() {
        val otp = binding.otpField.text.toString().trim()
        // An empty field is rejected without any network call.
        if (otp.isEmpty()) {
            showError(getString(R.string.err_enter_otp))
            return
        }
        // The previous error is hidden before the new attempt, so a stale message does not stay
        // next to the spinner.
        binding.errorText.visibility = View.GONE
        binding.verifyButton.setProgressVisibility(true)
        OtpVerifyTask(mobile, otp).execute()!!.observe(viewLifecycleOwner) { response -> onVerified(response) }
    }

    private fun onVerified(response: LoginVerificationResponse) {
        if (!response.isSuccess) {
            binding.verifyButton.setProgressVisibility(false)
            showError(response.errorMessage)
        } else if (response.loginResponse != null) {
            onLoginResponse(response.loginResponse!!)
        } else if (response.collectAdditionalData) {
            binding.verifyButton.setProgressVisibility(false)
            // Copies the incoming arguments, so RegisterFragment gets the phone, name and WhatsApp
            // fields together with the verification access and the checkbox state.
            val bundle = Bundle(arguments ?: Bundle())
            bundle.putString("verification_access", response.verificationAccess)
            bundle.putBoolean("whatsapp_optin", binding.whatsappCheck.isChecked)
            addFragment(RegisterFragment.newInstance(bundle), R.id.fragment_container, true, false)
        } else {
            // The opt-in counts as offered only when the checkbox was shown, which depends on the
            // "show_whatsapp" argument.
            val showWhatsapp = binding.whatsappCheck.visibility == View.VISIBLE
            LoginTask(
                mobile, response.verificationAccess, arguments?.getString("user_name"), null, null, null,
                null, transactionTime, showWhatsapp, binding.whatsappCheck.isChecked
            ).execute().observe(viewLifecycleOwner) { loginResponse -> onLoginResponse(loginResponse) }
        }
    }

    private fun onLoginResponse(response: LoginResponse) {
        // Clears the spinner for both success and failure, including logins that came through the
        // separate LoginTask call.
        binding.verifyButton.setProgressVisibility(false)
        if (response.isSuccess) {
            // Stops the countdown so that it no longer updates this screen after moving on.
            resendTimer?.cancel()
            SignupLoginFragment.openNextScreen(this)
        } else {
            showError(response.errorMessage)
        }
    }

    private fun showError(message: String?) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    override fun onDestroyView() {
        resendTimer?.cancel()
        super.onDestroyView()
    }

    override fun retry() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun getContentView(): View? {
        return null
    }
}
