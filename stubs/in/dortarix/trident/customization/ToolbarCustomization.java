// Stand-in for the dortarix Trident 3-D Secure SDK's challenge screen toolbar style (in.dortarix.trident.customization.ToolbarCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * A null status bar colour takes the background colour.
 */
public class ToolbarCustomization {

    private String statusBarColor = null;
    private String backgroundColor = "#FFFFFF";
    private String headerText = "Secure Checkout";
    private String textColor = "#212121";
    private String buttonText = "Cancel";
    private String iconBackgroundColor = "#EEEEEE";
    private boolean useCloseIcon = true;
    private int textFontSize = 16;
    private FontStyle textFontStyle = FontStyle.SEMI_BOLD;

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public void setIconBackgroundColor(String iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

    public boolean getUseCloseIcon() {
        return useCloseIcon;
    }

    public void setUseCloseIcon(boolean useCloseIcon) {
        this.useCloseIcon = useCloseIcon;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public FontStyle getTextFontStyle() {
        return textFontStyle;
    }

    public void setTextFontStyle(FontStyle textFontStyle) {
        this.textFontStyle = textFontStyle;
    }
}
