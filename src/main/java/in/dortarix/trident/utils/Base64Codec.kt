/*
 * Converts bytes to and from unpadded URL-safe base64 via android.util.Base64 and parses hex into
 * bytes. decodeUrlSafe and validateToken reject padding, '+', '/', space and newline before
 * decoding and rethrow any failure as InvalidInputException.
 */
package `in`.dortarix.trident.utils

import android.util.Base64

import `in`.dortarix.trident.exception.InvalidInputException

internal object Base64Codec {
    /**
     * Output carries no '=' padding and no line breaks, the same form decodeUrlSafe and validateToken
     * accept.
     */
    fun encodeUrlSafe(text: ByteArray): ByteArray {
        return Base64.encode(text, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    // Accepts only unpadded URL-safe base64 segments separated by '.'
    fun validateToken(token: String) {
        try {
            if (token.endsWith("=") || token.contains("+") || token.contains("/") || token.contains(" ") || token.contains(
                    "\n"
                )
            ) {
                throw InvalidInputException()
            }
            val parts = token.split('.')
            // Each '.'-separated segment is decoded on its own and the bytes are dropped; only
            // whether decoding throws matters.
            for (part in parts) Base64.decode(part, Base64.URL_SAFE)
        } catch (e: Exception) {
            throw InvalidInputException()
        }
    }

    fun hexToBytes(hexString: String): ByteArray {
        val hexStringWithoutWhiteSpaces = hexString.replace("\\s".toRegex(), "")
        // Whitespace is removed first, so "0a 1b" yields 2 bytes; an odd digit count drops the
        // last digit, so "abc" yields one byte 0xab.
        val result = ByteArray(hexStringWithoutWhiteSpaces.length / 2)
        var i = 0
        while (i < result.size) {
            val index = i * 2
            // toByte keeps the low 8 bits, so "ff" becomes -1; a non-hex pair throws
            // NumberFormatException.
            result[i] = hexStringWithoutWhiteSpaces.substring(index, index + 2).toInt(16).toByte()
            i++
        }
        return result
    }

    fun decodeUrlSafe(text: String): ByteArray {
        try {
            if (text.endsWith("=") || text.contains("+") || text.contains("/") || text.contains(" ") || text.contains(
                    "\n"
                )
            ) {
                throw InvalidInputException()
            }
            return Base64.decode(text, Base64.URL_SAFE)
        } catch (e: Exception) {
            throw InvalidInputException()
        }
    }
}
