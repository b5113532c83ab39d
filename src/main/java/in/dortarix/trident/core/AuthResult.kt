/*
 * Sealed outcome holding either success data or an error value, both nullable.
 */
package `in`.dortarix.trident.core

sealed interface AuthResult {
    data class SuccessResult(val data: Any?) : AuthResult

    data class ErrorResult(val error: Any?) : AuthResult
}
