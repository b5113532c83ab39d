/*
 * Uploads images in the background for WorkManager. doWork reads the upload type and ids from the
 * input data and picks the endpoint and form fields. For each file name in "Images" it loads the
 * file from app storage, recompresses it as JPEG under about 1 MB, and posts it as
 * multipart/form-data with the user's bearer token. It counts responses whose data object has a
 * non-empty id. For bill uploads that count decides a tracked event and the success or failure
 * text of the final notification. The parts of each request are written in order: form fields,
 * then the file part, then the closing boundary.
 */
package com.seltafen.zenvovio.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.min

class ImageUploadWorker(private val context: Context, private val workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private val dashes = "--"
    private val lineBreak = "\r\n"
    /**
     * Every part starts with "--****" and the body ends with "--****--"; the same value must
     * appear in contentType so the server can split the parts.
     */
    private val boundary = "****"
    private val contentType = "multipart/form-data;boundary=$boundary"
    private val fileFieldName = "file"
    /**
     * Compression stops once the JPEG is smaller than this many bytes.
     */
    private val targetSizeBytes = 1024000

    private val logTag = "ImageUploadWorker"

    /**
     * Writes the part headers, a blank line, the raw JPEG bytes and a trailing CRLF, which the
     * next boundary line needs.
     */
    private fun writeFilePart(
        outputStream: DataOutputStream,
        imageData: ByteArray
    ) {
        outputStream.writeBytes(dashes + boundary + lineBreak)
        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + fileFieldName + "\"; "
                + "filename=\"" + "photo.jpg" + "\"" + lineBreak)
        outputStream.writeBytes("Content-Type: image/jpeg;" + lineBreak)
        outputStream.writeBytes(lineBreak)
        val byteArrayInputStream = ByteArrayInputStream(imageData)
        val maxBufferSize = 1024 * 1024
        var bytesAvailable = byteArrayInputStream.available()
        // For an in-memory stream available() is exactly what is left, so a 2.5 MiB image is
        // copied as 1 MiB, 1 MiB and 0.5 MiB. The loop stops when a read of length 0 returns 0,
        // and an empty array writes no bytes.
        var bufferSize = min(bytesAvailable, maxBufferSize)
        val buffer = ByteArray(bufferSize)
        var bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize)
        while (bytesRead > 0) {
            outputStream.write(buffer, 0, bufferSize)
            bytesAvailable = byteArrayInputStream.available()
            bufferSize = min(bytesAvailable, maxBufferSize)
            bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize)
        }
        outputStream.writeBytes(lineBreak)
    }

    /**
     * One text field: boundary line, name header, content type, blank line, then the value and
     * CRLF.
     */
    private fun writeFormField(
        outputStream: DataOutputStream,
        fieldName: String,
        fieldValue: String
    ) {
        outputStream.writeBytes(dashes + boundary + lineBreak)
        outputStream.writeBytes("Content-Disposition: form-data; name=\"$fieldName\"$lineBreak")
        outputStream.writeBytes("Content-Type: text/plain; charset=UTF-8$lineBreak")
        outputStream.writeBytes(lineBreak)
        outputStream.writeBytes(fieldValue + lineBreak)
    }

    // Lowers the JPEG quality in steps of 5 until the image is smaller than targetSizeBytes
    private fun compressToTarget(bitmap: Bitmap): ByteArray {
        var outputStream = ByteArrayOutputStream()
        var streamLength = targetSizeBytes
        // The quality drops by 5 before each pass, so the first pass uses 100. The passes run 100,
        // 95, … down to 5 at most, 20 in all.
        var count = 105
        var byteArray = byteArrayOf()
        // streamLength starts at the target, so at least one pass runs. If even quality 5 stays
        // too large, its bytes are returned anyway. Example: 100 gives 1.5 MB, 95 gives 1.1 MB, 90
        // gives 0.9 MB, and the 90-quality bytes are returned.
        while (streamLength >= targetSizeBytes && count > 5) {
            try {
                outputStream.flush()
                outputStream.reset()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            count -= 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, count, outputStream)
            byteArray = outputStream.toByteArray()
            streamLength = byteArray.size
            AppLog.logInfo(logTag, "Quality: $count")
            AppLog.logInfo(
                logTag, "Size: $streamLength"
            )
        }
        return byteArray
    }

    private fun readCompressedFile(fileName: String): ByteArray {
        // The name is resolved in the app's private files directory; a missing file throws
        // FileNotFoundException, which nothing in doWork catches.
        val fileInputStream = applicationContext.openFileInput(fileName)
        val bitmap = ProfileImageManager.readBitmap(fileInputStream)
        return compressToTarget(bitmap)
    }

    private fun showNotification(builder: NotificationCompat.Builder) {
        // Based on the current time, so successive uploads get separate notifications instead of
        // replacing one another; the modulo keeps the id inside Int range.
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.notify(
            notificationId, builder.build()
        )
    }

    private fun readResponse(conn: HttpURLConnection): String {
        val sb = StringBuilder()
        // Getting inputStream throws for HTTP error statuses before the try below; postMultipart
        // catches that and returns an empty string.
        val `is` = BufferedInputStream(conn.inputStream)
        try {
            val inputStreamReader = InputStreamReader(`is`)
            val bufferedReader =
                BufferedReader(inputStreamReader)
            var inputLine = ""
            // Each line gets a newline appended, so the text ends with one; a read error keeps the
            // lines read so far.
            while (bufferedReader.readLine()?.also {
                    inputLine = it
                } != null) sb.append(inputLine).append("\n")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            `is`.close()
        }
        return sb.toString()
    }

    /**
     * Only bill uploads build an explicit intent, which opens the points history screen. The other
     * types pass a null intent and differ in notification_type and in whether "type" is set.
     */
    private fun notifyUploadResult(type: Int, title: String, body: String, data: String) {
        val bundle = Bundle()
        var intent: Intent? = null
        if (type == KeyConstants.ImageUploadType.RESTAURANT_IMAGE.get()) {
            bundle.putString("id", data)
            bundle.putBoolean("type", true)
            bundle.putInt("notification_type", 2)
        } else if (type == KeyConstants.ImageUploadType.BILL_IMAGE.get()) {
            bundle.putString("actionUrl", data)
            bundle.putBoolean("type", true)
            bundle.putInt("notification_type", 12)
            bundle.putString("title", context.getString(R.string.points_history))
            bundle.putString("url", EDUrl.pointsUrl())
            intent = Intent(context, GenericActivity::class.java)
            intent.putExtra("bundle", bundle)
            intent.putExtra("fragment", GenericActivity.AttachFragment.POINTS_HISTORY_FRAGMENT.fragmentName)
            intent.putExtra("animator", true)
        } else {
            bundle.putString("id", data)
            bundle.putInt("notification_type", 7)
        }
        val notification =
            AppUtils.buildNotification(applicationContext, bundle, body, title, intent)
        showNotification(notification)
    }

    private fun postMultipart(
        imageData: ByteArray,
        url: String,
        mPostFields: Map<String, String>?
    ): String {
        val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        var response = ""
        conn.useCaches = false
        conn.doOutput = true
        conn.requestMethod = "POST"
        conn.setRequestProperty("Connection", "Keep-Alive")
        conn.setRequestProperty("Cache-Control", "no-cache")
        conn.setRequestProperty("Content-Type", contentType)
        conn.setRequestProperty(
            "Screen-Width",
            "" + AppUtils.getDisplayMetrics().widthPixels
        )
        conn.setRequestProperty("Authorization", "Bearer " + SharedPref.getAccessToken())
        conn.setRequestProperty("Build", "396")
        conn.setRequestProperty("Medium", "Android")
        // If the body cannot be opened, the connection is closed and "" is returned, which doWork
        // counts as a failed upload.
        val postStream = try {
            DataOutputStream(conn.outputStream)
        } catch (e: IOException) {
            AppLog.logDebug(logTag, e.message)
            conn.disconnect()
            return response
        }
        try {
            // Fields go before the file part; a null or empty map sends only the file.
            if (mPostFields != null && mPostFields.isNotEmpty()) {
                for ((key, value) in mPostFields) {
                    writeFormField(postStream, key, value)
                }
            }

            writeFilePart(postStream, imageData)
            postStream.writeBytes(dashes + boundary + dashes + lineBreak)
        } catch (e: Exception) {
            AppLog.logDebug(logTag, e.message)
        } finally {
            postStream.flush()
            postStream.close()
        }
        try {
            response = readResponse(conn)
            AppLog.logInfo(
                ImageUploadWorker::class.java.simpleName,
                response,
            )
        } catch (e: Exception) {
            AppLog.logDebug(logTag, e.message)
        } finally {
            conn.disconnect()
        }
        return response
    }

    override fun doWork(): Result {
        val data = workerParams.inputData
        AppLog.logInfo(logTag, data.keyValueMap.toString())
        // 0 when the key is absent, which falls to the else branch with no form fields.
        val type = data.getInt("Image Type", 0)
        var url = ""
        val caption = data.getString("Caption")
        val restaurantId = data.getString("Restaurant ID")
        val bookingId = data.getString("Booking ID")
        val pax = data.getString("Pax")
        var amount: String? = null
        // Amount is read only when it was stored as a String; a number under that key is ignored.
        if (data.hasKeyWithValueOfType("Amount", String::class.java)) {
            amount = data.getString("Amount")
        }

        val params = when {
            type == KeyConstants.ImageUploadType.RESTAURANT_IMAGE.get() -> {
                url = EDUrl.userGalleryUrl()
                buildRestaurantParams(caption, restaurantId)
            }

            type == KeyConstants.ImageUploadType.BILL_IMAGE.get() -> {
                url = EDUrl.billUploadUrl(bookingId)
                buildBillParams(pax, amount)
            }

            type == KeyConstants.ImageUploadType.REVIEW_IMAGE.get() -> {
                // Review uploads send only the count field added in the loop below.
                val map = HashMap<String, String>(1)
                url = EDUrl.reviewGalleryUrl(
                    data.getInt("submission_id", 0).toString()
                )
                map
            }

            else -> null
        }


        AppLog.logInfo(logTag, url)
        val imageUrls = data.getStringArray("Images")
        var wasUploaded = 0
        imageUrls?.forEach {
            // The same map is reused for every image, so each request carries the same total image
            // count, not a per-image index.
            if (null != params) params["count"] =
                data.getStringArray("Images")?.size.toString()
            val response = postMultipart(
                readCompressedFile(it), url, params
            )
            AppLog.logInfo(logTag, "Response: $response")
            // An image counts as uploaded only if the reply is JSON with a data object whose id is
            // non-empty; unparsable replies are logged and counted as failures.
            try {
                val responseJson = JSONObject(response)
                if (responseJson.has("data")) {
                    val img = responseJson.optJSONObject("data")
                    if (null != img && !StringUtils.isNullOrEmpty(img.optString("id"))) wasUploaded++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var title = "Images uploaded successfully"
        var body = "Complete"
        try {
            if (type == KeyConstants.ImageUploadType.BILL_IMAGE.get()) {
                // One accepted bill image is enough for the success path; the failure path clears
                // the stored booking id, as every non-bill type does.
                if (wasUploaded > 0) {
                    val values = HashMap<String, String>()
                    values["Source"] =
                        applicationContext.getString(R.string.booking_detail)
                    values["Status"] = "Success"
                    if (pax != null) values["Pax"] = pax
                    TrackingUtils.Builder()
                        .setContext(applicationContext)
                        .track(applicationContext.getString(R.string.event_bill_upload), values)
                    title = "Congrats, EazyPoints credited!"
                    body =
                        "Your booking is complete via bill upload. Tap here to see your EazyPoints balance."
                    SharedPref.setHomeBillUpload(true)
                } else {
                    val values = HashMap<String, String>()
                    values["Source"] =
                        applicationContext.getString(R.string.booking_detail)
                    if (pax != null) values["Pax"] = pax
                    values["Status"] = "Fail"
                    TrackingUtils.Builder()
                        .setContext(applicationContext)
                        .track(applicationContext.getString(R.string.event_bill_upload), values)
                    title = "Oops! Bill Upload Failed"
                    body =
                        "It's a bummer for us too. Please upload the bill again to get your EazyPoints."
                    SharedPref.setCurrentUploadBookingId("")
                }
            } else {
                SharedPref.setCurrentUploadBookingId("")
            }
            BusProvider.bus.post(99)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // restaurantId, or "", is the data for every type, including the bill notification's
        // actionUrl.
        notifyUploadResult(type, title, body, restaurantId ?: "")
        // Success is returned even when every upload failed, so WorkManager does not retry;
        // failures show up only in the notification text.
        return Result.success()
    }

    /**
     * Null or empty values are left out, so the server never sees empty caption or restaurant_id
     * fields; the !! cannot fail after the check.
     */
    fun buildRestaurantParams(caption: String?, restaurantId: String?): HashMap<String, String> {
        val params = HashMap<String, String>(1)
        if (!StringUtils.isNullOrEmpty(caption)) params["caption"] = caption!!
        if (!StringUtils.isNullOrEmpty(restaurantId)) params["restaurant_id"] = restaurantId!!
        return params
    }

    fun buildBillParams(pax: String?, billAmount: String?): HashMap<String, String> {
        val params = HashMap<String, String>(1)
        if (!StringUtils.isNullOrEmpty(pax)) params["pax"] = pax!!
        if (!StringUtils.isNullOrEmpty(billAmount)) params["bill_amount"] = billAmount!!
        return params
    }


}
