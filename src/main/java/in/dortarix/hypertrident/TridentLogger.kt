/*
 * Forwards the 3DS2 SDK's JSON log lines to the host tracker, either queued for persistence or
 * tracked directly, passing each object as received.
 */
package `in`.dortarix.hypertrident

import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.trident.core.Logger

import org.json.JSONObject

internal class TridentLogger(private val bridgeComponents: BridgeComponents) : Logger {

  override fun addLogToPersistedQueue(logLine: JSONObject) {
    bridgeComponents.trackerInterface.addLogToPersistedQueue(logLine)
  }

  override fun track(logLine: JSONObject) {
    bridgeComponents.trackerInterface.track(logLine)
  }
}
