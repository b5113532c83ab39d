package com.seltafen.zenvovio.prime.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.prime.model.FAQItem
import com.renlato.R
import com.renlato.databinding.TncBottomSheetBlackBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A modal bottom sheet that displays Terms & Conditions content
 * for PrimeBlack plans or related benefits.
 *
 * Features:
 *  - Renders plain text content (FAQ title & body).
 *  - Provides a factory method that passes arguments.
 */
class TncBottomSheetBlack : BottomSheetDialogFragment() {

    private lateinit var mBinding: TncBottomSheetBlackBinding

    companion object {
        /**
         * With null arguments the fragment has none, and populateContent shows nothing.
         */
        fun newInstance(arguments: Bundle?): TncBottomSheetBlack {
            val fragment = TncBottomSheetBlack()
            // Arguments must be set before the fragment is attached, which holds because this runs
            // right after construction.
            arguments?.let { fragment.setArguments(it) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TncBottomSheetBlackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Runs after onCreateView, so mBinding is inflated.
        populateContent()
    }

    /**
     * Populates the UI with Terms & Conditions data from [FAQItem] passed as an argument.
     * Expects the key `"tnc"` and a serializable [FAQItem] object in bundle arguments.
     */
    private fun populateContent() {
        // A missing "tnc" key or a non-FAQItem value leaves the layout's own texts. faq.title goes
        // to descriptionText, and a null faq.text becomes an empty titleText.
        arguments?.let { bundle ->
            (bundle.getSerializable("tnc") as? FAQItem)?.let { faq ->
                mBinding.descriptionText.text = faq.title
                mBinding.titleText.text = faq.text ?: ""
            }
        }

        // Registered even when no content was set, so the sheet can always be closed.
        mBinding.closeIcon.setOnClickListener { dismiss() }
    }

}
