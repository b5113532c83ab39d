/*
 * Supplies the 3DS2 service with a file helper and a logger, building a fresh wrapper around the
 * same bridge components on each call.
 */
package `in`.dortarix.hypertrident

import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.trident.core.FileHelper
import `in`.dortarix.trident.core.Logger
import `in`.dortarix.trident.core.SdkHelper

internal class ThreeDS2ServiceCallback(
  private val bridgeComponents: BridgeComponents) : SdkHelper {

  override fun getFileHelper(): FileHelper {
    return TridentFileHelper(bridgeComponents)
  }

  override fun getLogger(): Logger {
    return TridentLogger(bridgeComponents)
  }

}
