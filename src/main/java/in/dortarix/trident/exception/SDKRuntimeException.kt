/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package `in`.dortarix.trident.exception

import androidx.annotation.Keep

@Keep class SDKRuntimeException(cause: Throwable) : RuntimeException(cause)
