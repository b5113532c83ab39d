// Stand-in for the dortarix Trident 3-D Secure SDK's button style (in.dortarix.trident.customization.ButtonCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * Colours are "#RRGGBB" strings; the corner radius and top margin are in dp, the font size in sp.
 */
public class ButtonCustomization {

    private String backgroundColor = "#1565C0";
    private double cornerRadius = 4.0;
    private String textColor = "#FFFFFF";
    private FontStyle fontStyle = FontStyle.SEMI_BOLD;
    private int fontSize = 14;
    private boolean showCapitalizedText = false;
    private int marginTop = 16;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean getShowCapitalizedText() {
        return showCapitalizedText;
    }

    public void setShowCapitalizedText(boolean showCapitalizedText) {
        this.showCapitalizedText = showCapitalizedText;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
