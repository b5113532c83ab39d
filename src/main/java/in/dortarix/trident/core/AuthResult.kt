package `in`.dortarix.trident.core

/**
 * Both payloads are untyped and may be null, so callers must cast.
 */
sealed interface AuthResult {
    data class Success(val data: Any?) : AuthResult

    data class Error(val error: Any?) : AuthResult
}
