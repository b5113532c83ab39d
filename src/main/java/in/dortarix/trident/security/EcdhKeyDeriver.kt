/*
 * Turns an EC private key and a peer public key into a 256-bit AES key. An ECDH agreement gives
 * the raw shared secret, and ConcatKDF with SHA-256 derives the key from it, using other info
 * built from the party V string. ChallengeCrypto splits the 32-byte result into MAC and AES
 * halves.
 */
package `in`.dortarix.trident.security

import android.os.Build
import com.nimbusds.jose.crypto.impl.ConcatKDF
import com.nimbusds.jose.util.IntegerUtils
import `in`.dortarix.trident.utils.Base64Codec
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

internal object EcdhKeyDeriver {
    fun deriveSharedKey(
        senderPrivateKey: ECPrivateKey,
        recipientPublicKey: PublicKey,
        partyVInfo: String
    ): SecretKey = deriveAesKey(
        agreeSecret(senderPrivateKey, recipientPublicKey),
        partyVInfo
    )

    private fun deriveAesKey(
        sharedSecret: ByteArray,
        partyVInfo: String
    ): SecretKey {
        val kdf = ConcatKDF("SHA-256")
        return kdf.deriveKey(
            SecretKeySpec(sharedSecret, "AES"),
            256,
            buildKdfInfo(partyVInfo)
        )
    }

    private fun agreeSecret(
        privateKey: PrivateKey,
        publicKey: PublicKey
    ): ByteArray {
        val agreement: KeyAgreement
        // Below Android N, the AndroidOpenSSL provider is requested by name; later versions use
        // the platform default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            agreement = KeyAgreement.getInstance("ECDH", "AndroidOpenSSL")
        } else {
            agreement = KeyAgreement.getInstance("ECDH")
        }
        agreement.init(privateKey)
        agreement.doPhase(publicKey, true)
        return agreement.generateSecret()
    }

    /**
     * Other info joins four zero bytes, four more zero bytes, the character count of partyVInfo as
     * 4 bytes plus its UTF-8 bytes, and then the 4-byte value 256. For a 10-character ASCII DS ID
     * that makes 4+4+14+4 = 26 bytes.
     */
    private fun buildKdfInfo(partyVInfo: String): ByteArray {
        val algorithmId = Base64Codec.hexToBytes("00000000")
        val apuInfo = Base64Codec.hexToBytes("00000000")
        val apvInfo = partyVInfo.length.let {
            IntegerUtils.toBytes(it).plus(
                partyVInfo.toByteArray(
                    Charsets.UTF_8
                )
            )
        }
        val pubInfo = IntegerUtils.toBytes(256)
        val pruInfo = byteArrayOf()
        return algorithmId
            .plus(apuInfo)
            .plus(apvInfo)
            .plus(pubInfo)
            .plus(pruInfo)

    }
}
