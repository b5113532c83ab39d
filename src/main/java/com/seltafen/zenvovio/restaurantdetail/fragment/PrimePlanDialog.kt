/*
 * Shows a dialog bound to a PrimeDialogModel and passes taps on two of its views to a
 * RestaurantDetailListener. newInstance stores the model and bundle in plain fields, and onCreate
 * closes the dialog when either is missing. onCreateView binds the model and wires the clicks, and
 * onStart sizes the window. The listener has to be set through setPrimePlanSelectionCallback
 * before a tap, or the tap is only logged.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.seltafen.zenvovio.model.PrimeDialogModel
import com.seltafen.zenvovio.restaurantdetail.listener.RestaurantDetailListener
import com.seltafen.zenvovio.util.AppLog
import com.renlato.R
import com.renlato.databinding.PrimeDialogBinding

class PrimePlanDialog : DialogFragment() {

    companion object {
        fun newInstance(model: PrimeDialogModel?, bundle: Bundle?): PrimePlanDialog =
            PrimePlanDialog().apply {
                // Both values live only in fields, not in fragment arguments, so a copy the
                // framework recreates through the no-argument constructor starts with them null.
                this.extras = bundle
                this.model = model
            }
    }

    private var binding: PrimeDialogBinding? = null
    private var model: PrimeDialogModel? = null
    private var extras: Bundle? = null
    private var callback: RestaurantDetailListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with newInstance: a recreated or directly constructed dialog has a null model or
        // null extras and closes itself at once.
        if (model == null || extras == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before content is added to the window, and DialogFragment only
        // attaches the view after onCreateView, so this call sits here.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.prime_plan_dialog_fragment, container, false)

        binding?.primeDialogModel = model
        // Tapping headerText calls onRetry and tapping nameText calls onClose. With no listener
        // set, each tap only logs, and both taps close the dialog either way.
        binding?.headerText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (callback != null) {
                    callback?.onRetry()
                } else {
                    AppLog.logDebug(
                            this::class.java.simpleName,
                            "please call ,method setPrimePlanSelectionCallback(PrimePlanDialogInterface ) with this dialog"
                    )
                }
                this@PrimePlanDialog.dismiss()
            }
        })
        binding?.nameText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (callback != null) {
                    callback?.onClose()
                } else {
                    AppLog.logDebug(
                            this::class.java.simpleName,
                            "please call ,method setPrimePlanSelectionCallback(PrimePlanDialogInterface ) with this dialog"
                    )
                }
                this@PrimePlanDialog.dismiss()
            }
        })
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window is sized after super.onStart has shown the dialog, to 85% of screen width
            // and 90% of screen height. For example, a 1080x2400 pixel screen gives 918x2160.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            it.window!!.setLayout(width, height)
        }
    }

    /**
     * Keeps the listener in a plain field, so it is lost when the dialog is recreated and must be
     * set again on the new instance.
     */
    fun setPrimePlanSelectionCallback(callback: RestaurantDetailListener?) {
        this.callback = callback
    }

}
