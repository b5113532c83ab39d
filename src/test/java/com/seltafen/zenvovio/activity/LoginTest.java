package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

/** A new user logs in from onboarding with phone and OTP and reaches the home feed. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void newUserLogsInWithPhoneAndOtpAndReachesTheHomeFeed() throws Exception {
        run = AppRun.withBackend().launch();
        run.activity().findViewById(R.id.loginBtn).performClick();
        run.settle();
        assertEquals(run.describe(), "AccountActivity", run.activity().getClass().getSimpleName());

        enterPhone("9810000017");
        ((TextView) run.activity().findViewById(R.id.otpField)).setText("4321");
        run.activity().findViewById(R.id.verifyButton).performClick();
        run.settle();

        assertTrue(SharedPref.isLoggedIn());
        assertEquals(AppRun.USER_ID, SharedPref.getUserId());
        // Without a location yet, home asks for the city first.
        assertEquals(run.describe(), "GenericActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.fragments().toString(), run.fragments().contains("AllowLocationFragment"));
        assertTrue(run.texts().toString(), run.texts().contains("Delhi"));
    }

    private void enterPhone(String phone) {
        CountrySelectionView countryView = run.activity().findViewById(R.id.country_view);
        countryView.getMobile().setText(phone);
        MobileLoginBinding binding = DataBindingUtil.findBinding(countryView);
        binding.submitButton.performClick();
        run.settle();
    }
}
