/*
 * Keeps the per-network DS keys current from a signed certificate bundle that is stored on disk
 * and refreshed from a URL. rotateCertificates first loads the saved bundle, preferring a leftover
 * temp file, and applies it. It then sends a conditional GET using the saved modified-at value and
 * checks the reply's RSA signature. A verified reply is applied through applyCertificates and
 * written to a temp file that is then renamed over the main file. File writes, renames and deletes
 * run on a one-thread dispatcher, so they execute one at a time in the order queued. Each call
 * sends at most one CertRotationState: the first of a timeout and an outcome.
 */
package `in`.dortarix.trident.security

import android.content.Context
import android.util.Base64
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.core.CardNetwork
import `in`.dortarix.trident.security.CertRotationState.API_RESPONSE_NULL
import `in`.dortarix.trident.security.CertRotationState.EMPTY_CERTIFICATE
import `in`.dortarix.trident.security.CertRotationState.RENEWED
import `in`.dortarix.trident.security.CertRotationState.TIMEOUT
import `in`.dortarix.trident.security.CertRotationState.VERIFICATION_FAILED
import `in`.dortarix.trident.security.CertRotationState.WRITE_FAILED
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CertificateRotator(
    private val context: Context,
    private val tracker: AnalyticsTracker
) {

    /**
     * Core size 0, a maximum of 1 and an unbounded queue give at most one worker thread. It starts
     * on demand and ends after 5 idle seconds, and queued tasks run one at a time in submission
     * order.
     */
    private val dispatcher = ThreadPoolExecutor(
        0, 1, 5, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    ).asCoroutineDispatcher()

    // Only the first state is sent; later ones are dropped.
    private suspend fun SendChannel<in CertRotationState>.emitState(value: CertRotationState, isFetching: AtomicBoolean) {
        // getAndSet checks and claims the flag in one atomic step, so the timer coroutine and the
        // flow body cannot both send, even when they race on different threads.
        if (!isFetching.getAndSet(true))
            send(value)
    }

    /**
     * timeout is in milliseconds, as given to delay. The timer runs in its own scope outside the
     * flow, but once any state has been sent its emitState call sends nothing.
     */
    suspend fun rotateCertificates(url: String, timeout: Long): Flow<CertRotationState> = channelFlow {
        // One flag per call; a shared one would let the previous call's state, or its timer still
        // pending, suppress every state of this one.
        val isFetching = AtomicBoolean(false)

        CoroutineScope(Dispatchers.Default).launch {
            delay(timeout)
            emitState(TIMEOUT, isFetching)
        }

        // getDir with mode 0 returns the app-private directory and creates it if absent; mkdirs
        // then creates every missing level of the nested path.
        val dir = context.getDir("dortarix", 0)
        val certDirectory = File(dir, "3DS2/certs/")

        if (!certDirectory.exists()) {
            certDirectory.mkdirs()
        }

        // New bundles are written here first, so an interrupted write leaves the main file intact
        // and the next call's loadCertificates can promote the temp file.
        val tempFile = File(
            certDirectory,
            "Temp_Certificates.json"
        )
        val certificateFile = File(certDirectory, "Certificates.json")

        // Stays null when no saved bundle can be read, and then the request carries no
        // if-modified-since header.
        var modifiedAt: String? = null
        // The saved keys are applied before the network call, so DsKeyStore holds them even if the
        // fetch later fails or times out.
        loadCertificates(certificateFile, tempFile)?.let {
            applyCertificates(it)

            modifiedAt = it.optString("modified-at")
        }

        // A 304, any other non-200 code, or a network or parse error all come back as null and are
        // reported as API_RESPONSE_NULL.
        val certJson = fetchCertificateJson(url, modifiedAt)

        if (certJson == null) {
            emitState(API_RESPONSE_NULL, isFetching)
        } else {
            // optString yields an empty string, never null, for a missing key, so absent fields
            // flow into the checks below as "".
            val signature = certJson.optString("signature")
            val modifiedAtStr = certJson.optString("modified-at")

            val certificates = certJson.optString("certs")
            // certs is JSON carried as a string, and the signature covers that exact text, so it
            // is verified before being parsed.
            if (certificates != "") {
                if (verifySignature(certificates, signature)) {
                    tracker.trackLifecycle(
                        "trident",
                        "info",
                        "certificate_rotation",
                        JSONObject().apply {
                            put("Signature Verification of Certificate", "Verified")
                        }
                    )

                    // version is copied in before applyCertificates because that method logs it.
                    // The modified-at stamp is added afterwards, and this object is what gets
                    // saved.
                    JSONObject(certificates).apply {
                        put("version", certJson.optString("version"))
                        applyCertificates(this)
                        put("modified-at", modifiedAtStr)
                    }.let {
                        // Opening the stream creates or truncates the temp file; the queued task
                        // then owns the stream and closes it through use.
                        val tempFileStream = withContext(Dispatchers.IO) { FileOutputStream(tempFile) }
                        launch(dispatcher) {
                            try {
                                val content = it.toString().toByteArray()
                                tempFileStream.use { stream -> stream.write(content) }

                                // renameTo's handling of an existing target differs between
                                // platforms, so the old file is removed first. renameTo reports
                                // failure by its return value, not by throwing, so only thrown
                                // exceptions lead to WRITE_FAILED.
                                if (certificateFile.exists()) {
                                    certificateFile.delete()
                                }
                                tempFile.renameTo(certificateFile)

                                emitState(RENEWED, isFetching)
                            } catch (e: Exception) {
                                tracker.trackException(
                                    "lifecycle",
                                    "trident",
                                    "cert_rotation_exception",
                                    "Exception while writing to temp file/renaming temp file",
                                    e
                                )

                                emitState(WRITE_FAILED, isFetching)
                            }
                        }
                    }
                } else {
                    tracker.trackLifecycle(
                        "trident",
                        "info",
                        "certificate_rotation",
                        JSONObject().apply {
                            put("Signature Verification of Certificate", "Failed")
                        }
                    )
                    emitState(VERIFICATION_FAILED, isFetching)
                }
            } else {
                tracker.trackLifecycle(
                    "trident",
                    "info",
                    "certificate_rotation",
                    JSONObject().apply {
                        put("Certificate content", "Empty")
                    }
                )
                emitState(EMPTY_CERTIFICATE, isFetching)
            }
        }
    }

    /**
     * Each CardNetwork enum name is looked up as a key. For example, a bundle holding only one
     * network's entry makes one updateDsKey call and logs one event, and other networks stay as
     * they were. The version is logged only when DsKeyStore reports an update.
     */
    private fun applyCertificates(json: JSONObject) {
        CardNetwork.values().forEach { network ->
            val dsCertificateDetails = json.optJSONObject(network.name)
            if (dsCertificateDetails != null) {
                val isCertUpdated = DsKeyStore.updateDsKey(network, dsCertificateDetails)

                val properties = JSONObject()
                properties.put("${network.name} certificate updated", isCertUpdated)
                if (isCertUpdated) {
                    properties.put("Certificate version", json.optString("version"))
                }
                tracker.trackLifecycle(
                    "trident",
                    "info",
                    "certificate_rotation",
                    properties
                )
            }
        }
    }

    /**
     * A temp file that parses is taken as the newer bundle left by an interrupted write: it is
     * returned and queued to replace the main file. One that does not parse is queued for
     * deletion, and the main file is read instead. Returns null when neither yields JSON.
     */
    private fun CoroutineScope.loadCertificates(certificateFile: File, tempFile: File): JSONObject? {
        if (tempFile.exists()) {
            readCertificateFile(tempFile)?.let { certificateJson ->
                launch(dispatcher) {
                    try {
                        certificateFile.delete()
                        tempFile.renameTo(certificateFile)
                    } catch (e: Exception) {
                        tracker.trackException(
                            "lifecycle",
                            "trident",
                            "cert_rotation_exception",
                            "Exception while deleting/renaming file",
                            e
                        )
                    }
                }

                // let is inline, so this return leaves loadCertificates itself; the ?: branch runs
                // only when the temp file read gave null.
                return certificateJson
            } ?: launch(dispatcher) {
                try {
                    tempFile.delete()
                } catch (e: Exception) {
                    tracker.trackException(
                        "lifecycle",
                        "trident",
                        "cert_rotation_exception",
                        "Exception while deleting temp file",
                        e
                    )
                }
            }
        }

        // Reached when there is no temp file or it could not be parsed.
        return readCertificateFile(certificateFile)
    }

    private fun readCertificateFile(certFile: File): JSONObject? {
        return try {
            // A missing file has length 0, and FileInputStream then throws, which is caught here.
            // An empty file fails in the JSONObject constructor. Both cases yield null.
            val buffer = ByteArray(certFile.length().toInt())
            FileInputStream(certFile).use { it.read(buffer) }
            JSONObject(String(buffer))
        } catch (e: Exception) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "Exception while reading file content ${certFile.name}",
                e
            )
            null
        }
    }

    private fun fetchCertificateJson(certificateUrl: String, modifiedAt: String?): JSONObject? {
        return try {
            // The time is taken before the request and saved as the bundle's modified-at, so the
            // next call sends this device time as if-modified-since. Day and month names follow
            // the default locale, and the zone is fixed to GMT.
            val httpDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.getDefault())
            httpDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val modifiedDateAfterFormat = "${httpDateFormat.format(Date(System.currentTimeMillis()))}" + " GMT"

            val url = URL(certificateUrl)
            val connection = url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"

            // Skipped for null or empty, so a first run, or a saved bundle without modified-at,
            // requests unconditionally.
            if (!modifiedAt.isNullOrEmpty()) {
                connection.setRequestProperty("if-modified-since", modifiedAt)
            }

            connection.connect()

            val responseCode = connection.responseCode

            tracker.trackAction(
                "system",
                "info",
                "certificate_rotation",
                JSONObject().apply {
                    put("API response code ", responseCode)
                }
            )
            // Only a 200 reply has its body read; every other code returns null without reading
            // it.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val response = StringBuilder()
                val input = BufferedReader(
                    InputStreamReader(connection.inputStream)
                )
                // readLine strips line terminators, so the lines are joined with nothing between
                // them before parsing.
                var inputLine = input.readLine()
                while (inputLine != null) {
                    response.append(inputLine)
                    inputLine = input.readLine()
                }
                input.close()
                JSONObject(response.toString()).apply certificateJson@{
                    tracker.trackAction(
                        "system",
                        "info",
                        "certificate_rotation",
                        JSONObject().apply {
                            put("Certificate Content ", this@certificateJson)
                        }
                    )
                    // Replaces any modified-at field in the body with the local timestamp built
                    // above.
                    put("modified-at", modifiedDateAfterFormat)
                }
            } else {
                null
            }
        } catch (e: SSLHandshakeException) {
            // SSLHandshakeException and SocketTimeoutException both extend IOException, so they
            // must be caught before the IOException clause to get their own messages. Every clause
            // logs and returns null.
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "SSLHandshakeException while fetching certificate",
                e
            )
            null
        } catch (e: SocketTimeoutException) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "SocketTimeoutException while fetching certificate",
                e
            )
            null
        } catch (e: IOException) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "IOException while fetching certificate",
                e
            )
            null
        } catch (e: Exception) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "Exception while fetching certificate",
                e
            )
            null
        }
    }

    /**
     * Checks a SHA256withRSA signature over the UTF-8 bytes of the certs text, using the embedded
     * public key. Any exception, including IllegalArgumentException from bad base64 in
     * Base64.decode, ends as false, so callers see only true or false.
     */
    private fun verifySignature(certificates: String, signature: String): Boolean {
        return try {
            // Base64 of an X.509 SubjectPublicKeyInfo structure, the form X509EncodedKeySpec
            // takes; it is decoded with NO_WRAP.
            val base64Key =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCng5Fq2Yv6wvmPeklMaBG2O1hBjVevmuuBqWx4CqSN9tN1TMUtpfe1rsjtoS6Wr+qsrCcGxDGTD7iQw4MASijkwrmPbh3dPRprh5QmL0mmWZJ05A3YWPvB3tWxC0AkhtVQvQ9Z56NfDyxe4QoAVHZs/swgmGToToXWE4UinBZ78QIDAQAB"
            val key: PublicKey
            val keySpec = X509EncodedKeySpec(Base64.decode(base64Key, Base64.NO_WRAP))
            key = KeyFactory.getInstance("RSA").generatePublic(keySpec)

            val signatureVerifier = Signature.getInstance("SHA256withRSA")
            signatureVerifier.initVerify(key)

            signatureVerifier.update(certificates.toByteArray())

            // verify returns false for a well-formed signature that does not match. It throws
            // SignatureException for a malformed one, and the catch below turns that into false as
            // well.
            signatureVerifier.verify(Base64.decode(signature, Base64.NO_WRAP))
        } catch (e: ClassNotFoundException) {
            // Each clause differs only in the logged message and returns false, so the order
            // matters only for which message is recorded.
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "ClassNotFoundException while verifying Signature",
                e
            )
            false
        } catch (e: NoSuchAlgorithmException) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "NoSuchAlgorithmException while verifying Signature",
                e
            )
            false
        } catch (e: InvalidKeyException) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "InvalidKeyException while verifying Signature",
                e
            )
            false
        } catch (e: SignatureException) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "SignatureException while verifying Signature",
                e
            )
            false
        } catch (e: Exception) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "cert_rotation_exception",
                "Exception while verifying Signature",
                e
            )
            false
        }
    }
}
