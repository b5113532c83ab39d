package `in`.dortarix.trident.core

import android.os.Build

internal object DeviceModelInfoProvider {
    /**
     * The model name the device reports, e.g. "Pixel 7".
     */
    val instance: () -> String = { Build.MODEL }
}
