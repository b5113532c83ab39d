/*
 * Runs one runtime-permission request, chosen by the launching intent's "requestCode" extra, and
 * reports the outcome over the event bus before it finishes. onCreate sends the code to a request
 * method, which passes a request code to requestPermissions so that onRequestPermissionsResult can
 * branch on it. Code 12 also requests with code 11, so both share the location result branch. That
 * branch fills the shared PermissionRestaurant singleton with granted and denied-forever flags and
 * posts it. The other branches post their code as an Int on success, or show a toast on failure,
 * and code 22 also posts -22. Every result path ends in finish().
 */
package com.seltafen.zenvovio.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R

class PermissionActivity : Activity() {

    private val tag: String = PermissionActivity::class.java.simpleName
    private var transactionId: Long = 0

    /**
     * Asks for fine location under request code 11, so the answer lands in the 11 branch of
     * onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    11
            )
        }
    }

    /**
     * Asks again only when the system would not show a rationale. If a rationale is due, or the
     * device is below API 23 (M), the screen closes without asking.
     */
    private fun requestFineLocationOrExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    11
            )
        } else {
            closeScreen()
        }
    }

    private fun handleCallPermission() {

    }

    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    9876
            )
        }
    }

    /**
     * The grant results come back in this array's order: index 0 is storage and index 1 is camera,
     * which is what the 33 branch of the result handler reads.
     */
    private fun requestStorageAndCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ),
                    33
            )
        }
    }

    /**
     * If no rationale is due, this sends the request and returns, so the screen stays open for the
     * result callback. Otherwise it shows the error toast and closes. Below API 23 (M) it closes
     * straight away.
     */
    private fun requestPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        55
                )
                return
            } else {
                MessageUtils.showToastWithDuration(this, this.getString(R.string.err_phone_state_permission), Toast.LENGTH_LONG)
            }
        }
        closeScreen()
    }

    private fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which reaches the else branch and closes the screen.
        val requestCode = intent.getIntExtra(
                "requestCode",
                0
        )
        transactionId = intent.getLongExtra("transactionId", 0L)
        when (requestCode) {
            11 -> requestLocationPermission()
            12 -> requestFineLocationOrExit()
            22 -> handleCallPermission()
            9876 -> requestCameraPermission()
            33 -> requestStorageAndCameraPermissions()
            55 -> requestPhoneStatePermission()
            44 -> closeScreen()
            else -> closeScreen()
        }
        AppLog.logInfo(tag, "onCreate")
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Each branch only reports the result. The activity finishes after the when block for
        // every request code, including ones not listed.
        when (requestCode) {
            11 -> {
                var hasPermission = false
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true
                }
                val restaurant = PermissionRestaurant.getInstance()
                // The rationale check runs first because, right after a denial that can be asked
                // again, shouldShowRequestPermissionRationale returns true. After a grant it
                // returns false, so a grant still reaches the next branch. A denial with no
                // rationale due is treated as denied forever.
                if (permissions.size > 0 && ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permissions[0]
                    )
                ) {
                    AppLog.logInfo("LOCATION_PERMISSION", "permission declined")
                    restaurant.isPermissionGranted = false
                    restaurant.isPermissionDeniedForEver = false
                } else if (hasPermission) {
                    AppLog.logInfo("LOCATION_PERMISSION", "permission granted")
                    restaurant.isPermissionGranted = true
                    restaurant.isPermissionDeniedForEver = false
                } else {
                    AppLog.logInfo("LOCATION_PERMISSION", "permission denied forever")
                    restaurant.isPermissionGranted = false
                    restaurant.isPermissionDeniedForEver = true
                }

                // Subscribers receive the same singleton instance, so they read the flags that
                // were just set.
                BusProvider.bus.post(restaurant)
            }
            22 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BusProvider.bus.post(22)
            } else {
                BusProvider.bus.post(-22)
                MessageUtils.showToastWithDuration(this, this.getString(R.string.err_call_permission), Toast.LENGTH_LONG)
            }

            9876 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    BusProvider.bus.post(9876)

                } else {
                    MessageUtils.showToastWithDuration(this, this.getString(R.string.err_camera_storage_permission), Toast.LENGTH_LONG)
                }
            }

            33 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    BusProvider.bus.post(33)

                } else {
                    MessageUtils.showToastWithDuration(this, this.getString(R.string.err_camera_storage_permission), Toast.LENGTH_LONG)
                }
            }

            55 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    BusProvider.bus.post(55)

                } else {
                    MessageUtils.showToastWithDuration(this, this.getString(R.string.err_phone_state_permission), Toast.LENGTH_LONG)
                }
            }

            44 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    BusProvider.bus.post(44)

                } else {
                    MessageUtils.showToastWithDuration(this, this.getString(R.string.err_contact_permission), Toast.LENGTH_LONG)
                }
            }
        }
        finish()
    }
}
