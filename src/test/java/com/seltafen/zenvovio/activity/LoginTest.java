/*
 * Runs login flows end to end under Robolectric against BackendStandIn, optionally with a
 * resources folder of replies. A test reaches AccountActivity either from the launcher through
 * onboarding's Login or by opening a link before login. It then types a phone number and an OTP,
 * and checks SharedPref, the shown fragments, the visible texts and the recorded requests.
 * openOtpScreen, requestOtp and enterOtp each settle after their click, so the next step sees the
 * screen that click led to.
 */
package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.MobileLoginBinding;
import com.renlato.databinding.RegisterFragmentBinding;
import com.renlato.databinding.SelectCityBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.fragment.RegisterFragment;
import com.seltafen.zenvovio.fragment.SetNewLocationFragment;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.view.CountrySelectionView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;

/**
 * A new user logs in from onboarding with phone and OTP against the backend stand-in, picks a
 * city and a locality, and reaches the home feed; a link opened before login opens once the user is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    /** From the launcher to the OTP screen: "Login" on onboarding, the number, "Get otp". */
    private void openOtpScreen(String phone) {
        run.launch().tap("Login");
        requestOtp(phone);
    }

    private void requestOtp(String phone) {
        // Fails early, with the run's description, when the previous step did not land on
        // AccountActivity.
        assertEquals(run.describe(), "AccountActivity", run.activity().getClass().getSimpleName());
        CountrySelectionView countryView = run.activity().findViewById(R.id.country_view);
        countryView.getMobile().setText(phone);
        // The submit button is reached through the data binding attached to the country view, and
        // the number is typed into that view's getMobile() field.
        MobileLoginBinding binding = DataBindingUtil.findBinding(countryView);
        binding.submitButton.performClick();
        run.settle();
    }

    private void enterOtp(String otp) {
        ((TextView) run.activity().findViewById(R.id.otpField)).setText(otp);
        // Clicks verify after filling otpField; settling lets the verify reply and any navigation
        // finish before the test asserts.
        run.activity().findViewById(R.id.verifyButton).performClick();
        run.settle();
    }

    @Test
    public void newUserLogsInWithPhoneAndOtpAndReachesTheHomeFeed() throws Exception {
        run = AppRun.withBackend();
        openOtpScreen("9810000017");
        enterOtp("4321");

        assertTrue(SharedPref.isLoggedIn());
        // Default replies accept the OTP and log the user in as AppRun.USER_ID.
        assertEquals(AppRun.USER_ID, SharedPref.getUserId());
        // Without a location yet, home asks for the city first.
        assertTrue(run.fragments().toString(), run.fragments().contains("AllowLocationFragment"));
        // Picks the city and then the locality; the stored location name is the locality without
        // the city part.
        run.tap("Delhi").tap("Hauz Khas, Delhi");

        assertEquals(run.describe(), "MainActivity", run.activity().getClass().getSimpleName());
        assertEquals("Hauz Khas", SharedPref.getLocationName());
        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndStays() throws Exception {
        // The wrong-otp replies reject the code: the user stays logged out on
        // ForgotPasswordFragment, which shows the server's message.
        run = AppRun.withBackend(Paths.get("src/test/resources/login/wrong-otp"));
        openOtpScreen("9810000017");
        enterOtp("1111");

        assertFalse(SharedPref.isLoggedIn());
        assertTrue(run.fragments().toString(), run.fragments().contains("ForgotPasswordFragment"));
        assertTrue(run.texts().toString(), run.texts().contains("The OTP you entered is incorrect"));
    }

    @Test
    public void aNewNumberGivesItsNameAndEmailAndSignsUp() throws Exception {
        // The new-number replies send the verified number to RegisterFragment instead of home.
        run = AppRun.withBackend(Paths.get("src/test/resources/login/new-number"));
        openOtpScreen("9810000017");
        enterOtp("4321");

        assertTrue(run.fragments().toString(), run.fragments().contains("RegisterFragment"));
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegisterFragment) {
                RegisterFragmentBinding binding = DataBindingUtil.findBinding(fragment.requireView());
                // The name goes into the binding's phoneField and the email into passwordField
                // before submit; the sign-up request body must then contain the email.
                binding.phoneField.setText("Asha Rao");
                binding.passwordField.setText("asha@example.com");
                binding.submitButton.performClick();
            }
        }
        run.settle();

        assertTrue(SharedPref.isLoggedIn());
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> request.body.contains("asha@example.com")));
    }

    @Test
    public void emptyNumberIsRefusedBeforeAnyOtpIsSent() throws Exception {
        run = AppRun.withBackend();
        // An empty number is refused on the login screen: no OTP screen, the error_no_mobile text
        // is shown, and no /4.1/otp request is recorded.
        openOtpScreen("");

        assertTrue(run.fragments().toString(), run.fragments().contains("SignupLoginFragment"));
        assertFalse(run.fragments().toString(), run.fragments().contains("ForgotPasswordFragment"));
        assertTrue(run.texts().toString(), run.texts().contains(run.activity().getString(R.string.error_no_mobile)));
        assertTrue(run.describe(), run.backend.requests().stream().noneMatch(request -> request.path.equals("/4.1/otp")));
    }

    @Test
    public void restaurantLinkOpenedBeforeLoginOpensAfterLoginAndThePermissionScreen() throws Exception {
        run = AppRun.withBackend();
        // Opens the app on a browsable restaurant link before login; the test then calls
        // requestOtp directly, since that method first asserts AccountActivity is current.
        run.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/delhi/olive-bistro-connaught-place-9001"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        requestOtp("9810000017");
        enterOtp("4321");
        run.tap("Delhi").tap("Hauz Khas, Delhi");

        // Home hands the kept link on, and the handler asks for the permissions first; the user denies the location.
        assertTrue(run.fragments().toString(), run.fragments().contains("PermissionFragment"));
        run.tap("Proceed");
        // Answers the last recorded permission request with a denial, as if the user refused the
        // location.
        ShadowActivity.PermissionsRequest asked = shadowOf(run.activity()).getLastRequestedPermission();
        run.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        run.settle();
        // Without a location grant the user picks the locality again.
        run.tap("Delhi");
        // Types Hauz into the city search, so the locality tapped next is in the filtered list.
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SetNewLocationFragment) {
                ((SelectCityBinding) DataBindingUtil.findBinding(fragment.requireView())).searchEditText.setText("Hauz");
            }
        }
        run.settle().tap("Hauz Khas, Delhi");

        // The kept link must fetch its restaurant, show its detail screen, and leave no deferred
        // data behind, so it does not open a second time.
        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.2/restaurants/delhi/olive-bistro-connaught-place-9001")));
        assertTrue(run.describe(), run.fragments().contains("NewRestaurantDetailFragment"));
        assertEquals(null, SharedPref.getDeferredData());
    }
}
