/*
 * Checks a compact JWS before its payload is used. It validates the token format, checks the x5c
 * header chain against a root certificate given by the caller, and then verifies the signature
 * with the first chain certificate's key. Only ES256 and PS256 are accepted, each with its own
 * verification path, and the payload is returned as a JSONObject. Chain failures and unsupported
 * algorithms are reported to the tracker before being thrown.
 */
package `in`.dortarix.trident.security

import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.util.Base64
import com.nimbusds.jose.util.X509CertUtils
import com.nimbusds.jwt.SignedJWT
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.exception.InvalidInputException
import `in`.dortarix.trident.utils.Base64Codec
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject

internal object JwtVerifier {

    fun verifyJwt(
        rootCert: String,
        jwtS: String,
        tracker: AnalyticsTracker
    ): JSONObject {
        // This runs before SignedJWT.parse, so a badly formed token is rejected before any
        // parsing.
        Base64Codec.validateToken(jwtS)
        val jwt = SignedJWT.parse(jwtS)

        // Chain validation failures are reported, then thrown.
        try {
            val headerX5cChain = jwt.getHeader().x509CertChain
            verifyCertChainAgainstRoot(headerX5cChain, rootCert)
            val jsonObject = JSONObject()
            jsonObject.put("certificate_validation", "success")
            // The success event is recorded only when the chain check returns without throwing.
            tracker.trackLifecycle(
                "trident",
                "certificate_validation",
                "info",
                jsonObject
            )
        } catch (e: Exception) {
            tracker.trackException(
                "lifecycle",
                "trident",
                "certificate_validation",
                "certificate chain validation failed",
                e
            )
            throw e
        }

        val signingAlgorithm = jwt.header.algorithm
        val jsonObject = JSONObject()
        jsonObject.put("signature_algorithm", signingAlgorithm.toString())
        tracker.trackContext(
            "device",
            "info",
            "signature_algorithm",
            jsonObject
        )


        // The branch goes by the header's alg name. ES256 uses ECDSA with the first certificate's
        // EC key, PS256 uses RSA-PSS, and any other name falls through to the error below.
        if (signingAlgorithm.toString() == "ES256") {
            return verifyEcSignedJwt(jwt)
        } else if (signingAlgorithm.toString() == "PS256") {
            return verifyRsaSignedJwt(jwt)
        }
        val unsupportedException = RuntimeException("ALGORITHM NOT SUPPORTED")
        tracker.trackException(
            "lifecycle",
            "trident",
            "encryption_algorithm",
            "algorithm not supported",
            unsupportedException
        )
        throw unsupportedException
    }

    private fun verifyEcSignedJwt(jwt: SignedJWT): JSONObject {
        // The signing key comes from the first x5c certificate, which is the same one the chain
        // check started from.
        val publicKey = getSigningCertificate(jwt).run { extractPublicKeyFromCertificate(this) }
        val verifier = ECDSAVerifier(publicKey)
        if (!jwt.verify(verifier)) {
            throw InvalidInputException()
        }
        return JSONObject(jwt.payload.toString())
    }

    private fun verifyRsaSignedJwt(jwt: SignedJWT): JSONObject {
        // The JWS signature segment is decoded to raw bytes for the JCA verifier.
        val signatureBytes = jwt.signature.decode()
        val headerX5cChain = jwt.header.x509CertChain[0]
        val certificateBytes = headerX5cChain.decode()
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(certificateBytes.inputStream())

        // Bouncy Castle's SHA256withRSAandMGF1 is RSASSA-PSS with SHA-256, the scheme that PS256
        // names.
        val signature = Signature.getInstance("SHA256withRSAandMGF1", BouncyCastleProvider())
        signature.initVerify(cert);
        // The signing input is the header.payload part of the compact token, which is what the
        // signature covers.
        signature.update(jwt.signingInput)

        val verifyFlag = signature.verify(signatureBytes)
        if (!verifyFlag) {
            throw InvalidInputException()
        }
        return JSONObject(jwt.payload.toString())
    }

    /**
     * An x5c entry is standard base64 rather than base64url, so NO_WRAP decoding of its text gives
     * the DER certificate bytes.
     */
    private fun getSigningCertificate(jwt: SignedJWT): Certificate =
        jwt.header.x509CertChain.get(0).toString()
            .run { android.util.Base64.decode(this, android.util.Base64.NO_WRAP) }
            .run<ByteArray, java.security.cert.Certificate> {
                CertificateFactory.getInstance("X.509").generateCertificate(this.inputStream())
            }

    private fun extractPublicKeyFromCertificate(certificate: Certificate): ECPublicKey? =
        certificate.publicKey as? ECPublicKey

    private fun verifyCertChainAgainstRoot(
        headerX5cChain: List<Base64>,
        rootCert: String
    ) {
        // rootCert must be standard base64 DER with no PEM header lines. The cast requires the
        // parsed certificate to be X.509.
        val rootCertObject =
            CertificateFactory.getInstance("X.509")
                .generateCertificate(
                    android.util.Base64.decode(
                        rootCert,
                        android.util.Base64.NO_WRAP
                    ).inputStream()
                ).let { it as X509Certificate }
        verifyCertChain(headerX5cChain, rootCertObject)
    }

    // Each certificate must be valid now and signed by the next one; the root closes the chain.
    private fun verifyCertChain(
        headerX5cChain: List<Base64>,
        rootCert: X509Certificate
    ) {
        val certChain = mutableListOf<X509Certificate>()
        for (cert in headerX5cChain) {
            val certificate = X509CertUtils.parseWithException(cert.decode())
            // checkValidity throws if any header certificate is expired or not yet valid at the
            // time of the call.
            certificate.checkValidity()
            certChain.add(certificate)
        }
        // Adding the root last makes the final header certificate be checked against the root key.
        // Example: the header [leaf, intermediate] becomes [leaf, intermediate, root], so leaf is
        // checked by intermediate and intermediate by root.
        certChain.add(rootCert)

        for (i in 0 until certChain.size - 1) {
            // verify throws if certificate i was not signed by the key of certificate i + 1.
            certChain[i].verify(certChain[i + 1].publicKey)
            // A header certificate that signs another must be a CA allowed to sign certificates.
            if (i + 1 < certChain.size - 1) {
                val issuer = certChain[i + 1]
                val usage = issuer.keyUsage
                // basicConstraints is -1 for a certificate that is not a CA, and keyUsage index 5
                // is keyCertSign. A certificate with no KeyUsage extension passes this test, and
                // the root is never checked here.
                if (issuer.basicConstraints < 0 || (usage != null && usage.getOrNull(5) != true)) {
                    throw CertificateException("issuer certificate is not a CA")
                }
            }
        }
    }
}
