package com.seltafen.zenvovio.constants

import android.graphics.Color

/**
 * Colours the server sends as text: "#RRGGBB" / "#AARRGGBB", or an RGBA list such as
 * "(255, 255, 255, 1)" (alpha 0..1). A missing or unreadable value is transparent.
 */
object AppColors {

    fun colorOf(color: String?): Int = parseColor(color)

    fun parseColor(color: String?): Int {
        val value = color?.trim().orEmpty()
        if (value.contains(",")) return parseRgbColor(value)
        return try {
            Color.parseColor(value)
        } catch (e: RuntimeException) {
            Color.TRANSPARENT
        }
    }

    fun parseRgbColor(color: String?): Int {
        val parts = color.orEmpty().trim().removePrefix("rgba").removePrefix("rgb")
            .removePrefix("(").removeSuffix(")").split(",").map { it.trim() }
        return try {
            val alpha = if (parts.size > 3) (parts[3].toFloat() * 255).toInt() else 255
            Color.argb(alpha, parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        } catch (e: RuntimeException) {
            Color.TRANSPARENT
        }
    }
}
