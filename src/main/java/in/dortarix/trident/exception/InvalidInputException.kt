/*
 * Unchecked exception for rejected input that also carries an internal sendErrorToACS flag.
 */
package `in`.dortarix.trident.exception

import androidx.annotation.Keep

/** Exception thrown when the SDK receives invalid input */
@Keep
class InvalidInputException : RuntimeException {
    /**
     * This is true unless the message-plus-flag constructor sets it, and the private setter keeps
     * it fixed after construction.
     */
    internal var sendErrorToACS: Boolean = true
        private set

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, sendErrorToACS: Boolean) : super(message) {
        this.sendErrorToACS = sendErrorToACS
    }

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
