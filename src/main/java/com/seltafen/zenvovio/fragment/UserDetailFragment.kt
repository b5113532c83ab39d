/*
 * Collects the user's name, email and mobile number and hands them back to the host activity. The
 * fields are prefilled from the fragment arguments or, failing that, from SharedPref.
 * initViewModel wires the click listeners and fills the fields, and initListeners sets the country
 * shown beside the mobile field. On continue, validateInputs checks all three fields, and only a
 * valid form is returned with result code 1 before the activity finishes. The host must be a
 * BaseActivity, since onClick casts to it unconditionally.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.UserDetailViewBinding

class UserDetailFragment : BaseFragment() , View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): UserDetailFragment {
            return UserDetailFragment().apply {
                arguments = bundle
            }
        }
    }


    lateinit var binding: UserDetailViewBinding
    override fun initUi() { }

    /**
     * Shows the host's country in the mobile field's country view; nothing changes when the host
     * is not a BaseActivity or has no country.
     */
    override fun initListeners() {

        if (activity is BaseActivity) {
            val country = (activity as BaseActivity).getCountry()
            if (country != null) {
                binding.countryView.countryDetail = country
            }
        }
    }

    override fun retry() {}

    /**
     * Checks every field without stopping at the first failure, so all invalid fields show their
     * errors at once, and returns true only when none failed. The mobile is first trimmed of
     * spaces and control characters; "123" is rejected and "1234" accepted.
     */
    private fun validateInputs(): Boolean {
        var hasError = false
        val mobile = binding.countryView.mobile.text.toString().trim { it <= ' ' }
        if(mobile.isEmpty() || mobile.length <= 3) {
            binding.countryView.mobile.error = getString(R.string.error_no_mobile)
            hasError = true
        }
        // phoneField carries the user name, which is sent as user_name below.
        if(binding.phoneField.text.toString().length < 3) {
            binding.phoneField.error = "Name should have atleast 3 characters"
            hasError = true
        }
        // nameField carries the email, which must match the platform email pattern.
        if(StringUtils.isEmpty(binding.nameField.text.toString()) || !Patterns.EMAIL_ADDRESS.matcher(binding.nameField.text.toString()).matches()){
            binding.nameField.error = "Please enter valid email"
            hasError = true
        }
        return !hasError
    }

    private fun showMobileClearIcon() {
        if (StringUtils.isNotEmpty(binding.countryView.mobile.text.toString())) {
            binding.countryView.mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_4, 0)
        }
    }

    private fun prefillFromPrefs() {
        if(SharedPref.getUserName().isNotEmpty()) {
            binding.phoneField.setText(SharedPref.getUserName())
        }
        if(SharedPref.getUserEmail().isNotEmpty()) {
            binding.nameField.setText(SharedPref.getUserEmail())
        }
        if(SharedPref.getMobileNumber().isNotEmpty()) {
            // For example, "+919876543210" becomes "9876543210" and "+971501234567" becomes
            // "501234567"; a number with any other prefix is shown unchanged.
            var phoneTemp = SharedPref.getMobileNumber()
            // Drop the dialing prefix, the country view shows it separately
            phoneTemp = if(phoneTemp.startsWith("+91"))
                phoneTemp.substring(3)
            else if(phoneTemp.startsWith("+971"))
                phoneTemp.substring(4)
            else phoneTemp
            binding.countryView.mobile.setText(phoneTemp)
        }
    }


    override fun onClick(view: View) {
        when(view.id) {
            R.id.close -> {
                (activity as BaseActivity).hideKeyboard()
                requireActivity().onBackPressed()
            }
            R.id.continueBtn -> {
                if(validateInputs()) {
                    val mobileNumber = binding.countryView.mobileNumber
                    val intent = Intent()
                    intent.putExtra("user_name", binding.phoneField.text.toString())
                    intent.putExtra("user_email", binding.nameField.text.toString())
                    intent.putExtra("user_phone", mobileNumber)
                    // Result code 1 equals Activity.RESULT_FIRST_USER rather than RESULT_OK, so
                    // the caller has to test for 1.
                    requireActivity().setResult(1, intent)
                    (activity as BaseActivity).hideKeyboard()
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.user_detail_view,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check keeps this from running when the fragment is detached or the window is
        // missing.
        if (activity != null && requireActivity().window != null) {
            AppUtility.setLightStatusBarIcons(requireActivity().window, view, true)
        }
    }

    override fun initViewModel() {
        binding.flagView.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)
        // Caps mobile input at 20 characters.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        binding.countryView.mobile.filters = filters
        // Arguments win only when they carry user_name; otherwise the stored profile values are
        // used.
        if(arguments != null && requireArguments().getString("user_name") != null) {
            var phoneTemp = requireArguments().getString("user_phone")
            if(phoneTemp != null) {
                // Drop the dialing prefix, the country view shows it separately
                phoneTemp = if (phoneTemp.startsWith("+91"))
                    phoneTemp.substring(3)
                else if (phoneTemp.startsWith("+971"))
                    phoneTemp.substring(4)
                else phoneTemp
            }
            binding.nameField.setText(requireArguments().getString("user_email"))
            binding.phoneField.setText(requireArguments().getString("user_name"))
            binding.countryView.mobile.setText(phoneTemp)
        } else {
            prefillFromPrefs()
        }
        // Runs after either fill path, so the clear icon reflects whatever number was just set.
        showMobileClearIcon()
    }


    override fun initToolbar() {}

    override fun getContentView(): View? {
        return null
    }


}
