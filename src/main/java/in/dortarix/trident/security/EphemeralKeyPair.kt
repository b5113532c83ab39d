/*
 * Holds a Java KeyPair together with a JWK value.
 */
package `in`.dortarix.trident.security

import com.nimbusds.jose.jwk.JWK
import java.security.KeyPair

internal data class EphemeralKeyPair(
    val keyPair: KeyPair,
    val jwk: JWK
)
