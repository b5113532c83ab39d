/*
 * Checks a challenge response against values from the earlier authentication response and the SDK,
 * and returns an AuthResult. validateChallengeResponse runs its checks in a fixed order:
 * transaction IDs and counter first, then fields required by challengeCompletionInd and acsUiType,
 * then message version, then critical extensions. It returns an ErrorResult at the first failure.
 * When CoreState.instance.isAutoReadEnabled is set, some missing UI texts get default values
 * instead of failing. The smaller helpers check single values by throwing InvalidInputException
 * with a code, or decode HTML into an AuthResult.
 */
package `in`.dortarix.trident.core

import `in`.dortarix.trident.data.ChallengeParameters
import `in`.dortarix.trident.exception.InvalidInputException
import `in`.dortarix.trident.utils.Base64Codec
import java.util.UUID

object ChallengeResponseValidator {
    /**
     * Describes one failed check. errorCode is a numeric string such as "201" (missing), "202"
     * (critical extension), "203" (invalid value) or "301"/"302" (identity or counter mismatch).
     * sendEReq defaults to true and is never overridden in this object.
     */
    data class ErrorData(
        val errorCode: String,
        val errorDesc: String,
        val errorDetail: String,
        val sendEReq: Boolean = true,
        val errorType: ErrorType
    )

    enum class ErrorType {
        PROTOCOL_ERROR,
        RUNTIME_ERROR,
        TIMEOUT
    }

    /**
     * On success, the result holds validatedParameters rather than the input. It may be a copy
     * with default labels filled in or acsUiType changed to TEXT, so callers should read fields
     * from the result and not from the parameters they passed.
     */
    fun validateChallengeResponse(
        aRes: ChallengeParameters,
        messageVersion: String,
        sdkTransactionId: String,
        sdkCounterStoA: String,
        parameters: ChallengeResponseParameters
    ) : AuthResult {

        // Each fix-up replaces this with a new copy, so later checks must read validatedParameters
        // to see earlier defaults. The input object itself is never changed.
        var validatedParameters = parameters
        if (aRes.acsTransactionID != parameters.acsTransID) {
            return AuthResult.ErrorResult(
                ErrorData(
                    "301",
                    "Invalid acs Transaction ID",
                    "ACS Transaction Id not recognized",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }
        if (aRes.threeDSServerTransactionID != parameters.threeDSServerTransID) {
            return AuthResult.ErrorResult(
                ErrorData(
                    "301",
                    "Invalid 3DS Server Transaction ID",
                    "3ds Server Transaction Id not recognised",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }
        if (sdkTransactionId != parameters.sdkTransID) {
            return AuthResult.ErrorResult(
                ErrorData(
                    "301",
                    "Invalid SDK Transaction ID",
                    "SDK Transaction Id not recognized",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }
        // The SDK's counter is compared with the counter carried in the response. A mismatch gives
        // code 302 rather than the 301 used for ID mismatches.
        if (sdkCounterStoA != parameters.acsCounterAtoS) {
            return AuthResult.ErrorResult(
                ErrorData(
                    "302",
                    "Invalid message version",
                    "Inconsistent message version",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }
        // For a completed challenge, only transStatus is required. A null, empty or
        // whitespace-only value fails with code 201.
        if (parameters.challengeCompletionInd == "Y") {
            parameters.transStatus.let { transStatus ->
                if (transStatus.isNullOrBlank()) {
                    return AuthResult.ErrorResult(
                        ErrorData(
                            "201",
                            "Parameter missing",
                            "Transaction status missing with challengeCompletionInd Y",
                            errorType = ErrorType.PROTOCOL_ERROR
                        )
                    )
                }
            }
        }
        // A challenge that is still open needs a UI type. The later checks choose their required
        // fields by that type.
        if (parameters.challengeCompletionInd == "N") {
            parameters.acsUiType
                ?: return AuthResult.ErrorResult(
                    ErrorData(
                        "201",
                        "Parameter missing",
                        "acsUiType is missing",
                        errorType = ErrorType.PROTOCOL_ERROR
                    )
                )
            // HTML challenges need only non-blank acsHTML. None of the label checks below apply to
            // them.
            if (parameters.acsUiType == AcsUiType.HTML) {
                parameters.acsHTML.takeIf { !it.isNullOrBlank() }
                    ?: return AuthResult.ErrorResult(
                        ErrorData(
                            "201",
                            "Parameter missing",
                            "acsHtml missing with acsUiType HTML",
                            errorType = ErrorType.PROTOCOL_ERROR
                        )
                    )
            } else {
                // A missing or blank header is fatal unless auto-read is enabled, in which case a
                // fixed header is copied in. The same pattern repeats for the info text and for
                // the labels further down.
                parameters.challengeInfoHeader.takeIf { !it.isNullOrBlank() }
                    ?: run {
                        if (CoreState.instance.isAutoReadEnabled) {
                            validatedParameters = validatedParameters.copy(challengeInfoHeader = "Payment Authentication")
                        }
                        else{
                            return AuthResult.ErrorResult(
                                ErrorData(
                                    "201",
                                    "Parameter missing",
                                    "challengeInfoHeader missing",
                                    errorType = ErrorType.PROTOCOL_ERROR
                                )
                            )
                        }
                    }

                parameters.challengeInfoText.takeIf { !it.isNullOrBlank() }
                    ?: run {
                        if (CoreState.instance.isAutoReadEnabled) {
                            validatedParameters = validatedParameters.copy(challengeInfoText = "An OTP has been sent via SMS to your registered phone number")
                        }
                        else{
                            return AuthResult.ErrorResult(
                                ErrorData(
                                    "201",
                                    "Parameter missing",
                                    "challengeInfoText missing",
                                    errorType = ErrorType.PROTOCOL_ERROR
                                )
                            )
                        }
                    }

                // Example: acsUiType OOB, oobContinueLabel null, submitAuthenticationLabel
                // "Submit" and challengeSelectInfo null, with consent enabled. The type becomes
                // TEXT, so the oobContinueLabel check is skipped and the text-label checks apply
                // instead. The test reads validatedParameters, so defaults filled in above count
                // toward it.
                if (isOobOnlyFlow(validatedParameters) && CoreState.instance.isConsentEnabled) {
                    validatedParameters = validatedParameters.copy(
                        acsUiType = AcsUiType.TEXT
                    )
                }

                // Only a true OOB flow, one not switched to TEXT above, requires oobContinueLabel.
                if (validatedParameters.acsUiType == AcsUiType.OOB) {
                    validatedParameters.oobContinueLabel.takeIf { !it.isNullOrBlank() }
                        ?: return AuthResult.ErrorResult(
                            ErrorData(
                                "201",
                                "Parameter missing",
                                "oobContinueLabel missing",
                                errorType = ErrorType.PROTOCOL_ERROR
                            )
                        )
                } else {
                    validatedParameters.challengeInfoLabel.takeIf { !it.isNullOrBlank() }
                        ?: run {
                            if (CoreState.instance.isAutoReadEnabled) {
                                validatedParameters =
                                    validatedParameters.copy(challengeInfoLabel = "Enter OTP:")
                            }
                            else{
                                return AuthResult.ErrorResult(
                                    ErrorData(
                                        "201",
                                        "Parameter missing",
                                        "challengeInfoLabel missing",
                                        errorType = ErrorType.PROTOCOL_ERROR
                                    )
                                )
                            }
                        }

                    validatedParameters.submitAuthenticationLabel.takeIf { !it.isNullOrBlank() }
                        ?: run {
                            if (CoreState.instance.isAutoReadEnabled){
                                validatedParameters =
                                    validatedParameters.copy(submitAuthenticationLabel = "Submit")
                            } else{
                                return AuthResult.ErrorResult(
                                    ErrorData(
                                        "201",
                                        "Parameter missing",
                                        "submitAuthenticationLabel missing",
                                        errorType = ErrorType.PROTOCOL_ERROR
                                    )
                                )
                            }
                        }

                    // Any type other than TEXT needs a non-empty selection list, but an
                    // empty-string list element is not detected here. This reads the original
                    // parameters, which is fine because no earlier step copies
                    // challengeSelectInfo.
                    if (validatedParameters.acsUiType != AcsUiType.TEXT) {
                        parameters.challengeSelectInfo.takeIf { !it.isNullOrEmpty() }
                            ?: run {
                                return AuthResult.ErrorResult(
                                    ErrorData(
                                        "201",
                                        "Parameter missing",
                                        "challengeSelectInfo missing",
                                        errorType = ErrorType.PROTOCOL_ERROR
                                    )
                                )
                            }
                    }
                }
            }
        }

        // The version is checked only after the field checks. A response with a wrong version and
        // a missing field reports 201, not 203.
        if (messageVersion != parameters.messageVersion) {
            return AuthResult.ErrorResult(
                ErrorData(
                    "203",
                    "Invalid CRes",
                    "Inconsistent message version",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }
        // Any extension marked critical is rejected with 202, since none are handled here.
        // Extensions that are not critical are passed through and ignored.
        if (parameters.messageExtension != null) {
            parameters.messageExtension.forEach { messageExtension ->
                if (messageExtension.criticalityIndicator) {
                    return AuthResult.ErrorResult(
                        ErrorData(
                            "202",
                            "CRes critical",
                            "Critical messageExtension not recognised",
                            errorType = ErrorType.PROTOCOL_ERROR
                        )
                    )
                }
            }
        }

        return AuthResult.SuccessResult(validatedParameters)
    }

    /**
     * True only for an OOB response that sends a submit label but neither a continue label nor
     * selection options.
     */
    private fun isOobOnlyFlow(parameters: ChallengeResponseParameters): Boolean =
        parameters.acsUiType == AcsUiType.OOB &&
                parameters.oobContinueLabel == null &&
                parameters.submitAuthenticationLabel != null &&
                parameters.challengeSelectInfo == null

    /**
     * Returns the value unchanged if it is not empty. A whitespace-only string passes, because
     * only length zero is tested.
     */
    fun requireNonEmpty(value: String) = if (value.isEmpty()) throw InvalidInputException("201") else value

    /**
     * An empty value gives 201, and any value that does not parse gives 203. Versions 1 to 4 are
     * accepted. For example, a UUID whose version nibble is 5 fails with 203.
     */
    fun validateUuid(value: String): String {
        if (value.isEmpty()) throw InvalidInputException("201")
        return try {
            val uuid = UUID.fromString(value)
            if (uuid.version() !in listOf(1, 2, 3, 4)) {
                throw InvalidInputException("203")
            }
            value
        } catch (e: Exception) {
            throw InvalidInputException("203")
        }
    }

    /**
     * The input is decoded as URL-safe Base64 and then read as UTF-8. A decoding exception becomes
     * an ErrorResult with 203 instead of being thrown.
     */
    fun decodeAcsHtml(value: String) = try {
        val decodedBytes = Base64Codec.decodeUrlSafe(value)
        val decodedString = String(decodedBytes, Charsets.UTF_8)
        AuthResult.SuccessResult(decodedString)
    } catch (e: Exception) {
        AuthResult.ErrorResult(
            ErrorData("203", "Invalid CRes", "Invalid HTML Data", errorType = ErrorType.PROTOCOL_ERROR)
        )
    }

    fun checkMaxLength(value: String, maxLength: Int): String {
        // With auto-read enabled, the length limit is skipped entirely, so longer values are
        // accepted as they are.
        if (CoreState.instance.isAutoReadEnabled)
            return value
        // Example: a 12-character value with maxLength 10 throws. A value of exactly 10 characters
        // passes.
        if (value.length > maxLength)
            throw InvalidInputException()
        return value
    }

    /**
     * Empty input is reported as missing (201) before the membership test. The caller chooses the
     * code for a value outside acceptedValues and whether that error is sent to the ACS; by
     * default the code is 203 and the error is sent.
     */
    fun requireOneOf(value: String, acceptedValues: Array<String>, errorCode: String = "203", sendErrorToACS: Boolean = true): String {
        if (value.isEmpty()) throw InvalidInputException("201")
        if (value !in acceptedValues) throw InvalidInputException(errorCode, sendErrorToACS)
        return value
    }
}
