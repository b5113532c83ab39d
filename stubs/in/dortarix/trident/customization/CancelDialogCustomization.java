// Stand-in for the dortarix Trident 3-D Secure SDK's cancel dialog style (in.dortarix.trident.customization.CancelDialogCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * dimAmount is how far the screen behind the dialog is darkened, from 0 to 1.
 */
public class CancelDialogCustomization {

    private String headerText = "Cancel payment?";
    private String contentText = "Your payment is not complete. Do you want to leave?";
    private String exitButtonText = "Yes, cancel";
    private String continueButtonText = "Continue payment";
    private TextCustomization headerTextCustomization = text("#212121", 18, FontStyle.BOLD);
    private TextCustomization contentTextCustomization = text("#424242", 14, FontStyle.REGULAR);
    private ButtonCustomization exitButtonCustomization = new ButtonCustomization();
    private ButtonCustomization continueButtonCustomization = new ButtonCustomization();
    private float dimAmount = 0.4f;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getExitButtonText() {
        return exitButtonText;
    }

    public void setExitButtonText(String exitButtonText) {
        this.exitButtonText = exitButtonText;
    }

    public String getContinueButtonText() {
        return continueButtonText;
    }

    public void setContinueButtonText(String continueButtonText) {
        this.continueButtonText = continueButtonText;
    }

    public TextCustomization getHeaderTextCustomization() {
        return headerTextCustomization;
    }

    public void setHeaderTextCustomization(TextCustomization headerTextCustomization) {
        this.headerTextCustomization = headerTextCustomization;
    }

    public TextCustomization getContentTextCustomization() {
        return contentTextCustomization;
    }

    public void setContentTextCustomization(TextCustomization contentTextCustomization) {
        this.contentTextCustomization = contentTextCustomization;
    }

    public ButtonCustomization getExitButtonCustomization() {
        return exitButtonCustomization;
    }

    public void setExitButtonCustomization(ButtonCustomization exitButtonCustomization) {
        this.exitButtonCustomization = exitButtonCustomization;
    }

    public ButtonCustomization getContinueButtonCustomization() {
        return continueButtonCustomization;
    }

    public void setContinueButtonCustomization(ButtonCustomization continueButtonCustomization) {
        this.continueButtonCustomization = continueButtonCustomization;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    private static TextCustomization text(String color, int fontSize, FontStyle fontStyle) {
        TextCustomization customization = new TextCustomization();
        customization.setColor(color);
        customization.setFontSize(fontSize);
        customization.setFontStyle(fontStyle);
        return customization;
    }
}
