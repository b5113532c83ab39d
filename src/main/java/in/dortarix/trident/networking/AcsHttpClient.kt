/*
 * Posts a body over HTTPS to an endpoint and maps the outcome to an AuthResult, logging the call
 * through the given AnalyticsTracker. postRequest runs on the IO dispatcher. It logs a
 * before_request event, writes the body, and on status 200 reads the response into a
 * SuccessResult. Any other status, a timeout, or any other exception becomes an ErrorResult whose
 * ErrorData has type RUNTIME_ERROR. Of these, only the timeout sets sendEReq. The private readAll
 * extension drains the response stream into a String.
 */
package `in`.dortarix.trident.networking

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.core.AuthResult
import `in`.dortarix.trident.core.AuthResult.ErrorResult
import `in`.dortarix.trident.core.AuthResult.SuccessResult
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorData
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorType
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AcsHttpClient {

    suspend fun postRequest(
        endpoint: String,
        body: String,
        tracker: AnalyticsTracker,
    ): AuthResult =
        withContext(Dispatchers.IO) {
            // The time is taken once, so the before, success and exception events share the same
            // start time.
            val startTime: Long = System.currentTimeMillis()
            try {
                // This call sits inside the try, so a failure in the tracker here ends in the
                // generic exception branch.
                tracker.trackHttpAction(
                    subCategory = "network_trident",
                    level = "info",
                    label = "before_request",
                    statusCode = null,
                    url = endpoint,
                    startTime = startTime,
                    endTime = null,
                    payload = "encrypted",
                    response = null,
                    method = "POST",
                )
                val url = URL(endpoint)
                // The connection is wrapped by Firebase Performance instrumentation and then cast
                // to HttpsURLConnection. A non-HTTPS endpoint fails that cast, and the generic
                // branch below catches it.
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                        as HttpsURLConnection
                with(connection) {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/jose;charset=UTF-8")
                    doOutput = true
                    doInput = true
                    // Both limits are 10,000 ms; exceeding either raises SocketTimeoutException,
                    // which the timeout branch handles.
                    connectTimeout = 10_000
                    readTimeout = 10_000
                }
                // The body is encoded as UTF-8 to match the Content-Type. The stream is closed
                // before responseCode is read, and that read waits for the server's reply.
                connection.outputStream.apply {
                    write(body.toByteArray())
                    close()
                }

                when (connection.responseCode) {
                    200 -> {
                        // Only 200 counts as success; other 2xx codes such as 201 fall into the
                        // error branch.
                        val responseString: String = connection.inputStream.readAll()
                        tracker.trackHttpAction(
                            subCategory = "network_trident",
                            level = "info",
                            label = "network_call",
                            statusCode = 200,
                            url = endpoint,
                            startTime = startTime,
                            endTime = System.currentTimeMillis(),
                            payload = "encrypted",
                            response = responseString,
                            method = "POST",
                        )
                        connection.disconnect()
                        return@withContext SuccessResult(responseString)
                    }
                    else -> {
                        // A status such as 500 becomes the error code "500", and sendEReq stays
                        // false.
                        val responseCode: Int = connection.responseCode
                        connection.disconnect()
                        return@withContext ErrorResult(
                            error =
                                ErrorData(
                                    errorCode = responseCode.toString(),
                                    errorDesc = "Request to ACS failed",
                                    errorDetail =
                                        "Request to ACS failed with response code: $responseCode",
                                    sendEReq = false,
                                    errorType = ErrorType.RUNTIME_ERROR,
                                )
                        )
                    }
                }
            } catch (exp: SocketTimeoutException) {
                // This handler must stay before the generic catch. SocketTimeoutException is an
                // Exception, so the other order would report timeouts as connection failures.
                tracker.trackHttpException(
                    "api_call",
                    "network_trident",
                    "network_call",
                    startTime,
                    System.currentTimeMillis(),
                    "encrypted",
                    endpoint,
                    "POST",
                    "Request to ACS Timed out",
                    exp,
                )
                return@withContext ErrorResult(
                    error =
                        ErrorData(
                            errorCode = "402",
                            errorDesc = "Timed out",
                            errorDetail = "Request to ACS Timed out",
                            sendEReq = true,
                            errorType = ErrorType.RUNTIME_ERROR,
                        )
                )
            } catch (exp: Exception) {
                // This covers everything else raised in the try, such as a malformed URL, an I/O
                // error while writing or reading, or an exception from the tracker.
                tracker.trackHttpException(
                    "api_call",
                    "network_trident",
                    "network_call",
                    startTime,
                    System.currentTimeMillis(),
                    "encrypted",
                    endpoint,
                    "POST",
                    "Connection to ACS failed",
                    exp,
                )
                return@withContext ErrorResult(
                    error =
                        ErrorData(
                            errorCode = "405",
                            errorDesc = "Connection failure",
                            errorDetail = "Connection to ACS failed",
                            sendEReq = false,
                            errorType = ErrorType.RUNTIME_ERROR,
                        )
                )
            }
        }

    /**
     * Collects all bytes until read returns -1 and decodes them as UTF-8. Closing the buffered
     * wrapper also closes the source stream.
     */
    private fun InputStream.readAll(): String {
        BufferedInputStream(this).use { bufferedInputStream ->
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // The assignment stores each read's count, so only that many bytes are written. A
                // short final read, e.g. 452 bytes, therefore copies no stale buffer contents.
                while (bufferedInputStream.read(buffer, 0, buffer.size).also { bytesRead = it } !=
                    -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                val readAllBytes: ByteArray = outputStream.toByteArray()
                outputStream.flush()
                return String(readAllBytes)
            }
        }
    }
}
