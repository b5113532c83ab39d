/*
 * Shows a bottom sheet asking whether to leave the challenge or keep going, styled from the shared
 * customization with the default values passed alongside each custom one. The view model comes
 * from the host activity, so exit aborts the challenge through the same repository the rest of the
 * UI uses and then reports the tap to analytics, while continue only reports the tap and closes
 * the sheet. Content is bound and listeners attached while the view is inflated. onViewCreated
 * then expands the sheet and ties the window dim to the sheet's slide position.
 */
package `in`.dortarix.trident.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.dortarix.trident.databinding.CancelBottomSheetDialogBinding
import org.json.JSONObject

internal class CancelBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Each call adds a new instance tagged with the class name, which the fragment manager can
         * use to find it later.
         */
        fun show(fragmentManager: FragmentManager) {
            CancelBottomSheetDialog().show(
                fragmentManager,
                "CancelBottomSheetDialog",
            )
        }
    }

    private lateinit var binding: CancelBottomSheetDialogBinding
    /**
     * Scoped to the activity, so this sheet gets the same view model instance as other fragments
     * of that activity.
     */
    private val viewModel: CancelViewModel by activityViewModels()
    /**
     * Lazy so the view model is read only after the fragment is attached; the first read happens
     * in bindContent during onCreateView.
     */
    private val customization by lazy { viewModel.uiCustomization.cancelDialogCustomization }
    private val defaultCustomization by lazy { viewModel.defaultUiCustomization.cancelDialogCustomization }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = CancelBottomSheetDialogBinding.inflate(inflater, container, false)

        binding.bindContent()
        binding.setupListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the starting dim; the slide callback below rescales it as the sheet moves.
        dialog?.window?.setDimAmount(customization.dimAmount)

        // The fragment view's parent is the sheet container that carries the BottomSheetBehavior,
        // and from() throws if it has none.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        // Opens fully expanded rather than at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 when hidden to 0 when collapsed, so the dim fades as
                // the sheet is dragged down: with dimAmount 0.6 and offset -0.5 the window dims at
                // 0.3, and at full hide it reaches 0.
                dialog?.window?.setDimAmount(customization.dimAmount * (1 + slideOffset))
            }
        })
    }

    private fun onExitClicked(view: View) {
        // The abort runs first, so the challenge is reset before the tap is tracked and the sheet
        // closes.
        viewModel.abortChallenge()

        viewModel.analytics.trackAction(
            "user",
            "info",
            "button_clicked",
            JSONObject().apply {
                put("button_name", "EXIT")
                put("screen_name", "CancelBottomSheetDialog")
            },
        )

        // Any exception from dismiss is swallowed, so a tap that arrives when the fragment can no
        // longer be dismissed does not crash the app.
        try {
            dismiss()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Leaves the challenge untouched and only closes the sheet.
     */
    private fun onContinueClicked(view: View) {
        viewModel.analytics.trackAction(
            "user",
            "info",
            "button_clicked",
            JSONObject().apply {
                put("button_name", "CONTINUE")
                put("screen_name", "CancelBottomSheetDialog")
            },
        )

        try {
            dismiss()
        } catch (ignored: Exception) {
        }
    }

    private fun CancelBottomSheetDialogBinding.bindContent() {
        headerText.applyTextCustomization(
            customization.headerTextCustomization,
            defaultCustomization.headerTextCustomization,
        )
        headerText.text = customization.headerText

        contentText.applyTextCustomization(
            customization.contentTextCustomization,
            defaultCustomization.contentTextCustomization,
        )
        contentText.text = customization.contentText

        // The exit button's wrapper is drawn with the button's background colour and a thin
        // outline in the button's text colour.
        val density = exitButtonWrapper.context.resources.displayMetrics.density
        // mutate gives this view its own drawable state, so recolouring does not spread to other
        // views that share the same background resource; a missing or non-gradient background is
        // replaced by a new GradientDrawable.
        val wrapperBackground =
            exitButtonWrapper.background?.mutate() as? GradientDrawable ?: GradientDrawable()
        wrapperBackground.setColor(
            ColorStateList.valueOf(
                ColorUtils2.parseColorOrFallback(
                    customization.exitButtonCustomization.backgroundColor,
                    defaultCustomization.exitButtonCustomization.backgroundColor,
                ),
            ),
        )
        // The corner radius is treated as dp and scaled by density: 8 at density 2.5 gives 20 px.
        wrapperBackground.setCornerRadius(
            (density * customization.exitButtonCustomization.cornerRadius).toFloat(),
        )
        // The padding is in raw pixels and matches the 2-pixel stroke below, which leaves the
        // outline visible around the inner button.
        exitButtonWrapper.setPadding(2, 2, 2, 2)
        wrapperBackground.setStroke(
            2,
            ColorUtils2.parseColorOrFallback(
                customization.exitButtonCustomization.textColor,
                defaultCustomization.exitButtonCustomization.textColor,
            ),
        )
        // Reassigned so that a newly created drawable gets attached; a mutated drawable is the
        // same object that is already set.
        exitButtonWrapper.background = wrapperBackground

        exitButton.applyButtonCustomization(
            customization.exitButtonCustomization,
            defaultCustomization.exitButtonCustomization,
        )
        exitButton.text = customization.exitButtonText

        continueButton.applyButtonCustomization(
            customization.continueButtonCustomization,
            defaultCustomization.continueButtonCustomization,
        )
        continueButton.text = customization.continueButtonText
    }


    /**
     * The method references are bound to this fragment instance, so the handlers use its view
     * model and dialog.
     */
    private fun CancelBottomSheetDialogBinding.setupListeners() {
        exitButton.setOnClickListener(::onExitClicked)
        continueButton.setOnClickListener(::onContinueClicked)
    }
}
