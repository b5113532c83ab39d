package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.response.LoginResponse
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.CountrySelectionView
import com.renlato.R
import com.renlato.databinding.MobileLoginBinding
import com.squareup.otto.Subscribe

/**
 * First login screen: takes the mobile number and hands it to ForgotPasswordFragment, which sends
 * and verifies the OTP. It also receives the LoginResponse of a Google or Facebook sign-in that
 * AccountActivity started.
 */
class SignupLoginFragment : BaseFragment(), CountrySelectionView.ProceedToOtpPageListener {

    private lateinit var binding: MobileLoginBinding
    private var overrideBack = false

    companion object {
        @JvmStatic
        fun newInstance(overrideBack: Boolean): SignupLoginFragment {
            return SignupLoginFragment().apply {
                arguments = Bundle().apply { putBoolean("OVERRIDE_BACK", overrideBack) }
            }
        }

        /**
         * After a login: a screen opened for a result (OVERRIDE_BACK) returns RESULT_OK, otherwise
         * home opens; MainActivity itself asks for the location when none is set.
         */
        fun openNextScreen(fragment: BaseFragment) {
            val activity = fragment.activity ?: return
            if (activity.intent.getBundleExtra("bundle")?.getBoolean("OVERRIDE_BACK", false) == true) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                fragment.goToHome()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_login, container, false)
        return binding.root
    }

    override fun initUi() {
        overrideBack = arguments?.getBoolean("OVERRIDE_BACK", false) ?: false
        binding.closeBtn.visibility = if (overrideBack) View.VISIBLE else View.GONE
        if (activity is BaseActivity) {
            val country = (activity as BaseActivity).getCountry()
            if (country != null) binding.countryView.countryDetail = country
        }
    }

    override fun initListeners() {
        // The button turns selected when the number is valid, and a full +91/+971 number moves on
        // by itself.
        binding.countryView.fieldStatusListener = binding.submitButton
        binding.countryView.proceedToOtpPageListener = this
        binding.submitButton.setOnClickListener { onProceedToOtp() }
        binding.closeBtn.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onProceedToOtp() {
        val mobile = binding.countryView.mobile.text.toString().trim()
        if (mobile.length <= 3) {
            binding.countryView.setError(getString(R.string.error_no_mobile))
            return
        }
        hideKeyboard()
        val bundle = Bundle()
        bundle.putString("user_phone", binding.countryView.mobileNumber)
        bundle.putBoolean("OVERRIDE_BACK", overrideBack)
        addFragment(ForgotPasswordFragment.newInstance(bundle), R.id.fragment_container, true, false)
    }

    override fun onStart() {
        super.onStart()
        BusProvider.bus.register(this)
    }

    override fun onStop() {
        BusProvider.bus.unregister(this)
        super.onStop()
    }

    /**
     * SocialLoginTask tags its response with AccountActivity's session start time.
     */
    @Subscribe
    fun onLoginResponse(response: LoginResponse) {
        val host = activity as? BaseActivity ?: return
        if (response.requestTime != host.sessionStartTime) return
        if (response.isSuccess) {
            openNextScreen(this)
        } else {
            MessageUtils.showToast(host, response.errorMessage)
        }
    }

    override fun retry() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun getContentView(): View? {
        return null
    }
}
