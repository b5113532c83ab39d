package `in`.dortarix.trident.core

import android.bluetooth.BluetoothAdapter

internal class BluetoothEnabledProvider(
    private val adapter: BluetoothAdapter?
) : () -> String? {
    /**
     * Gives "true" or "false", or null when the device has no Bluetooth adapter.
     */
    override fun invoke(): String? = adapter?.isEnabled?.toString()
}
