/*
 * Renders an event's "about" block: a bold heading, a spacer, then a body text that collapses to a
 * few lines with an inline link to expand it and another to collapse it. ExpandableTexts works in
 * two passes: it first lays out the full text under a line cap, and when that layout overflows it
 * stores a shortened copy, which the effect turns into the shown string plus a clickable link. The
 * expanded flag, the cut text, the built string and the last layout result are Compose state
 * shared by the effect, the link listeners, the draw callback and onTextLayout. Tapping either
 * link clears the cut.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlin.math.max

/**
 * Takes only the body text; the heading text, sizes, colour and padding all come from resources.
 */
@Composable
fun AboutEventSection(aboutText: String) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
    ) {
        Text(
            text = stringResource(id = R.string.about_the_event),
            fontSize = TextSizes.getDpByName(R.dimen.sp_18),
            color = colorResource(id = R.color.white),
            fontWeight = AppFonts.instance.boldFont,
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_16))
        )

        ExpandableTexts(text = aboutText)
    }
}

/**
 * minLines is the collapsed maxLines cap, not a minimum, and it also picks which line's end the
 * cut is measured from.
 */
@Composable
fun ExpandableTexts(
    text: String,
    minLines: Int = 3,
    readMoreText: String = "Read More",
    readLessText: String = "Read Less"
) {
    // The flag is remembered without a key, so it keeps its value when the text changes; the cut
    // is keyed on text, so a new text drops the old cut and is measured again.
    val isExpanded = remember { mutableStateOf(false) }
    val cutText = remember(text) { mutableStateOf<String?>(null) }

    // Starts as the plain text, so the first layout has the full string to measure before the
    // effect has run once.
    val annotatedText = remember(text) { mutableStateOf(AnnotatedString(text)) }
    // Latest layout, kept so drawBehind can find where the link characters sit on screen.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    val whiteColor = colorResource(id = R.color.white)

    // Keyed on the text and both states so the text is rebuilt when it changes, when the reader
    // toggles and when the cut is first measured. While collapsed with no cut, the full text is
    // shown so onTextLayout can detect overflow.
    LaunchedEffect(text, isExpanded.value, cutText.value) {
        annotatedText.value = buildAnnotatedString {

            val showingText =
                if (!isExpanded.value && cutText.value != null) cutText.value!! else text
            append(showingText)

            // The Read More link is only added once a cut exists; its click expands the text and
            // clears the cut.
            if (!isExpanded.value && cutText.value != null) {
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "readMore",
                        styles = TextLinkStyles(
                            style = AppTextStyles.defaultTextStyle.copy(
                                color = whiteColor,
                                textDecoration = TextDecoration.Underline
                            ).toSpanStyle()
                        ),
                        linkInteractionListener = {
                            isExpanded.value = true
                            cutText.value = null
                        }
                    )
                ) {
                    append(readMoreText)
                }
            }

            // Read Less is shown whenever expanded. Its click restores the minLines cap with the
            // cut cleared, so onTextLayout measures the full text and cuts it again.
            if (isExpanded.value) {
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "readLess",
                        styles = TextLinkStyles(
                            style = AppTextStyles.defaultTextStyle.copy(
                                color = whiteColor,
                                textDecoration = TextDecoration.Underline
                            ).toSpanStyle()
                        ),
                        linkInteractionListener = {
                            isExpanded.value = false
                            cutText.value = null
                        }
                    )
                ) {
                    append(readLessText)
                }
            }
        }
    }

    // Ellipsis covers the collapsed frames drawn before a cut has been computed.
    Text(
        annotatedText.value,
        style = AppTextStyles.secondaryTextStyle.copy(
            fontSize = TextSizes.getDpByName(R.dimen.sp_15),
            color = colorResource(id = R.color.gray_shade_3)
        ),
        maxLines = if (isExpanded.value) Int.MAX_VALUE else minLines,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.drawBehind {

            // Dashed line under the read more / read less link text
            textLayoutResult.value?.let { layoutResult ->
                listOf(readMoreText, readLessText).forEach { linkText ->
                    val startOffset =
                        annotatedText.value.indexOf(linkText)
                    // indexOf gives -1 when that link text is not in the current string, so only
                    // the link being shown gets a line.
                    if (startOffset >= 0) {
                        // The end offset is inclusive. For example, "Read More" starting at 120
                        // gives 128, so the line runs from the left of the first glyph's box to
                        // the right of the last.
                        val endOffset = startOffset + linkText.length - 1
                        val startBox = layoutResult.getBoundingBox(startOffset)
                        val endBox = layoutResult.getBoundingBox(endOffset)

                        drawLine(
                            color = whiteColor,
                            start = Offset(startBox.left, startBox.bottom),
                            end = Offset(endBox.right, endBox.bottom),
                            strokeWidth = 2f,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(
                                    4f,
                                    4f
                                )
                            )
                        )
                    }
                }
            }
        },
        onTextLayout = { result ->
            textLayoutResult.value = result

            if (!isExpanded.value && cutText.value == null) {

                // Cut the text so that "... " and the read more link fit on the last visible line
                if (result.hasVisualOverflow) {
                    // visibleEnd set to true leaves trailing whitespace out of the line end.
                    val endOfLastLineOffset = result.getLineEnd(minLines - 1, true)
                    // The suffix is counted in characters rather than measured width, so the fit
                    // on the last line is approximate.
                    val suffixLength = "... $readMoreText".length
                    val approximateTextLength = endOfLastLineOffset - suffixLength
                    // Worked case: the third line ends at 150 and "... Read More" is 13
                    // characters, so the first 137 characters are kept, trailing spaces are
                    // trimmed and "..." is added. max keeps take from getting a negative count.
                    cutText.value = text
                        .take(
                            max(0, approximateTextLength)
                        )
                        .trimEnd() + "..."
                }
            }
        }
    )
}
