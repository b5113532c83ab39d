package `in`.dortarix.trident.core

import androidx.annotation.Keep
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorData
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorType
import `in`.dortarix.trident.exception.InvalidInputException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * CRes (Challenge Response) message parameters from the ACS (Access Control Server).
 *
 * @property acsCounterAtoS ACS to SDK counter
 * @property acsTransID ACS transaction identifier
 * @property challengeCompletionInd Indicates if challenge flow is complete ("Y" or "N")
 * @property messageType Message type identifier ("CRes")
 * @property messageVersion Protocol version being used
 * @property sdkTransID SDK transaction identifier
 * @property threeDSServerTransID 3DS Server transaction identifier
 * @property acsHTML ACS HTML content
 * @property acsHTMLRefresh ACS HTML content for refresh
 * @property acsUiType Type of UI to display the challenge
 * @property challengeAddInfo Additional information from ACS to display to user
 * @property challengeInfoHeader Header text for the challenge UI
 * @property challengeInfoLabel Label text for challenge information
 * @property challengeInfoText Main challenge information text
 * @property challengeInfoTextIndicator Challenge information text indicator ("Y" or "N")
 * @property challengeSelectInfo Selection options for the challenge
 * @property expandInfoLabel Label for expandable information section
 * @property expandInfoText Additional expandable information text
 * @property issuerImage Issuer image data
 * @property messageExtension Message extensions
 * @property oobAppLabel Label for Out-of-Band app
 * @property oobAppURL URL of the Out-of-Band app
 * @property oobContinueLabel Label for Out-of-Band continue button
 * @property psImage Payment System image data
 * @property resendInformationLabel Label for resend challenge information button
 * @property submitAuthenticationLabel Label for authentication submission button
 * @property whitelistingInfoText Whitelisting information text
 * @property whyInfoLabel Label for the "why" information section
 * @property whyInfoText Text for the "why" information section
 * @property transStatus Transaction status (Y/N/U/A/C/D/R)
 */
@Keep
data class ChallengeResponseParameters(
    val acsCounterAtoS: String,
    val acsTransID: String,
    val challengeCompletionInd: String,
    val messageType: String,
    val messageVersion: String,
    val sdkTransID: String,
    val threeDSServerTransID: String,
    val acsHTML: String?,
    val acsHTMLRefresh: String?,
    val acsUiType: AcsUiType?,
    val challengeAddInfo: String?,
    val challengeInfoHeader: String?,
    val challengeInfoLabel: String?,
    val challengeInfoText: String?,
    val challengeInfoTextIndicator: String?,
    val challengeSelectInfo: List<Pair<String, String>>?,
    val expandInfoLabel: String?,
    val expandInfoText: String?,
    val issuerImage: ImageData?,
    val messageExtension: List<MessageExtension>?,
    val oobAppLabel: String?,
    val oobAppURL: String?,
    val oobContinueLabel: String?,
    val psImage: ImageData?,
    val resendInformationLabel: String?,
    val submitAuthenticationLabel: String?,
    val whitelistingInfoText: String?,
    val whyInfoLabel: String?,
    val whyInfoText: String?,
    val transStatus: String?
) {

    companion object {
        /**
         * Parses a JSONObject containing CRes parameters into a [ChallengeResponseParameters].
         * JSON and input validation failures are returned as an [AuthResult.ErrorResult].
         *
         * @param json JSON response from the ACS
         * @return parsed [ChallengeResponseParameters] or an error
         */
        fun parse(json: JSONObject): AuthResult = try {
            // Kotlin evaluates constructor arguments left to right, so the first field that fails,
            // in declaration order, decides the reported error code.
            AuthResult.SuccessResult(parseParameters(json))
        } catch (e: JSONException) {
            // Missing required keys and wrong JSON types surface here from getString,
            // getJSONObject and getBoolean, and all of them map to code 201.
            AuthResult.ErrorResult(
                ErrorData(
                    errorCode = "201",
                    errorDesc = "Invalid CRes",
                    errorDetail = "Could not parse challenge response",
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        } catch (e: InvalidInputException) {
            // The exception message carries the error code, and one thrown without a message
            // reports "203". Its sendErrorToACS flag decides whether this error is marked for
            // sending back to the ACS.
            AuthResult.ErrorResult(
                ErrorData(
                    errorCode = e.message ?: "203",
                    errorDesc = "Invalid CRes",
                    errorDetail = "InvalidInputException while parsing CRes",
                    sendEReq = e.sendErrorToACS,
                    errorType = ErrorType.PROTOCOL_ERROR
                )
            )
        }

        /**
         * Reads an optional string field from the JSON.
         * Returns null if the value doesn't satisfy [predicate].
         * Throws InvalidInputException with the given [errorCode] if the value is an empty string.
         */
        private fun readStringField(
            json: JSONObject,
            key: String,
            errorCode: String,
            predicate: (String) -> Boolean = { it != "def" }
        ): String? {
            // A missing key comes back as the "def" fallback, which the default predicate turns
            // into null, so an absent optional field stays null instead of failing.
            val value = json.optString(key, "def").takeIf(predicate)
            // A key that is present but empty is a protocol error, not an absent field, and the
            // caller chooses the code (201 or 203). This runs after the predicate, so a value the
            // predicate rejects returns null without throwing.
            if (value?.isEmpty() == true) {
                throw InvalidInputException(errorCode)
            }
            return value
        }

        /**
         * Parses challenge select info array from JSON.
         */
        private fun parseSelectInfo(array: JSONArray?): List<Pair<String, String>>? =
            array?.let {
                // A JSON null or a non-array value arrives here as null and leaves
                // challengeSelectInfo null, while an empty array gives an empty list.
                val list = mutableListOf<Pair<String, String>>()
                for (i in 0 until array.length()) {
                    val entry = array.getJSONObject(i)
                    // Only the first key of each entry is read, as the option's key, and both it
                    // and its value are capped at 45 characters. An element that is not a JSON
                    // object fails with JSONException (201).
                    val key = ChallengeResponseValidator.checkMaxLength(
                        entry.keys().asSequence().firstOrNull() ?: throw JSONException("Empty select info entry"), 45
                    )
                    val value = ChallengeResponseValidator.checkMaxLength(entry.getString(key), 45)
                    list.add(key to value)
                }
                list
            }

        /**
         * Parses message extensions array from JSON.
         */
        private fun parseMessageExtensions(array: JSONArray?): List<MessageExtension>? =
            array?.let {
                val list = mutableListOf<MessageExtension>()
                for (i in 0 until array.length()) {
                    val entry = array.getJSONObject(i)
                    list.add(MessageExtension(
                        name = ChallengeResponseValidator.checkMaxLength(entry.getString("name"), 64),
                        id = ChallengeResponseValidator.checkMaxLength(entry.getString("id"), 64),
                        criticalityIndicator = entry.getBoolean("criticalityIndicator"),
                        data = parseJsonMap(entry.getJSONObject("data").also {
                            // The serialized data object is length-checked only for its throw. The
                            // checked string is discarded and the JSONObject itself is passed on
                            // to parseJsonMap.
                            ChallengeResponseValidator.checkMaxLength(it.toString(), 8059)
                        })
                    ))
                }
                list
            }?.also {
                // The limit of 10 is checked only after every entry has been parsed, so a
                // malformed entry in a long list reports its own error first. An empty array
                // passes as an empty list.
                if (it.size > 10)
                    throw InvalidInputException()
            }

        /**
         * Parses image data from JSON object.
         */
        private fun parseImageData(json: JSONObject?): ImageData? =
            json?.let {
                // Each resolution is optional and stays null when absent, but an empty string for
                // any of them fails with 201.
                ImageData(
                    medium = readStringField(json, "medium", "201"),
                    high = readStringField(json, "high", "201"),
                    extraHigh = readStringField(json, "extraHigh", "201")
                )
            }

        /**
         * Recursively parses JSON into a Map.
         */
        private fun parseJsonMap(json: JSONObject): Map<String, Any?> {
            // Nested objects become maps, arrays become lists and JSONObject.NULL becomes null at
            // every depth. Other values are kept as read.
            val map = mutableMapOf<String, Any?>()
            for (key: String in json.keys().asSequence()) {
                var value = json[key]
                if (value is JSONArray) {
                    val subMap = mutableMapOf<String, Any?>()
                    for (i in 0 until value.length()) {
                        subMap[i.toString()] = value[i]
                    }
                    // The array is rebuilt as an object keyed "0", "1", … so the same recursion
                    // converts each element, including nested arrays, objects and JSON nulls. The
                    // values then become a list in that temporary object's key order, so [1, [2],
                    // null] gives listOf(1, listOf(2), null).
                    value = parseJsonMap(JSONObject(subMap as Map<String, Any?>)).values.toList()
                } else if (value is JSONObject) {
                    value = parseJsonMap(value)
                } else if (value == JSONObject.NULL) {
                    value = null
                }
                map[key] = value
            }
            return map
        }

        /**
         * Parses acsUiType string into [AcsUiType] enum.
         */
        private fun parseAcsUiType(s: String): AcsUiType =
            when (s) {
                "01" -> AcsUiType.TEXT
                "02" -> AcsUiType.SINGLE_SELECT
                "03" -> AcsUiType.MULTI_SELECT
                "04" -> AcsUiType.OOB
                "05" -> AcsUiType.HTML
                else -> throw InvalidInputException("203")
            }

        /**
         * Parses all CRes parameters from the JSON object.
         */
        private fun parseParameters(json: JSONObject): ChallengeResponseParameters =
            ChallengeResponseParameters(
                // Required fields
                acsCounterAtoS = ChallengeResponseValidator.requireNonEmpty(
                    json.getString("acsCounterAtoS")
                ),
                acsTransID = ChallengeResponseValidator.validateUuid(
                    json.getString("acsTransID")
                ),
                challengeCompletionInd = ChallengeResponseValidator.requireOneOf(
                    json.getString("challengeCompletionInd"),
                    arrayOf("Y", "N")
                ),
                messageType = ChallengeResponseValidator.requireOneOf(
                    json.getString("messageType"),
                    arrayOf("CRes"),
                    "101"
                ),
                messageVersion = ChallengeResponseValidator.requireNonEmpty(
                    json.getString("messageVersion")
                ),
                sdkTransID = ChallengeResponseValidator.validateUuid(
                    json.getString("sdkTransID")
                ),
                threeDSServerTransID = ChallengeResponseValidator.validateUuid(
                    json.getString("threeDSServerTransID")
                ),
                // Optional fields
                acsHTML = readStringField(json, "acsHTML", "201"),
                acsHTMLRefresh = readStringField(json, "acsHTMLRefresh", "201"),
                acsUiType = readStringField(json, "acsUiType", "201")?.let {
                    // An acsUiType outside "01".."05" fails here with 203, while an empty one has
                    // already failed with 201 in readStringField.
                    parseAcsUiType(it)
                },
                challengeAddInfo = readStringField(json, "challengeAddInfo", "201"),
                challengeInfoHeader = readStringField(
                    json, "challengeInfoHeader", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                challengeInfoLabel = readStringField(
                    json, "challengeInfoLabel", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                challengeInfoText = readStringField(
                    json, "challengeInfoText", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 350)
                },
                challengeInfoTextIndicator = readStringField(
                    json, "challengeInfoTextIndicator", "203"
                )?.let {
                    ChallengeResponseValidator.requireOneOf(it, arrayOf("Y", "N"))
                },
                challengeSelectInfo = parseSelectInfo(
                    json.optJSONArray("challengeSelectInfo")
                ),
                expandInfoLabel = readStringField(
                    json, "expandInfoLabel", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                expandInfoText = readStringField(
                    json, "expandInfoText", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 256)
                },
                issuerImage = parseImageData(
                    json.optJSONObject("issuerImage")
                ),
                messageExtension = parseMessageExtensions(
                    json.optJSONArray("messageExtension")
                ),
                oobAppLabel = readStringField(
                    json, "oobAppLabel", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                oobAppURL = readStringField(
                    json, "oobAppURL", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 256)
                },
                oobContinueLabel = readStringField(
                    json, "oobContinueLabel", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                psImage = parseImageData(
                    json.optJSONObject("psImage")
                ),
                resendInformationLabel = readStringField(
                    json, "resendInformationLabel", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                submitAuthenticationLabel = readStringField(
                    json, "submitAuthenticationLabel", "201"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                whitelistingInfoText = readStringField(
                    json, "whitelistingInfoText", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 64)
                },
                whyInfoLabel = readStringField(
                    json, "whyInfoLabel", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 45)
                },
                whyInfoText = readStringField(
                    json, "whyInfoText", "203"
                )?.let {
                    ChallengeResponseValidator.checkMaxLength(it, 256)
                },
                transStatus = readStringField(
                    json, "transStatus", "201"
                )?.let {
                    // With sendErrorToACS = false, if this check throws InvalidInputException,
                    // parse copies false into the error's sendEReq, so an unknown
                    // transStatus still fails parsing but is not marked for the ACS.
                    ChallengeResponseValidator.requireOneOf(
                        it,
                        arrayOf("Y", "N", "U", "A", "C", "D", "R"),
                        sendErrorToACS = false
                    )
                }
            )
    }
}
