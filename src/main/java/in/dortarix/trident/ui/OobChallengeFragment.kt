/*
 * Runs the out-of-band challenge screen: a single continue button whose label follows the
 * challenge response held by the activity-scoped CancelViewModel. A click logs an analytics event
 * and then asks the view model to submit an OOB challenge with oobContinue set. The fragment also
 * works with the view model across pause and resume. onPause calls showSubmitting before pausing.
 * onResume reads the view model's submitting flag, and if it is true it logs a refresh event and
 * calls showAddInfo before hiding the loading state.
 */
package `in`.dortarix.trident.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.core.ChallengeResponseParameters
import `in`.dortarix.trident.databinding.OobChallengeBinding
import org.json.JSONObject

class OobChallengeFragment : Fragment() {

    private lateinit var binding: OobChallengeBinding

    /**
     * Shared with the activity and its other fragments, so challenge state and loading flags
     * outlive this fragment.
     */
    private val viewModel: CancelViewModel by activityViewModels()
    /**
     * Lazy, so the view model is only reached on first use, once the fragment is attached.
     */
    private val primaryButtonCustomization by lazy {
        viewModel.uiCustomization.getSubmitButtonCustomization()
    }

    private val secondaryButtonCustomization by lazy {
        viewModel.defaultUiCustomization.getSubmitButtonCustomization()
    }
    private var isFirstResume = true
    private val screenName = "OOBChallengeFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OobChallengeBinding.inflate(inflater, container, false)

        // Styling is applied before the observer is registered, so the first label update lands on
        // an already customized button.
        bindSubmitButton()

        // Observe `cRes` changes and update the text
        viewModel.cRes.observe(viewLifecycleOwner) { cRes ->
            updateSubmitLabel(cRes)
        }
        binding.submitButton.setOnClickListener(::onSubmitClicked)

        return binding.root
    }

    override fun onPause() {
        // Called before super.onPause, so the view model is flagged while the fragment is still
        // resumed.
        viewModel.showSubmitting()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Compared with true because the LiveData value may be null, and null counts as not
            // submitting.
            if (submitting.value == true) {
                analytics.trackAction(
                    "user",
                    "info",
                    "oob_refresh_ui",
                    JSONObject().apply {
                        put("value", true)
                    }
                )
                showAddInfo()
            }
            // Runs on every resume, whether or not the refresh branch ran.
            hideLoading()
        }
        isFirstResume = false
    }

    private fun updateSubmitLabel(cRes: ChallengeResponseParameters?) {
        binding.submitButton.setButtonText(
            cRes?.submitAuthenticationLabel,
            primaryButtonCustomization
        )
    }

    private fun bindSubmitButton() {
        binding.submitButton.applyButtonCustomization(
            primaryButtonCustomization,
            secondaryButtonCustomization
        )
    }

    private fun onSubmitClicked(view: View) {
        viewModel.run {
            analytics.trackAction(
                "user",
                "info",
                "button_clicked",
                JSONObject().apply {
                    put("button_name", "CONTINUE")
                    put("screen_name", screenName)
                }
            )
            submitChallenge(
                selectedItemName = "",
                acsUiType = AcsUiType.OOB,
                oobContinue = true
            )
        }
    }
}
