package com.seltafen.zenvovio.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.model.Country

/**
 * Edge-to-edge window setup: system bar colours and icon tints, and padding (or margins) that
 * keep a screen's content clear of the status bar, navigation bar and keyboard.
 */
object AppUtility {

    /**
     * Pads the view by the status bar height when top is set and by the navigation bar (or the
     * keyboard, when ime is set and it is taller) when bottom is set. The view's own padding is
     * kept underneath, so repeated insets do not add up.
     */
    @JvmStatic
    @JvmOverloads
    fun applyWindowInsets(view: View, top: Boolean = true, bottom: Boolean = true, ime: Boolean = false) {
        setInsetsListener(view, left = false, top = top, right = false, bottom = bottom, ime = ime)
    }

    @JvmStatic
    fun applyInsetPadding(view: View, top: Boolean, bottom: Boolean, ime: Boolean) =
        applyWindowInsets(view, top, bottom, ime)

    @JvmStatic
    fun applyInsetsPadding(view: View, top: Boolean, bottom: Boolean) = applyWindowInsets(view, top, bottom)

    /** Insets the top and bottom, as margins when withMargin is set; withSearchAnim adds the keyboard. */
    @JvmStatic
    fun applyInsets(view: View, withSearchAnim: Boolean, withMargin: Boolean) {
        if (!withMargin) {
            applyWindowInsets(view, true, true, withSearchAnim)
            return
        }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val topMargin = params.topMargin
        val bottomMargin = params.bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(barTypes(withSearchAnim))
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = topMargin + bars.top
                this.bottomMargin = bottomMargin + bars.bottom
            }
            v.requestLayout()
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Pads the chosen sides of the view by the system bar insets each time they change. */
    @JvmStatic
    @JvmOverloads
    fun setInsetsListener(
        view: View,
        left: Boolean = true,
        top: Boolean = true,
        right: Boolean = true,
        bottom: Boolean = false,
        ime: Boolean = false
    ) {
        val start = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(barTypes(ime))
            v.setPadding(
                start[0] + if (left) bars.left else 0,
                start[1] + if (top) bars.top else 0,
                start[2] + if (right) bars.right else 0,
                start[3] + if (bottom) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    private fun barTypes(ime: Boolean): Int =
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or
                (if (ime) WindowInsetsCompat.Type.ime() else 0)

    /** Draws the window behind the system bars, insets the view and tints the status bar icons. */
    @JvmStatic
    fun setupEdgeToEdge(window: Window, view: View, lightStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyWindowInsets(view, true, true, true)
        setLightStatusBarIcons(window, view, lightStatusBar)
    }

    @JvmStatic
    fun applyEdgeToEdge(window: Window, view: View, lightStatusBar: Boolean) = setupEdgeToEdge(window, view, lightStatusBar)

    @JvmStatic
    fun configureWindow(window: Window, view: View, lightStatusBar: Boolean) = setupEdgeToEdge(window, view, lightStatusBar)

    @JvmStatic
    fun applyStatusBarInsets(window: Window, view: View, lightStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyWindowInsets(view, true, false)
        setLightStatusBarIcons(window, view, lightStatusBar)
    }

    /** Dark status bar icons (for a light background) when light is set, white ones otherwise. */
    @JvmStatic
    fun setLightStatusBarIcons(window: Window, view: View, light: Boolean) {
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = light
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setNavigationBarColor(window: Window, color: Int, lightIcons: Boolean) {
        window.navigationBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = lightIcons
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(window: Window, color: Int, lightIcons: Boolean, withNavigationBar: Boolean = false) {
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightIcons
        if (withNavigationBar) {
            setNavigationBarColor(window, color, lightIcons)
        }
    }

    /** Gives both system bars one colour, with dark icons when lightIcons is set. */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarColors(window: Window, color: Int, lightIcons: Boolean, withNavigationBar: Boolean = true) =
        setStatusBarColor(window, color, lightIcons, withNavigationBar)

    @JvmStatic
    fun setSystemBarColor(window: Window, color: Int, lightIcons: Boolean) = setSystemBarColors(window, color, lightIcons)

    @JvmStatic
    fun setSystemBarsColor(window: Window, color: Int, lightIcons: Boolean) = setSystemBarColors(window, color, lightIcons)

    @JvmStatic
    fun setBarColor(window: Window, color: Int, lightIcons: Boolean) = setSystemBarColors(window, color, lightIcons)

    @JvmStatic
    fun applyEdgeToEdgeDefaults(window: Window, color: Int, lightIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSystemBarColors(window, color, lightIcons)
    }

    /** A "#RRGGBB" or "#AARRGGBB" colour, or null when the text is not one. */
    @JvmStatic
    fun parseColor(color: String?): Color? = try {
        if (color.isNullOrBlank()) null else Color(android.graphics.Color.parseColor(color.trim()))
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * The country whose dialling code starts the number ("+971..." gives the UAE), the longest
     * code winning; India when none matches or the country list is not loaded yet.
     */
    @JvmStatic
    fun findCountryByNumber(context: Context?, phoneNumber: String?): Country? {
        val app = (context?.applicationContext ?: ZenvoVio.getAppContext()) as? ZenvoVio ?: return null
        val countries = app.countryDetails?.countries ?: return null
        val number = phoneNumber?.trim().orEmpty()
        return countries.filter { !it.countryCodeStr.isNullOrEmpty() && number.startsWith(it.countryCodeStr!!) }
            .maxByOrNull { it.countryCodeStr!!.length }
            ?: countries.firstOrNull { it.getCountryCode() == 91 }
    }
}
