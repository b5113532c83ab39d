/*
 * Renders a consent and legal-links screen in Compose and reports every user action to an optional
 * ResultListener. PrivacyPolicyScreen owns the only mutable state, the toggle value, and passes it
 * down through ConsentCardComponent to FixedSizeSwitch. A tap on the switch travels back up as the
 * new Boolean, which updates that state and then calls onToggled. The back arrow in TopBar calls
 * onDismissed, and each OptionCardComponent calls onConfirmed with its key. When the listener is
 * null, taps still move the switch locally but nothing is reported.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.fragment.ResultListener
import com.seltafen.zenvovio.model.ConsentData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

// ═════════════════════════════════════════════════════════════════════════════
// PRIVACY POLICY SCREEN
// ═════════════════════════════════════════════════════════════════════════════

/**
 * Privacy and data sharing consent screen.
 * Uses TypefacedText for icon + text composition.
 */
@Composable
fun PrivacyPolicyScreen(
    data: ConsentData?,
    isToggleOn: Boolean,
    listener: ResultListener?,
) {
    // The state is seeded from isToggleOn only on the first composition, because remember has no
    // key. Later recompositions with a different isToggleOn leave the on-screen switch as it is,
    // and from then on only taps change it.
    var isChecked by remember { mutableStateOf(isToggleOn) }

    // The top bar goes in the Scaffold slot, so innerPadding below already includes its height.
    // The status bar inset comes from TopBar's own statusBarsPadding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                onBackClick = {
                    listener?.onDismissed()
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .then(Modifier.fillMaxSize().background(colorResource(R.color.white)).padding(innerPadding))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // ═════════════════════════════════════════════════════════════════════════
            // CONSENT CARD
            // ═════════════════════════════════════════════════════════════════════════
            data?.let { consentData ->
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_30)))
                // The consent card and the spacer above it exist only when data is non-null. The
                // option cards below are drawn in both cases. The local state is updated before
                // the listener is called, so the switch moves even if the listener does nothing.
                ConsentCardComponent(
                    data = consentData,
                    isChecked = isChecked,
                    onToggleClick = {
                        isChecked = it
                        listener?.onToggled(it)
                    }
                )
            }

            // ═════════════════════════════════════════════════════════════════════════
            // LEGAL DOCUMENT OPTIONS
            // ═════════════════════════════════════════════════════════════════════════
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            // The listener tells the three cards apart by these keys ("about_zenvovio",
            // "privacy_policy", "tnc"), not by the visible text. A key can only be renamed
            // together with the code that handles onConfirmed.
            OptionCardComponent(
                text = "About ZenvoVio",
                icon = painterResource(R.drawable.zenvovio),
                onClick = {
                    listener?.onConfirmed("about_zenvovio")
                }
            )
            // This spacer and the ones between the other option cards keep the same vertical gap
            // as the gap between the consent card and the first option card.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            // The card layout is shared with the other two cards. Only the label, the icon and the
            // key passed to onConfirmed differ.
            OptionCardComponent(
                text = "Privacy Policy",
                icon = painterResource(R.drawable.privacy_policy_icon),
                onClick = {
                    listener?.onConfirmed("privacy_policy")
                }
            )
            // This spacer separates the second and third option cards with the same gap used above
            // them.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            // The key "tnc" is what identifies this card to the listener. The visible label can
            // change without affecting the listener.
            OptionCardComponent(
                text = "Term and Conditions",
                icon = painterResource(R.drawable.tnc),
                onClick = {
                    listener?.onConfirmed("tnc")
                }
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// CONSENT CARD COMPONENT (Uses TypefacedText with start icon)
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun ConsentCardComponent(
    data: ConsentData?,
    isChecked: Boolean,
    onToggleClick: (Boolean) -> Unit
) {
    // dropShadow comes before background in the chain and uses the same rounded shape. The shadow
    // is drawn around the white card's outline, with no spread. Shape and shadow values match
    // OptionCardComponent, so the cards look alike.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_15)),
                shadow = Shadow(
                    radius = dimensionResource(R.dimen.dp_8),
                    spread = dimensionResource(R.dimen.zero),
                    color = colorResource(R.color.gray_shade_26000000)
                )
            )
            .background(colorResource(R.color.white), RoundedCornerShape(dimensionResource(R.dimen.dp_15)))

    ) {
        // The padding sits inside the shadowed Box, so all text and the switch keep that distance
        // from the card's rounded edge.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp_21)),
            horizontalAlignment = Alignment.Start
        ) {
            // Header row with TypefacedText (start icon) and switch
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The title is the only weighted child in the Row. It takes all the width left
                // after the switch is measured, whatever its weight value is (.7f here). The end
                // padding keeps long, wrapped titles away from the switch. A null data or title
                // shows an empty string.
                TypefacedText(
                    data?.title ?: "",
                    textColor = colorResource(R.color.black),
                    fontSize = TextSizes.textSizeResource(R.dimen.sp_16),
                    fontWeight = AppFonts.boldFont,
                    modifier = Modifier
                        .weight(.7f)
                        .padding(
                            end = dimensionResource(R.dimen.dp_40),
                        ),
                    painter = painterResource(R.drawable.identification_card_outline_fill),
                    iconPlacement = IconPlacement.START,
                    iconSpacing = dimensionResource(R.dimen.dp_10),
                    iconColor = colorResource(R.color.red_shade_fa5628),
                    lineHeight = 1.3.em,
                    contentDescription = "Location Icon",
                )

                // Switch
                FixedSizeSwitch(
                    checked = isChecked,
                    onCheckedChange = { onToggleClick(it) },
                )
            }

            // This gap separates the header row (icon, title and switch) from the description
            // text.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

            // Description Text
            Text(
                text = data?.secondaryConsentText ?: "",
                fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                color = colorResource(R.color.gray_shade_222222),
                fontWeight = AppFonts.lightFont
            )

            // This gap sits between the description and the tinted box. Inside the box, the same
            // height separates the two sections.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_18)))

            // What We Share / Why We Share Box
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.pink_shade_0aff4815),
                        RoundedCornerShape(dimensionResource(R.dimen.dp_10))
                    )
                    .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_12))
            ) {
                // Each heading and body in this box falls back to an empty string when data,
                // whatWeShare or whyWeShare is null. A partly filled ConsentData still renders,
                // with blank lines where text is missing.
                Text(
                    text = data?.whatWeShare?.title ?: "",
                    fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                    color = colorResource(R.color.gray_shade_222222),
                    fontWeight = AppFonts.boldFont
                )
                // The small gap ties each bold heading to its body text.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                // The body uses the light font weight at the same size as the heading, so only the
                // weight tells them apart.
                Text(
                    text = data?.whatWeShare?.description ?: "",
                    fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                    color = colorResource(R.color.gray_shade_222222),
                    fontWeight = AppFonts.lightFont
                )

                // The larger gap marks where the "what" section ends and the "why" section begins.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_18)))

                // The "why" heading uses the same style as the "what" heading above.
                Text(
                    text = data?.whyWeShare?.title ?: "",
                    fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                    color = colorResource(R.color.gray_shade_222222),
                    fontWeight = AppFonts.boldFont
                )
                // Same heading-to-body gap as in the first section.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                // Last line of the tinted box. The box's vertical padding provides the bottom
                // margin.
                Text(
                    text = data?.whyWeShare?.description ?: "",
                    fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                    color = colorResource(R.color.gray_shade_222222),
                    fontWeight = AppFonts.lightFont
                )
            }
        }

    }
}

// ─────────────────────────────────────────────────────────────────────────────
// OPTION CARD COMPONENT (Uses TypefacedText with start icon)
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun OptionCardComponent(text: String, icon: Painter, onClick: () -> Unit) {
    // The clickable modifier comes after background, so the whole padded card is the tap target.
    // indication = null removes the ripple, so there is no visual press feedback. The remembered
    // interaction source lasts as long as this card stays in composition.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_15)),
                shadow = Shadow(
                    radius = dimensionResource(R.dimen.dp_8),
                    spread = dimensionResource(R.dimen.zero),
                    color = colorResource(R.color.gray_shade_26000000)
                )
            )
            .background(colorResource(R.color.white), RoundedCornerShape(dimensionResource(R.dimen.dp_15)))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
    ) {
        // The padding is applied to the text inside the Box, so it also enlarges the clickable
        // area around the label and icon.
        TypefacedText(
            text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.dp_24),
                vertical = dimensionResource(R.dimen.dp_15)
            ),
            textColor = colorResource(R.color.black),
            fontSize = TextSizes.textSizeResource(R.dimen.sp_16),
            fontWeight = AppFonts.boldFont,
            painter = icon,
            iconPlacement = IconPlacement.START,
            iconSpacing = dimensionResource(R.dimen.dp_8),
            lineHeight = 1.1.em,
            contentDescription = "Location Icon",
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// FIXED SIZE SWITCH
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun FixedSizeSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Horizontal offset of the thumb, animated between the off and on positions
    val switchPadding by animateDpAsState(
        targetValue = if (checked) dimensionResource(R.dimen.dp_23) else dimensionResource(R.dimen.dp_3),
        label = "thumb"
    )

    // RoundedCornerShape(50) is in percent, so the 24-tall track becomes a pill. The click inverts
    // the current checked value and passes it up. The switch changes only if the caller feeds the
    // new value back into checked, as PrivacyPolicyScreen does.
    Box(
        modifier = modifier
            .width(dimensionResource(R.dimen.dp_44))
            .height(dimensionResource(R.dimen.dp_24))
            .clip(RoundedCornerShape(50))
            .background(if (checked) colorResource(R.color.color_ff4815) else colorResource(R.color.gray_shade_cccccc))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onCheckedChange(!checked) }
            )
    ) {
        // The thumb is vertically centred and starts at the left edge, then shifts right by the
        // animated offset. If the dimens hold the values their names give, the thumb is 18 on a
        // 44×24 track. Off at 3 leaves 3 on the left. On at 23 gives 23 + 18 = 41, which leaves 3
        // on the right. There are also 3 above and below.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_18))
                .offset(x = switchPadding)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .background(colorResource(R.color.white))
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// TOP BAR
// ─────────────────────────────────────────────────────────────────────────────
@Composable
fun TopBar(onBackClick: () -> Unit) {
    // Back icon size scales with the screen width
    val iconSize = LocalConfiguration.current.screenWidthDp.dp * 0.04f

    // statusBarsPadding comes first, so the fixed 16/8 padding is added below the status bar inset
    // rather than overlapping it.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_8)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon is clickable, and it has no ripple. With a 400-wide screen, iconSize is
        // 400 × 0.04 = 16, which makes for a small tap target. The null contentDescription leaves
        // the button without a spoken label.
        Icon(
            painter = painterResource(R.drawable.left_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .aspectRatio(0.8f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBackClick() }
                ),
            tint = colorResource(R.color.gray_shade_222222)
        )

        // This fixed gap separates the back arrow from the title, whatever the scaled size of the
        // arrow.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))

        // The line height is set from its own dimen resource, separate from the font size, so both
        // need to change together if the title size changes.
        Text(
            text = "Privacy Policy",
            fontSize = TextSizes.textSizeResource(R.dimen.sp_18),
            color = colorResource(R.color.gray_shade_222222),
            fontWeight = AppFonts.boldFont,
            lineHeight = TextSizes.textSizeResource(R.dimen.sp_22)
        )
    }
}
