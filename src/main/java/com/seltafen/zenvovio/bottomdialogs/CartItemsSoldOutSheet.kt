/*
 * Shows a bottom sheet that reports sold-out cart coupons. onCreateView reads a CouponsSoldOut
 * from the "error_response" argument, loads its sold_out_error asset image with Glide and shows
 * its message. The sheet opens fully expanded, and tapping the title view closes it. Whenever the
 * dialog is dismissed, the listener registered through setDismissListener receives the same
 * response object, which may be null.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.model.CouponsSoldOut
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CartCouponsSoldOutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CartItemsSoldOutSheet : BottomSheetDialogFragment() {

    private lateinit var binding: CartCouponsSoldOutBinding
    /**
     * Kept after onCreateView so onDismiss can hand it back to the listener.
     */
    private var soldOutResponse: CouponsSoldOut? = null
    private var dismissListener: SoldOutDismissListener? = null

    companion object {

        fun newInstance(arguments: Bundle?): CartItemsSoldOutSheet {
            val bottomSheet = CartItemsSoldOutSheet()

            if (arguments != null) {
                bottomSheet.arguments = arguments
            }

            return bottomSheet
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
        binding = CartCouponsSoldOutBinding.inflate(inflater, container, false)

        // requireArguments throws if no bundle was given; a missing key only yields a null
        // response, leaving the label empty.
        soldOutResponse =
            requireArguments().getSerializable("error_response") as CouponsSoldOut?

        val asset = soldOutResponse?.sold_out_error?.asset
        Glide.with(binding.root.context).load(asset).into(binding.icon)

        binding.label.text = soldOutResponse?.message

        with(binding) {

            titleText.setOnClickListener {
                onCloseClick()
            }
        }

        return binding.root
    }

    /**
     * The listener is notified before the dialog teardown, on every kind of dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onSoldOutDismissed(soldOutResponse)
        super.onDismiss(dialog)
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one; it should be set before
     * the sheet is dismissed to receive the callback.
     */
    fun setDismissListener(listener: SoldOutDismissListener) {
        this.dismissListener = listener
    }

    /**
     * The as? cast leaves the state unchanged when the dialog is not a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Implemented by the caller to react after the sheet closes, receiving the parsed response or
     * null.
     */
    interface SoldOutDismissListener {
        fun onSoldOutDismissed(soldOutResponse: CouponsSoldOut?)
    }

}
