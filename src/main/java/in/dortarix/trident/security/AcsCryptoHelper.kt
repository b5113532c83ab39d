/*
 * Handles the elliptic-curve and RSA keys for an ACS exchange. A fresh P-256 key pair is generated
 * first, and its public half is wrapped as a JWK. Later, verifyAcsSignedContent passes the ACS
 * signed data to JwtVerifier and reads the acsEphemPubKey JWK from the verified payload. It then
 * derives a shared secret key through EcdhKeyDeriver from that key and the private half kept from
 * generateEphemeralKeyPair. The parse helpers turn base64url DER X.509 key bytes into EC or RSA
 * public keys.
 */
package `in`.dortarix.trident.security

import android.util.Base64
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.util.Base64URL
import `in`.dortarix.trident.analytics.AnalyticsTracker
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.SecretKey
import org.bouncycastle.jce.ECNamedCurveTable
import org.json.JSONObject

internal object AcsCryptoHelper {

    /**
     * Each call makes a new random secp256r1 key pair, which is the curve JWK calls P-256. The
     * ECKey is built from the public key alone, so the private key must be taken from keyPair for
     * the later derivation.
     */
    fun generateEphemeralKeyPair(): EphemeralKeyPair {
        val keyPairGen = KeyPairGenerator.getInstance("EC")
        keyPairGen.initialize(ECGenParameterSpec("secp256r1"))
        val keyPair = keyPairGen.generateKeyPair()

        val ecKey = ECKey.Builder(
            Curve.P_256,
            keyPair.public as ECPublicKey
        ).build()
        return EphemeralKeyPair(keyPair, ecKey)
    }

    fun verifyAcsSignedContent(
        rootDsCert: String,
        acsSignedData: String,
        ephemPrivateKey: ECPrivateKey,
        tracker: AnalyticsTracker
    ): Pair<JSONObject, SecretKey> {
        try {
            // This throws if the chain, the algorithm or the signature check fails, so no key is
            // ever derived from unverified content.
            val acsContent = JwtVerifier.verifyJwt(rootDsCert, acsSignedData, tracker = tracker)
            // getString throws when acsEphemPubKey is missing, and that failure is reported in the
            // catch below like any other.
            val acsEphemPubKeyJson =
                acsContent.getString("acsEphemPubKey")
                    .run { parseEphemeralPublicKey(this) }
            val acsEphemPublicKey = acsEphemPubKeyJson
            val dynamicInfoString = "SDK_REFERENCE_NUMBER_PLACEHOLDER"
            // The pair keeps the verified payload beside the ECDH secret derived from our
            // ephemeral private key and the ACS public key.
            return Pair(
                acsContent,
                EcdhKeyDeriver.deriveSharedKey(
                    ephemPrivateKey,
                    acsEphemPublicKey,
                    dynamicInfoString
                )
            )
        } catch (e: Exception) {
            // A failure from verification, JWK parsing or key derivation is reported here and
            // rethrown unchanged to the caller.
            tracker.trackException(
                "lifecycle",
                "trident",
                "acs_signed_content_verification",
                "acs signed content verification failed",
                e
            )
            throw e
        }
    }

    // Builds a P-256 public key from a JWK-style JSON holding base64url "x" and "y" coordinates.
    private fun parseEphemeralPublicKey(jwk: String): PublicKey {
        val jsonObject = JSONObject(jwk)
        val xCoordinate = jsonObject.getString("x")
        val yCoordinate = jsonObject.getString("y")

        // URL_SAFE decoding matches the base64url alphabet in which JWK carries coordinates.
        val xBytes = Base64.decode(xCoordinate, Base64.URL_SAFE)
        val yBytes = Base64.decode(yCoordinate, Base64.URL_SAFE)

        // Signum 1 reads the bytes as unsigned, so a first byte of 0x80 or above still gives a
        // positive coordinate.
        val xBigInteger = BigInteger(1, xBytes)
        val yBigInteger = BigInteger(1, yBytes)

        val ecPoint = java.security.spec.ECPoint(xBigInteger, yBigInteger)

        try {
            // The Bouncy Castle named-curve parameters are rebuilt as an ECNamedCurveSpec, which
            // is a JCA ECParameterSpec that KeyFactory accepts.
            val ecParameterSpec = ECNamedCurveTable.getParameterSpec("secp256r1")
            val ecSpec = org.bouncycastle.jce.spec.ECNamedCurveSpec(
                ecParameterSpec.name,
                ecParameterSpec.curve,
                ecParameterSpec.g,
                ecParameterSpec.n,
                ecParameterSpec.h,
                ecParameterSpec.seed
            )

            val keySpec = java.security.spec.ECPublicKeySpec(ecPoint, ecSpec)
            val keyFactory = KeyFactory.getInstance("EC")
            return keyFactory.generatePublic(keySpec)
        } catch (e: InvalidKeySpecException) {
            // A malformed point surfaces as IllegalArgumentException, while JSON or base64 errors
            // above propagate unchanged.
            throw IllegalArgumentException("Invalid key specification", e)
        }
    }

    fun parseEcPublicKey(publicKeyPEM: String): ECPublicKey {
        // The input is read as base64url text of DER SubjectPublicKeyInfo bytes. The cast throws
        // ClassCastException if the key is not EC.
        val keyBytes = Base64URL.from(publicKeyPEM).decode()

        val pubKeySpec = X509EncodedKeySpec(keyBytes)
        val ecKeyFactory = KeyFactory.getInstance("EC")
        return ecKeyFactory.generatePublic(pubKeySpec) as ECPublicKey
    }

    fun parseRsaPublicKey(publicKeyPEM: String): RSAPublicKey {
        val keyBytes = Base64URL.from(publicKeyPEM).decode()

        val pubKeySpec = X509EncodedKeySpec(keyBytes)
        // Decoding is the same as in parseEcPublicKey, but the RSA factory rejects keys that are
        // not RSA.
        val ecKeyFactory = KeyFactory.getInstance("RSA")
        return ecKeyFactory.generatePublic(pubKeySpec) as RSAPublicKey
    }

    // Prepends `length` zero bytes to the given bytes.
    fun padToLength(bytes: ByteArray, length: Int): ByteArray {
        // Example: 3 bytes with length 2 give 5 bytes, with the two zeros first.
        val padded = ByteArray(length) { 0 }
        return padded.plus(bytes)
    }
}
