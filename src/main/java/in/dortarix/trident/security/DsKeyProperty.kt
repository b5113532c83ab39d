package `in`.dortarix.trident.security

/**
 * The parts of a DsKey that DsKeyStore hands out; once one is read for a network, a rotated key
 * must keep it unchanged.
 */
internal enum class DsKeyProperty {
    K_ID,
    DS_ID,
    KEY_TYPE,
    KEY,
    DS_CERT
}
