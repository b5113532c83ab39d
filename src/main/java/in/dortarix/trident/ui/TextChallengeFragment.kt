package `in`.dortarix.trident.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import `in`.dortarix.trident.R
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.databinding.TextChallengeBinding
import `in`.dortarix.trident.databinding.TextChallengeLandBinding
import org.json.JSONObject

/**
 * The text (OTP) challenge: one field for the code, the ACS's submit label and, when the ACS gives
 * one, its resend label. Snackbars go to the activity's container named by [newInstance].
 */
internal class TextChallengeFragment : Fragment() {
    companion object {
        private const val SNACKBAR_CONTAINER_ID = "snackbarContainerId"

        fun newInstance(snackbarContainerId: Int) = TextChallengeFragment().apply {
            arguments = Bundle().apply { putInt(SNACKBAR_CONTAINER_ID, snackbarContainerId) }
        }
    }

    private val viewModel: CancelViewModel by activityViewModels()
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
        underlineStroke.setBackgroundColor(ColorBlender.blend(textBox.borderColor, defaultTextBox.borderColor))
        otpField.setOnFocusChangeListener { _, hasFocus ->
            underlineStroke.setBackgroundColor(
                if (hasFocus) ColorBlender.blend(textBox.focusedColor, defaultTextBox.focusedColor)
                else ColorBlender.blend(textBox.borderColor, defaultTextBox.borderColor)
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
