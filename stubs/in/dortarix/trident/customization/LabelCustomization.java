// Stand-in for the dortarix Trident 3-D Secure SDK's challenge text styles (in.dortarix.trident.customization.LabelCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

public class LabelCustomization {

    private TextCustomization challengeHeader = text("#212121", 18, FontStyle.BOLD);
    private TextCustomization challengeContent = text("#424242", 14, FontStyle.REGULAR);
    private TextCustomization challengeLabel = text("#616161", 12, FontStyle.SEMI_BOLD);

    public TextCustomization getChallengeHeader() {
        return challengeHeader;
    }

    public void setChallengeHeader(TextCustomization challengeHeader) {
        this.challengeHeader = challengeHeader;
    }

    public TextCustomization getChallengeContent() {
        return challengeContent;
    }

    public void setChallengeContent(TextCustomization challengeContent) {
        this.challengeContent = challengeContent;
    }

    public TextCustomization getChallengeLabel() {
        return challengeLabel;
    }

    public void setChallengeLabel(TextCustomization challengeLabel) {
        this.challengeLabel = challengeLabel;
    }

    private static TextCustomization text(String color, int fontSize, FontStyle fontStyle) {
        TextCustomization customization = new TextCustomization();
        customization.setColor(color);
        customization.setFontSize(fontSize);
        customization.setFontStyle(fontStyle);
        return customization;
    }
}
