/*
 * Shows a bottom sheet where the user enters a one-time code sent to the email in its arguments,
 * and reports a successful check to the host activity. setupViews wires the code field and the
 * verify, close and resend actions. verifyOtp and resendOtp start tasks whose LiveData this
 * fragment observes itself, so every reply arrives in onChanged. Success posts an "is_verified"
 * result under the "data" key and dismisses the sheet, while failures show on the code field or as
 * an error message.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.listeners.ValidFieldListener
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.response.LogResponse
import com.seltafen.zenvovio.response.LogResponse2
import com.seltafen.zenvovio.task.SendEmailOtpTask
import com.seltafen.zenvovio.task.VerifyEmailOtpTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.EmailVerificationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmailVerificationBottomSheet() : BottomSheetDialogFragment(), Observer<Any> {
    private lateinit var mBinding: EmailVerificationBottomSheetBinding

    private var userEmail = ""

    companion object {

        /**
         * Arguments are attached only when args is non-null, and they should carry "user_email"
         * for the subtitle and for the code requests.
         */
        fun newInstance(args: Bundle?): EmailVerificationBottomSheet {
            val fragment = EmailVerificationBottomSheet()
            args?.let { fragment.arguments = it }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CalculateDiscountBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = EmailVerificationBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.otpView.setFieldBackground(R.drawable.bg_otp)
        mBinding.otpView.setSpacing(R.dimen.margin_xxxlarge, R.dimen.dp_50)
        mBinding.otpView.setTextColorAndSize(R.color.black)
        setupViews()
    }

    private fun resendOtp() {
        // The old entry is reset and cleared, and focus is returned to the field, before a new
        // code is requested.
        mBinding.otpView.reset()
        mBinding.otpView.clear()
        mBinding.otpView.setFocusOnEditText()
        if (StringUtils.isNotEmpty(userEmail)) {
            // The LiveData is observed with viewLifecycleOwner, so replies stop arriving once the
            // sheet's view is destroyed.
            SendEmailOtpTask().sendOtp(userEmail.trim())?.observe(viewLifecycleOwner, this)
        }
    }


    private fun verifyOtp() {
        val otp = mBinding.otpView.getOtp() ?: ""
        if (StringUtils.isNotEmpty(userEmail)) {
            VerifyEmailOtpTask().verifyEmailOtp(userEmail.trim(), otp)
                ?.observe(viewLifecycleOwner, this)
        }
        // The buttons layout is shown once the request has started, and onChanged hides it again
        // when a LogResponse2 arrives.
        setProgressVisible(true)
    }

    private fun sendVerifiedResultAndDismiss() {
        val bundle = Bundle()
        bundle.putBoolean("is_verified", true)
        // The result is set before dismiss(), so a listener for the "data" key on the activity's
        // fragment manager receives it.
        activity?.supportFragmentManager?.setFragmentResult("data", bundle)
        dismiss()
    }

    private fun setOtpSentMessage() {
        // userEmail is filled here, and setupViews runs this before any click or field listener is
        // set.
        userEmail = arguments?.getString("user_email") ?: ""
        val resourcePlaceholderText =
            getString(R.string.otp_sent_to, userEmail)
        // Finds where the email sits in the formatted string. For example, if it starts at index
        // 12 and is 9 characters long, the bold span covers 12 up to 21, exclusive at both ends.
        val startIndex = resourcePlaceholderText.indexOf(userEmail)
        val endIndex = startIndex + userEmail.length
        context?.let {
            val typefaceSpan = TypefacedSpan(FontUtils.getTypeface(FontUtils.Style.BOLD))
            val spannable = SpannableString(resourcePlaceholderText)
            spannable.setSpan(typefaceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.subtitleText.text = spannable
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        mBinding.buttonsLayout.visibility = if (visible) View.VISIBLE else View.GONE

    }

    private fun setupViews() {
        setOtpSentMessage()
        // post defers focusing and showing the keyboard until the queued runnable runs on the
        // view's message queue.
        mBinding.otpView.post {
            mBinding.otpView.setFocusOnEditText()
            AppUtils.showKeyboard(context, mBinding.otpView.currentFocusedEditText)
        }
        mBinding.otpView.setFieldStatusListener(object : ValidFieldListener {
            override fun onFieldStatusChanged(fieldStatus: ValidFieldListener.FieldStatus?) {
                // A complete code enables titleText and verifies at once, INCOMPLETE disables it,
                // and other statuses leave it unchanged.
                if (fieldStatus == ValidFieldListener.FieldStatus.VALIDATED) {
                    mBinding.titleText.isEnabled = true
                    verifyOtp()
                }
                else if (fieldStatus == ValidFieldListener.FieldStatus.INCOMPLETE) {
                    mBinding.titleText.isEnabled = false
                }
            }
        })
        mBinding.titleText.setOnClickListener { verifyOtp() }
        mBinding.closeIcon.setOnClickListener { dismiss() }
        mBinding.resendText.setOnClickListener { resendOtp() }
    }

    override fun onChanged(value: Any) {
        // LogResponse2 is checked first, so a value of both types takes this branch. It hides the
        // buttons layout, then either dismisses with the result or shows the message as a field
        // error.
        if (value is LogResponse2) {
            setProgressVisible(false)
            val response = value as BaseResponse?
            if (response!!.isSuccess) {
                sendVerifiedResultAndDismiss()
            } else {
                mBinding.otpView.setError(response.message)
            }
        } else if (value is LogResponse) {
            val response = value as BaseResponse?
            if (response!!.isSuccess) {
                MessageUtils.showToast(
                    context,
                    response.message
                )
            } else {
                val v: View? = dialog?.window?.getDecorView()
                    ?.findViewById(android.R.id.content)
                v?.let { MessageUtils.showError(it, response.message, "Error") }
            }
        }
    }

}
