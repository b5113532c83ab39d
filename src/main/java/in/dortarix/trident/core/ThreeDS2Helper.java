/*
 * Static front for the ThreeDS2Service companion: one call builds a service from an SdkHelper, and
 * two overloads look up a directory server id, either by CardNetwork or by a plain scheme name,
 * passing the argument through unchanged.
 */
package in.dortarix.trident.core;

public abstract class ThreeDS2Helper {

    static {
        // Touches the companion so ThreeDS2Service is initialised together with this class.
        ThreeDS2Service.Companion companion = ThreeDS2Service.Companion;
    }

    public static ThreeDS2Service createService(SdkHelper sdkHelper) {
        return ThreeDS2Service.Companion.createNewInstance(sdkHelper);
    }

    public static String getDirectoryServerIdForNetwork(CardNetwork schemeName) {
        return ThreeDS2Service.Companion.getDirectoryServerId(schemeName);
    }

    public static String getDirectoryServerIdForName(String schemeName) {
        return ThreeDS2Service.Companion.getDirectoryServerId(schemeName);
    }
}
