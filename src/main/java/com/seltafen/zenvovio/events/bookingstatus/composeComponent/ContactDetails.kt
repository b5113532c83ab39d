/*
 * Shows a card with the user's name, phone and email, and a pencil button that opens a modal
 * bottom sheet for editing them. The three values start from shared preferences and are held as
 * local Compose state. On every recomposition they are copied into the view model's checkout data
 * when both the model and its checkout data exist. The edit sheet returns new values through a
 * callback that replaces that state, which refreshes both the card text and the checkout data.
 * When the sheet's own dismiss runs, the sheet first animates away and only then leaves
 * composition.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactDetailsCard(
    model: EventCheckoutViewModel?,
    listActions: EventListActions?,
    modifier: Modifier
) {
    // Decides whether the sheet is in composition at all, while sheetState only drives its show
    // and hide animation.
    var isSheetVisible by remember { mutableStateOf(false) }

    // Create a bottom sheet state
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable and lets the non-suspending onDismiss callback run the
    // suspending hide() animation.
    val coroutineScope = rememberCoroutineScope()

    // remember reads the preferences only when the card enters composition, so edits from the
    // sheet replace these values until the card leaves and re-enters.
    var name by remember { mutableStateOf(SharedPref.getUserNameOrGuest()) }
    var phoneNumber by remember { mutableStateOf(SharedPref.getPhoneOrEmpty()) }
    var emailId by remember { mutableStateOf(SharedPref.getUserEmail()) }

    // These assignments are a side effect of each recomposition, which keeps checkout data in step
    // with the latest edits. With a null model or null checkoutData, the safe calls do nothing.
    model?.checkoutData?.userName = name
    model?.checkoutData?.userPhoneNumber = phoneNumber
    model?.checkoutData?.userEmailId = emailId

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.gray_shade_1e1e1e),
                RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.sp(R.dimen.sp_14),
                fontWeight = AppFonts.instance.primaryFont,
                lineHeight = TextSizes.sp(R.dimen.sp_18)
            )

            IconButton(
                onClick = {
                    isSheetVisible = true
                },
                modifier = Modifier.size(dimensionResource(R.dimen.dp_20))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.pencil),
                    contentDescription = stringResource(R.string.edit),
                    tint = Color.Unspecified
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

        Text(
            text = phoneNumber,
            color = colorResource(id = R.color.gray_shade_28),
            fontSize = TextSizes.sp(R.dimen.sp_14),
            lineHeight = TextSizes.sp(R.dimen.sp_18)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))

        Text(
            text = emailId,
            color = colorResource(id = R.color.gray_shade_28),
            fontSize = TextSizes.sp(R.dimen.sp_14),
            lineHeight = TextSizes.sp(R.dimen.sp_18)
        )

    }

    // A swipe down or a tap on the scrim calls onDismissRequest, which clears the flag directly
    // without going through the hide animation in onDismiss.
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { isSheetVisible = false },
            modifier = Modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_16),
                topEnd = dimensionResource(R.dimen.dp_16)
            ),
            containerColor = colorResource(R.color.gray_shade_111111),
            scrimColor = colorResource(R.color.gray_shade_991e1e1e),
            dragHandle = null
        ) {
            // onUpdateDetails only writes the three state values here; the card text and checkout
            // data follow on the next recomposition.
            EditContactDetailsBottomSheet(
                name = name,
                phoneNumber = phoneNumber,
                email = emailId,
                onUpdateDetails = { newName, newPhone, newEmail ->
                    name = newName
                    phoneNumber = newPhone
                    emailId = newEmail
                },
                model=model,
                onDismiss = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // The flag is cleared only after hide() has finished and the sheet is no
                        // longer visible, so the exit animation can run first. If the hide is
                        // cancelled and the sheet stays visible, the flag stays true and the sheet
                        // remains open.
                        if (!sheetState.isVisible) {
                            isSheetVisible = false
                        }
                    }
                },
                eventActions = listActions
            )
        }
    }
}
