package `in`.dortarix.trident.data

import androidx.annotation.Keep

/** How much a device warning weighs against trusting the device. */
@Keep
enum class DeviceSeverity {
    MEDIUM,
    HIGH,
}
