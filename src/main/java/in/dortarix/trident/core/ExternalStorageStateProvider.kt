package `in`.dortarix.trident.core

import android.os.Environment

internal object ExternalStorageStateProvider {
    /**
     * The state of the primary shared storage, e.g. "mounted".
     */
    val instance: () -> String = { Environment.getExternalStorageState() }
}
