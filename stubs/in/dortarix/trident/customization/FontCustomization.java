// Stand-in for the dortarix Trident 3-D Secure SDK's fonts (in.dortarix.trident.customization.FontCustomization),
// which no Maven registry serves: the font used for each weight.
package in.dortarix.trident.customization;

public class FontCustomization {

    private final IFont regular;
    private final IFont bold;
    private final IFont semiBold;

    public FontCustomization(IFont regular, IFont bold, IFont semiBold) {
        this.regular = regular;
        this.bold = bold;
        this.semiBold = semiBold;
    }

    public IFont getRegular() {
        return regular;
    }

    public IFont getBold() {
        return bold;
    }

    public IFont getSemiBold() {
        return semiBold;
    }
}
