package com.seltafen.zenvovio.payment;

import static com.seltafen.zenvovio.payment.ThreeDSHost.OTP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The 3-D Secure challenge, driven the way the payment SDK's page drives the 3-D Secure SDK's bridge
 * (set up, authentication parameters, challenge) against the issuer's ACS (stand-in); the user types
 * the OTP on the SDK's challenge screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSChallengeTest {

    private ThreeDSHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    /** Opens the app, sets the SDK up through its bridge as the payment page does, and starts the challenge the ACS asks for. */
    private void challenge() throws Exception {
        host = new ThreeDSHost(30_000);
        host.initialize("{\"autoReadOtp\":false}");
        host.doChallenge(host.authenticate(), "challenge");
        host.until("the OTP challenge", () -> host.run.texts().contains("Enter the one-time password sent to your phone"));
        assertEquals("ChallengeActivity", host.run.activity().getClass().getSimpleName());
    }

    @Test
    public void rightOtpCompletesTheChallenge() throws Exception {
        challenge();
        host.submit(OTP);
        host.until("the challenge result", () -> host.callbacks.containsKey("challenge"));

        JSONObject result = new JSONObject(host.callbacks.get("challenge"));
        assertEquals("completed", result.getString("event"));
        // The bridge reports transStatus Y as a completed authentication.
        assertTrue(result.getBoolean("isAuthNCompleted"));
        assertTrue(host.acs.requests().get(host.acs.requests().size() - 1).contains("\"challengeDataEntry\":\"" + OTP + "\""));
        assertTrue(host.run.activity().isFinishing());
    }

    @Test
    public void wrongOtpIsAskedForAgain() throws Exception {
        challenge();
        host.submit("111111");
        host.until("the ACS's retry", () -> host.run.texts().contains("Incorrect code, 2 tries left"));

        assertFalse(host.callbacks.containsKey("challenge"));
    }

    @Test
    public void submitWithNoOptionChosenKeepsTheChallenge() throws Exception {
        host = new ThreeDSHost(30_000);
        host.initialize("{\"autoReadOtp\":false}");
        Map<String, Object> select = new HashMap<>();
        select.put("acsUiType", "02");
        select.put("challengeSelectInfo", Arrays.asList(Collections.singletonMap("mobile", "Mobile ending 4821"),
                Collections.singletonMap("email", "Email to j***@example.com")));
        host.acs.answerNext(select);
        host.doChallenge(host.authenticate(), "challenge");
        host.until("the choice", () -> host.run.texts().contains("Mobile ending 4821"));
        int sent = host.acs.requests().size();

        host.run.tap("Submit");

        assertEquals(sent, host.acs.requests().size());
        assertFalse(host.callbacks.containsKey("challenge"));
        assertEquals("ChallengeActivity", host.run.activity().getClass().getSimpleName());
    }
}
