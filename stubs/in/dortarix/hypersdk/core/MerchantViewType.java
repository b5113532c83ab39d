// Stand-in for the dortarix HyperSDK's merchant view slots (in.dortarix.hypersdk.core.MerchantViewType),
// which no Maven registry serves: where a view the merchant supplies is placed in the SDK's screens.
package in.dortarix.hypersdk.core;

public enum MerchantViewType {
    HEADER,
    FOOTER
}
