/*
 * Shows a multi-select challenge as one styled CheckBox per option and submits the options that
 * are checked. The options come from cRes LiveData on the activity-scoped CancelViewModel. Each
 * emission rebuilds the list and stores each option's value in its box's tag. On submit, an
 * analytics event is tracked, then the tags of checked boxes are joined with commas and passed to
 * submitChallenge with AcsUiType.MULTI_SELECT. Colors are parsed from uiCustomization, with
 * defaultUiCustomization supplying the second argument.
 */
package `in`.dortarix.trident.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.databinding.MultiSelectChallengeBinding

import org.json.JSONObject

internal class MultiSelectChallengeFragment : Fragment() {
    private lateinit var binding: MultiSelectChallengeBinding
    private val viewModel: CancelViewModel by activityViewModels()

    /**
     * These are resolved lazily because the activity-scoped view model can only be reached once
     * the fragment is attached. The first read happens in onCreateView.
     */
    private val submitButtonCustomization by lazy { viewModel.uiCustomization.submitButtonCustomization }
    private val labelCustomization by lazy { viewModel.uiCustomization.labelCustomization }
    private val secondaryLabelCustomization by lazy { viewModel.defaultUiCustomization.labelCustomization }

    private val secondarySubmitButtonCustomization by lazy { viewModel.defaultUiCustomization.submitButtonCustomization }

    /**
     * Holds every CheckBox created for the current cRes, checked or not, in creation order. The
     * observer removes these boxes, and onSubmitClicked reads them.
     */
    private val selectedBoxes = mutableListOf<CheckBox>()
    private var firstLoad = true

    private val screenName = "MultiSelectChallengeFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MultiSelectChallengeBinding.inflate(inflater, container, false)

        applySubmitButtonCustomization()

        // Load options
        val checkboxWrapper = binding.checkboxWrapper
        viewModel.cRes.observe(viewLifecycleOwner) { cRes ->
            selectedBoxes.forEach { checkboxWrapper.removeView(it) }
            selectedBoxes.clear()

            // A null cRes or a null challengeSelectInfo produces no checkboxes. In that case the
            // submit text stays as it was, because setButtonText returns early on null.
            cRes?.challengeSelectInfo?.forEach { (value, label) ->
                CheckBox(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = label
                    tag = value  // store the raw value
                    applyFontStyle(labelCustomization.challengeContent.fontStyle)
                    textSize = labelCustomization.challengeContent.fontSize.toFloat()
                    val checkboxText = ColorUtils2.parseColorOrFallback(labelCustomization.challengeContent.color, secondaryLabelCustomization.challengeContent.color)
                    setTextColor(checkboxText)

                    val checkedTint = ColorUtils2.parseColorOrFallback(submitButtonCustomization.backgroundColor, secondarySubmitButtonCustomization.backgroundColor)
                    val colorList = intArrayOf(
                        checkedTint,        // checked
                        checkboxText           // unchecked
                    )
                    // ColorStateList uses the first state set that matches, and the empty set
                    // matches everything. The checked entry must therefore come first, or checked
                    // boxes would get the unchecked color.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),   // checked state
                        intArrayOf()                                // unchecked (default)
                    )
                    buttonTintList = ColorStateList(states, colorList)

                    checkboxWrapper.addView(this)
                    selectedBoxes.add(this)
                }
            }

            binding.submitButton.setButtonText(cRes?.submitAuthenticationLabel, submitButtonCustomization)
        }

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.hideLoading()
        firstLoad = false
    }



    private fun applySubmitButtonCustomization() {
        binding.submitButton.applyButtonCustomization(this.submitButtonCustomization, this.secondarySubmitButtonCustomization)
    }

    private fun onSubmitClicked(view: View?) {
        // Example: with boxes tagged "A", "B" and "C" and only B and C checked, the submitted
        // string is "B,C". With nothing checked, it is empty.
        val values = selectedBoxes
            .filter { it.isChecked }
            .map { it.tag as String }

        viewModel.analytics.trackAction("user", "info","button_clicked",
            JSONObject().apply {
                put("button_name", "SUBMIT")
                put("screen_name", screenName)
            })
        viewModel.submitChallenge(values.joinToString(","), AcsUiType.MULTI_SELECT)
    }

}
