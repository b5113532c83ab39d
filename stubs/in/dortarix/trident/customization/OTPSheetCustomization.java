// Stand-in for the dortarix Trident 3-D Secure SDK's OTP sheet style (in.dortarix.trident.customization.OTPSheetCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * dimAmount is how far the screen behind the sheet is darkened, from 0 to 1.
 */
public class OTPSheetCustomization {

    private TextCustomization headerText = text("#212121", 18, FontStyle.BOLD);
    private TextCustomization subText = text("#808080", 14, FontStyle.REGULAR);
    private TextCustomization otpText = text("#212121", 18, FontStyle.SEMI_BOLD);
    private TextCustomization otpHint = text("#9E9E9E", 18, FontStyle.REGULAR);
    private TextCustomization resendInactiveText = text("#9E9E9E", 14, FontStyle.REGULAR);
    private TextCustomization resendActiveText = text("#1565C0", 14, FontStyle.SEMI_BOLD);
    private TextCustomization resendTimerText = text("#616161", 14, FontStyle.REGULAR);
    private TextCustomization stopSubmitText = text("#C62828", 14, FontStyle.REGULAR);
    private TextCustomization snackBarText = text("#FFFFFF", 14, FontStyle.REGULAR);
    private ButtonCustomization submitButton = new ButtonCustomization();
    private float dimAmount = 0.4f;

    public TextCustomization getHeaderText() {
        return headerText;
    }

    public void setHeaderText(TextCustomization headerText) {
        this.headerText = headerText;
    }

    public TextCustomization getSubText() {
        return subText;
    }

    public void setSubText(TextCustomization subText) {
        this.subText = subText;
    }

    public TextCustomization getOtpText() {
        return otpText;
    }

    public void setOtpText(TextCustomization otpText) {
        this.otpText = otpText;
    }

    public TextCustomization getOtpHint() {
        return otpHint;
    }

    public void setOtpHint(TextCustomization otpHint) {
        this.otpHint = otpHint;
    }

    public TextCustomization getResendInactiveText() {
        return resendInactiveText;
    }

    public void setResendInactiveText(TextCustomization resendInactiveText) {
        this.resendInactiveText = resendInactiveText;
    }

    public TextCustomization getResendActiveText() {
        return resendActiveText;
    }

    public void setResendActiveText(TextCustomization resendActiveText) {
        this.resendActiveText = resendActiveText;
    }

    public TextCustomization getResendTimerText() {
        return resendTimerText;
    }

    public void setResendTimerText(TextCustomization resendTimerText) {
        this.resendTimerText = resendTimerText;
    }

    public TextCustomization getStopSubmitText() {
        return stopSubmitText;
    }

    public void setStopSubmitText(TextCustomization stopSubmitText) {
        this.stopSubmitText = stopSubmitText;
    }

    public TextCustomization getSnackBarText() {
        return snackBarText;
    }

    public void setSnackBarText(TextCustomization snackBarText) {
        this.snackBarText = snackBarText;
    }

    public ButtonCustomization getSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(ButtonCustomization submitButton) {
        this.submitButton = submitButton;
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
