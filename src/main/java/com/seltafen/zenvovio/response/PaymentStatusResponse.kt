/*
 * Reads a payment status response and fills fields according to the payment type given at
 * construction. parseData runs only for a successful response. It reads the common status fields
 * and the optional banners, then picks one branch for PREPAID, QSR, PRIME, PAYEAZY, EVENTS or
 * FESTIVE_REG. A JSONException from a required key stops parsing: fields already set are kept and
 * later ones stay null. The exception reaches handleException only when paymentStatus is still
 * empty. The VolleyError constructor leaves every field at its default.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.festiveregistration.model.FestiveRegLeadModel
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.PaymentFailureData
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.model.SuccessBannerModel
import com.seltafen.zenvovio.payment.model.PaymentFailureSheetData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class PaymentStatusResponse : BaseResponse {

    var issuingBank: String? = null
        private set
    var areaName: String? = null
        private set
    var regionCode: String? = null
        private set
    var bookingId: String? = null
        private set
    private var bookingDetail: BookingDetail? = null
    var actionUrl: String? = null
        private set
    var referenceId: String? = null
        private set
    var restaurantId: String? = null
        private set
    var restaurantName: String? = null
        private set
    var pax: String? = null
        private set
    var price: String? = null
        private set
    private var paymentFailureData: PaymentFailureData? = null
    var paymentFailureSheetData: PaymentFailureSheetData? = null
        private set
    var paymentStatus: String? = null
        private set
    var actualPaymentStatus: String? = null
        private set
    var paymentType: KeyConstants.PaymentType? = null
        private set
    var shareText: String? = null
        private set
    private var successBanner: SuccessBannerModel? = null
    var eazypointsEarned: String? = null
        private set
    var primeMeta: PrimeMeta? = null
        private set
    @JvmField
    var countdownLimitSeconds: Int = 0
    @JvmField
    var festiveRegLead: FestiveRegLeadModel? = null

    private fun parseData() {
        if (isSuccess) {
            try {
                // getJSONObject throws when data is absent or not an object, so paymentStatus
                // stays null and the exception goes to handleException.
                val objData = rawJson.getJSONObject("data")
                AppLog.logInfo(PaymentStatusResponse::class.java.simpleName, rawJson.toString())
                paymentStatus = objData.optString("payment_status")
                actualPaymentStatus = objData.optString("actual_payment_status")
                // optInt gives 0 when countdown_limit_seconds is missing.
                countdownLimitSeconds = objData.optInt("countdown_limit_seconds")

                val successBannerJSON = objData.optJSONObject("success_banner")
                if (successBannerJSON != null) {
                    successBanner = Gson().fromJson<SuccessBannerModel>(successBannerJSON.toString(), SuccessBannerModel::class.java)
                }
                val paymentFailureDataJSON = objData.optJSONObject("payment_failure_data")
                // A failure object is mapped only when its title is non-empty, so one with a blank
                // or missing title leaves the field null; the sheet data below follows the same
                // rule.
                if (paymentFailureDataJSON != null && StringUtils.isNotNullOrEmpty(paymentFailureDataJSON.optString("title"))) {
                    paymentFailureData = Gson().fromJson<PaymentFailureData>(paymentFailureDataJSON.toString(), PaymentFailureData::class.java)
                }
                val paymentFailureSheetDataJSON = objData.optJSONObject("payment_failure_sheet_data")
                if (paymentFailureSheetDataJSON != null && StringUtils.isNotNullOrEmpty(paymentFailureSheetDataJSON.optString("title"))) {
                    paymentFailureSheetData = Gson().fromJson<PaymentFailureSheetData>(paymentFailureSheetDataJSON.toString(), PaymentFailureSheetData::class.java)
                }
                // Identity checks against enum constants. A null paymentType matches no branch, so
                // only the common fields above are set.
                if (paymentType === KeyConstants.PaymentType.PREPAID) {
                    // For PREPAID the booking and its restaurant are nested objects, and
                    // getJSONObject throws when either is missing, skipping the rest of this
                    // branch.
                    bookingId = objData.getJSONObject("booking").optString("id")
                    actionUrl = objData.getJSONObject("booking").optString("action_url")
                    restaurantId = objData.getJSONObject("booking").getJSONObject("restaurant").optString("id")
                    pax = objData.getJSONObject("booking").optString("pax")
                    restaurantName = objData.getJSONObject("booking").getJSONObject("restaurant").optString("name")
                    price = objData.optString("price")
                    shareText = objData.optString("share_text")
                    try {
                        // Maps the whole data object into BookingDetail. Its own catch stops a
                        // Gson failure, which is not a JSONException, from escaping the
                        // constructor and losing the fields already read.
                        bookingDetail = Gson().fromJson<BookingDetail>(objData.toString(), BookingDetail::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (paymentType === KeyConstants.PaymentType.QSR) {
                    // For QSR, id, action_url and restaurant sit directly in data rather than
                    // under a booking object.
                    bookingId = objData.optString("id")
                    actionUrl = objData.optString("action_url")
                    restaurantId = objData.getJSONObject("restaurant").optString("id")
                    // pax is the coupon count as text: a coupon_array of 3 entries gives the
                    // string 3.
                    pax = objData.getJSONObject("prepaid_coupon")
                            .getJSONArray("coupon_array").length().toString() + ""
                    restaurantName = objData.getJSONObject("restaurant").optString("name")
                    price = objData.optString("price")
                    shareText = objData.optString("share_text")
                } else if (paymentType === KeyConstants.PaymentType.PRIME) {
                    // Reads data as text from rawJson rather than reusing objData; optString on an
                    // object yields its JSON text, which Gson then maps into PrimeMeta.
                    val dataJson = rawJson.optString("data")
                    primeMeta = Gson().fromJson<PrimeMeta>(dataJson, PrimeMeta::class.java)
                } else if (paymentType === KeyConstants.PaymentType.PAYEAZY) {

                    referenceId = objData.optString("id")
                    price = objData.optString("amount")
                    issuingBank = objData.optString("issuing_bank")
                    regionCode = objData.optString("region_code")
                    areaName = objData.optString("area_name")
                    eazypointsEarned = objData.optString("eazypoints_earned")

                } else if (paymentType === KeyConstants.PaymentType.EVENTS){
                    referenceId = objData.optString("ref_id")
                    price = objData.optString("amount")
                }else if (paymentType === KeyConstants.PaymentType.FESTIVE_REG){
                    // Maps the whole response, not just data, into the lead model.
                    festiveRegLead = Gson().fromJson<FestiveRegLeadModel>(rawJson.toString(), FestiveRegLeadModel::class.java)
                }
            } catch (e: JSONException) {
                // When paymentStatus was read before the failure, the exception is dropped and the
                // partial result is kept.
                if (StringUtils.isNullOrEmpty(paymentStatus)) {
                    handleException(e, null)
                }
            }

        }
    }

    /**
     * The success banner's title, shown over the paid animation.
     */
    fun getTitle(): String? = successBanner?.title

    /**
     * constructor for when request is success
     *
     * @param response
     */
    constructor(response: JSONObject, paymentType: KeyConstants.PaymentType?, requestTime: Long) : super(response, requestTime) {
        // Must be set before parseData, which chooses its branch from it.
        this.paymentType = paymentType
        parseData()
    }

    /**
     * constructor for when request fails
     *
     * @param error
     */
    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
