// Stand-in for the dortarix HyperSDK's bridge context (in.dortarix.hyper.core.BridgeComponents), which
// no Maven registry serves: what a JavaScript bridge of the SDK's payment page gets from its host.
package in.dortarix.hyper.core;

import android.app.Activity;
import android.content.Context;

public class BridgeComponents {

    private final Context context;
    private final Activity activity;
    private final CallbackInvoker callbackInvoker;
    private final TrackerInterface trackerInterface;
    private final FileProviderInterface fileProviderInterface;

    public BridgeComponents(Context context, Activity activity, CallbackInvoker callbackInvoker,
                            TrackerInterface trackerInterface, FileProviderInterface fileProviderInterface) {
        this.context = context;
        this.activity = activity;
        this.callbackInvoker = callbackInvoker;
        this.trackerInterface = trackerInterface;
        this.fileProviderInterface = fileProviderInterface;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Null once the page has no activity.
     */
    public Activity getActivity() {
        return activity;
    }

    public CallbackInvoker getCallbackInvoker() {
        return callbackInvoker;
    }

    public TrackerInterface getTrackerInterface() {
        return trackerInterface;
    }

    public FileProviderInterface getFileProviderInterface() {
        return fileProviderInterface;
    }

    /**
     * Hands a result to the page's JavaScript callback of the given name.
     */
    public interface CallbackInvoker {
        void invokeCallbackInDUIWebview(String callback, String data);
    }

    public interface TrackerInterface {
        void addLogToPersistedQueue(org.json.JSONObject logLine);

        void track(org.json.JSONObject logLine);

        void trackAndLogException(String tag, String category, String subCategory, String label,
                                  String description, Throwable throwable);

        void trackApiCalls(String subCategory, String level, String label, Long startTime, Long endTime,
                           Integer statusCode, String request, String method, String message, String response);
    }

    public interface FileProviderInterface {
        String readFromFile(Context context, String fileName);

        void renewFile(String endpoint, String fileName, long expectedMd5);
    }
}
