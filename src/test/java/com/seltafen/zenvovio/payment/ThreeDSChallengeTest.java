package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltafen.zenvovio.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import acs.AcsStandIn;
import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hypertrident.TridentBridge;

/**
 * The 3-D Secure challenge, driven the way the payment SDK's page drives the 3-D Secure SDK's bridge
 * (set up, authentication parameters, challenge) against the issuer's ACS (stand-in); the user types
 * the OTP on the SDK's challenge screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSChallengeTest {

    private static final String OTP = "482913";

    private AppRun run;
    private AcsStandIn acs;
    private final Map<String, String> callbacks = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        if (run != null) run.stop();
        if (acs != null) acs.stop();
    }

    /** Opens the app, sets the SDK up through its bridge as the payment page does, and starts the challenge the ACS asks for. */
    private void challenge() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        acs = AcsStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // The directory server's entry as an earlier certificate rotation left it in the SDK's store.
        File store = new File(app.getDir("dortarix", Context.MODE_PRIVATE), "3DS2/certs");
        store.mkdirs();
        Files.writeString(new File(store, "Certificates.json").toPath(), AcsStandIn.certificates("VISA"));
        TridentBridge bridge = new TridentBridge(new BridgeComponents(app, run.activity(),
                (name, data) -> callbacks.put(name, String.valueOf(data)), tracker(), files()));

        bridge.initializeTrident("{\"autoReadOtp\":false}", "init");
        until("the directory server's keys", () -> logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":true")));
        bridge.getAuthenticationParameters("VISA", "2.2.0", "parameters");
        until("authentication parameters", () -> callbacks.containsKey("parameters"));
        AcsStandIn.Authentication authentication = acs.authenticate(callbacks.get("parameters"), OTP);
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, "challenge");
        until("the OTP challenge", () -> run.texts().contains("Enter the one-time password sent to your phone"));
        assertEquals("ChallengeActivity", run.activity().getClass().getSimpleName());
    }

    @Test
    public void rightOtpCompletesTheChallenge() throws Exception {
        challenge();
        submit(OTP);
        until("the challenge result", () -> callbacks.containsKey("challenge"));

        JSONObject result = new JSONObject(callbacks.get("challenge"));
        assertEquals("completed", result.getString("event"));
        // The bridge reports transStatus Y as a completed authentication.
        assertTrue(result.getBoolean("isAuthNCompleted"));
        assertTrue(acs.requests().get(acs.requests().size() - 1).contains("\"challengeDataEntry\":\"" + OTP + "\""));
        assertTrue(run.activity().isFinishing());
    }

    @Test
    public void wrongOtpIsAskedForAgain() throws Exception {
        challenge();
        submit("111111");
        until("the ACS's retry", () -> run.texts().contains("Incorrect code, 2 tries left"));

        assertFalse(callbacks.containsKey("challenge"));
    }

    /** Types the code into the challenge screen's field and taps the ACS's submit label. */
    private void submit(String code) {
        findEditText(run.activity().getWindow().getDecorView()).setText(code);
        run.tap("Submit");
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
