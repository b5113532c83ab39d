/*
 * Two logging entry points, each taking its parameters as a JSONObject.
 */
package in.dortarix.trident.core;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public interface Logger {

    void track(JSONObject params);

    void addLogToPersistedQueue(JSONObject params);
}
