/*
 * Adapts the 3DS2 SDK's file needs to the host's file provider: reads add the bridge's Android
 * context, and renewals forward endpoint, file name and expectedMd5 unchanged.
 */
package `in`.dortarix.hypertrident

import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.trident.core.FileHelper

internal class TridentFileHelper(private val bridgeComponents: BridgeComponents) : FileHelper {

  override fun readFromFile(fileName: String): String {
    return bridgeComponents.fileProviderInterface
      .readFromFile(bridgeComponents.context, fileName)
  }

  override fun renewFile(endpoint: String, fileName: String, expectedMd5: Long) {
    bridgeComponents.fileProviderInterface
      .renewFile(endpoint, fileName, expectedMd5)
  }

}
