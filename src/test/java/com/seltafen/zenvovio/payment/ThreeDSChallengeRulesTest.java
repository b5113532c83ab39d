package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.seltafen.zenvovio.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import acs.AcsStandIn;
import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hypertrident.TridentBridge;

/**
 * The rules the 3-D Secure challenge rests on, seen by the payment page as host of the SDK's bridge: a CRes the SDK
 * must refuse, an ACS error message, ACS signed content that does not verify, the SDK's timeout and the user's cancel
 * each end the challenge in the callback the host falls back on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSChallengeRulesTest {

    private AppRun run;
    private AcsStandIn acs;
    private TridentBridge bridge;
    private final Map<String, String> callbacks = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        acs = AcsStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getDir("dortarix", Context.MODE_PRIVATE), "3DS2/certs");
        store.mkdirs();
        Files.writeString(new File(store, "Certificates.json").toPath(), AcsStandIn.certificates("VISA"));
        bridge = new TridentBridge(new BridgeComponents(app, run.activity(),
                (name, data) -> callbacks.put(name, String.valueOf(data)), tracker(), files()));
        // Invalid CRes are refused, not mended.
        bridge.initializeTrident("{\"autoReadOtp\":false,\"fixOrIgnoreInvalidCRes\":false}", "init");
        until("the directory server's keys", () -> logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":true")));
    }

    @After
    public void stop() {
        if (run != null) run.stop();
        if (acs != null) acs.stop();
    }

    /** A new transaction's authentication at the ACS (which answers the OTP 482913). */
    private AcsStandIn.Authentication authenticate() {
        callbacks.remove("parameters");
        bridge.getAuthenticationParameters("VISA", "2.2.0", "parameters");
        until("authentication parameters", () -> callbacks.containsKey("parameters"));
        return acs.authenticate(callbacks.get("parameters"), "482913");
    }

    private JSONObject challenge(String name, String acsSignedContent, String acsTransID,
                                 AcsStandIn.Authentication authentication) throws Exception {
        bridge.doChallenge(acsSignedContent, authentication.acsRefNumber, acsTransID,
                authentication.threeDSServerTransID, null, name);
        until(name + "'s result", () -> callbacks.containsKey(name));
        return new JSONObject(callbacks.get(name));
    }

    @Test
    public void aCResTheSdkRefusesIsAProtocolErrorTheAcsIsToldOf() throws Exception {
        Object[][] faults = {
                {"acsTransID", "0f5c1d7e-4b1a-4c3e-9a51-1d2e3f4a5b6c", "301"},
                {"messageType", "CReq", "101"},
                {"messageVersion", "2.1.0", "203"},
                {"challengeInfoLabel", null, "201"},
        };
        for (Object[] fault : faults) {
            AcsStandIn.Authentication authentication = authenticate();
            acs.answerNext(Collections.singletonMap((String) fault[0], fault[1]));
            JSONObject result = challenge("fault " + fault[0], authentication.acsSignedContent,
                    authentication.acsTransID, authentication);

            JSONObject error = new JSONObject(result.getString("errorMessage"));
            assertEquals(fault[0] + ": " + error, fault[2], error.getString("errorCode"));
            assertEquals("C", error.getString("errorComponent"));
            assertTrue(result.getBoolean("fallbackToRedirection"));
            String told = acs.requests().get(acs.requests().size() - 1);
            assertTrue(told, told.contains("\"messageType\":\"Erro\"") && told.contains("\"errorCode\":\"" + fault[2] + "\""));
        }
        assertEquals("MainActivity", run.activity().getClass().getSimpleName());
    }

    @Test
    public void theAcsErrorMessageIsAProtocolErrorNotAnswered() throws Exception {
        AcsStandIn.Authentication authentication = authenticate();
        // The page hands over another transaction's id: the ACS knows none such and says so.
        JSONObject result = challenge("challenge", authentication.acsSignedContent,
                "7b0e4c2a-1d3f-4e5a-8b6c-9d0e1f2a3b4c", authentication);

        JSONObject error = new JSONObject(result.getString("errorMessage"));
        assertEquals("301", error.getString("errorCode"));
        assertEquals("A", error.getString("errorComponent"));
        assertTrue(result.getBoolean("fallbackToRedirection"));
        assertTrue(acs.requests().isEmpty());
    }

    @Test
    public void acsSignedContentThatDoesNotVerifyIsARuntimeError() throws Exception {
        AcsStandIn.Authentication authentication = authenticate();
        String signed = authentication.acsSignedContent;
        int signature = signed.lastIndexOf('.') + 1;
        String forged = signed.substring(0, signature) + (signed.charAt(signature) == 'A' ? 'B' : 'A')
                + signed.substring(signature + 1);
        JSONObject result = challenge("challenge", forged, authentication.acsTransID, authentication);

        assertEquals("301", result.getString("errorCode"));
        assertEquals("Invalid ARes", result.getString("errorMessage"));
        assertTrue(acs.requests().isEmpty());
    }

    @Test
    public void timeoutAndCancelEndTheShownChallenge() throws Exception {
        AcsStandIn.Authentication authentication = authenticate();
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, "timeout");
        until("the OTP challenge", () -> run.texts().contains("Enter the one-time password sent to your phone"));
        // Five minutes with no answer (the SDK's default timeout).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        until("the timeout", () -> callbacks.containsKey("timeout"));
        assertEquals("timeout", new JSONObject(callbacks.get("timeout")).getString("event"));
        assertTrue(acs.requests().get(acs.requests().size() - 1).contains("\"errorCode\":\"402\""));

        authentication = authenticate();
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, "cancel");
        until("the OTP challenge", () -> run.activity().getClass().getSimpleName().equals("ChallengeActivity")
                && !run.activity().isFinishing());
        ((androidx.activity.ComponentActivity) run.activity()).getOnBackPressedDispatcher().onBackPressed();
        run.settle().tapInDialog("Yes, cancel");
        until("the cancel", () -> callbacks.containsKey("cancel"));
        JSONObject result = new JSONObject(callbacks.get("cancel"));
        assertEquals("cancelled", result.getString("event"));
        assertFalse(result.getBoolean("isAuthNCompleted"));
        assertTrue(acs.requests().get(acs.requests().size() - 1).contains("\"challengeCancel\":\"01\""));
    }

    /** Lets the app and the SDK's background work run until done, at most 30 seconds. */
    private void until(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + what + "\n" + run.describe() + "callbacks: " + callbacks
                        + "\nACS got: " + acs.requests() + "\nSDK log: " + String.join("\n", logs));
            }
            run.settle();
        }
    }

    /** The page's tracker: keeps what the SDK logs. */
    private BridgeComponents.TrackerInterface tracker() {
        return new BridgeComponents.TrackerInterface() {
            public void addLogToPersistedQueue(JSONObject logLine) {
                logs.add(logLine.toString());
            }

            public void track(JSONObject logLine) {
                logs.add(logLine.toString());
            }

            public void trackAndLogException(String tag, String category, String subCategory, String label,
                                             String description, Throwable throwable) {
                logs.add(label + ": " + description + ": " + throwable);
            }

            public void trackApiCalls(String subCategory, String level, String label, Long startTime, Long endTime,
                                      Integer statusCode, String request, String method, String message, String response) {
                logs.add(label + ": " + method + ": " + message);
            }
        };
    }

    /** The page's files: none are bundled here, and none are fetched. */
    private static BridgeComponents.FileProviderInterface files() {
        return new BridgeComponents.FileProviderInterface() {
            public String readFromFile(Context context, String fileName) {
                return "";
            }

            public void renewFile(String endpoint, String fileName, long expectedMd5) {
            }
        };
    }
}
