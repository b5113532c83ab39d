/*
 * Shows an error bottom sheet whose texts come from its fragment arguments and whose footer can
 * notify a listener supplied by the caller. newInstance attaches the arguments, onCreateView
 * inflates the binding, and onViewCreated fills the texts and wires the clicks. setActionListener
 * must be called before the footer is tapped for onAction to fire.
 */
package com.seltafen.zenvovio.indigobluchips.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlato.R
import com.renlato.databinding.IndigoErrorBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ErrorBottomSheet : BottomSheetDialogFragment() {
    private lateinit var mBinding: IndigoErrorBottomSheetBinding
    /**
     * Held only in memory and not in the arguments, so after the fragment is recreated it is null
     * and the footer only dismisses.
     */
    private var actionListener: ActionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)

    }

    companion object {
        /**
         * The listener runs before dismiss, while the sheet is still attached.
         */
        private fun onActionClicked(fragment: ErrorBottomSheet, view: View) {
            fragment.actionListener?.onAction()
            fragment.dismiss()
        }

        private fun onCloseClicked(fragment: ErrorBottomSheet, view: View) {
            fragment.dismiss()
        }

        private fun onDismissClicked(fragment: ErrorBottomSheet, view: View) {
            fragment.dismiss()
        }

        fun newInstance(arguments: Bundle?): ErrorBottomSheet {
            // A null bundle leaves arguments unset; onViewCreated then shows an empty title and
            // leaves the message text as the layout defines it.
            return ErrorBottomSheet().apply { if (arguments != null) this.arguments = arguments }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =  IndigoErrorBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "error_message" feeds titleText and "header_info" feeds messageText; a missing
        // error_message key gives an empty title.
        val message = if (arguments?.containsKey("error_message") == true){
            requireArguments().getString("error_message").toString()
        }else ""

        // Without "header_info", messageText keeps whatever the layout sets.
        if(arguments?.containsKey("header_info") == true)
            mBinding.messageText.text = requireArguments().getString("header_info")
        mBinding.titleText.text = message


        // The icon and the button only dismiss; only the footer text calls the action listener.
        mBinding.iconImage.setOnClickListener { ErrorBottomSheet.onCloseClicked(this, it) }
        mBinding.buttonText.setOnClickListener { ErrorBottomSheet.onDismissClicked(this, it) }
        mBinding.footerText.setOnClickListener { ErrorBottomSheet.onActionClicked(this, it) }
    }

    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
    }

    interface ActionListener {
        fun onAction()
    }
}
