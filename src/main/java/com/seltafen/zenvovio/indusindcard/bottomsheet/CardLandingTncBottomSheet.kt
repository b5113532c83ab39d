/*
 * Shows terms text in a bottom sheet whose content height is half the screen and which opens fully
 * expanded. The factory stores the caller's Bundle as arguments. onCreateView sizes the sheet,
 * then onViewCreated expands it and binds the "tnc" string as HTML and the "title" string as plain
 * text.
 */
package com.seltafen.zenvovio.indusindcard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.CardLandingTncSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CardLandingTncBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: CardLandingTncSheetBinding

    companion object Factory {

        fun newInstance(bundle: Bundle?): CardLandingTncBottomSheet {
            val fragment = CardLandingTncBottomSheet()
            // A null bundle leaves arguments unset, so both texts end up null.
            if (bundle != null) {
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CardLandingTncSheetBinding.inflate(inflater, container, false)
        // Half the display height, truncated: a 1999 px display gives 999 px for both the peek and
        // the content height.
        val screenHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.5).toInt()
        // The dialog already exists here because DialogFragment creates it before inflating the
        // view, and BottomSheetDialogFragment makes it a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.apply {
            setPeekHeight(screenHeight)
        }
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight
        )
        // Fixing the content to the peek height means expanding cannot grow the sheet past half
        // the screen.
        mBinding.rootLayout.layoutParams = containerParams
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        bindContent()
    }

    private fun bindContent() {
        mBinding.titleText.text =
            arguments?.getString("tnc")?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        mBinding.bodyText.text = arguments?.getString("title")

        mBinding.iconImage.setOnClickListener { dismiss() }
    }
}
