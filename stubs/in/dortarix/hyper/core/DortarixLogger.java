// Stand-in for the dortarix HyperSDK's logger (in.dortarix.hyper.core.DortarixLogger), which no Maven
// registry serves: debug lines go to the Android log.
package in.dortarix.hyper.core;

import android.util.Log;

public final class DortarixLogger {

    private DortarixLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
