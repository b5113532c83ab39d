/*
 * Renders a support note as a dark rounded card with an info icon, where the note is HTML and the
 * text of its first anchor becomes a tappable, dash-underlined span. The HTML is flattened to
 * plain text, and the anchor text is found there by its first occurrence and wrapped in a
 * clickable link. The layout result kept in composition state lets the draw phase place the
 * underline under that range, so the underline only appears after the first layout.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.core.text.HtmlCompat
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlin.math.max
import org.jsoup.Jsoup

@Composable
fun customerCareCard(spacerHeight: Dp, note: String, listener: VoucherDetailListener?, modifier: Modifier) {
    // Null until onTextLayout stores a result; writing it triggers a redraw, so the underline
    // appears after the first layout.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Only the tag-free text of this is used below, because toString drops any spans it carries.
    val spanned = HtmlCompat.fromHtml(note, 0)
    val contentColor = colorResource(R.color.white)
    // Text of the first anchor in the note, or empty when there is none
    val linkText = Jsoup.parse(note).selectFirst("a")?.text() ?: ""
    val annotatedString = buildAnnotatedString {
        val plainText = spanned.toString()
        // With no anchor the search text is empty, so indexOf returns 0 and a zero-length link is
        // placed before the whole text.
        val startIndex = plainText.indexOf(linkText)
        if (startIndex >= 0) {
            append(plainText.substring(0, startIndex))
            val linkStyles = TextLinkStyles(
                style = SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.None)
            )
            // A tap passes the anchor text, not its href, to onHelpClicked, and a null listener
            // ignores it.
            withLink(LinkAnnotation.Clickable(linkText, linkStyles) { _ -> listener?.onHelpClicked(linkText) }) {
                append(linkText)
            }
            append(plainText.substring(startIndex + linkText.length))
        } else {
            append(plainText)
        }
    }
    // The spacer is emitted as a sibling before the card, so the caller's layout places it, and
    // the modifier parameter applies only to the card row.
    Spacer(modifier = Modifier.height(spacerHeight))
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.gray_shade_1e1e1e),
                RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_12)
            )
    ) {
        Icon(
            painter = painterResource(R.drawable.status_info_icon),
            contentDescription = null,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_2)),
            tint = contentColor
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
        val fontSize = TextSizes.textSize(R.dimen.sp_13)
        val lineHeight = TextSizes.textSize(R.dimen.sp_18)
        Text(
            text = annotatedString,
            // Draws a dashed line under the link text once the layout is known
            modifier = Modifier.drawBehind {
                val result = layoutResult ?: return@drawBehind
                // This gives the same index as in the builder, since the text before the link is
                // appended unchanged.
                val startIndex = annotatedString.indexOf(linkText)
                if (startIndex >= 0) {
                    // This is the index of the link's last character: a four-character link at 10
                    // gives 13, so the line runs from the left of character 10 to the right of
                    // character 13, and an empty link clamps to 0.
                    val endIndex = max(linkText.length + startIndex - 1, 0)
                    val startBox = result.getBoundingBox(startIndex)
                    val endBox = result.getBoundingBox(endIndex)
                    // The link needs at least two characters, so an empty link (0 and 0) or a
                    // one-character link draws nothing.
                    if (endIndex > startIndex) {
                        // The line is a 2px stroke, dashed 2px on and 4px off, along the bottom
                        // edge of the glyph boxes.
                        drawLine(
                            color = contentColor,
                            start = Offset(startBox.left, startBox.bottom),
                            end = Offset(endBox.right, endBox.bottom),
                            strokeWidth = 2f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 4f), 0f)
                        )
                    }
                }
            },
            color = contentColor,
            fontSize = fontSize,
            lineHeight = lineHeight,
            onTextLayout = { layoutResult = it }
        )
    }
}
