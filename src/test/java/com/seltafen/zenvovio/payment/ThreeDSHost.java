package com.seltafen.zenvovio.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltafen.zenvovio.AppRun;

import org.json.JSONObject;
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
 * The payment page as host of the 3-D Secure SDK's bridge, against the issuer's ACS (stand-in): the app opened, the
 * directory server's entry stored as an earlier certificate rotation left it, the page's callbacks and the SDK's logs.
 */
final class ThreeDSHost {

    /** The OTP the ACS answers. */
    static final String OTP = "482913";

    final AppRun run;
    final AcsStandIn acs;
    final TridentBridge bridge;
    /** The SDK's certificate store file. */
    final File stored;
    final Map<String, String> callbacks = new ConcurrentHashMap<>();
    final List<String> logs = new CopyOnWriteArrayList<>();
    private final long waitMillis;

    /** Opens the app, starts the ACS and builds the bridge; {@link #until} waits at most waitMillis. */
    ThreeDSHost(long waitMillis) throws Exception {
        this.waitMillis = waitMillis;
        run = AppRun.withBackend().loggedIn().launch();
        acs = AcsStandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        stored = new File(app.getDir("dortarix", Context.MODE_PRIVATE), "3DS2/certs/Certificates.json");
        stored.getParentFile().mkdirs();
        Files.writeString(stored.toPath(), AcsStandIn.certificates("VISA"));
        bridge = new TridentBridge(new BridgeComponents(app, run.activity(),
                (name, data) -> callbacks.put(name, String.valueOf(data)), tracker(), files()));
    }

    void stop() {
        run.stop();
        acs.stop();
    }

    /** Sets the SDK up with the page's config and waits until it holds the directory server's keys. */
    void initialize(String config) {
        bridge.initializeTrident(config, "init");
        until("the directory server's keys", () -> logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":true")));
    }

    /** A new transaction's authentication parameters, as the SDK hands them to the page. */
    String parameters() {
        callbacks.remove("parameters");
        bridge.getAuthenticationParameters("VISA", "2.2.0", "parameters");
        until("authentication parameters", () -> callbacks.containsKey("parameters"));
        return callbacks.get("parameters");
    }

    /** A new transaction's authentication at the ACS (which answers the OTP). */
    AcsStandIn.Authentication authenticate() {
        return acs.authenticate(parameters(), OTP);
    }

    /** Starts the challenge the ACS asks for; its result comes to the callback of the given name. */
    void doChallenge(AcsStandIn.Authentication authentication, String name) {
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, name);
    }

    /** Types the code into the challenge screen's field and taps the ACS's submit label. */
    void submit(String code) {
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

    /** Lets the app and the SDK's background work run until done, at most waitMillis. */
    void until(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + waitMillis;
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
