/*
 * Turns a Base64 string into text by XOR-ing each decoded byte with one fixed key byte and
 * building a String from the result.
 */
package com.seltafen.zenvovio.util.server_selection

import android.util.Base64

object Base64XorDecoder {
    private val key: Byte = 0xAB.toByte() // 0xAB in hex = –85 in signed byte

    fun decodeValue(): String {
        val decoded = Base64.decode("", Base64.NO_WRAP)
        val xored = ByteArray(decoded.size)
        for (i in decoded.indices) {
            xored[i] = (decoded[i].toInt() xor key.toInt()).toByte()
        }
        return String(xored)
    }
}
