package `in`.dortarix.trident.core

import java.util.Locale

internal object AvailableLocaleCountProvider {
    /**
     * How many locales the device offers, as decimal text.
     */
    val instance: () -> String = { Locale.getAvailableLocales().size.toString() }
}
