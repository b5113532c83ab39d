package `in`.dortarix.trident.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import `in`.dortarix.hypersmshandler.SmsEventInterface
import `in`.dortarix.trident.R
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.core.CoreState
import `in`.dortarix.trident.databinding.TextChallengeBinding
import `in`.dortarix.trident.databinding.TextChallengeLandBinding
import org.json.JSONObject

/**
 * The text (OTP) challenge: one field for the code, the ACS's submit label and, when the ACS gives
 * one, its resend label. Snackbars go to the activity's container named by [newInstance].
 * With auto-read on, the OTP sheet opens over it and the SMS events fill the OTP in.
 */
internal class TextChallengeFragment : Fragment(), SmsEventInterface {
    companion object {
        private const val SNACKBAR_CONTAINER_ID = "snackbarContainerId"
        private const val OTP_SHEET_TAG = "OtpBottomSheet"
        private const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        private val OTP_PATTERN = Regex("\\b\\d{4,8}\\b")

        fun newInstance(snackbarContainerId: Int) = TextChallengeFragment().apply {
            arguments = Bundle().apply { putInt(SNACKBAR_CONTAINER_ID, snackbarContainerId) }
        }
    }

    private val viewModel: CancelViewModel by activityViewModels()
    private val otpViewModel: OtpViewModel by activityViewModels()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val customization by lazy { viewModel.uiCustomization }
    private val defaultCustomization by lazy { viewModel.defaultUiCustomization }

    private lateinit var otpField: EditText
    private lateinit var submitButton: Button
    private lateinit var resendButton: Button
    private lateinit var underlineStroke: LinearLayout
    private val screenName = "TextChallengeFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Portrait and landscape layouts hold the same four views.
        val root = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TextChallengeLandBinding.inflate(inflater, container, false).let {
                otpField = it.otpField
                submitButton = it.submitButton
                resendButton = it.resendButton
                underlineStroke = it.underlineStroke
                it.root
            }
        } else {
            TextChallengeBinding.inflate(inflater, container, false).let {
                otpField = it.otpField
                submitButton = it.submitButton
                resendButton = it.resendButton
                underlineStroke = it.underlineStroke
                it.root
            }
        }

        val textBox = customization.textBoxCustomization
        val defaultTextBox = defaultCustomization.textBoxCustomization
        otpField.applyTextBoxCustomization(textBox, defaultTextBox)
        // A boxed field draws its own border; otherwise the underline is the field's stroke, in the
        // focused colour while the field has focus.
        underlineStroke.setVisibleIf(!textBox.useBoxedLayout)
        underlineStroke.setBackgroundColor(ColorUtils2.parseColorOrFallback(textBox.borderColor, defaultTextBox.borderColor))
        otpField.setOnFocusChangeListener { _, hasFocus ->
            underlineStroke.setBackgroundColor(
                if (hasFocus) ColorUtils2.parseColorOrFallback(textBox.focusedColor, defaultTextBox.focusedColor)
                else ColorUtils2.parseColorOrFallback(textBox.borderColor, defaultTextBox.borderColor)
            )
        }

        submitButton.applyButtonCustomization(
            customization.submitButtonCustomization,
            defaultCustomization.submitButtonCustomization
        )
        resendButton.applyButtonCustomization(
            customization.resendButtonCustomization,
            defaultCustomization.resendButtonCustomization
        )

        viewModel.cRes.observe(viewLifecycleOwner) { cRes ->
            submitButton.setButtonText(cRes?.submitAuthenticationLabel, customization.submitButtonCustomization)
            // Resend is offered only when the ACS sends a label for it.
            resendButton.setVisibleIf(cRes?.resendInformationLabel != null)
            resendButton.setButtonText(cRes?.resendInformationLabel, customization.resendButtonCustomization)
        }

        submitButton.setOnClickListener(::onSubmitClicked)
        resendButton.setOnClickListener(::onResendClicked)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && CoreState.instance.otpConfigs.enableAutoRead) {
            showOtpSheet()
        }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        if (CoreState.instance.smsEventInterface === this) {
            CoreState.instance.smsEventInterface = null
        }
        super.onDestroy()
    }

    /**
     * Each CRes brings a new text challenge screen. A sheet still open from the last one (a retry
     * after its submit) is closed so this screen shows the ACS's message; otherwise the sheet opens
     * and waits for the SMS until the auto-read time runs out.
     */
    private fun showOtpSheet() {
        (parentFragmentManager.findFragmentByTag(OTP_SHEET_TAG) as? AutoReadOtpFragment)?.let {
            it.dismissAllowingStateLoss()
            return
        }
        val otpConfigs = CoreState.instance.otpConfigs
        CoreState.instance.smsEventInterface = this
        otpViewModel.setResendEnabled(viewModel.cRes.value?.resendInformationLabel != null)
        otpViewModel.stopTimer()
        otpViewModel.startTimer(requireContext(), otpConfigs.resendTimeInSeconds)
        otpViewModel.setState(AutoSubmitState.FETCHING)
        showOtpBottomSheet(AutoReadOtpFragment(), parentFragmentManager)
        mainHandler.postDelayed({ onOtpNotRead() }, otpConfigs.autoReadTimeInSeconds * 1000)
    }

    private fun onOtpNotRead() {
        if (otpViewModel.state.value == AutoSubmitState.FETCHING) {
            otpViewModel.setState(AutoSubmitState.FETCH_FAIL)
        }
    }

    /**
     * The first 4 to 8 digit number in the message is the OTP. It is auto-submitted after the
     * auto-submit time unless the user stopped it; without auto-submit the sheet waits for a tap.
     */
    private fun onSmsText(message: String?) = mainHandler.post {
        val otp = message?.let { OTP_PATTERN.find(it)?.value }
        if (otp == null || otpViewModel.state.value != AutoSubmitState.FETCHING) return@post
        otpViewModel.setOtp(otp)
        if (!CoreState.instance.otpConfigs.enableAutoSubmit) {
            otpViewModel.setState(AutoSubmitState.STOP_AUTO_SUBMIT)
            return@post
        }
        otpViewModel.setState(AutoSubmitState.POPULATING)
        mainHandler.postDelayed({
            if (otpViewModel.state.value == AutoSubmitState.POPULATING) {
                otpViewModel.setState(AutoSubmitState.SUBMITTING)
            }
        }, CoreState.instance.otpConfigs.autoSubmitTimeInSeconds * 1000)
    }

    override fun onSmsReceiverEvent(data: String) {
        onSmsText(data)
    }

    override fun onSmsConsentEvent(data: Intent, resultCode: Int, permissionStatus: Bundle?) {
        if (resultCode == Activity.RESULT_OK) onSmsText(data.getStringExtra(EXTRA_SMS_MESSAGE))
        else mainHandler.post { onOtpNotRead() }
    }

    override fun onSmsRetrieverEvent(event: SmsEventInterface.RetrieverEvents, data: String) {
        if (event != SmsEventInterface.RetrieverEvents.STARTED) mainHandler.post { onOtpNotRead() }
    }

    override fun onActivityResultEvent(result: String) {}

    override fun onSentReceiverEvent(status: Int) {}

    override fun onResume() {
        super.onResume()
        viewModel.hideLoading()
    }

    private fun onSubmitClicked(view: View) {
        viewModel.analytics.trackAction("user", "info", "button_clicked", JSONObject().apply {
            put("button_name", "SUBMIT")
            put("screen_name", screenName)
        })
        viewModel.submitChallenge(otpField.text.toString(), AcsUiType.TEXT)
    }

    private fun onResendClicked(view: View) {
        viewModel.analytics.trackAction("user", "info", "button_clicked", JSONObject().apply {
            put("button_name", "RESEND")
            put("screen_name", screenName)
        })
        viewModel.resumeChallenge()
        requireActivity().findViewById<View>(requireArguments().getInt(SNACKBAR_CONTAINER_ID))?.let {
            Snackbar.make(it, R.string.jp_opt_sent, Snackbar.LENGTH_SHORT).show()
        }
    }
}
