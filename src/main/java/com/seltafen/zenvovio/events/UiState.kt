package com.seltafen.zenvovio.events

import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils

/**
 * State of one request as a screen shows it: nothing asked yet, loading, reloading over shown
 * data, its typed result, or the failure.
 */
sealed class UiState<out T> {
    object Idle : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    object Refreshing : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val statusCode: Int, val errorType: Utils.ApiResponseErrors?, val errorMessage: EDErrorResponse?) : UiState<Nothing>()
}
