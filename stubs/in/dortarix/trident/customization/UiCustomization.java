// Stand-in for the dortarix Trident 3-D Secure SDK's screen customization (in.dortarix.trident.customization.UiCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

/**
 * A new instance holds the defaults of every part; paddings are in dp.
 */
public class UiCustomization {

    private FontCustomization fontCustomization = new FontCustomization(IFont.SystemFont, IFont.SystemFont, IFont.SystemFont);
    private ToolbarCustomization toolbarCustomization = new ToolbarCustomization();
    private ButtonCustomization submitButtonCustomization = new ButtonCustomization();
    private ButtonCustomization resendButtonCustomization = new ButtonCustomization();
    private LabelCustomization labelCustomization = new LabelCustomization();
    private TextBoxCustomization textBoxCustomization = new TextBoxCustomization();
    private OTPSheetCustomization otpSheetCustomization = new OTPSheetCustomization();
    private CancelDialogCustomization cancelDialogCustomization = new CancelDialogCustomization();
    private LoaderCustomization loaderCustomization = new LoaderCustomization();
    private int screenHorizontalPadding = 16;
    private int screenVerticalPadding = 16;
    private boolean showExpandableInfoTexts = true;
    private boolean showJpBrandingFooter = false;

    public FontCustomization getFontCustomization() {
        return fontCustomization;
    }

    public void setFontCustomization(FontCustomization fontCustomization) {
        this.fontCustomization = fontCustomization;
    }

    public ToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }

    public ButtonCustomization getSubmitButtonCustomization() {
        return submitButtonCustomization;
    }

    public void setSubmitButtonCustomization(ButtonCustomization submitButtonCustomization) {
        this.submitButtonCustomization = submitButtonCustomization;
    }

    public ButtonCustomization getResendButtonCustomization() {
        return resendButtonCustomization;
    }

    public void setResendButtonCustomization(ButtonCustomization resendButtonCustomization) {
        this.resendButtonCustomization = resendButtonCustomization;
    }

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public TextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }

    public OTPSheetCustomization getOtpSheetCustomization() {
        return otpSheetCustomization;
    }

    public void setOtpSheetCustomization(OTPSheetCustomization otpSheetCustomization) {
        this.otpSheetCustomization = otpSheetCustomization;
    }

    public CancelDialogCustomization getCancelDialogCustomization() {
        return cancelDialogCustomization;
    }

    public void setCancelDialogCustomization(CancelDialogCustomization cancelDialogCustomization) {
        this.cancelDialogCustomization = cancelDialogCustomization;
    }

    public LoaderCustomization getLoaderCustomization() {
        return loaderCustomization;
    }

    public void setLoaderCustomization(LoaderCustomization loaderCustomization) {
        this.loaderCustomization = loaderCustomization;
    }

    public int getScreenHorizontalPadding() {
        return screenHorizontalPadding;
    }

    public void setScreenHorizontalPadding(int screenHorizontalPadding) {
        this.screenHorizontalPadding = screenHorizontalPadding;
    }

    public int getScreenVerticalPadding() {
        return screenVerticalPadding;
    }

    public void setScreenVerticalPadding(int screenVerticalPadding) {
        this.screenVerticalPadding = screenVerticalPadding;
    }

    public boolean getShowExpandableInfoTexts() {
        return showExpandableInfoTexts;
    }

    public void setShowExpandableInfoTexts(boolean showExpandableInfoTexts) {
        this.showExpandableInfoTexts = showExpandableInfoTexts;
    }

    public boolean getShowJpBrandingFooter() {
        return showJpBrandingFooter;
    }

    public void setShowJpBrandingFooter(boolean showJpBrandingFooter) {
        this.showJpBrandingFooter = showJpBrandingFooter;
    }
}
