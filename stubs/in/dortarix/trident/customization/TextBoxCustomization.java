// Stand-in for the dortarix Trident 3-D Secure SDK's OTP text box style (in.dortarix.trident.customization.TextBoxCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * Colours are "#RRGGBB" strings; widths and radius in dp, the font size in sp.
 */
public class TextBoxCustomization {

    private boolean useBoxedLayout = true;
    private String borderColor = "#9E9E9E";
    private double borderWidth = 1.0;
    private double cornerRadius = 4.0;
    private String focusedColor = "#1565C0";
    private String textColor = "#212121";
    private int textFontSize = 16;
    private String hintTextColor = "#9E9E9E";
    private boolean useNumericInputField = true;
    private FontStyle textFontStyle = FontStyle.REGULAR;

    public boolean getUseBoxedLayout() {
        return useBoxedLayout;
    }

    public void setUseBoxedLayout(boolean useBoxedLayout) {
        this.useBoxedLayout = useBoxedLayout;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public double getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(double borderWidth) {
        this.borderWidth = borderWidth;
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public String getFocusedColor() {
        return focusedColor;
    }

    public void setFocusedColor(String focusedColor) {
        this.focusedColor = focusedColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public String getHintTextColor() {
        return hintTextColor;
    }

    public void setHintTextColor(String hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public boolean getUseNumericInputField() {
        return useNumericInputField;
    }

    public void setUseNumericInputField(boolean useNumericInputField) {
        this.useNumericInputField = useNumericInputField;
    }

    public FontStyle getTextFontStyle() {
        return textFontStyle;
    }

    public void setTextFontStyle(FontStyle textFontStyle) {
        this.textFontStyle = textFontStyle;
    }
}
