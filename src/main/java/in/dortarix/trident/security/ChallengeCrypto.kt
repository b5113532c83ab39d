/*
 * Encrypts and decrypts the JWE messages of a challenge flow. encryptPayload uses Nimbus with
 * RSA-OAEP-256 and the network's stored key. Device data and CReq are built by hand in compact
 * form, with AES-CBC and a truncated HMAC-SHA256 tag, and CRes is verified and decrypted the same
 * way. Keys and IDs come from DsKeyStore per card network, and the device data key comes from
 * EcdhKeyDeriver. The encrypt and decrypt paths must split the key and feed the MAC in the same
 * order.
 */
package `in`.dortarix.trident.security

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.util.IntegerUtils
import `in`.dortarix.trident.core.AuthResult
import `in`.dortarix.trident.core.CardNetwork
import `in`.dortarix.trident.core.ChallengeRequest2
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorData
import `in`.dortarix.trident.core.ChallengeResponseValidator.ErrorType.PROTOCOL_ERROR
import `in`.dortarix.trident.utils.Base64Codec
import java.security.SecureRandom
import java.security.interfaces.ECPrivateKey
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

object ChallengeCrypto {

    /**
     * This one result is returned for every CRes failure: a wrong part count, a tag mismatch, bad
     * Base64, a short key or a payload that is not JSON.
     */
    private val invalidCResError = AuthResult.ErrorResult(ErrorData(
        errorCode = "302",
        errorType = PROTOCOL_ERROR,
        errorDesc = "Error in decrypting CRes",
        errorDetail = "Invalid CRes"
    ))

    /**
     * The sdkPublicKey text must parse as a JSON object, which is embedded as epk; the compact
     * output carries no encrypted key.
     */
    private fun buildEcdhHeader(epk: String): JSONObject {
        return JSONObject().apply {
            put("alg", "ECDH-ES")
            put("epk", JSONObject(epk))
            put("enc", "A128CBC-HS256")
        }
    }

    /**
     * The kid header is set only when getKid gives a non-empty value, and Nimbus produces the full
     * five-part string.
     */
    fun encryptPayload(payload: String, cardNetwork: CardNetwork): String {
        val dsKey = AcsCryptoHelper.parseRsaPublicKey(DsKeyStore.getKey(cardNetwork))
        val headerBuilder = JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256)
        DsKeyStore.getKid(cardNetwork)?.let { headerBuilder.keyID(it) }

        val jweObject = JWEObject(
            headerBuilder.build(),
            Payload(payload)
        )
        jweObject.encrypt(RSAEncrypter(dsKey))

        return jweObject.serialize()
    }

    fun encryptDeviceData(deviceData: String, cardNetwork: CardNetwork, sdkPublicKey: String,
                          sdkPrivateKey: ECPrivateKey): String {
        // The network's stored key is read as an EC public key, and the DS ID becomes the KDF
        // party V info, so a different ID yields a different key.
        val acsEcKey = AcsCryptoHelper.parseEcPublicKey(DsKeyStore.getKey(cardNetwork))

        val encryptionKey =
            EcdhKeyDeriver.deriveSharedKey(sdkPrivateKey, acsEcKey, DsKeyStore.getDsId(cardNetwork))

        val header = buildEcdhHeader(sdkPublicKey)
        return encryptCompact(encryptionKey, header, deviceData)
    }

    /**
     * With alg dir, the caller's key is used as is; its encoded form needs at least 32 bytes
     * because encryptCompact splits it.
     */
    fun encryptCReq(encryptionKey: SecretKey, cReq: ChallengeRequest2): String {
        val header = buildDirectHeader(cReq.acsTransactionId)
        return encryptCompact(encryptionKey, header, cReq.toString())
    }

    private fun encryptCompact(
        encryptionKey: SecretKey,
        header: JSONObject,
        payload: String
    ): String {
        //encode header
        val encodedHeader = Base64Codec.encodeUrlSafe(header.toString()
            .toByteArray(Charsets.UTF_8))

        //set up encryption key
        val secretBytes = encryptionKey.encoded
        // A fresh random 16-byte IV is made on each call; it is fed into the MAC and sent as the
        // third part.
        val initVector = ByteArray(16)
        SecureRandom().nextBytes(initVector)
        val encryptionCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // Bytes 16 to 31 form the AES key and bytes 0 to 15 the MAC key; a key shorter than 32
        // bytes makes copyOfRange throw.
        val encryptionKeySpec = SecretKeySpec(secretBytes.copyOfRange(16, 32), "AES")
        encryptionCipher.init(Cipher.ENCRYPT_MODE, encryptionKeySpec, IvParameterSpec(initVector))
        val ciphertext = encryptionCipher.doFinal(payload.toByteArray(Charsets.UTF_8))

        // generate authentication tag
        val aadLength = aadLengthBytes(encodedHeader.size)
        val integrityKeySpec = SecretKeySpec(secretBytes.copyOfRange(0, 16), "HmacSHA256")
        val integrityAlgorithm = Mac.getInstance("HmacSHA256")
        integrityAlgorithm.init(integrityKeySpec)
        // The MAC input order is the Base64url header text, the IV, the ciphertext, then the
        // 8-byte header bit length, and decryptCRes must repeat this order.
        integrityAlgorithm.update(encodedHeader)
        integrityAlgorithm.update(initVector)
        integrityAlgorithm.update(ciphertext)
        integrityAlgorithm.update(aadLength)
        val integrityTag = integrityAlgorithm.doFinal().copyOfRange(0, 16)

        // assembling JWE data
        val base64Ciphertext = String(Base64Codec.encodeUrlSafe(ciphertext), Charsets.UTF_8)
        val base64IntegrityTag = String(Base64Codec.encodeUrlSafe(integrityTag), Charsets.UTF_8)
        val base64InitVector = String(Base64Codec.encodeUrlSafe(initVector), Charsets.UTF_8)
        //empty cek
        return String(encodedHeader, Charsets.UTF_8) + ".." + base64InitVector +
                "." + base64Ciphertext + "." + base64IntegrityTag
    }

    /**
     * Returns the payload JSON only when there are five parts, the recomputed tag matches the
     * fifth part and decryption succeeds; the encrypted-key part is ignored, and any exception
     * yields invalidCResError.
     */
    fun decryptCRes(encryptionKey: ByteArray, serializedData: String): AuthResult {
        return try {
            val jweParts = serializedData.split(".")
            if (jweParts.size != 5) invalidCResError
            else {
                // The tag covers the header as the Base64url text that was received, not its
                // decoded bytes.
                val encodedHeader = jweParts[0].toByteArray(Charsets.UTF_8)
                // header is decoded but its content is not used
                Base64Codec.decodeUrlSafe(jweParts[0])
                val initVector = Base64Codec.decodeUrlSafe(jweParts[2])
                val ciphertext = Base64Codec.decodeUrlSafe(jweParts[3])

                val aadLength = aadLengthBytes(encodedHeader.size)
                val integrityKeySpec = SecretKeySpec(encryptionKey.copyOfRange(0, 16), "HmacSHA256")
                val integrityAlgorithm = Mac.getInstance("HmacSHA256")
                integrityAlgorithm.init(integrityKeySpec)

                integrityAlgorithm.update(encodedHeader)
                integrityAlgorithm.update(initVector)
                integrityAlgorithm.update(ciphertext)
                integrityAlgorithm.update(aadLength)
                val integrityTag = Base64Codec.encodeUrlSafe(integrityAlgorithm.doFinal()
                    .copyOfRange(0, 16))

                // The tags are compared as text, so the fifth part must equal exactly what
                // encodeUrlSafe gives for the tag.
                if (String(integrityTag, Charsets.UTF_8) != jweParts[4]) {
                    invalidCResError
                } else {
                    val encryptionKeySpec = SecretKeySpec(encryptionKey.copyOfRange(16, 32), "AES")
                    val decryptionCipher = Cipher.getInstance(
                        "AES/CBC/PKCS7Padding",)
                    decryptionCipher.init(
                        Cipher.DECRYPT_MODE,
                        encryptionKeySpec,
                        IvParameterSpec(initVector)
                    )
                    val payload = String(
                        decryptionCipher.doFinal(ciphertext),
                        Charsets.UTF_8
                    )
                    // A payload that is not a JSON object throws here and becomes the error
                    // result.
                    AuthResult.SuccessResult(JSONObject(payload))
                }
            }
        } catch (exception: Exception) {
            invalidCResError
        }
    }

    // Header length in bits as an 8-byte value for the authentication tag
    private fun aadLengthBytes(length: Int): ByteArray {
        // For a 100-byte header this gives 800 bits, which toBytes writes as 4 bytes, so 4 more
        // are asked for to reach the 8 bytes of a Long.
        val lengthToByte = IntegerUtils.toBytes(length * Byte.SIZE_BITS)
        return with(AcsCryptoHelper) {
            padToLength(lengthToByte, Long.SIZE_BYTES - lengthToByte.size)
        }
    }

    private fun buildDirectHeader(kid: String): JSONObject {
        return JSONObject().apply {
            put("alg", "dir")
            put("enc", "A128CBC-HS256")
            put("kid", kid)
        }
    }
}
