package com.seltafen.zenvovio.learningCoroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.seltafen.zenvovio.coupon.response.CouponResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads coupons for a fixed restaurant in viewModelScope and returns a new LiveData on each call.
 * Once the request finishes, that LiveData receives the response, or a CouponResponse wrapping any
 * thrown exception. The work is cancelled when the ViewModel is cleared.
 */
class TestViewModel : ViewModel() {

    companion object {
        /**
         * Wraps the exception in a VolleyError so failures reach observers as the same
         * CouponResponse type.
         */
        fun fromException(exception: Exception): CouponResponse {
            return CouponResponse(VolleyError(exception))
        }
    }

    fun loadCoupons(): MutableLiveData<CouponResponse?> {
        val result = MutableLiveData<CouponResponse?>()
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    TestTask().requestCoupon("payeazy", "delhi-ncr/sample-bistro-central-111098")
                }

                // This runs after withContext returns, back on viewModelScope's main dispatcher,
                // which is why value can be set directly.
                result.value = response
            } catch (ex: Exception) {
                ex.printStackTrace()
                result.value = fromException(ex)
            }
        }
        return result
    }
}
