/*
 * Runs the single-select challenge screen. It turns each pair in the challenge response's select
 * info into a radio button styled from the label and button customizations. The pair's second
 * value is the visible text and its first value is kept as the tag. On submit, the tag of the
 * checked button is read and passed to the shared view model's submitChallenge with the
 * SINGLE_SELECT type. If nothing is checked, the click does nothing. Every resume hides the view
 * model's loading state.
 */
package `in`.dortarix.trident.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.databinding.SingleSelectChallengeBinding
import org.json.JSONObject

class SingleSelectChallengeFragment : Fragment() {

    private lateinit var binding: SingleSelectChallengeBinding

    /**
     * Activity-scoped, so it sees the same cRes and customizations as the other challenge
     * fragments.
     */
    private val viewModel: CancelViewModel by activityViewModels()
    private val primaryButtonCustomization by lazy {
        viewModel.uiCustomization.getSubmitButtonCustomization()
    }
    private val primaryLabelCustomization by lazy {
        viewModel.uiCustomization.getLabelCustomization()
    }

    /**
     * Defaults are passed alongside the primary customization wherever a colour or style is
     * resolved.
     */
    private val secondaryButtonCustomization by lazy {
        viewModel.defaultUiCustomization.getSubmitButtonCustomization()
    }
    private val secondaryLabelCustomization by lazy {
        viewModel.defaultUiCustomization.getLabelCustomization()
    }
    private var isFirstResume = true
    private val screenName = "SingleSelectChallengeFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleSelectChallengeBinding.inflate(inflater, container, false)

        bindSubmitButton()

        val singleSelection = binding.singleSelection

        // Observe `cRes` changes and update the text
        viewModel.cRes.observe(viewLifecycleOwner) { cRes ->
            cRes?.challengeSelectInfo?.forEach { pair ->
                val radioButton = RadioButton(requireContext()).apply {
                    // Full width, so each option's touch area spans the group.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    applyFontStyle(primaryLabelCustomization.getChallengeContent().fontStyle)
                    // For a pair ("1", "Mobile"), the button shows "Mobile" and submitting sends
                    // "1".
                    text = pair.second
                    tag = pair.first
                    // The int size is passed to the float overload, which treats it as scaled
                    // pixels.
                    setTextSize(primaryLabelCustomization.getChallengeContent().fontSize.toFloat())
                    // Resolved once and used for both the text and the unchecked tint, so the two
                    // always match.
                    val textColor = ColorUtils2.parseColorOrFallback(
                        primaryLabelCustomization.getChallengeContent().color,
                        secondaryLabelCustomization.getChallengeContent().color
                    )
                    // Tint the radio button: checked uses the button colour, unchecked the text colour
                    buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked), // Checked
                            intArrayOf() // Unchecked
                        ),
                        intArrayOf(
                            ColorUtils2.parseColorOrFallback(
                                primaryButtonCustomization.backgroundColor,
                                secondaryButtonCustomization.backgroundColor
                            ), // Checked color
                            textColor // Unchecked color
                        )
                    )
                    setTextColor(textColor)
                }
                singleSelection.addView(radioButton)
            }
            // Runs on the same emission as the buttons, and a null cRes still passes a null label.
            binding.submitButton.setButtonText(
                cRes?.submitAuthenticationLabel,
                primaryButtonCustomization
            )
        }
        // The lambda captures the group, so the click handler reads the current selection at click
        // time.
        binding.submitButton.setOnClickListener { onSubmitClicked(singleSelection, it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.hideLoading()
        isFirstResume = false
    }

    private fun bindSubmitButton() {
        binding.submitButton.applyButtonCustomization(
            primaryButtonCustomization,
            secondaryButtonCustomization
        )
    }

    private fun onSubmitClicked(singleSelection: RadioGroup, view: View) {
        // RadioGroup gives generated ids to children added without one, so the built buttons can
        // be found by this id. It is -1 when nothing is checked.
        val selectedId = singleSelection.checkedRadioButtonId
        // With no checked button the lookup yields null, and the early return skips both the
        // analytics event and the submit.
        val selectedItemName = singleSelection.findViewById<RadioButton>(selectedId)?.tag as String?
            ?: return
        viewModel.run {
            analytics.trackAction(
                "user",
                "info",
                "button_clicked",
                JSONObject().apply {
                    put("button_name", "SUBMIT")
                    put("screen_name", screenName)
                }
            )
            // oobContinue is not passed here, unlike the OOB submit.
            submitChallenge(
                selectedItemName = selectedItemName,
                acsUiType = AcsUiType.SINGLE_SELECT
            )
        }
    }
}
