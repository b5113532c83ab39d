package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seltafen.zenvovio.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import acs.AcsStandIn;
import backend.BackendStandIn;
import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hypertrident.TridentBridge;

/**
 * The security rules the 3-D Secure challenge rests on, driven as the payment page drives the SDK's bridge against
 * the ACS stand-in: the ACS's signed content must chain up to the stored directory-server root, a CRes must pass its
 * authentication tag, a certificates.json must carry a valid signature, and a key property once read stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSSecurityTest {

    private AppRun run;
    private AcsStandIn acs;
    private TridentBridge bridge;
    /** The SDK's certificate store file. */
    private File stored;
    private final Map<String, String> callbacks = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        if (run != null) run.stop();
        if (acs != null) acs.stop();
    }

    /** Opens the app with the stand-in directory server's entry stored by an earlier rotation, as the payment page's host. */
    private void open() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        acs = AcsStandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        stored = new File(app.getDir("dortarix", Context.MODE_PRIVATE), "3DS2/certs/Certificates.json");
        stored.getParentFile().mkdirs();
        Files.writeString(stored.toPath(), AcsStandIn.certificates("VISA"));
        bridge = new TridentBridge(new BridgeComponents(app, run.activity(), callbacks::put,
                new BridgeComponents.TrackerInterface() {
                    public void addLogToPersistedQueue(JSONObject line) { logs.add(line.toString()); }
                    public void track(JSONObject line) { logs.add(line.toString()); }
                    public void trackAndLogException(String tag, String category, String subCategory, String label,
                                                     String description, Throwable throwable) { logs.add(description); }
                    public void trackApiCalls(String subCategory, String level, String label, Long startTime,
                                              Long endTime, Integer statusCode, String request, String method,
                                              String message, String response) { logs.add(message); }
                },
                new BridgeComponents.FileProviderInterface() {
                    public String readFromFile(Context context, String fileName) { return ""; }
                    public void renewFile(String endpoint, String fileName, long expectedMd5) { }
                }));
    }

    /** Sets the SDK up (its certificate rotation included) and asks it for the authentication parameters. */
    private void authenticationParameters() {
        bridge.initializeTrident("{\"autoReadOtp\":false,\"certificateAPITimeout\":30000}", "init");
        bridge.getAuthenticationParameters("VISA", "2.2.0", "parameters");
        until("authentication parameters", () -> callbacks.containsKey("parameters"));
    }

    /** Starts the challenge the ACS asks for; returns the host's result, which comes without a challenge screen. */
    private JSONObject challengeResult() throws Exception {
        authenticationParameters();
        AcsStandIn.Authentication authentication = acs.authenticate(callbacks.get("parameters"), "482913");
        bridge.doChallenge(authentication.acsSignedContent, authentication.acsRefNumber, authentication.acsTransID,
                authentication.threeDSServerTransID, null, "challenge");
        until("the challenge result", () -> callbacks.containsKey("challenge"));
        assertNotEquals("ChallengeActivity", run.activity().getClass().getSimpleName());
        return new JSONObject(callbacks.get("challenge"));
    }

    @Test
    public void signedContentNotChainedToTheStoredRootStartsNoChallenge() throws Exception {
        open();
        acs.signWithForeignCa();

        JSONObject result = challengeResult();
        assertEquals("301", result.getString("errorCode"));
        assertEquals("Invalid ARes", result.getString("errorMessage"));
        assertTrue(result.getBoolean("fallbackToRedirection"));
        assertTrue("no CReq reaches the ACS", acs.requests().isEmpty());
    }

    @Test
    public void cResFailingItsTagEndsTheChallengeWithError302() throws Exception {
        open();
        acs.corruptNextCRes();

        JSONObject result = challengeResult();
        assertFalse(result.getBoolean("isAuthNCompleted"));
        assertEquals("302", new JSONObject(result.getString("errorMessage")).getString("errorCode"));
        // After the first CReq the SDK sends the ACS an Erro message.
        assertEquals("302", new JSONObject(acs.requests().get(1)).getString("errorCode"));
    }

    @Test
    public void certificatesWithABadSignatureAreNotStored() throws Exception {
        open();
        // Another network's entry, signed with a key of this run, not the one the rotator holds.
        String certs = AcsStandIn.certificates("MASTERCARD");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        signature.update(certs.getBytes(StandardCharsets.UTF_8));
        acs.serveCertificates(new JSONObject().put("certs", certs).put("version", "2")
                .put("signature", Base64.getEncoder().encodeToString(signature.sign())).toString());
        String backend = System.setProperty(BackendStandIn.PROPERTY, acs.acsUrl().replace("/challenge", ""));
        try {
            authenticationParameters();
        } finally {
            System.setProperty(BackendStandIn.PROPERTY, backend);
        }

        assertTrue(logs.stream().anyMatch(log -> log.contains("\"renewState\":\"VERIFICATION_FAILED\"")));
        assertEquals(AcsStandIn.certificates("VISA"), Files.readString(stored.toPath()));
    }

    @Test
    public void changedKeyPropertyAlreadyReadIsRefused() throws Exception {
        open();
        // The authentication parameters read the directory server's key; the next set-up brings another one.
        authenticationParameters();
        JSONObject certificates = new JSONObject(AcsStandIn.certificates("VISA"));
        certificates.getJSONObject("VISA").put("key", Base64.getUrlEncoder().withoutPadding()
                .encodeToString(KeyPairGenerator.getInstance("EC").generateKeyPair().getPublic().getEncoded()));
        Files.writeString(stored.toPath(), certificates.toString());

        bridge.initializeTrident("{\"autoReadOtp\":false}", "init");
        until("the refusal", () -> logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":false")));
    }

    /** Lets the app and the SDK's background work run until done, at most 30 seconds. */
    private void until(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + what + "\ncallbacks: " + callbacks + "\nACS got: " + acs.requests()
                        + "\nSDK log: " + String.join("\n", logs));
            }
            run.settle();
        }
    }
}
