package `in`.dortarix.trident.analytics

import android.util.Log

import `in`.dortarix.trident.core.Logger

import org.json.JSONObject

/**
 * Every event sent here carries category, subcategory, level, label and value, plus the service
 * and version fields added in sendEvent.
 */
class AnalyticsTracker(private val logger: Logger) {

    /**
     * Constructs an action log object that gets pushed using the underlying logger.track function.
     * @param subCategory the sub-category for posterity.
     * @param level the level of the log.
     * @param label the label for easier identification
     * @param value anything that ought to be persisted in the object
     * */
    fun trackAction(subCategory: String, level: String, label: String, value: JSONObject) =
        sendEvent(JSONObject().apply {
            // Only this category value differs between trackAction, trackContext and
            // trackLifecycle.
            put("category", "action")
            put("subcategory", subCategory)
            put("level", level)
            put("label", label)
            put("value", value)
        })

    /**
     * Constructs a context log object that gets pushed using the underlying logger.track function.
     * @param subCategory the sub-category for posterity.
     * @param level the level of the log.
     * @param label the label for easier identification
     * @param value anything that ought to be persisted in the object
     * */
    fun trackContext(subCategory: String, level: String, label: String, value: JSONObject) =
        sendEvent(JSONObject().apply {
            put("category", "context")
            put("subcategory", subCategory)
            put("level", level)
            put("label", label)
            put("value", value)
        })

    /**
     * Constructs a lifecycle log object that gets pushed using the underlying logger.track function.
     * @param subCategory the sub-category for posterity.
     * @param level the level of the log.
     * @param label the label for easier identification
     * @param value anything that ought to be persisted in the object
     * */
    fun trackLifecycle(subCategory: String, level: String, label: String, value: JSONObject) =
        sendEvent(JSONObject().apply {
            put("category", "lifecycle")
            put("subcategory", subCategory)
            put("level", level)
            put("label", label)
            put("value", value)
        })

    /**
     * Internal function that constructs an exception object.
     * @param category the category to use in this log - lifecycle / active / etc
     * @param subCategory the sub-category for posterity.
     * @param label the label for easier identification
     * @param description any description to add to the exception message.
     * @param throwable the throwable associated with the exception
     * */
    fun trackException(
        category: String,
        subCategory: String,
        label: String,
        description: String,
        throwable: Throwable
    ) = sendEvent(JSONObject().apply {
        // Unlike the other track functions, the category comes from the caller and the level is
        // fixed to exception.
        put("category", category)
        put("subcategory", subCategory)
        put("level", "exception")
        put("label", label)
        put("value", JSONObject().apply {
            // A null localizedMessage is written as text, so the message can read, for example,
            // "Timeout. null".
            put("message", "$description. ${throwable.localizedMessage}")
            put("stacktrace", Log.getStackTraceString(throwable))
        })
    })

    /**
     * Creates the trident crash log object.
     * @param description any description to add to the exception message.
     * @param throwable the throwable associated with the exception
     * */
    fun buildCrashReport(description: String, throwable: Throwable) =
        JSONObject().apply {
            // This object is returned, not sent, so it repeats the service and version fields that
            // sendEvent would add. Keep the version in sync with sendEvent.
            put("category", "lifecycle")
            put("subcategory", "trident")
            put("level", "critical")
            put("label", "sdk_crashed")
            put("value", JSONObject().apply {
                put("message", "$description. ${throwable.localizedMessage}")
                put("stacktrace", Log.getStackTraceString(throwable))
            })
            put("service", "trident_sdk")
            put("trident_sdk_version", "1.0.8-rc.03")
        }

    /**
     * Internal function that constructs a network-based exception object.
     * @param category the category to use in this log - lifecycle / active / etc
     * @param subCategory the sub-category for posterity.
     * @param label the label for easier identification
     * @param description any description to add to the exception message.
     * @param startTime the start time of the request
     * @param payload the payload of the request
     * @param url the URL of the request
     * @param throwable the throwable associated with the exception
     * */
    fun trackHttpException(
        category: String,
        subCategory: String,
        label: String,
        startTime: Long,
        endTime: Long,
        payload: Any,
        url: String,
        method: String,
        description: String,
        throwable: Throwable
    ) = sendEvent(JSONObject().apply {
        put("category", category)
        put("subcategory", subCategory)
        // The level is fixed to exception here, while trackHttpAction takes the level from the
        // caller.
        put("level", "exception")
        put("label", label)
        put("value", JSONObject().apply {
            put("url", url)
            put("start_time", startTime)
            put("end_time", endTime)
            put("payload", payload)
            put("method", method)
            put("message", "$description. ${throwable.localizedMessage}")
            put("stacktrace", Log.getStackTraceString(throwable))
        })
    })

    /**
     * Tracks a network action along with the start time / end time of the operation.
     * @param subCategory the sub-category for posterity.
     * @param level the level of the log.
     * @param label the label for easier identification
     * @param statusCode the status code of the operation - i.e HTTP 500, 200, etc.
     * @param url the URL used to make the API call, along with the query params appended if any.
     * @param startTime the time at which the API operation was started.
     * @param endTime the time at which the API operation was done.
     * @param payload the data present in the body of the HTTP operation.
     * @param response the data returned from this HTTP operation
     * @param method the method used in this HTTP operation.
     * */
    fun trackHttpAction(
        subCategory: String,
        level: String,
        label: String,
        statusCode: Int?,
        url: String,
        startTime: Long,
        endTime: Long?,
        payload: Any,
        response: Any?,
        method: String
    ) =
        sendEvent(JSONObject().apply {
            put("category", "action")
            put("subcategory", subCategory)
            put("level", level)
            put("label", label)
            put("value", JSONObject().apply {
                put("url", url)
                // In org.json, putting a null value removes the key. A null statusCode, endTime or
                // response leaves that key out of the value.
                put("status_code", statusCode)
                put("start_time", startTime)
                put("end_time", endTime)
                put("payload", payload)
                put("response", response)
                put("method", method)
            })
        })

    /**
     * Add some default data and track the object using the underlying logger.
     * */
    private fun sendEvent(payload: JSONObject) {
        // These keys are written last, so they replace any service or trident_sdk_version that a
        // caller put in the payload.
        payload.run {
            put("service", "trident_sdk")
            put("trident_sdk_version", "1.0.8-rc.03")
            logger.track(this)
        }
    }

    companion object
}
