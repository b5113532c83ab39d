/*
 * Reads an integer from secure settings and hands back the caller's default when the named setting
 * is missing or not an integer.
 */
package `in`.dortarix.trident.core

import android.content.ContentResolver
import android.provider.Settings

// Function reference to Settings.Secure.getInt(resolver, name, default).
internal object SecureSettingsIntGetter : (ContentResolver, String, Int) -> Int {
    override fun invoke(resolver: ContentResolver, name: String, default: Int): Int =
        Settings.Secure.getInt(resolver, name, default)
}
