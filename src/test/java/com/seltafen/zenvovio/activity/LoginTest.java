package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renlato.R;
import com.renlato.databinding.MobileLoginBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.view.CountrySelectionView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * A new user logs in from onboarding with phone and OTP against the backend stand-in, picks a
 * city and a locality, and reaches the home feed.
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
        assertEquals(run.describe(), "AccountActivity", run.activity().getClass().getSimpleName());
        CountrySelectionView countryView = run.activity().findViewById(R.id.country_view);
        countryView.getMobile().setText(phone);
        MobileLoginBinding binding = DataBindingUtil.findBinding(countryView);
        binding.submitButton.performClick();
        run.settle();
    }

    private void enterOtp(String otp) {
        ((TextView) run.activity().findViewById(R.id.otpField)).setText(otp);
        run.activity().findViewById(R.id.verifyButton).performClick();
        run.settle();
    }

    @Test
    public void newUserLogsInWithPhoneAndOtpAndReachesTheHomeFeed() throws Exception {
        run = AppRun.withBackend();
        openOtpScreen("9810000017");
        enterOtp("4321");

        assertTrue(SharedPref.isLoggedIn());
        assertEquals(AppRun.USER_ID, SharedPref.getUserId());
        // Without a location yet, home asks for the city first.
        assertTrue(run.fragments().toString(), run.fragments().contains("AllowLocationFragment"));
        run.tap("Delhi").tap("Hauz Khas, Delhi");

        assertEquals(run.describe(), "MainActivity", run.activity().getClass().getSimpleName());
        assertEquals("Hauz Khas", SharedPref.getLocationName());
        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndStays() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/login/wrong-otp"));
        openOtpScreen("9810000017");
        enterOtp("1111");

        assertFalse(SharedPref.isLoggedIn());
        assertTrue(run.fragments().toString(), run.fragments().contains("ForgotPasswordFragment"));
        assertTrue(run.texts().toString(), run.texts().contains("The OTP you entered is incorrect"));
    }

    @Test
    public void emptyNumberIsRefusedBeforeAnyOtpIsSent() throws Exception {
        run = AppRun.withBackend();
        openOtpScreen("");

        assertTrue(run.fragments().toString(), run.fragments().contains("SignupLoginFragment"));
        assertFalse(run.fragments().toString(), run.fragments().contains("ForgotPasswordFragment"));
        assertTrue(run.texts().toString(), run.texts().contains(run.activity().getString(R.string.error_no_mobile)));
        assertTrue(run.describe(), run.backend.requests().stream().noneMatch(request -> request.path.equals("/4.1/otp")));
    }
}
