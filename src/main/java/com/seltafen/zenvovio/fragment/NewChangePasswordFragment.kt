/*
 * Runs a screen where the user either types a new mobile number and confirms it with an OTP, or,
 * without the "isMobile" argument, gets an OTP sent to the saved phone straight away. Requests go
 * out as tasks on the shared executor or as LiveData from OtpRequestTask, tagged with
 * transactionTime. Replies come back through Otto subscriptions (PlainResponse, SimpleResponse)
 * and the Observer callback (PassthroughResponse), and each handler drops any reply whose
 * requestTime differs. onCreateView must run first, since it registers on the bus and creates the
 * binding that initUi, initToolbar and initViewModel all dereference.
 */
package com.seltafen.zenvovio.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.receiver.SmsReceiver
import com.seltafen.zenvovio.response.PassthroughResponse
import com.seltafen.zenvovio.response.PlainResponse
import com.seltafen.zenvovio.response.SimpleResponse
import com.seltafen.zenvovio.task.CountryCodeTask
import com.seltafen.zenvovio.task.OtpRequestTask
import com.seltafen.zenvovio.task.ResetMobileTask
import com.seltafen.zenvovio.task.VerifyMobileTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.ChangePasswordBinding
import com.squareup.otto.Subscribe
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

open class NewChangePasswordFragment : BaseFragment(), SmsReceiver.OtpListener,
    Observer<PassthroughResponse> {
    /**
     * Defaults to false and is set only in initUi. It also picks the toolbar title and which
     * number the resend click sends.
     */
    private var isMobile = false
    /**
     * Read once in initUi; an empty value makes the first requestOtp call do nothing.
     */
    private var savedMobileNumber: String? = null
    /**
     * Cached from the country selector in initUi; onStop dereferences it, so initUi must have run
     * before the fragment stops.
     */
    private var mobileEditText: EditText? = null
    private var binding: ChangePasswordBinding? = null
    /**
     * Null until initViewModel creates it, so the null checks in the click handlers and onDetach
     * skip it before then.
     */
    private var resendTimer: CountDownTimer? = null
    private var country: Country? = null
    /**
     * Shown only by submitOtp; each response handler whose transaction matches dismisses it.
     */
    private var progressDialog: Dialog? = null
    /**
     * Every edit hides the error from onResetMobileResponse and selects the confirm button again;
     * clearing the field also drops its drawables and puts an incorrect-phone error on the
     * selector.
     */
    private val mobileWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            binding!!.countryCodeLabel.visibility = View.GONE
            binding!!.confirmPasswordLabel.isSelected = true
            if (StringUtils.isEmpty(editable.toString())) {
                mobileEditText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding!!.countrySelector.setError(getString(R.string.incorrect_phone))
            }
        }
    }
    /**
     * Editing the OTP selects the confirm button again and hides the failure text that
     * onChangePasswordResponse shows.
     */
    private val otpWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            binding!!.confirmPasswordLabel.isSelected = true
            binding!!.phoneLabel.visibility = View.GONE
        }
    }

    companion object {

        /**
         * The bundle is attached only when non-null; with no arguments initUi leaves isMobile
         * false.
         */
        fun newInstance(bundle: Bundle?): NewChangePasswordFragment {
            val newChangePasswordFragment = NewChangePasswordFragment()
            if (bundle != null) newChangePasswordFragment.arguments = bundle
            return newChangePasswordFragment
        }
    }

    /**
     * An empty OTP only sets an error and focus. Otherwise the progress dialog stays up until a
     * handler with a matching requestTime dismisses it.
     */
    private fun submitOtp() {

        val otp = binding!!.phoneInput.text.toString()
        val mobile = binding!!.countrySelector.mobileNumber

        if (otp.isEmpty()) {
            binding!!.phoneInput.error = getString(R.string.err_enter_otp)
            binding!!.phoneInput.requestFocus()
        } else {
            binding!!.confirmPasswordLabel.isSelected = true
            progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.processing))
            AppExecutors.getExecutor().submit(VerifyMobileTask(transactionTime, mobile, otp))
        }
    }

    /**
     * Spaces are stripped only for the emptiness check, so "   " is rejected, while "98 765" is
     * submitted as "98 765", unstripped.
     */
    private fun submitMobileNumber() {
        val mobile = binding!!.countrySelector.mobileNumber.replace(" ", "")
        if (mobile.isEmpty()) {
            binding!!.countrySelector.setError(getString(R.string.incorrect_phone))
        } else {
            submitMobile(binding!!.countrySelector.mobileNumber)
        }
    }

    /**
     * Called from onCreateView before the binding exists; nothing in this class reads the task's
     * result.
     */
    private fun loadCountryCodes(context: Context?) {
        AppExecutors.getExecutor().submit(
            if (context != null) CountryCodeTask(context) else null)
    }

    /**
     * Returns null because the view is built in onCreateView.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun initUi() {
        // With isMobile the user types a new number. Otherwise an OTP is requested at once for the
        // saved phone, if one is saved.
        if (arguments != null) isMobile = requireArguments().getBoolean("isMobile")
        if (activity is BaseActivity) {
            country = (activity as BaseActivity?)!!.getCountry()
        }
        mobileEditText = binding!!.countrySelector.mobile
        savedMobileNumber = SharedPref.getPhoneOrEmpty()
        // In number-entry mode the OTP field, its error label and the resend link stay hidden
        // until onResetMobileResponse shows them.
        if (isMobile) {
            mobileEditText!!.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mobileEditText, InputMethodManager.SHOW_IMPLICIT)
            binding!!.phoneInput.visibility = View.GONE
            binding!!.phoneLabel.visibility = View.GONE
            binding!!.oldPasswordLabel.visibility = View.GONE
        } else {
            binding!!.countrySelector.visibility = View.VISIBLE
            requestOtp(savedMobileNumber)
        }
        // Registered so an OTP read from SMS lands in onOtpReceived.
        SmsReceiver.setListener(this)
    }

    override fun initToolbar() {
        setToolbarTitle(getString(if (isMobile) R.string.change_mobile else R.string.change_psd))
        setToolbarSubtitle("")
        // Applies the activity's country to the selector only when one is set;
        // onChangePasswordResponse writes the selection back on success.
        if (activity is BaseActivity) {
            val activityCountry = (activity as BaseActivity?)!!.getCountry()
            if (activityCountry != null) {
                binding!!.countrySelector.countryDetail = activityCountry
            }
        }
    }

    override fun initViewModel() {
        mobileEditText!!.addTextChangedListener(mobileWatcher)
        binding!!.phoneInput.addTextChangedListener(otpWatcher)
        // Starts at minute 1, second 0, matching the 60000 ms timer before its first tick.
        binding!!.newPasswordLabel.text =
            String.format(getString(R.string.otp_time_remaining), 1, 0)
        // A resend restarts the countdown from a full 60 s and swaps the link for the countdown.
        // It sends the typed number in mobile mode and the saved phone otherwise; an empty number
        // still restarts the timer, but requestOtp sends nothing.
        binding!!.oldPasswordLabel.setOnClickListener { view: View? ->
            if (resendTimer != null) {
                resendTimer!!.cancel()
                resendTimer!!.start()
            }
            binding!!.oldPasswordLabel.visibility = View.GONE
            binding!!.newPasswordLabel.visibility = View.VISIBLE
            val data: MutableMap<String?, Any?> = LinkedHashMap()
            TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_otp_resend_clicked), HashMap(data))
            val mobile: String?
            if (isMobile) {
                mobile = binding!!.countrySelector.mobileNumber
            } else {
                mobile = SharedPref.getPhoneOrEmpty()
            }
            requestOtp(mobile)
        }
        // With 59000 ms left, toMinutes gives 0 and toSeconds gives 59 % 60 = 59, so the label
        // reads 0 and 59. The isAdded check keeps getString from running while the fragment is
        // detached.
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded)
                    binding!!.newPasswordLabel.text = String.format(
                        getString(R.string.otp_time_remaining),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    )
            }

            override fun onFinish() {
                binding!!.oldPasswordLabel.visibility = View.VISIBLE
                binding!!.newPasswordLabel.visibility = View.GONE
            }
        }
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        binding!!.titleText.setOnClickListener { view: View? ->
            hideKeyboard()
            requireActivity().onBackPressed()
        }
        // Acts only while the button is selected, and every action clears the selection, so repeat
        // taps do nothing until a text watcher selects it again. Once onResetMobileResponse
        // renames it "Save number", taps verify the OTP instead of sending the number.
        binding!!.confirmPasswordLabel.setOnClickListener { view: View? ->
            if (binding!!.confirmPasswordLabel.isSelected) {
                // The button reads "Save number" once an OTP has been sent
                if (binding!!.confirmPasswordLabel.text.toString()
                        .equals("Save number", ignoreCase = true)
                ) {
                    submitOtp()
                    binding!!.confirmPasswordLabel.isSelected = false
                    return@setOnClickListener
                }
                // Outside mobile mode and before the rename, a selected tap does nothing.
                if (isMobile) {
                    submitMobileNumber()
                    binding!!.confirmPasswordLabel.isSelected = false
                    if (resendTimer != null) {
                        resendTimer!!.cancel()
                        resendTimer!!.start()
                    }
                }
            }
        }
    }

    override fun retry() {}

    override fun initListeners() {}

    /**
     * Pairs with the register in onCreateView, so each created view registers once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
    }

    /**
     * Cancelled so no ticks or finish callbacks reach the views after detach.
     */
    override fun onDetach() {
        if (resendTimer != null) resendTimer!!.cancel()
        super.onDetach()
    }

    /**
     * The window token of the visible field is what hideSoftInputFromWindow needs to close the
     * keyboard.
     */
    override fun onStop() {
        if (mobileEditText!!.visibility == View.VISIBLE) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mobileEditText!!.windowToken, 0)
        }
        super.onStop()
    }

    /**
     * Only the exact "Otp Send successfully" message, ignoring case, counts as a sent OTP; any
     * other message shows errorMessage. Success or the maximum-tries message moves to the OTP
     * step: the OTP field and countdown appear, the number field is locked, and the button takes
     * the "Save number" text that the confirm click checks.
     */
    @Subscribe
    open fun onResetMobileResponse(response: PlainResponse) {
        if (response.requestTime != transactionTime) return
        if (progressDialog != null) progressDialog!!.dismiss()
        if (response.message.equals("Otp Send successfully", ignoreCase = true)) {
            MessageUtils.showToastWithDuration(activity, response.message, Toast.LENGTH_LONG)
            binding!!.countryCodeLabel.visibility = View.GONE
        } else {
            binding!!.countryCodeLabel.visibility = View.VISIBLE
            binding!!.countryCodeLabel.text = response.errorMessage
        }
        if (response.isSuccess || response.message.equals("You have reached maximum number of tries to get otp", ignoreCase = true)) {
            binding!!.phoneInput.visibility = View.VISIBLE
            binding!!.oldPasswordLabel.visibility = View.GONE
            binding!!.newPasswordLabel.visibility = View.VISIBLE
            binding!!.confirmPasswordLabel.text = "Save number"
            mobileEditText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mobileEditText!!.isEnabled = false
        }
    }

    /**
     * On success the selector's country is saved to the activity before the dialog closes. A
     * failure message stays visible until the next OTP edit.
     */
    @Subscribe
    open fun onChangePasswordResponse(response: SimpleResponse) {
        if (transactionTime != response.requestTime) return
        if (progressDialog != null) progressDialog!!.dismiss()
        if (response.isSuccess) {
            MessageUtils.showToastWithDuration(activity, response.message, Toast.LENGTH_SHORT)
            (activity as BaseActivity?)!!.setCountry(binding!!.countrySelector.countryDetail)
            dismissActivityDialog()
        } else {
            binding!!.phoneLabel.visibility = View.VISIBLE
            binding!!.phoneLabel.text = response.message
        }
    }

    /**
     * Null or empty numbers are skipped. The LiveData is observed with the fragment as owner, so
     * onChanged fires only while the fragment is started, and each call adds a new task and
     * observer.
     */
    open fun requestOtp(mobileNumber: String?) {
        if (!mobileNumber.isNullOrEmpty()) {
            val otpRequestTask = OtpRequestTask(mobileNumber, false, transactionTime)
            otpRequestTask.requestOtp().observe(this, this)
        }
    }

    /**
     * The task carries transactionTime, so the handlers here accept only replies tagged with it.
     */
    open fun submitMobile(mobile: String?) {
        AppExecutors.getExecutor().submit(
            if (mobile != null) {
                ResetMobileTask(mobile, transactionTime)
            } else {
                null
            }
        )
    }

    /**
     * Setting the text fires otpWatcher, which selects the confirm button so one tap submits the
     * code.
     */
    override fun onOtpReceived(otp: String?) {
        if (StringUtils.isEmpty(otp)) return
        binding!!.phoneInput.setText(otp)
    }

    override fun onChanged(passthroughResponse: PassthroughResponse) {
        showGenericResponse(passthroughResponse)
    }

    /**
     * Requires a BaseActivity host and a Country stored under "country" in the arguments.
     */
    fun loadCountryFromArgs() {
        (activity as BaseActivity?)!!.setCountry(arguments?.getSerializable("country") as Country)
    }

    /**
     * A reply from another transaction is ignored without touching the progress dialog.
     */
    open fun showGenericResponse(response: PassthroughResponse) {
        if (response.requestTime != transactionTime) return
        if (progressDialog != null) progressDialog!!.dismiss()
        MessageUtils.showToastWithDuration(activity, response.message, Toast.LENGTH_LONG)
    }

    /**
     * Clears the toolbar scroll flags for a GenericActivity host and registers on the bus before
     * inflating, so replies can be received as soon as requests are sent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity is GenericActivity) (activity as GenericActivity?)!!.clearToolbarScrollFlags()
        BusProvider.bus.register(this)
        loadCountryCodes(activity)
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
