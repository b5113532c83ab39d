package com.seltafen.zenvovio.fragment

/**
 * Actions of the app's in-process (local) broadcasts.
 */
object InternalLinks {
    /**
     * The user went back to the home screen: an open booking detail closes.
     */
    const val HOME = "com.seltafen.zenvovio.HOME"
}
