package `in`.dortarix.trident.core

import android.os.Environment
import android.os.StatFs

internal object TotalStorageBytesProvider {
    /**
     * The size of the data partition in bytes, as decimal text.
     */
    val instance: () -> String = { StatFs(Environment.getDataDirectory().absolutePath).totalBytes.toString() }
}
