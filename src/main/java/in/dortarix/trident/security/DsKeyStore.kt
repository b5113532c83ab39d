/*
 * Keeps one DS key entry for each of two card networks and allows runtime replacement without
 * altering values callers already used. Each getter records, under the object lock, which property
 * it read for that network. updateDsKey accepts a new key only if every recorded property keeps
 * its value.
 */
package `in`.dortarix.trident.security

import `in`.dortarix.trident.core.CardNetwork
import `in`.dortarix.trident.security.DsKey.KeyType
import org.json.JSONObject

internal object DsKeyStore {
    /**
     * Index 0 serves MASTERCARD and index 1 VISA.
     */
    private val dsKeys= arrayOf(DsKeySource.firstKey(),
        DsKeySource.secondKey())

    // Properties already read per network; an updated key must keep these unchanged
    private val accessedProperties= arrayOf(HashSet<DsKeyProperty>(), HashSet<DsKeyProperty>())

    /**
     * A failed parse returns false. For example, after getKey for VISA, a new VISA key with a
     * different key string is rejected, while one that differs only in an unread dsCert is
     * accepted.
     */
    fun updateDsKey(cardNetwork: CardNetwork, dsProperties: JSONObject): Boolean {
        val newKey = parseDsKey(dsProperties)
        synchronized(this) {
            if (newKey == null) return false
            val index = networkIndex(cardNetwork)
            val previousKey = dsKeys[index]

            // isPropertyChanged is true when the values are equal, so any differing recorded
            // property ends the update with false.
            accessedProperties[index].forEach {
                if (!isPropertyChanged(newKey, previousKey, it)) return false
            }

            dsKeys[index] = newKey
            return true
        }
    }

    fun getDsCert(cardNetwork: CardNetwork): String {
        synchronized(this){
            // The property is recorded inside the lock before the value is returned, so no update
            // can slip in between.
            accessedProperties[networkIndex(cardNetwork)].add(DsKeyProperty.DS_CERT)
            return dsKeys[networkIndex(cardNetwork)].dsCert
        }
    }

    fun getDsId(cardNetwork: CardNetwork): String {
        synchronized(this) {
            accessedProperties[networkIndex(cardNetwork)].add(DsKeyProperty.DS_ID)
            return dsKeys[networkIndex(cardNetwork)].dsId
        }
    }

    fun getKey(cardNetwork: CardNetwork): String {
        synchronized(this) {
            accessedProperties[networkIndex(cardNetwork)].add(DsKeyProperty.KEY)
            return dsKeys[networkIndex(cardNetwork)].key
        }
    }

    fun getKeyType(cardNetwork: CardNetwork): KeyType {
        synchronized(this) {
            accessedProperties[networkIndex(cardNetwork)].add(DsKeyProperty.KEY_TYPE)
            return dsKeys[networkIndex(cardNetwork)].keyType
        }
    }

    fun getKid(cardNetwork: CardNetwork): String? {
        synchronized(this) {
            accessedProperties[networkIndex(cardNetwork)].add(DsKeyProperty.K_ID)
            // A stored empty kid is returned as null; the update check still compares the raw kid.
            return dsKeys[networkIndex(cardNetwork)].kid.takeIf { it != "" }
        }
    }

    private fun networkIndex(network: CardNetwork) = when (network) {
        CardNetwork.VISA -> 1
        CardNetwork.MASTERCARD -> 0
    }

    private fun isPropertyChanged(
        key1: DsKey,
        key2: DsKey,
        property: DsKeyProperty
    ) = readProperty(key1, property) == readProperty(key2, property)

    private fun readProperty(
        key: DsKey,
        property: DsKeyProperty
    ): Any? =
        when (property) {
            DsKeyProperty.K_ID -> key.kid
            DsKeyProperty.DS_ID -> key.dsId
            DsKeyProperty.KEY_TYPE -> key.keyType
            DsKeyProperty.KEY -> key.key
            DsKeyProperty.DS_CERT -> key.dsCert
        }

    /**
     * keyType is required and must be exactly EC or RSA, or the result is null; kid stays null
     * when absent.
     */
    private fun parseDsKey(
        dsProperties: JSONObject
    ): DsKey? = try {
        val keyType = parseKeyType(dsProperties.getString("keyType"))
        if (keyType == null){
            null
        } else {
            val kid = if(dsProperties.has("kid") ) dsProperties.getString("kid") else null
            val dsId = dsProperties.optString("dsId")
            val key = dsProperties.optString("key")
            val dsCert = dsProperties.optString("dsCert")
            DsKey(kid, dsId, keyType, key, dsCert)
        }
    } catch (exception: Exception) {
        null
    }

    private fun parseKeyType(keyType: String) = when (keyType) {
        KeyType.EC.toString() -> KeyType.EC
        KeyType.RSA.toString() -> KeyType.RSA
        else -> null
    }
}
