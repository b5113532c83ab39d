/*
 * States for a list screen, adding empty and idle to the detail states. Three error classes have
 * identical fields and differ only by type, so a when can tell a first-load, next-page or filter
 * failure apart.
 */
package com.seltafen.zenvovio.events

import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils

sealed class ListEvent {
    object Loading : ListEvent()
    object Refreshing : ListEvent()
    object Empty : ListEvent()
    object Idle : ListEvent()
    data class SuccessState(val data:Any?):ListEvent()
    data class ErrorState(val statusCode: Int,val errorType : Utils.ApiResponseErrors?,val errorMessage:EDErrorResponse?):ListEvent()
    data class NextPageErrorState(val statusCode: Int,val errorType : Utils.ApiResponseErrors?,val errorMessage:EDErrorResponse?):ListEvent()
    data class FilterErrorState(val statusCode: Int,val errorType : Utils.ApiResponseErrors?,val errorMessage:EDErrorResponse?):ListEvent()
}
