/*
 * Loads the prime landing page and tracks its scroll and referral state. The constructor copies a
 * gift card, a raw query string and optional type and code filters from the bundle.
 * getPrimeLandingData then parses the raw query for a referral code and its creation time, and
 * passes the query, the filters and one shared LiveData to a new PrimeLandingTask. Scroll position
 * and collapsing offset live in separate LiveData, which getPositionLiveData merges into one sum.
 */
package com.seltafen.zenvovio.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.response.PagedResponse
import com.seltafen.zenvovio.task.PrimeLandingTask
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class PrimeLandingViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    val serverResponse by lazy { ArrayList<Any>() }
    var referralLinkExpired = false
    private var mRawQuery: String? = null
    val scrollPositionLiveData by lazy { MutableLiveData<Int>() }
    val collapsingOffsetLiveData by lazy { MutableLiveData<Int>() }
    private val mPrimeLandingDataObserver: MutableLiveData<PagedResponse> by lazy {
        MutableLiveData<PagedResponse>()
    }

    private val mParams by lazy {
        LinkedHashMap<String, String>()
    }

    var primeReferralCode = ""
        private set

    var payButtonText = ""
    var payButtonPosition = 0
    var lastSavedLocation: String? = null
    var giftCard: Coupon? = null
    var isCouponAllowed = false

    /**
     * Each call builds a new mediator. Whichever source changes, it posts the sum of both values
     * and treats an unset one as 0, e.g. scroll 120 and offset -40 give 80.
     */
    fun getPositionLiveData(): MediatorLiveData<Int> {
        val mediatorLiveData = MediatorLiveData<Int>()
        mediatorLiveData.apply {
            addSource(collapsingOffsetLiveData, { offset ->
                mediatorLiveData.postValue(
                    (scrollPositionLiveData.value ?: 0) + offset
                )
            })
            addSource(scrollPositionLiveData, { scroll ->
                mediatorLiveData.postValue(
                    (collapsingOffsetLiveData.value ?: 0) + scroll
                )
            })
        }
        return mediatorLiveData
    }

    /**
     * The type and code entries are added to the request parameters only when they are present and
     * non-empty.
     */
    init {
        bundle?.apply {
            if (containsKey("giftCard"))
                // The cast expects a Coupon, and any other stored type throws here.
                giftCard = getSerializable("giftCard") as Coupon
            if (containsKey("raw_query"))
                mRawQuery = getString("raw_query")
            if (containsKey("type"))
                if (!StringUtils.isEmpty(getString("type")))
                    mParams["type"] = getString("type")!!
            if (containsKey("code"))
                if (!StringUtils.isEmpty(getString("code")))
                    mParams["code"] = getString("code")!!
        }
    }

    fun getPrimeLandingData(type: String?): MutableLiveData<PagedResponse> {
        lastSavedLocation = SharedPref.getSavedLocation()
        // Prefixing a base lets Uri.parse treat the raw query as a query string whose parameters
        // can be read.
        var uri: Uri = Uri.parse("https://www.restaurants.example?" + mRawQuery)
        if (uri.getQueryParameter("referral_code") != null) {
            var referralCode: String? = uri.getQueryParameter("referral_code")
            this.primeReferralCode = referralCode!!
            // created_on is expected in yyyy-MM-dd-HH:mm:ss form, and parse throws if it is absent
            // or in another format.
            var dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
            var cal = Calendar.getInstance()
            cal.setTime(dateFormatter.parse(uri.getQueryParameter("created_on")));

            // Age of the referral link in whole hours, from its creation time to now.
            val hHours =
                DateTextFormatter
                    .getHoursBetween(cal.timeInMillis, Calendar.getInstance().timeInMillis);
            // Referral links older than 24 hours are expired; the raw query is then not sent
            var nextURL = if (hHours > 24) null else mRawQuery
            PrimeLandingTask().loadLanding(
                type,
                nextURL,
                mParams,
                mPrimeLandingDataObserver
            )
            // Exactly 24 hours still counts as valid, while 25 sets the expired flag.
            if (hHours > 24) {
                referralLinkExpired = true
            }
        } else
            PrimeLandingTask().loadLanding(
                type,
                mRawQuery,
                mParams,
                mPrimeLandingDataObserver
            )
        // Both branches post into the same holder, so one observer sees every landing load.
        return mPrimeLandingDataObserver
    }
}
