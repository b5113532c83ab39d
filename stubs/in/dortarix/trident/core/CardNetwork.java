// Stand-in for the dortarix Trident 3-D Secure SDK's card networks (in.dortarix.trident.core.CardNetwork),
// which no Maven registry serves: the networks whose directory server keys the SDK holds.
package in.dortarix.trident.core;

public enum CardNetwork {
    MASTERCARD,
    VISA
}
