// Stand-in for the dortarix Trident 3-D Secure SDK's text style (in.dortarix.trident.customization.TextCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * Colours are "#RRGGBB" strings; sizes are in sp.
 */
public class TextCustomization {

    private String color = "#212121";
    private int fontSize = 14;
    private FontStyle fontStyle = FontStyle.REGULAR;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
