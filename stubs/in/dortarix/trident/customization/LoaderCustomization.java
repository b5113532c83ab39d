// Stand-in for the dortarix Trident 3-D Secure SDK's loader settings (in.dortarix.trident.customization.LoaderCustomization),
// which no Maven registry serves.
package in.dortarix.trident.customization;

public class LoaderCustomization {

    private boolean useProgressDialog = true;
    private boolean useProgressDialogInChallengeScreen = true;

    public boolean getUseProgressDialog() {
        return useProgressDialog;
    }

    public void setUseProgressDialog(boolean useProgressDialog) {
        this.useProgressDialog = useProgressDialog;
    }

    public boolean getUseProgressDialogInChallengeScreen() {
        return useProgressDialogInChallengeScreen;
    }

    public void setUseProgressDialogInChallengeScreen(boolean useProgressDialogInChallengeScreen) {
        this.useProgressDialogInChallengeScreen = useProgressDialogInChallengeScreen;
    }
}
