/*
 * Robolectric tests that open the profile in GenericActivity with PROFILE_FRAGMENT, click a row on
 * it and check the screen that follows. They also check the backend requests, texts or dialog
 * texts. The profile method must be called first in each test because it assigns run, which the
 * rest of the test reads. Private binding fields are read through reflection.
 */
package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.FragmentNewReferralBinding;
import com.renlato.databinding.NewProfileBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendStandIn;

/** Points and referral as the profile opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRewardsTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    /** Opens the profile as the app does and returns its binding. */
    private NewProfileBinding profile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PROFILE_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        // The loop keeps the last ProfileFragment it finds; if there is none, profile stays null
        // and field.get throws NullPointerException.
        Fragment profile = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) profile = fragment;
        }
        Field field = ProfileFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (NewProfileBinding) field.get(profile);
    }

    /** The profile's redeem row opens the EazyPoints pager, which loads the points header. */
    @Test
    public void redeemRowOpensThePointsPager() throws Exception {
        profile().footerBlock.redeemRow.performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("EazyPointsPagerFragment"));
        boolean asked = false;
        // The flags are OR-ed across all requests, so the header call may come at any position,
        // but only a GET on that exact path counts.
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/4.1/redemptions/header-info");
        }
        assertTrue(run.describe(), asked);
        assertTrue(run.describe(), run.texts().contains("120"));
    }

    /** The profile's referral row opens the referral screen with the customer's referral programme. */
    @Test
    public void referralRowOpensTheReferralScreen() throws Exception {
        // The amount text in the call-to-action block is the view that opens the referral screen.
        profile().ctaBlock.amountText.performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("NewReferralFragment"));
        assertTrue(run.describe(), run.texts().contains("Invite friends, both earn 100 points"));
    }

    /** The referral screen's rewards button lists the friends referred; a friend's rewards open in a dialog. */
    @Test
    public void referralRewardsListTheFriendsAndTheirRewards() throws Exception {
        profile().ctaBlock.amountText.performClick();
        run.settle();
        // The fragment in fragment_container must be the NewReferralFragment, or reading its
        // binding field fails.
        Fragment referral = ((FragmentActivity) run.activity()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Field field = NewReferralFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((FragmentNewReferralBinding) field.get(referral)).rewardsButton.performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("ReferralRewardFragment"));
        assertTrue(run.describe(), run.texts().contains("Ravi Kumar"));
        // Tapping the text opens the friend's rewards in a dialog, which is why the reward is
        // looked for in the dialog texts, not the screen texts.
        run.tap("View rewards");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("100 EazyPoints"));
    }
}
