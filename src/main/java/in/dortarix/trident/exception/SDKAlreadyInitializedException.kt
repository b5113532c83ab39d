package `in`.dortarix.trident.exception

import androidx.annotation.Keep

/** Exception thrown when the SDK is already initialized */
@Keep
class SDKAlreadyInitializedException(cause: Throwable) : RuntimeException(cause)
