// Stand-in for the dortarix HyperSDK's 3-D Secure bridge type (in.dortarix.hyper.bridge.ThreeDS2Bridge),
// which no Maven registry serves.
package in.dortarix.hyper.bridge;

public interface ThreeDS2Bridge {

    String getThreeDS2SdkName();
}
