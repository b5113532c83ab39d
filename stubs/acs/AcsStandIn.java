/*
 * Stand-in for a card issuer's 3-D Secure access control server (ACS) and the directory-server keys
 * the 3-D Secure SDK (in/dortarix/trident) checks it against: no bank's ACS can be had here. It is a
 * plain HTTPS server on loopback, written from what the SDK sends and reads:
 * - authenticate() answers the host's authentication request (the SDK's device details: sdkTransId,
 *   the ephemeral EC key Crv/Kty/X/Y, SdkReferenceNumber) as the ACS's ARes would: a new ephemeral
 *   P-256 key, the session key from ECDH and the Concat KDF (PartyVInfo = the SDK reference number),
 *   and acsSignedContent, an ES256 JWS whose x5c holds the ACS signing certificate and whose payload
 *   holds acsURL, acsEphemPubKey and sdkEphemPubKey.
 * - POST to acsURL: a CReq (JWE, alg dir, A128CBC-HS256, kid = acsTransID) is decrypted, checked
 *   (message type, the three transaction ids, the counter) and answered with an encrypted CRes: a
 *   text (OTP) challenge, then transStatus Y for the OTP given to authenticate(); a wrong OTP gets
 *   the challenge again until three tries are used, then transStatus N; a cancel (challengeCancel)
 *   ends it with transStatus N. A plain JSON Erro message is kept and answered empty. A test may set
 *   fields of the next CRes (answerNext) to play an ACS that answers wrongly.
 * - certificates() gives the directory-server entry as the SDK's certificate store keeps it (key
 *   type, id, EC encryption key, root certificate).
 * Keys and certificates are generated at run time, once per class loader: a local test CA (the root
 *   the SDK checks the ACS chain against, which also signs the loopback TLS certificate), the ACS
 *   signing key and a directory-server encryption key. None of them is a card network's or a real
 *   directory server's. start() makes HTTPS connections trust this CA until stop().
 * Test knobs: signWithForeignCa() (the ACS certificate of the next signed content is issued by another
 *   CA under the same name, which the store does not hold), corruptNextCRes() (the next CRes's
 *   authentication tag altered), serveCertificates(body) (a certificates.json to fetch over HTTPS).
 */
package acs;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class AcsStandIn {

    /** Tries of a wrong OTP the ACS allows before it fails the authentication. */
    public static final int ATTEMPTS = 3;

    /** The directory server's id as the stand-in's entry gives it (the SDK picks the card network by it). */
    public static final String DS_ID = "STANDIN-DS-0001";

    private static final Keys KEYS = new Keys();

    /** What the host gets back for its authentication request, to hand to the SDK's doChallenge. */
    public static final class Authentication {
        public final String acsSignedContent;
        public final String acsRefNumber;
        public final String acsTransID;
        public final String threeDSServerTransID;

        Authentication(String acsSignedContent, String acsRefNumber, String acsTransID, String threeDSServerTransID) {
            this.acsSignedContent = acsSignedContent;
            this.acsRefNumber = acsRefNumber;
            this.acsTransID = acsTransID;
            this.threeDSServerTransID = threeDSServerTransID;
        }
    }

    /** One authentication as the ACS keeps it between messages. */
    private static final class Transaction {
        final String acsTransID = UUID.randomUUID().toString();
        final String threeDSServerTransID = UUID.randomUUID().toString();
        final String sdkTransID;
        final SecretKey sessionKey;
        final String otp;
        String messageVersion;
        int counter;
        int attemptsLeft = ATTEMPTS;

        Transaction(String sdkTransID, SecretKey sessionKey, String otp) {
            this.sdkTransID = sdkTransID;
            this.sessionKey = sessionKey;
            this.otp = otp;
        }
    }

    private final HttpsServer server;
    private volatile boolean foreignCa;
    private volatile boolean corruptNextCRes;
    private final SSLSocketFactory previousSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile Map<String, Object> nextAnswer;

    private AcsStandIn() throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(KEYS.serverContext));
        server.createContext("/challenge", this::answer);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "acs-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the server on a free loopback port; HTTPS connections trust the stand-in's CA until stop(). */
    public static AcsStandIn start() throws IOException {
        try {
            AcsStandIn standIn = new AcsStandIn();
            standIn.server.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(new LoopbackSocketFactory(KEYS.clientContext.getSocketFactory()));
            return standIn;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public String acsUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/challenge";
    }

    /** Test knob: signed contents from now on carry an ACS certificate issued by a CA the store does not hold. */
    public void signWithForeignCa() {
        foreignCa = true;
    }

    /** Test knob: the next CRes goes out with its authentication tag altered. */
    public void corruptNextCRes() {
        corruptNextCRes = true;
    }

    /** Test knob: GET of any path ending in certificates.json answers this body (the server's origin: acsUrl() without its path). */
    public void serveCertificates(String body) {
        server.createContext("/", exchange -> {
            byte[] bytes = exchange.getRequestURI().getPath().endsWith("certificates.json")
                    ? body.getBytes(StandardCharsets.UTF_8) : new byte[0];
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * The card network's entry as the SDK's certificate store keeps it (a JSON object under the
     * network's name): key type, key id, directory server id, its EC encryption key (base64url
     * X.509) and the root certificate (base64 DER).
     */
    public static String certificates(String cardNetwork) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("keyType", "EC");
        entry.put("kid", "standin-ds-key-1");
        entry.put("dsId", DS_ID);
        entry.put("key", Base64URL.encode(KEYS.directoryServer.getPublic().getEncoded()).toString());
        entry.put("dsCert", Base64.encode(KEYS.caEncoded).toString());
        Map<String, Object> certificates = new LinkedHashMap<>();
        certificates.put(cardNetwork, entry);
        return JSONObjectUtils.toJSONString(certificates);
    }

    /**
     * Answers the host's authentication request: deviceDetails is the JSON the SDK's bridge gave the
     * host (sdkTransId, Crv, Kty, X, Y, SdkReferenceNumber). A challenge follows, answered right by otp.
     */
    public Authentication authenticate(String deviceDetails, String otp) {
        try {
            Map<String, Object> device = JSONObjectUtils.parse(deviceDetails);
            Map<String, Object> sdkKey = new LinkedHashMap<>();
            sdkKey.put("kty", device.get("Kty"));
            sdkKey.put("crv", device.get("Crv"));
            sdkKey.put("x", device.get("X"));
            sdkKey.put("y", device.get("Y"));
            ECPublicKey sdkPublicKey = ECKey.parse(sdkKey).toECPublicKey();

            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair acsEphemeral = generator.generateKeyPair();
            SecretKey sessionKey = deriveKey(acsEphemeral.getPrivate(), sdkPublicKey,
                    (String) device.get("SdkReferenceNumber"));
            Transaction transaction = new Transaction((String) device.get("sdkTransId"), sessionKey, otp);
            transactions.put(transaction.acsTransID, transaction);

            Map<String, Object> content = new LinkedHashMap<>();
            content.put("acsURL", acsUrl());
            content.put("acsEphemPubKey",
                    new ECKey.Builder(Curve.P_256, (ECPublicKey) acsEphemeral.getPublic()).build().toJSONObject());
            content.put("sdkEphemPubKey", sdkKey);
            JWSObject signed = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.ES256)
                    .x509CertChain(List.of(Base64.encode(foreignCa ? KEYS.foreignAcsEncoded : KEYS.acsEncoded)))
                    .build(), new Payload(content));
            signed.sign(new ECDSASigner((ECPrivateKey) KEYS.acsSigning.getPrivate()));
            return new Authentication(signed.serialize(), "standin-acs-ref-0001", transaction.acsTransID,
                    transaction.threeDSServerTransID);
        } catch (ParseException | JOSEException | GeneralSecurityException e) {
            throw new IllegalArgumentException("device details the ACS cannot use: " + deviceDetails, e);
        }
    }

    /** Fields the next CRes carries in place of its own (a null value leaves the field out), for a test's faulty ACS. */
    public void answerNext(Map<String, Object> fields) {
        nextAnswer = fields;
    }

    /** Each message the ACS got, oldest first: CReqs decrypted, Erro messages as sent. */
    public List<String> requests() {
        return requests;
    }

    /** Stops the server and gives HTTPS connections their earlier trust back. */
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousSocketFactory);
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String response;
        int status = 200;
        try {
            if (body.trim().startsWith("{")) {
                // An Erro message from the SDK: the ACS records it and ends the transaction.
                requests.add(body);
                Map<String, Object> error = JSONObjectUtils.parse(body);
                transactions.remove(String.valueOf(error.get("acsTransID")));
                response = "";
            } else {
                response = challenge(JWEObject.parse(body));
            }
        } catch (ParseException | JOSEException e) {
            requests.add(body);
            status = 400;
            response = "";
        }
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/jose; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decrypts and checks one CReq and gives the encrypted CRes, or an Erro message when the CReq is not this transaction's. */
    private String challenge(JWEObject request) throws ParseException, JOSEException {
        Transaction transaction = transactions.get(request.getHeader().getKeyID());
        if (transaction == null) {
            return error(null, "301", "Transaction ID not recognized", "acsTransID unknown to the ACS", "2.2.0");
        }
        request.decrypt(new DirectDecrypter(transaction.sessionKey));
        String plain = request.getPayload().toString();
        requests.add(plain);
        Map<String, Object> cReq = JSONObjectUtils.parse(plain);
        if (transaction.messageVersion == null) {
            transaction.messageVersion = String.valueOf(cReq.get("messageVersion"));
        }
        String counter = String.format("%03d", transaction.counter);
        if (!"CReq".equals(cReq.get("messageType"))) {
            return error(transaction, "101", "Message received invalid", "messageType", transaction.messageVersion);
        }
        if (!transaction.acsTransID.equals(cReq.get("acsTransID"))
                || !transaction.sdkTransID.equals(cReq.get("sdkTransID"))
                || !transaction.threeDSServerTransID.equals(cReq.get("threeDSServerTransID"))) {
            return error(transaction, "301", "Transaction ID not recognized", "transaction ids", transaction.messageVersion);
        }
        if (!counter.equals(cReq.get("sdkCounterStoA")) || !transaction.messageVersion.equals(cReq.get("messageVersion"))) {
            return error(transaction, "302", "Data element not in the required format", "sdkCounterStoA or messageVersion",
                    transaction.messageVersion);
        }
        transaction.counter++;

        Map<String, Object> cRes = new LinkedHashMap<>();
        cRes.put("threeDSServerTransID", transaction.threeDSServerTransID);
        cRes.put("acsTransID", transaction.acsTransID);
        cRes.put("sdkTransID", transaction.sdkTransID);
        cRes.put("messageType", "CRes");
        cRes.put("messageVersion", transaction.messageVersion);
        cRes.put("acsCounterAtoS", counter);
        Object entry = cReq.get("challengeDataEntry");
        if (cReq.get("challengeCancel") != null) {
            // The cardholder cancelled: the challenge ends, not authenticated.
            cRes.put("challengeCompletionInd", "Y");
            cRes.put("transStatus", "N");
        } else if (entry != null && entry.equals(transaction.otp)) {
            cRes.put("challengeCompletionInd", "Y");
            cRes.put("transStatus", "Y");
        } else if (entry != null && --transaction.attemptsLeft == 0) {
            cRes.put("challengeCompletionInd", "Y");
            cRes.put("transStatus", "N");
        } else {
            cRes.put("challengeCompletionInd", "N");
            cRes.put("acsUiType", "01");
            cRes.put("challengeInfoHeader", "Purchase authentication");
            cRes.put("challengeInfoLabel", "One-time password");
            if (entry != null) {
                cRes.put("challengeInfoText", "Incorrect code, " + transaction.attemptsLeft + " tries left");
                cRes.put("challengeInfoTextIndicator", "Y");
            } else {
                cRes.put("challengeInfoText", "Enter the one-time password sent to your phone");
                cRes.put("challengeInfoTextIndicator", "N");
            }
            cRes.put("submitAuthenticationLabel", "Submit");
            cRes.put("resendInformationLabel", "Resend code");
        }
        Map<String, Object> answer = nextAnswer;
        nextAnswer = null;
        if (answer != null) {
            answer.forEach((name, value) -> {
                if (value == null) cRes.remove(name); else cRes.put(name, value);
            });
        }
        if ("Y".equals(cRes.get("challengeCompletionInd"))) {
            transactions.remove(transaction.acsTransID);
        }
        JWEObject response = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                .keyID(transaction.acsTransID).build(), new Payload(cRes));
        response.encrypt(new DirectEncrypter(transaction.sessionKey));
        String serialized = response.serialize();
        if (corruptNextCRes) {
            corruptNextCRes = false;
            int tag = serialized.lastIndexOf('.') + 1;
            serialized = serialized.substring(0, tag) + (serialized.charAt(tag) == 'A' ? 'B' : 'A') + serialized.substring(tag + 1);
        }
        return serialized;
    }

    private static String error(Transaction transaction, String code, String description, String detail, String version) {
        Map<String, Object> error = new LinkedHashMap<>();
        if (transaction != null) {
            error.put("threeDSServerTransID", transaction.threeDSServerTransID);
            error.put("acsTransID", transaction.acsTransID);
            error.put("sdkTransID", transaction.sdkTransID);
        }
        error.put("errorCode", code);
        error.put("errorComponent", "A");
        error.put("errorDescription", description);
        error.put("errorDetail", detail);
        error.put("errorMessageType", "CReq");
        error.put("messageType", "Erro");
        error.put("messageVersion", version);
        return JSONObjectUtils.toJSONString(error);
    }

    /**
     * ECDH, then the Concat KDF with SHA-256 for a 256-bit key: AlgorithmID and PartyUInfo empty,
     * PartyVInfo the SDK reference number, SuppPubInfo the key length in bits.
     */
    private static SecretKey deriveKey(PrivateKey own, PublicKey other, String partyVInfo) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(own);
        agreement.doPhase(other, true);
        byte[] secret = agreement.generateSecret();
        byte[] party = partyVInfo.getBytes(StandardCharsets.UTF_8);
        ByteBuffer otherInfo = ByteBuffer.allocate(16 + party.length)
                .putInt(0).putInt(0).putInt(party.length).put(party).putInt(256);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(ByteBuffer.allocate(4).putInt(1).array());
        digest.update(secret);
        digest.update(otherInfo.array());
        return new SecretKeySpec(digest.digest(), "AES");
    }

    /**
     * HTTPS sockets that connect to loopback only, so trusting the stand-in's CA lets no connection
     * reach another host (the JDK resolves a name before connecting; the connection is then refused).
     */
    private static final class LoopbackSocketFactory extends SSLSocketFactory {
        private final SSLSocketFactory tls;

        LoopbackSocketFactory(SSLSocketFactory tls) {
            this.tls = tls;
        }

        private static InetAddress loopback(InetAddress address) throws ConnectException {
            if (address == null || !address.isLoopbackAddress()) {
                throw new ConnectException("the ACS stand-in's HTTPS reaches loopback only, not " + address);
            }
            return address;
        }

        /** Unconnected: the caller connects it, then layers TLS over it with createSocket(socket, ...). */
        @Override
        public Socket createSocket() {
            return new Socket() {
                @Override
                public void connect(SocketAddress endpoint, int timeout) throws IOException {
                    InetAddress address = endpoint instanceof InetSocketAddress ? ((InetSocketAddress) endpoint).getAddress() : null;
                    if (address == null || !address.isLoopbackAddress()) {
                        throw new ConnectException("the ACS stand-in's HTTPS reaches loopback only, not " + endpoint);
                    }
                    super.connect(endpoint, timeout);
                }
            };
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            loopback(socket.getInetAddress());
            return tls.createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return tls.createSocket(loopback(InetAddress.getByName(host)), port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return tls.createSocket(loopback(InetAddress.getByName(host)), port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return tls.createSocket(loopback(host), port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return tls.createSocket(loopback(address), port, localAddress, localPort);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return tls.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return tls.getSupportedCipherSuites();
        }
    }

    /** The keys and certificates, made once: test CA, ACS signing key, directory-server key, TLS. */
    private static final class Keys {
        final KeyPair ca;
        final X509Certificate caCertificate;
        final byte[] caEncoded;
        final KeyPair acsSigning;
        final byte[] acsEncoded;
        final byte[] foreignAcsEncoded;
        final KeyPair directoryServer;
        final SSLContext serverContext;
        final SSLContext clientContext;

        Keys() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                ca = generator.generateKeyPair();
                X500Name caName = new X500Name("CN=ACS stand-in test CA, O=Local test only");
                caCertificate = certificate(caName, ca.getPublic(), caName, ca.getPrivate(), true, null);
                caEncoded = caCertificate.getEncoded();
                acsSigning = generator.generateKeyPair();
                acsEncoded = certificate(new X500Name("CN=ACS stand-in signing, O=Local test only"),
                        acsSigning.getPublic(), caName, ca.getPrivate(), false, null).getEncoded();
                foreignAcsEncoded = certificate(new X500Name("CN=ACS stand-in signing, O=Local test only"),
                        acsSigning.getPublic(), caName, generator.generateKeyPair().getPrivate(), false, null).getEncoded();
                directoryServer = generator.generateKeyPair();
                KeyPair tls = generator.generateKeyPair();
                X509Certificate tlsCertificate = certificate(new X500Name("CN=127.0.0.1, O=Local test only"),
                        tls.getPublic(), caName, ca.getPrivate(), false, "127.0.0.1");

                char[] password = "stand-in".toCharArray();
                KeyStore serverStore = KeyStore.getInstance("PKCS12");
                serverStore.load(null, null);
                serverStore.setKeyEntry("tls", tls.getPrivate(), password,
                        new X509Certificate[]{tlsCertificate, caCertificate});
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(serverStore, password);
                serverContext = SSLContext.getInstance("TLS");
                serverContext.init(keyManagers.getKeyManagers(), null, new SecureRandom());

                KeyStore trustStore = KeyStore.getInstance("PKCS12");
                trustStore.load(null, null);
                trustStore.setCertificateEntry("ca", caCertificate);
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(trustStore);
                clientContext = SSLContext.getInstance("TLS");
                clientContext.init(null, trustManagers.getTrustManagers(), new SecureRandom());
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** An X.509 v3 certificate signed with SHA256withECDSA, valid from an hour ago for 30 days. */
        private static X509Certificate certificate(X500Name subject, PublicKey key, X500Name issuer, PrivateKey issuerKey,
                                                   boolean authority, String ipAddress)
                throws GeneralSecurityException, IOException {
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
            long now = System.currentTimeMillis();
            V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
            tbs.setSerialNumber(new ASN1Integer(new BigInteger(64, new SecureRandom())));
            tbs.setSignature(algorithm);
            tbs.setIssuer(issuer);
            tbs.setSubject(subject);
            tbs.setStartDate(new Time(new Date(now - 3_600_000L)));
            tbs.setEndDate(new Time(new Date(now + 30L * 86_400_000L)));
            tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
            ExtensionsGenerator extensions = new ExtensionsGenerator();
            extensions.addExtension(Extension.basicConstraints, true, new BasicConstraints(authority));
            if (ipAddress != null) {
                extensions.addExtension(Extension.subjectAlternativeName, false,
                        new GeneralNames(new GeneralName(GeneralName.iPAddress, ipAddress)));
            }
            tbs.setExtensions(extensions.generate());
            TBSCertificate certificate = tbs.generateTBSCertificate();
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(issuerKey);
            signature.update(certificate.getEncoded("DER"));
            ASN1EncodableVector parts = new ASN1EncodableVector();
            parts.add(certificate);
            parts.add(algorithm);
            parts.add(new DERBitString(signature.sign()));
            byte[] encoded = new DERSequence(parts).getEncoded("DER");
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Objects.requireNonNull(encoded)));
        }
    }
}
