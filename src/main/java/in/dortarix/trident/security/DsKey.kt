/*
 * Holds one network's DS key data, with a key type of RSA or EC.
 */
package `in`.dortarix.trident.security

internal data class DsKey(
    val kid: String?,
    val dsId: String,
    val keyType: KeyType,
    val key: String,
    val dsCert: String
) {
    enum class KeyType {
        RSA, EC
    }
}
