/*
 * Draws a string in the app's text style with an optional icon on any of its four sides. Styling
 * arguments are merged over textStyle into one resolved style, and the font size of that style
 * also sizes the icon. The icon and the text are built as two composable lambdas. iconPlacement
 * decides which container, Row or Column, receives the caller's modifier, and in which order the
 * two lambdas are called.
 */
package com.seltafen.zenvovio.events.composeUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles

/**
 * When both the fontWeight argument and textStyle leave the weight null, it falls back to
 * AppFonts.instance.lightFont, so the resolved style always carries a weight. The caller's
 * modifier goes on the surrounding Row or Column, not on the Text.
 */
@Composable
fun TypefacedText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textStyle: TextStyle = AppTextStyles.secondaryTextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    painter: Painter? = null,
    iconSpacing: Dp = 4.dp,
    iconColor: Color = Color.Unspecified,
    iconScale: Float = 1f,
    iconPlacement: IconPlacement = IconPlacement.START,
    contentDescription: String? = null,
) {
    // Explicit arguments win; unspecified ones fall back to textStyle.
    val resolvedStyle = textStyle.copy(
        color = textColor.takeIf { it != Color.Unspecified } ?: textStyle.color,
        fontSize = fontSize.takeIf { it != TextUnit.Unspecified } ?: textStyle.fontSize,
        fontWeight = fontWeight ?: textStyle.fontWeight ?: AppFonts.instance.lightFont,
        letterSpacing = letterSpacing.takeIf { it != TextUnit.Unspecified } ?: textStyle.letterSpacing,
        textDecoration = textDecoration ?: textStyle.textDecoration,
        textAlign = textAlign ?: textStyle.textAlign,
        lineHeight = lineHeight.takeIf { it != TextUnit.Unspecified } ?: textStyle.lineHeight,
    )

    // Despite the name, this is an icon edge length in Dp: the resolved font size converted to dp,
    // then scaled. For example, 16sp at font scale 1 with iconScale 1.5 gives 24.dp. The
    // conversion needs an sp font size, so textStyle or fontSize must supply one.
    val iconSizePx = with(LocalDensity.current) { resolvedStyle.fontSize.toDp() } * iconScale


    // Emits nothing when painter is null, so the spacedBy arrangement sees a single child and adds
    // no gap.
    val iconContent: @Composable () -> Unit = {
        if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSizePx),
                tint = iconColor,
            )
        }
    }


    // Gets a bare Modifier, so colour, size and alignment reach the Text only through
    // resolvedStyle.
    val textContent: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = Modifier,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = resolvedStyle
        )
    }

    // Every branch calls the same two lambdas; only the container type and the call order change,
    // which puts the icon before or after the text along the main axis.
    when (iconPlacement) {
        IconPlacement.START -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ){
            iconContent()
            textContent()
        }

        IconPlacement.END -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            textContent()
            iconContent()
        }

        // Vertical placements centre both children horizontally, and iconSpacing becomes a
        // vertical gap.
        IconPlacement.TOP -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(iconSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            iconContent()
            textContent()
        }

        IconPlacement.BOTTOM -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(iconSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            textContent()
            iconContent()
        }
    }
}
