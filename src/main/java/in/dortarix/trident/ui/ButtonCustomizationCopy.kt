package `in`.dortarix.trident.ui

import `in`.dortarix.trident.customization.ButtonCustomization

/**
 * A copy of this button style with another background [color]; the OTP sheet greys its submit
 * button this way while the field is empty.
 */
fun ButtonCustomization.copy(color: String = backgroundColor): ButtonCustomization {
    val source = this
    return ButtonCustomization().apply {
        backgroundColor = color
        cornerRadius = source.cornerRadius
        textColor = source.textColor
        fontStyle = source.fontStyle
        fontSize = source.fontSize
        showCapitalizedText = source.showCapitalizedText
        marginTop = source.marginTop
    }
}
