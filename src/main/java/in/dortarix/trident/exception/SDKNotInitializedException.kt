package `in`.dortarix.trident.exception

import androidx.annotation.Keep

/** Exception thrown when a transaction is requested before the SDK is initialised */
@Keep
class SDKNotInitializedException : RuntimeException()
