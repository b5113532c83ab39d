package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import acs.AcsStandIn;
import backend.BackendStandIn;

/**
 * The security rules the 3-D Secure challenge rests on, driven as the payment page drives the SDK's bridge against
 * the ACS stand-in: the ACS's signed content must chain up to the stored directory-server root, a CRes must pass its
 * authentication tag, a certificates.json must carry a valid signature, and a key property once read stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSSecurityTest {

    private ThreeDSHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    /** Opens the app with the stand-in directory server's entry stored by an earlier rotation, as the payment page's host. */
    private void open() throws Exception {
        host = new ThreeDSHost(30_000);
    }

    /** Sets the SDK up (its certificate rotation included) and asks it for the authentication parameters. */
    private void authenticationParameters() {
        host.bridge.initializeTrident("{\"autoReadOtp\":false,\"certificateAPITimeout\":30000}", "init");
        host.parameters();
    }

    /** Starts the challenge the ACS asks for; returns the host's result, which comes without a challenge screen. */
    private JSONObject challengeResult() throws Exception {
        authenticationParameters();
        host.doChallenge(host.acs.authenticate(host.callbacks.get("parameters"), ThreeDSHost.OTP), "challenge");
        host.until("the challenge result", () -> host.callbacks.containsKey("challenge"));
        assertNotEquals("ChallengeActivity", host.run.activity().getClass().getSimpleName());
        return new JSONObject(host.callbacks.get("challenge"));
    }

    @Test
    public void signedContentNotChainedToTheStoredRootStartsNoChallenge() throws Exception {
        open();
        host.acs.signWithForeignCa();

        JSONObject result = challengeResult();
        assertEquals("301", result.getString("errorCode"));
        assertEquals("Invalid ARes", result.getString("errorMessage"));
        assertTrue(result.getBoolean("fallbackToRedirection"));
        assertTrue("no CReq reaches the ACS", host.acs.requests().isEmpty());
    }

    @Test
    public void cResFailingItsTagEndsTheChallengeWithError302() throws Exception {
        open();
        host.acs.corruptNextCRes();

        JSONObject result = challengeResult();
        assertFalse(result.getBoolean("isAuthNCompleted"));
        assertEquals("302", new JSONObject(result.getString("errorMessage")).getString("errorCode"));
        // After the first CReq the SDK sends the ACS an Erro message.
        assertEquals("302", new JSONObject(host.acs.requests().get(1)).getString("errorCode"));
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
        host.acs.serveCertificates(new JSONObject().put("certs", certs).put("version", "2")
                .put("signature", Base64.getEncoder().encodeToString(signature.sign())).toString());
        String backend = System.setProperty(BackendStandIn.PROPERTY, host.acs.acsUrl().replace("/challenge", ""));
        try {
            authenticationParameters();
        } finally {
            System.setProperty(BackendStandIn.PROPERTY, backend);
        }

        assertTrue(host.logs.stream().anyMatch(log -> log.contains("\"renewState\":\"VERIFICATION_FAILED\"")));
        assertEquals(AcsStandIn.certificates("VISA"), Files.readString(host.stored.toPath()));
    }

    @Test
    public void changedKeyPropertyAlreadyReadIsRefused() throws Exception {
        open();
        // The authentication parameters read the directory server's key; the next set-up brings another one.
        authenticationParameters();
        JSONObject certificates = new JSONObject(AcsStandIn.certificates("VISA"));
        certificates.getJSONObject("VISA").put("key", Base64.getUrlEncoder().withoutPadding()
                .encodeToString(KeyPairGenerator.getInstance("EC").generateKeyPair().getPublic().getEncoded()));
        Files.writeString(host.stored.toPath(), certificates.toString());

        host.bridge.initializeTrident("{\"autoReadOtp\":false}", "init");
        host.until("the refusal", () -> host.logs.stream().anyMatch(log -> log.contains("\"VISA certificate updated\":false")));
    }
}
