package `in`.dortarix.trident.security

/**
 * Holds NO built-in directory server keys or certificates: each network starts with an empty key
 * (no kid, DS id, key or certificate; its type RSA only fills the field). The keys in use come at run time from the certificates.json
 * that CertificateRotator fetches, verifies and stores, and applies through DsKeyStore.updateDsKey.
 * An empty key parses as no public key, so nothing is encrypted or verified with it.
 * The order follows DsKeyStore.networkIndex: the first key is Mastercard's slot, the second Visa's.
 */
internal object DsKeySource {
    fun firstKey() = emptyKey()

    fun secondKey() = emptyKey()

    private fun emptyKey() = DsKey(null, "", DsKey.KeyType.RSA, "", "")
}
