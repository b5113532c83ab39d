/*
 * Opens the spin-the-wheel link in a logged-in AppRun whose backend answers from fixture
 * directories, spins the wheel, and checks the last claim request and whether a prize screen
 * opened. The rewards tests skip the link and open GenericActivity's MY_REWARDS_FRAGMENT directly.
 * wheel() finds the live SpinWheelFragment so tests can reach its binding. spin() is the shared
 * setup that must run before any wheel assertion, and it sets run so that stop() can end it.
 */
package com.seltafen.zenvovio.spin_wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.databinding.MyRewardsBinding;
import com.renlato.databinding.PrizeClaimFragmentBinding;
import com.renlato.databinding.RewardItemBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendStandIn;

/** Spin the wheel as its link opens it, and the rewards screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /**
     * A missing wheel fails with run.describe() as the message, so the failure shows the screen's
     * state instead of a later NullPointerException.
     */
    private SpinWheelFragment wheel() {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpinWheelFragment) return (SpinWheelFragment) fragment;
        }
        throw new AssertionError(run.describe());
    }

    /** Opens the wheel with the prize the server picked (claim id 2), spins, and lets the wheel stop. */
    private void spin(String... data) throws Exception {
        // Each argument becomes a Path handed to withBackend in the order given;
        // refusedClaimOpensNoPrize passes the refused-claim directory before the plain one.
        run = AppRun.withBackend(Arrays.stream(data).map(Paths::get).toArray(Path[]::new)).loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/spin-the-wheel")));
        // Tapping the balance text is what starts the spin here.
        wheel().mBinding.balanceText.performClick();
        // Six seconds of fake main-looper time let the wheel come to rest before settle runs the
        // work that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        run.settle();
    }

    /** The wheel stops on the server's prize slot, claims that prize and shows it. */
    @Test
    public void spinClaimsThePrizeAndShowsIt() throws Exception {
        spin("src/test/resources/spin");

        // The expected resting rotation is 2 * 60 - 10 = 110 degrees; the 0.01 tolerance only
        // absorbs float rounding.
        assertEquals(2 * 60 - 10f, wheel().mBinding.wheelContainer.getRotation(), 0.01f);
        // The claim has to be the last recorded request, so any request made after it would fail
        // this check.
        BackendStandIn.Request claim = run.backend.requests().get(run.backend.requests().size() - 1);
        assertEquals(run.describe(), "POST /4.3/spinthewheel/claim", claim.method + " " + claim.path);
        assertTrue(claim.query, claim.query.contains("id=2"));
        assertTrue(run.describe(), run.fragments().contains("SpinPrizeFragment"));
        assertTrue(run.describe(), run.texts().contains("You won 50 EazyPoints"));
    }

    /** A claim the server refuses leaves the wheel in place and opens no prize. */
    @Test
    public void refusedClaimOpensNoPrize() throws Exception {
        spin("src/test/resources/spin-refused", "src/test/resources/spin");

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.3/spinthewheel/claim")));
        // The refusal reaches the user as a toast carrying the server's text, while the wheel
        // fragment stays.
        assertEquals("This prize was already claimed", ShadowToast.getTextOfLatestToast());
        assertTrue(run.describe(), !run.fragments().contains("SpinPrizeFragment"));
    }

    /** My rewards (GenericActivity's MY_REWARDS_FRAGMENT) lists the prizes won. */
    @Test
    public void myRewardsListsThePrizesWon() throws Exception {
        // The fragment name goes under "fragment" and an empty Bundle under "bundle", the same
        // extras SearchTest reads from a started GenericActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("fragment", GenericActivity.AttachFragment.MY_REWARDS_FRAGMENT.getFragmentName())
                .putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.0/spinthewheel/myrewards")));
        assertTrue(run.describe(), run.texts().containsAll(Arrays.asList("Your rewards", "50")));
    }

    /** A reward's terms tapped twice in quick succession open once. */
    @Test
    public void aQuickDoubleTapOnARewardsTermsOpensThemOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("fragment", GenericActivity.AttachFragment.MY_REWARDS_FRAGMENT.getFragmentName())
                .putExtra("bundle", new Bundle());
        run = AppRun.withBackend(Paths.get("src/test/resources/my-rewards-tnc")).loggedIn().open(intent);
        // This takes the first fragment in the activity to be the rewards list.
        Fragment rewards = ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().get(0);
        MyRewardsBinding list = DataBindingUtil.getBinding(rewards.requireView());
        ((RewardItemBinding) DataBindingUtil.getBinding(list.rewardsList.getChildAt(0))).cardView.performClick();
        run.settle();
        // The prize dialog is looked up by its tag in the rewards fragment's child manager, after
        // settle has let the card tap show it.
        Fragment prize = rewards.getChildFragmentManager().findFragmentByTag("Prize claimed dialog");
        PrizeClaimFragmentBinding binding = DataBindingUtil.getBinding(prize.requireView());
        // Both taps come before any settle, so the second lands before the first one's terms
        // screen is added; exactly one child fragment must result.
        binding.tncButton.performClick();
        binding.tncButton.performClick();
        run.settle();

        assertEquals(run.describe(), 1, prize.getChildFragmentManager().getFragments().size());
    }
}
