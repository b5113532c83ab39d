/*
 * Shows a bottom sheet for a failed payment, filled from a PaymentFailureSheetData value. The
 * caller builds the sheet with create or setSheetData, may attach a listener with
 * setDismissListener, and then shows it. onViewCreated reads the stored data once, loads an
 * optional icon and hides each view whose text is empty. A tap on titleText runs the listener and
 * then closes the sheet, while a tap on iconView only closes it.
 */
package com.seltafen.zenvovio.payment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.seltafen.zenvovio.payment.model.PaymentFailureSheetData
import com.seltafen.zenvovio.response.PaymentStatusResponse
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PaymentFailureSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentErrorBottomSheet : BottomSheetDialogFragment() {

    /**
     * This value is held only in this field, not in fragment arguments, so it must be set before
     * the view is created: onViewCreated reads it just once.
     */
    private var sheetData: PaymentFailureSheetData? = null

    private lateinit var mBinding: PaymentFailureSheetBinding
    private var dismissListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it is called before the dialog is built, which is why it
        // runs in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PaymentFailureSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data there is nothing to fill in, so the sheet closes itself at once. This also
        // covers an instance made without create or setSheetData.
        if (sheetData == null) {
            dismiss()
            return
        }
        with(sheetData!!) {
            mBinding.closeIcon.visibility = View.VISIBLE
            // A non-empty icon_url is loaded with Glide, which shows ic_error_outline while the
            // load runs; otherwise that drawable is set directly.
            if (StringUtils.isNotEmpty(icon_url)) {
                mBinding.closeIcon.adjustViewBounds = true
                Glide.with(requireContext())
                    .load(icon_url)
                    .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.ic_error_outline, null))
                    .centerCrop()
                    .dontAnimate()
                    .into(mBinding.closeIcon)
            } else {
                mBinding.closeIcon.setImageResource(R.drawable.ic_error_outline)
            }
            // Each text block follows the same rule: non-empty text is parsed as legacy-mode HTML
            // and shown, and empty text sets the view to GONE so it takes no space. title goes to
            // secondaryButton, sub_title to primaryButton, button_text to titleText and
            // extra_info_text to messageText.
            if (StringUtils.isNotEmpty(title)) {
                mBinding.secondaryButton.text =
                    HtmlCompat.fromHtml(title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.secondaryButton.visibility = View.VISIBLE
            } else {
                mBinding.secondaryButton.visibility = View.GONE
            }
            if (StringUtils.isNotEmpty(sub_title)) {
                mBinding.primaryButton.text =
                    HtmlCompat.fromHtml(sub_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.primaryButton.visibility = View.VISIBLE
            } else {
                mBinding.primaryButton.visibility = View.GONE
            }
            if (StringUtils.isNotEmpty(button_text)) {
                mBinding.titleText.text =
                    HtmlCompat.fromHtml(button_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.titleText.visibility = View.VISIBLE
                // This is the only place the listener is wired, so when button_text is empty the
                // view stays hidden and the listener can never run.
                mBinding.titleText.setOnClickListener { view -> handleButtonClick(view) }
            } else {
                mBinding.titleText.visibility = View.GONE
            }
            if (StringUtils.isNotEmpty(extra_info_text)) {
                mBinding.messageText.text =
                    HtmlCompat.fromHtml(extra_info_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.messageText.visibility = View.VISIBLE
            } else {
                mBinding.messageText.visibility = View.GONE
            }
            mBinding.iconView.setOnClickListener { view -> handleCloseClick(view) }
        }
    }

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    /**
     * The listener runs before dismiss, while the sheet is still attached. With no listener set,
     * the tap only dismisses the sheet.
     */
    private fun handleButtonClick(view: View) {
        dismissListener?.onClick(view)
        dismiss()
    }

    /**
     * The listener is read only at click time, so it can be set at any point before the tap.
     */
    fun setDismissListener(listener: View.OnClickListener) {
        dismissListener = listener
    }

    companion object {

        /**
         * This copies paymentFailureSheetData from the response. If that value is null, the sheet
         * closes itself once its view exists.
         */
        fun create(response: PaymentStatusResponse): PaymentErrorBottomSheet {
            val sheet = PaymentErrorBottomSheet()
            sheet.setSheetData(response.paymentFailureSheetData)
            return sheet
        }
    }

    fun setSheetData(sheetData: PaymentFailureSheetData?) {
        this.sheetData = sheetData
    }
}
