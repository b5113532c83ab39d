package `in`.dortarix.trident.security

/**
 * The outcome of one certificate rotation, sent once per CertificateRotator.rotateCertificates
 * call: the first of the timer's TIMEOUT and the fetch's own result.
 */
internal enum class CertRotationState {
    TIMEOUT,
    API_RESPONSE_NULL,
    EMPTY_CERTIFICATE,
    VERIFICATION_FAILED,
    WRITE_FAILED,
    RENEWED
}
