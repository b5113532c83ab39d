package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.FragmentNewReferralBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;

/** Referral links, the rewards of a friend referred and refer a friend, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/" + path));
    }

    private long referralRequests() {
        return run.backend.requests().stream().filter(r -> r.path.equals("/4.3/customers/17/referral-cashbacks")).count();
    }

    /**
     * A prime referral leads the screen and the plain referral shows as the second card; the card opens the plain
     * referral from the data already loaded, without asking again.
     */
    @Test
    public void primeReferralShowsThePlainReferralAsASecondCard() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/referral-prime")).loggedIn().open(link("referral/invite"));

        assertTrue(run.describe(), run.texts().contains("Gift a friend a month of Prime"));
        assertTrue(run.describe(), run.texts().contains("Invite friends, both earn 100 points"));
        Field field = NewReferralFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((FragmentNewReferralBinding) field.get(((FragmentActivity) run.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container))).sepOne.performClick();
        run.settle();

        assertEquals(run.describe(), 1, referralRequests());
        assertTrue(run.describe(), run.fragments().contains("NewReferralFragment"));
        assertTrue(run.describe(), run.texts().contains("Invite friends, both earn 100 points")
                && !run.texts().contains("Gift a friend a month of Prime"));
    }

    /** The copy icon, tapped before any share link has come, copies the share text with the code in it. */
    @Test
    public void copyBeforeTheLinkCopiesTheShareTextWithTheCode() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/referral-share")).loggedIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("REFER_CODE", "ASHA17").commit();
        run.open(link("referral/invite"));
        Field field = NewReferralFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((FragmentNewReferralBinding) field.get(((FragmentActivity) run.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container))).stepOneText
                .onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10_000, 0, 0));
        run.settle();

        ClipboardManager clipboard = (ClipboardManager) run.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Dine with me, use ASHA17", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A referral programme the server refuses shows the server's words in place of the screen. */
    @Test
    public void aRefusedReferralShowsTheServersMessage() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/referral-refused")).loggedIn().open(link("referral/invite"));

        assertTrue(run.describe(), run.texts().contains("Referrals are paused for your account"));
        assertTrue(run.describe(), !run.texts().contains("Share"));
    }

    /** The rewards link lists the friends; a friend's rewards open as cards, and a card's action follows its link. */
    @Test
    public void aRewardCardsActionFollowsItsLink() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/referral-claims")).loggedIn().open(link("referral/rewards"));
        run.tap("View rewards");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("100 EazyPoints"));

        run.tapInDialog("Redeem points");

        assertTrue(run.describe(), run.fragments().contains("EazyPointsPagerFragment"));
        assertTrue(run.dialogTexts().toString(), !run.dialogTexts().contains("100 EazyPoints"));
    }

    /** A reward card with terms shows how to use it in a sheet. */
    @Test
    public void aRewardCardsTermsOpenInASheet() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/referral-claims")).loggedIn().open(link("referral/rewards"));
        run.tap("View rewards").tapInDialog("How to use?");

        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Redeem within 30 days"));
    }

    /** Refer a friend opened with arguments offers Done, which goes home. */
    @Test
    public void referAFriendsDoneGoesHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.REFER_FRIEND_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);
        assertTrue(run.describe(), run.fragments().contains("ReferFriendFragment"));

        shadowOf(run.activity()).clickMenuItem(R.id.action_done);
        run.settle();

        assertTrue(run.describe(), run.started().contains("MainActivity"));
    }
}
