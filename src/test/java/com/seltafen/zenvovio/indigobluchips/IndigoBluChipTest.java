package com.seltafen.zenvovio.indigobluchips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.databinding.IndigoBlueChipsLandingBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.indigobluchips.fragment.IndigoBluChipsLandingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Linking an IndiGo BluChip account as the partner-rewards link opens it: the landing, the number
 * typed, the link request and the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndigoBluChipTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private void openLink(Path... data) throws Exception {
        run = AppRun.withBackend(data).loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/partner-rewards/indigo")).addCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.method.equals("GET") && request.path.equals("/4.1/indigo-membership")));
    }

    private IndigoBlueChipsLandingBinding openLanding(Path... data) throws Exception {
        openLink(data);
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndigoBluChipsLandingFragment) return DataBindingUtil.getBinding(fragment.requireView());
        }
        throw new AssertionError(run.describe());
    }

    private long links() {
        return run.backend.requests().stream()
                .filter(request -> request.method.equals("POST") && request.path.equals("/4.1/indigo-membership")).count();
    }

    @Test
    public void aValidNumberIsLinkedAndTheSuccessScreenOpens() throws Exception {
        openLanding().membershipNoET.setText("123456782");
        run.tap("Link your BluChip account");

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> request.method.equals("POST")
                && request.query.contains("membership_no=123456782") && request.query.contains("reward_type=indigo")));
        assertTrue(run.describe(), run.fragments().contains("IndigoBluChipsSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("BluChip account linked"));
    }

    /** A success answer with two steps, not three, still opens the success screen with both. */
    @Test
    public void aSuccessWithTwoStepsOpensTheSuccessScreen() throws Exception {
        openLanding(Paths.get("src/test/resources/indigo-two-steps")).membershipNoET.setText("123456782");
        run.tap("Link your BluChip account");

        assertTrue(run.describe(), run.fragments().contains("IndigoBluChipsSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("Earn BluChips"));
    }

    /** The ninth digit must be the first eight modulo 7: 12345678 % 7 is 2, so ...789 is refused here. */
    @Test
    public void aNumberFailingItsCheckDigitIsMarkedAndNotSent() throws Exception {
        IndigoBlueChipsLandingBinding binding = openLanding();
        binding.membershipNoET.setText("123456789");
        run.tap("Link your BluChip account");

        assertEquals("Invalid number", String.valueOf(binding.inputLayout.getError()));
        assertEquals(run.describe(), 0, links());
    }

    /** On the IndiGo tab the server opens, the button takes no tap before a valid number is typed. */
    @Test
    public void theButtonLinksNothingBeforeAValidNumberIsTyped() throws Exception {
        openLanding();
        run.tap("Link your BluChip account");

        assertEquals(run.describe(), 0, links());
    }

    /** A number IndiGo refuses (418) is marked on the field with the server's words, not in a sheet. */
    @Test
    public void aNumberIndigoRefusesIsMarkedWithTheServersMessage() throws Exception {
        IndigoBlueChipsLandingBinding binding = openLanding(Paths.get("src/test/resources/indigo-refused"));
        binding.membershipNoET.setText("123456782");
        run.tap("Link your BluChip account");

        assertEquals(run.describe(), 1, links());
        assertEquals("This BluChip number is not registered with IndiGo", String.valueOf(binding.inputLayout.getError()));
        assertTrue(run.describe(), run.fragments().contains("IndigoBluChipsLandingFragment"));
    }

    /** A registered member skips the landing: the member screen shows their number, and its button switches the reward. */
    @Test
    public void aRegisteredMemberGoesToTheMemberScreen() throws Exception {
        openLink(Paths.get("src/test/resources/indigo-registered"));

        assertTrue(run.describe(), run.fragments().contains("IndigoBluChipUserFragment"));
        assertTrue(run.describe(), run.texts().contains("123456782"));
        run.tap("Switch to ZenvoVio points");

        assertEquals(run.describe(), 1, links());
        assertTrue(run.describe(), run.fragments().contains("IndigoBluChipsSuccessFragment"));
    }
}
