/*
 * Turns a JSON options string into section models for the payment options screen and starts
 * payments through a PaymentHandler. parseOptions builds the sections and drops gpay and phonepe
 * options unless a device check adds "gpay". showPaymentOptions either shows a toast or attaches
 * PaymentOptionFragment with that list. startPayment creates and keeps a handler, which
 * handleBackPress then asks.
 */
package com.seltafen.zenvovio.payment

import android.os.Bundle

import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.model.PaymentAdapterTypeModel
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment
import com.seltafen.zenvovio.payment.payment_handlers.GooglePayHandler
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

class PaymentFlowHelper(private val fragment: BaseFragment) {
    private var paymentHandler: PaymentHandler? = null

    /**
     * Adds "gpay" when either GooglePayHandler check passes. Any exception from the checks is
     * swallowed and leaves the list unchanged, so those options are then filtered out.
     */
    private fun addGpayOption(availableOptionTypes: ArrayList<String>) {
        try {
            if(GooglePayHandler.isGooglePayAvailable(fragment.context) || GooglePayHandler.isUpiReady(fragment.context))
                availableOptionTypes.add("gpay")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parseOptions(optionsString: String?): ArrayList<PaymentAdapterTypeModel>? {
        if (optionsString == null) return null
        var optionsList: ArrayList<PaymentAdapterTypeModel>? = null
        // Input without "[" is never parsed and returns null, just like null input; for example
        // "{}" gives null and leads to the toast.
        if (optionsString.contains("[")) {
            // The list exists before parsing starts, so a JSONException partway returns the
            // sections built so far, possibly none, rather than null.
            optionsList = ArrayList()
            try {
                val array = JSONArray(optionsString)
                val availableOptionTypes: ArrayList<String> = arrayListOf()
                addGpayOption(availableOptionTypes)
                for (k in 0 until array.length()) {
                    val itemsArray = array.optJSONObject(k)
                    // Each section's "options" array is turned back into a string and read by Gson
                    // as a list of PaymentOptionsModel.
                    val paymentItems = Gson().fromJson<ArrayList<PaymentOptionsModel>>(
                        itemsArray.optJSONArray("options").toString(),
                        PaymentOptionListType().type
                    )
                    val enabledOptions = arrayListOf<PaymentOptionsModel>()
                    for (item in paymentItems) {
                        // gpay and phonepe options are kept only when listed as available
                        if (item.type.equals("gpay", true)
                            || item.subtype.equals("phonepe", true)
                        ) {
                            // The list holds at most "gpay", and contains is case-sensitive. So a
                            // phonepe item stays only when its type is exactly "gpay", and a type
                            // such as "GPAY" passes the outer check but is dropped here.
                            if (availableOptionTypes.contains(item.type) || availableOptionTypes.contains(
                                    item.subtype
                                )
                            ) {
                                enabledOptions.add(item)
                            }
                        } else {
                            enabledOptions.add(item)
                        }
                    }
                    optionsList.add(
                        PaymentAdapterTypeModel(
                            itemsArray.optString("title"),
                            itemsArray.optString("type"),
                            enabledOptions,
                            null,
                            null,
                            null
                        )
                    )
                }
            } catch (e: JSONException) {
            }
        }
        return optionsList
    }

    fun handleBackPress(): Boolean {
        // Before startPayment has run there is no handler, and the result is true.
        return paymentHandler?.onBackPressed() ?: true
    }

    fun startPayment(
        mFrag: BaseFragment,
        args: PaymentArguments,
        sdkPayload: DortaRixPaymentDetails
    ) {
        // Each call replaces the stored handler, so handleBackPress always asks the latest one.
        paymentHandler = PaymentHandler.newInstance(mFrag)
        paymentHandler!!.paymentArguments = args
        paymentHandler!!.initiatePayment(args.paymentType, sdkPayload)
    }

    /**
     * The subclass keeps the generic type ArrayList<PaymentOptionsModel> so Gson can read it at
     * runtime.
     */
    private class PaymentOptionListType : TypeToken<ArrayList<PaymentOptionsModel>?>()

    fun showPaymentOptions(args: PaymentArguments, optionsString: String?) {
        val optionsList = parseOptions(optionsString)
        if (optionsList == null) {
            // Only a null result leads to the toast; an empty list still opens the fragment.
            MessageUtils.showToastWithDuration(fragment.activity, "No payment options available", 1)
        } else {
            val bundle = Bundle()
            // The sections go into the bundle as a Serializable under the key "array".
            bundle.putSerializable("array", optionsList)
            fragment.attachFragment(
                PaymentOptionFragment.newInstance(bundle, args),
                R.id.fragment_container,
                true,
                true
            )
        }
    }

    companion object
}
