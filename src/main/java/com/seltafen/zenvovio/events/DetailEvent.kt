/*
 * States a detail screen can be in: loading, refreshing, success with untyped data, or an error
 * carrying status code, error category and parsed error body.
 */
package com.seltafen.zenvovio.events

import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils

sealed class DetailEvent {
    object Loading : DetailEvent()
    object Refreshing : DetailEvent()
    data class SuccessState(val data:Any?):DetailEvent()
    data class DetailErrorState(val statusCode: Int,val errorType : Utils.ApiResponseErrors?,val errorMessage:EDErrorResponse?):DetailEvent()
}
