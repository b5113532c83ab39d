/*
 * Shows a card terms bottom sheet whose layout is chosen by the integer "type" argument. A value
 * of 1 inflates CardLandingSheetBinding2 and a value of 2 inflates CardLandingSheetBinding, and
 * either one is held in the shared mBinding field. onViewCreated then binds by the same
 * layoutType, reading a TermsCondition from the "data" argument. Type 1 fills the screen below the
 * action and status bars and shows plain text; type 2 expands the sheet and adds an optional HTML
 * description. Without a "type" argument, the sheet dismisses itself.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import com.seltafen.zenvovio.indusindcard.model.TermsCondition
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.CardLandingSheetBinding
import com.renlato.databinding.CardLandingSheetBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CardLandingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Typed generally so it can hold either layout's binding; each bind method casts it back to
     * the type matching layoutType.
     */
    private lateinit var mBinding: ViewDataBinding
    /**
     * Stays 0 until onCreateView reads "type"; onViewCreated dismisses the sheet for any value
     * other than 1 or 2.
     */
    private var layoutType = 0

    companion object {

        /**
         * A null bundle leaves the fragment without arguments, which leads onCreateView to dismiss
         * it.
         */
        fun newInstance(arguments: Bundle?): CardLandingBottomSheet {
            val bottomSheet = CardLandingBottomSheet()
            if (arguments != null) {
                bottomSheet.arguments = arguments
            }
            return bottomSheet
        }

    }

    /**
     * Stretches the sheet below the action and status bars for the content layout,
     * otherwise just expands it.
     */
    private fun adjustSheetHeight(contentLayout: Boolean) {
        if (contentLayout) {

            val displayMetrics = AppUtils.getDisplayMetrics()
            val actionBarHeight = AppUtils.getActionBarHeight(context)
            val statusHeight = AppUtils.getStatusBarHeight(context)
            // For example, 2000 pixels of display minus a 112-pixel action bar and a 48-pixel
            // status bar gives a sheet height of 1840.
            val sheetHeight = displayMetrics.heightPixels - actionBarHeight - statusHeight
            (dialog as BottomSheetDialog).behavior.peekHeight = sheetHeight
            // The content layout gets the same height as the peek, so it fills the visible sheet.
            val contentParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                sheetHeight
            )
            (mBinding as CardLandingSheetBinding2).contentLayout.layoutParams = contentParams
        } else {
            if (dialog is BottomSheetDialog) {
                val behavior = (dialog as BottomSheetDialog).behavior
                // Expanding opens the sheet fully instead of at its peek height.
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun bindTermsText() {
        adjustSheetHeight(false)
        // The "data" argument must hold a TermsCondition; the non-null cast throws if it is
        // missing or of another type.
        val data = requireArguments().getSerializable("data") as TermsCondition
        with(mBinding as CardLandingSheetBinding) {
            // Missing or blank text clears the view rather than leaving layout placeholder text.
            if (StringUtils.hasText(data.text)) {
                subtitleText.text = data.text
            } else {
                subtitleText.text = ""
            }
            subtitleText.setOnClickListener {
                onTermsTextClick()
            }

            // Blank descriptions become null, so the footer is shown only for real content, which
            // is parsed as legacy-mode HTML.
            val description = if (StringUtils.hasText(data.description)) data.description else null

            if (StringUtils.hasText(description)) {
                footerText.visibility = View.VISIBLE
                footerText.text = if (description != null)
                    HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                else null
            } else {
                footerText.visibility = View.GONE
            }
        }
    }


    private fun bindTermsLayout() {
        adjustSheetHeight(true)
        val data = requireArguments().getSerializable("data") as TermsCondition
        with(mBinding as CardLandingSheetBinding2) {
            if (StringUtils.hasText(data.text)) {
                footerText.text = data.text
            } else {
                footerText.text = ""
            }
            footerText.setOnClickListener {
                onDismissClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both the key check and the inflation happen here, because the binding type must be known
        // before the root view can be returned.
        if (arguments != null && arguments!!.containsKey("type")) {
            layoutType = requireArguments().getInt("type")

            when (layoutType) {
                1 -> mBinding = CardLandingSheetBinding2.inflate(inflater, container, false)
                2 -> mBinding = CardLandingSheetBinding.inflate(inflater, container, false)
            }

            return mBinding.root
        }
        // Dismisses and returns an empty placeholder View so the fragment still has a view.
        this.dismiss()

        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must use the same layoutType value as onCreateView so each cast matches the binding that
        // was inflated.
        when (layoutType) {
            1 -> bindTermsLayout()
            2 -> bindTermsText()
            else -> dismiss()
        }
    }


    private fun onDismissClick() {
        dismiss()
    }

    private fun onTermsTextClick() {
        dismiss()
    }


}
