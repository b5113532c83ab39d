/*
 * Runs 3-D Secure challenges through the SDK bridge with a host page, with invalid CRes refused
 * rather than mended, and checks the callback that each failing case ends in. The helper challenge
 * calls the bridge with a chosen signed content and ACS transaction id, waits until the callback
 * for the given name has arrived, and parses it. The ACS can change the fields of its next answer,
 * and its request log shows what the SDK told it, such as an error message, a timeout or a cancel.
 * Protocol errors arrive with the error as JSON inside errorMessage; the signature failure carries
 * its code and message at the top level.
 */
package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import acs.AcsStandIn;

/**
 * The rules the 3-D Secure challenge rests on, seen by the payment page as host of the SDK's bridge: a CRes the SDK
 * must refuse, an ACS error message, ACS signed content that does not verify, the SDK's timeout and the user's cancel
 * each end the challenge in the callback the host falls back on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSChallengeRulesTest {

    /**
     * A new host is started for each test and stopped after it.
     */
    private ThreeDSHost host;

    @Before
    public void start() throws Exception {
        host = new ThreeDSHost(30_000);
        // Invalid CRes are refused, not mended.
        host.initialize("{\"autoReadOtp\":false,\"fixOrIgnoreInvalidCRes\":false}");
    }

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    /**
     * The signed content and ACS transaction id come in as arguments so tests can alter them; the
     * reference number and server transaction id always come from the authentication. The name is
     * also the callback's key, so each challenge within a test needs a distinct name.
     */
    private JSONObject challenge(String name, String acsSignedContent, String acsTransID,
                                 AcsStandIn.Authentication authentication) throws Exception {
        host.bridge.doChallenge(acsSignedContent, authentication.acsRefNumber, acsTransID,
                authentication.threeDSServerTransID, null, name);
        // Waits until the bridge has reported under this name before the result is parsed.
        host.until(name + "'s result", () -> host.callbacks.containsKey(name));
        return new JSONObject(host.callbacks.get(name));
    }

    @Test
    public void aCResTheSdkRefusesIsAProtocolErrorTheAcsIsToldOf() throws Exception {
        // Each row gives a CRes field, the value the ACS answers with in its place (null for the
        // label), and the error code the SDK must report for it.
        Object[][] faults = {
                {"acsTransID", "0f5c1d7e-4b1a-4c3e-9a51-1d2e3f4a5b6c", "301"},
                {"messageType", "CReq", "101"},
                {"messageVersion", "2.1.0", "203"},
                {"challengeInfoLabel", null, "201"},
        };
        for (Object[] fault : faults) {
            // Each row runs its own authentication and challenge, named after the field.
            AcsStandIn.Authentication authentication = host.authenticate();
            // Changes only the ACS's next answer, so every challenge sees a single fault.
            host.acs.answerNext(Collections.singletonMap((String) fault[0], fault[1]));
            JSONObject result = challenge("fault " + fault[0], authentication.acsSignedContent,
                    authentication.acsTransID, authentication);

            JSONObject error = new JSONObject(result.getString("errorMessage"));
            // The message shows the field and the whole error when the code differs; the component
            // is C for these faults, unlike the A in the ACS-error test.
            assertEquals(fault[0] + ": " + error, fault[2], error.getString("errorCode"));
            assertEquals("C", error.getString("errorComponent"));
            // The result asks the page to fall back on redirection.
            assertTrue(result.getBoolean("fallbackToRedirection"));
            // The last message the ACS received must be an error message (Erro) carrying the same
            // code.
            String told = host.acs.requests().get(host.acs.requests().size() - 1);
            assertTrue(told, told.contains("\"messageType\":\"Erro\"") && told.contains("\"errorCode\":\"" + fault[2] + "\""));
        }
        // After all four faults the app is back on its main activity, with no challenge screen
        // left open.
        assertEquals("MainActivity", host.run.activity().getClass().getSimpleName());
    }

    @Test
    public void aSelectOptionWithNoKeyIsAProtocolError() throws Exception {
        AcsStandIn.Authentication authentication = host.authenticate();
        // One select option that is an empty map, so it has no key.
        host.acs.answerNext(Collections.singletonMap("challengeSelectInfo",
                Collections.singletonList(Collections.emptyMap())));
        JSONObject result = challenge("challenge", authentication.acsSignedContent, authentication.acsTransID,
                authentication);

        JSONObject error = new JSONObject(result.getString("errorMessage"));
        assertEquals("201", error.getString("errorCode"));
        assertEquals("C", error.getString("errorComponent"));
    }

    @Test
    public void aCardSchemeWithNoDirectoryServerStillAnswersThePage() {
        // Asks for parameters for a scheme that has no directory server configured, under the
        // callback name "parameters".
        host.bridge.getAuthenticationParameters("AMEX", "2.2.0", "parameters");
        host.until("the page's answer", () -> host.callbacks.containsKey("parameters"));
        // The page is still answered, with an empty JSON object, rather than left waiting.
        assertEquals("{}", host.callbacks.get("parameters"));
    }

    @Test
    public void theAcsErrorMessageIsAProtocolErrorNotAnswered() throws Exception {
        AcsStandIn.Authentication authentication = host.authenticate();
        // The page hands over another transaction's id: the ACS knows none such and says so.
        JSONObject result = challenge("challenge", authentication.acsSignedContent,
                "7b0e4c2a-1d3f-4e5a-8b6c-9d0e1f2a3b4c", authentication);

        // The ACS's own error is reported with component A and code 301, and the page is again
        // told to fall back.
        JSONObject error = new JSONObject(result.getString("errorMessage"));
        assertEquals("301", error.getString("errorCode"));
        assertEquals("A", error.getString("errorComponent"));
        assertTrue(result.getBoolean("fallbackToRedirection"));
        // Nothing reaches the ACS's request log for this challenge.
        assertTrue(host.acs.requests().isEmpty());
    }

    @Test
    public void acsSignedContentThatDoesNotVerifyIsARuntimeError() throws Exception {
        AcsStandIn.Authentication authentication = host.authenticate();
        String signed = authentication.acsSignedContent;
        // Index of the first character after the last dot, the start of the signature part.
        int signature = signed.lastIndexOf('.') + 1;
        // Swaps that one character between A and B, so header and payload stay intact and only the
        // signature no longer verifies.
        String forged = signed.substring(0, signature) + (signed.charAt(signature) == 'A' ? 'B' : 'A')
                + signed.substring(signature + 1);
        JSONObject result = challenge("challenge", forged, authentication.acsTransID, authentication);

        // This error's code and message sit at the top level of the result, not inside
        // errorMessage as with protocol errors.
        assertEquals("301", result.getString("errorCode"));
        assertEquals("Invalid ARes", result.getString("errorMessage"));
        // The challenge ends before anything reaches the ACS.
        assertTrue(host.acs.requests().isEmpty());
    }

    @Test
    public void timeoutAndCancelEndTheShownChallenge() throws Exception {
        AcsStandIn.Authentication authentication = host.authenticate();
        host.doChallenge(authentication, "timeout");
        host.until("the OTP challenge", () -> host.run.texts().contains("Enter the one-time password sent to your phone"));
        // Five minutes with no answer (the SDK's default timeout).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        host.until("the timeout", () -> host.callbacks.containsKey("timeout"));
        assertEquals("timeout", new JSONObject(host.callbacks.get("timeout")).getString("event"));
        // The ACS's last request carries error code 402, the timeout the SDK reports to it.
        assertTrue(host.acs.requests().get(host.acs.requests().size() - 1).contains("\"errorCode\":\"402\""));
        // The timed-out screen closes; until it has, the wait below would take it for the next challenge's screen.
        host.until("the timed-out challenge screen to close", () -> host.run.activity().isFinishing());

        authentication = host.authenticate();
        host.doChallenge(authentication, "cancel");
        // Waits for a challenge activity that is not finishing, so a screen still closing from the
        // timeout is not taken for this one.
        host.until("the OTP challenge", () -> host.run.activity().getClass().getSimpleName().equals("ChallengeActivity")
                && !host.run.activity().isFinishing());
        ((androidx.activity.ComponentActivity) host.run.activity()).getOnBackPressedDispatcher().onBackPressed();
        // The back press asks for confirmation, and confirming it cancels the challenge.
        host.run.settle().tapInDialog("Yes, cancel");
        host.until("the cancel", () -> host.callbacks.containsKey("cancel"));
        JSONObject result = new JSONObject(host.callbacks.get("cancel"));
        assertEquals("cancelled", result.getString("event"));
        // A cancelled challenge reports authentication as not completed.
        assertFalse(result.getBoolean("isAuthNCompleted"));
        // The ACS is told of the cancel through challengeCancel 01 in the last CReq.
        assertTrue(host.acs.requests().get(host.acs.requests().size() - 1).contains("\"challengeCancel\":\"01\""));
    }
}
