// Stand-in for the dortarix Trident 3-D Secure SDK's font weights (in.dortarix.trident.customization.FontStyle),
// which no Maven registry serves.
package in.dortarix.trident.customization;

public enum FontStyle {
    REGULAR,
    SEMI_BOLD,
    BOLD
}
