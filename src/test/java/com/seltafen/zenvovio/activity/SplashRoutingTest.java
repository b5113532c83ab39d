/*
 * Checks where launching from splash lands for two saved states. Preferences are written straight
 * into the default SharedPreferences with commit(), which finishes the write before launch() runs.
 * The test then asserts the current activity, the started activities and the shown fragments.
 */
package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash routes in order: onboarding, then login, then the permission screen, then home. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void onboardingSeenButLoggedOutGoesStraightToLogin() throws Exception {
        run = AppRun.withBackend();
        // With ONBOARDING_SHOWN set to true, a logged-out user skips onboarding: launch lands on
        // AccountActivity's SignupLoginFragment, and OnBoardingActivity is never started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ONBOARDING_SHOWN", true).commit();
        run.launch();

        assertEquals(run.describe(), "AccountActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.describe(), !run.started().contains("OnBoardingActivity"));
        assertTrue(run.fragments().toString(), run.fragments().contains("SignupLoginFragment"));
    }

    @Test
    public void loggedInWithoutPermissionsIsAskedForThemBeforeHome() throws Exception {
        run = AppRun.withBackend().loggedIn();
        // For a logged-in user with permissions set to false, launch must stop at
        // GenericActivity's PermissionFragment before MainActivity is started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("permissions", false).commit();
        run.launch();

        assertEquals(run.describe(), "GenericActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.fragments().toString(), run.fragments().contains("PermissionFragment"));
        assertTrue(run.describe(), !run.started().contains("MainActivity"));
    }
}
