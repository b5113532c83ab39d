package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.seltafen.zenvovio.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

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
 * The 3-D Secure SDK's OTP sheet, with the payment page's host asking for OTP auto-read: the sheet
 * waits for the SMS, SMS consent fails on this device (the SMS handler's stand-in), and the user
 * enters the OTP in the sheet by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSheetTest {

    private static final String OTP = "482913";

    private AppRun run;
    private AcsStandIn acs;
    private final Map<String, String> callbacks = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        if (run != null) run.stop();
        if (acs != null) acs.stop();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void otpNotReadIsEnteredInTheSheetAndCompletesTheChallenge() throws Exception {
        // A phone user's windows are in touch mode: no field takes focus until it is tapped.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        run = AppRun.withBackend().loggedIn().launch();
        acs = AcsStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getDir("dortarix", Context.MODE_PRIVATE), "3DS2/certs");
        store.mkdirs();
        Files.writeString(new File(store, "Certificates.json").toPath(), AcsStandIn.certificates("VISA"));
        TridentBridge bridge = new TridentBridge(new BridgeComponents(app, run.activity(),
                (name, data) -> callbacks.put(name, String.valueOf(data)), tracker(), files()));

        bridge.initializeTrident("{\"autoReadOtp\":true}", "init");
        until("the directory server's keys", () -> logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":true")));
        bridge.getAuthenticationParameters("VISA", "2.2.0", "parameters");
        until("authentication parameters", () -> callbacks.containsKey("parameters"));
        AcsStandIn.Authentication authentication = acs.authenticate(callbacks.get("parameters"), OTP);
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, "challenge");

        // The sheet waits for the SMS until the auto-read time runs out, then offers manual entry.
        until("the OTP sheet", () -> run.dialogTexts().contains("Could not fetch the OTP"));
        assertTrue(run.fragments().contains("AutoReadOtpFragment"));
        EditText field = sheet().findViewById(in.dortarix.trident.R.id.otp_field);
        field.requestFocus();
        until("manual entry", () -> run.dialogTexts().contains("Enter OTP manually"));
        field.setText(OTP);
        run.tapInDialog("Submit and pay");
        until("the challenge result", () -> callbacks.containsKey("challenge"));

        JSONObject result = new JSONObject(callbacks.get("challenge"));
        assertEquals("completed", result.getString("event"));
        assertTrue(result.getBoolean("isAuthNCompleted"));
        assertTrue(acs.requests().get(acs.requests().size() - 1).contains("\"challengeDataEntry\":\"" + OTP + "\""));
    }

    private static Dialog sheet() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        return dialogs.get(dialogs.size() - 1);
    }

    /** Lets the app and the SDK's background work run until done, at most 60 seconds. */
    private void until(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + what + "\n" + run.describe() + "sheet shows: " + run.dialogTexts()
                        + "\ncallbacks: " + callbacks + "\nACS got: " + acs.requests() + "\nSDK log: " + String.join("\n", logs));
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
