/*
 * Bundles a Logger and a FileHelper for ThreeDS2Helper.createService to use.
 */
package in.dortarix.trident.core;

import androidx.annotation.Keep;

@Keep
public interface SdkHelper {

    Logger getLogger();

    FileHelper getFileHelper();
}
