/*
 * Builds a bottom-sheet form for editing an attendee's name, phone and email, and the styled
 * pieces it is made from: an outlined text field, a country-code prefix, a floating label, an
 * error line, a drag handle and shared field colours. EditContactDetailsBottomSheet keeps its own
 * copies of the three values and three error flags. Each edit clears that field's flag, and losing
 * focus or pressing the button runs the model's checks again. The button sends the values to
 * onUpdateDetails and then calls onDismiss. CustomOutlinedTextField removes a leading +91 or +971
 * before display, while the sheet adds the selected country code to the phone on submit.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun EditContactDetailsBottomSheet(
    name: String,
    phoneNumber: String,
    email: String,
    onUpdateDetails: (String, String, String) -> Unit,
    model: EventCheckoutViewModel?,
    onDismiss: () -> Unit,
    eventActions: EventListActions?,
) {
    // The values are seeded from the parameters only on first composition, because remember has no
    // keys; later changes to name, phoneNumber or email do not reset what the user has typed.
    var nameValue by remember { mutableStateOf(name) }
    var phone by remember { mutableStateOf(phoneNumber) }
    var emailValue by remember { mutableStateOf(email) }

    // error state
    var nameError by remember { mutableStateOf(false) }
    var phoneError by remember { mutableStateOf(false) }
    var emailError by remember { mutableStateOf(false) }

    // True only when no error flag is set and all three values are non-blank. It drives the
    // button's enabled state, so an empty email keeps the button disabled even when name and phone
    // are filled.
    val isFormValid by remember {
        derivedStateOf {
            !nameError && !phoneError && !emailError &&
                nameValue.isNotBlank() && phone.isNotBlank() && emailValue.isNotBlank()
        }
    }
    // Matches only strings made wholly of digits, including the empty string, so a value with a
    // leading + never matches.
    val validRegix = Regex("^[0-9]*$")
    val callPhoneValidation =
        remember(phoneNumber, validRegix) {
            { newPhone: String ->
                // Keep only the digits of the typed text, and a leading + with the dialling code
                // after it, so that submit does not put a code in front again
                val newDigits = (if (newPhone.startsWith("+")) "+" else "") + newPhone.filter { it.isDigit() }
                // Growth is measured against the initial phoneNumber, not the previous value.
                // Pasting 10 digits into an empty field gives 10 - 0 = 10. Either way, phone ends
                // up as newDigits.
                if (newDigits.length - phoneNumber.length > 1) {
                    if (newDigits.matches(validRegix)) {
                        phone = newDigits
                    }
                } else {
                    phone = newDigits
                }
                // For example, typing "+91 98-76" yields "+919876", and "98 76" yields "9876".
                phone = newDigits
                // Any edit clears the phone error; it is set again only when the field loses focus
                // or the button is pressed.
                phoneError = false
            }
        }

    // Fields are stacked in a fixed order: title row, name, phone with its country prefix, email,
    // then the submit button, with spacers between them.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.gray_shade_111111))
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_16),
                vertical = dimensionResource(id = R.dimen.dp_12)
            )
    ) {
        // Title and Close button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width the close button leaves, which keeps the
            // button at the row's end.
            Text(
                text = "Edit Contact Details",
                fontSize = TextSizes.fromDimen(R.dimen.sp_18),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_26),
                fontWeight = AppFonts.boldFont,
                color = colorResource(id = R.color.white),
                modifier = Modifier.weight(1f)
            )

            // Closing here only calls onDismiss, so nothing typed in the sheet reaches
            // onUpdateDetails.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(dimensionResource(id = R.dimen.dp_24))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close),
                    tint = Color.White
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_18)))

        // Name Field (Required)
        CustomOutlinedTextField(
            label = "Name of attendee",
            text = nameValue,
            onValueChange = {
                nameValue = it
                nameError = false
            },
            isError = nameError,
            errorMsg = "Name should be more than 2 characters.",
            modifier = Modifier.onFocusChanged {
                // The flag becomes true when isValidName returns true for the current name and the
                // field is not focused. Gaining focus sets it to false, so the message never shows
                // while typing, and a null model always gives false.
                nameError = model?.isValidName(nameValue) == true && !it.isFocused
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_7)))

        // Phone Number Field (Required, Numeric only)
        CustomOutlinedTextField(
            label = "Phone Number",
            text = phone,
            onValueChange = callPhoneValidation,
            isError = phoneError,
            modifier = Modifier
                .onFocusChanged {
                    // Same focus rule as the name field, but the check also gets the selected
                    // country's code string, which may be null.
                    phoneError =
                        model?.isValidPhone(phone, model.selectedCountry?.countryCodeStr) == true &&
                            !it.isFocused
                },
            errorMsg = "Please enter a valid phone number.",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            prefix = {
                CountryCodePrefix(eventActions, model)
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_7)))

        // Email Field (Required, Email format)
        CustomOutlinedTextField(
            label = "Email ID",
            text = emailValue,
            onValueChange = {
                emailValue = it
                emailError = false
            },
            isError = emailError,
            errorMsg = "Please enter a valid email ID",
            modifier = Modifier.onFocusChanged {
                // Same focus rule, using isValidEmail on the current email text.
                emailError = model?.isValidEmail(emailValue) == true && !it.isFocused
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24)))

        // Update Details Button
        Button(
            onClick = {
                nameError = model?.isValidName(nameValue) ?: false
                phoneError = model?.isValidPhone(phone, model.selectedCountry?.countryCodeStr) ?: false
                emailError = model?.isValidEmail(emailValue) == true
                if (phone.startsWith("+").not()) {
                    // When phone has no leading +, the selected country's code is placed in front:
                    // "+91" and "9876543210" give "+919876543210". With no model or country,
                    // nothing is added. This runs before the validity check, so phone keeps the
                    // code even if the form then proves invalid.
                    phone =
                        "${model?.selectedCountry?.countryCodeStr ?: ""}$phone"
                }
                if (isFormValid) {
                    // isFormValid is read after the three flags are reassigned, so this click's
                    // checks decide whether the values are sent; onDismiss follows only when they
                    // are.
                    onUpdateDetails(nameValue, phone, emailValue)
                    onDismiss()
                }
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.red_shade_fa5628),
                contentColor = colorResource(id = R.color.white),
                disabledContainerColor = colorResource(id = R.color.gray_shade_333333),
                disabledContentColor = colorResource(id = R.color.gray_shade_3)
            ),
            enabled = isFormValid,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_16)),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.dp_20),
                vertical = dimensionResource(id = R.dimen.dp_14)
            ),
        ) {
            Text(
                text = "Update Details",
                fontSize = 18.sp,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
    }
}

/**
 * Draws the tappable prefix inside the phone field: flag icon, dialling code, a down arrow and a
 * thin vertical divider. A tap anywhere on the row goes to onCountryCodeClicked.
 */
@Composable
fun CountryCodePrefix(
    eventActions: EventListActions?,
    model: EventCheckoutViewModel?,
) {
    // Min intrinsic height sizes the row to its tallest child, so the fillMaxHeight divider
    // matches the content instead of stretching.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .height(IntrinsicSize.Min)
            .background(colorResource(id = R.color.gray_shade_111111))
            .padding(end = dimensionResource(id = R.dimen.dp_11))
            .clickable { onCountryCodeClicked(eventActions) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A placeholder drawable is shown until a country is selected, when the model is null or
        // when the country has no flag (resId 0).
        Icon(
            painter = painterResource(id = model?.selectedCountry?.resId?.takeIf { it != 0 } ?: R.drawable.placeholder),
            contentDescription = "Country Code Picker",
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dp_20)),
            tint = Color.Unspecified
        )

        // Shows nothing when there is no model or no selected country, which leaves only the
        // icons.
        Text(
            text = model?.selectedCountry?.countryCodeStr ?: "",
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            lineHeight = TextSizes.fromDimen(R.dimen.sp_16),
            color = colorResource(id = R.color.white),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_4))
        )

        Icon(
            painter = painterResource(id = R.drawable.arrow_down_float),
            contentDescription = "Country Code Picker",
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.dp_11)),
            tint = colorResource(id = R.color.white)
        )

        // A 0.3 dp wide divider that fills the row's height and separates the prefix from the
        // typed number.
        Spacer(
            modifier = Modifier
                .width(0.3.dp)
                .fillMaxHeight()
                .background(colorResource(id = R.color.gray_shade_3))
        )
    }
}

/**
 * Forwards the tap to eventActions.onReload; with null eventActions the tap does nothing.
 */
private fun onCountryCodeClicked(eventActions: EventListActions?) {
    eventActions?.onReload()
}

/**
 * Wraps OutlinedTextField with the app's shape, colours and text style, a resizing label, and an
 * error line under the field shown only while isError is true. Edits are made on the displayed
 * text, so for a phone value the callback gets the text without its +91 or +971 code.
 */
@Composable
fun CustomOutlinedTextField(
    label: String,
    text: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMsg: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    prefix: @Composable (() -> Unit)? = null,
    modifier: Modifier
) {
    // The same source is passed to the text field, so isFocused follows the field's own focus;
    // LabelTextProperty uses it to shrink the label.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val textState = remember { mutableStateOf(text) }
    // Show the number without a leading +91 or +971 dialling code
    val cleanedText =
        when {
            // The +91 test cannot catch "+971" because their third characters differ. For example,
            // "+971501234567" shows as "501234567". The removal applies to every field built with
            // this component, not only the phone field.
            text.startsWith("+91") -> text.substring(3)
            text.startsWith("+971") -> text.substring(4)
            else -> text
        }
    // Overwritten on every composition, so the field always shows the caller's text minus the code
    // and never the initially remembered value.
    textState.value = cleanedText
    // The label gets the raw text, so with text "+91" the field looks empty yet the label stays
    // small.
    OutlinedTextField(
        value = textState.value,
        onValueChange = onValueChange,
        label = {
            LabelTextProperty(isFocused, label, text)
        },
        modifier = modifier.fillMaxWidth(),
        isError = isError,
        supportingText = {
            if (isError) {
                ErrorMsg(errorMsg)
            }
        },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        interactionSource = interactionSource,
        prefix = prefix,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_10)),
        colors = colorsProperty(),
        textStyle = AppTextStyles.secondaryTextStyle
            .copy(
                fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_16),
            )
    )
}

/**
 * The label is 12sp while the field is focused or holds text, and 16sp when empty and unfocused.
 * Line height is 16sp in both cases, so the field's height does not change as the label shrinks.
 */
@Composable
fun LabelTextProperty(
    isFocused: Boolean,
    label: String,
    text: String
) {
    Text(
        text = label,
        fontSize = if (isFocused) {
            TextSizes.fromDimen(R.dimen.sp_12)
        } else if (text.isNotEmpty()) {
            TextSizes.fromDimen(R.dimen.sp_12)
        } else {
            TextSizes.fromDimen(R.dimen.sp_16)
        },
        lineHeight = TextSizes.fromDimen(R.dimen.sp_16),
    )
}

/**
 * A 12sp red line used as a field's supporting text when it is in error.
 */
@Composable
fun ErrorMsg(errorMsg: String) {
    Text(
        text = errorMsg,
        fontSize = TextSizes.fromDimen(R.dimen.sp_12),
        lineHeight = TextSizes.fromDimen(R.dimen.sp_16),
        color = colorResource(id = R.color.red_shade_ef4e4e)
    )
}

/**
 * Draws a short, wide, rounded grey bar sized by the dp_60 and dp_4 dimensions and centred in a
 * padded box, in the form of a sheet drag handle.
 */
@Composable
fun DragHandleCustom() {
    Box(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dp_20), vertical = dimensionResource(id = R.dimen.dp_10))
            .wrapContentSize()
    ) {
        Spacer(
            modifier = Modifier
                .size(
                    width = dimensionResource(id = R.dimen.dp_60),
                    height = dimensionResource(id = R.dimen.dp_4)
                )
                .align(Alignment.Center)
                .background(
                    color = colorResource(id = R.color.gray_shade_363636),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_40))
                )
        )
    }
}

/**
 * Returns outlined-field colours: red-shade border and label when focused, grey when unfocused,
 * and a separate red for the error border and label. Text, cursor and error prefix stay white in
 * every state.
 */
@Composable
fun colorsProperty(): TextFieldColors {
    return OutlinedTextFieldDefaults.colors(
        focusedBorderColor = colorResource(id = R.color.red_shade_fa5628),
        unfocusedBorderColor = colorResource(id = R.color.gray_shade_444444),
        cursorColor = colorResource(id = R.color.white),
        focusedTextColor = colorResource(id = R.color.white),
        unfocusedTextColor = colorResource(id = R.color.white),

        focusedLabelColor = colorResource(id = R.color.red_shade_fa5628),
        unfocusedLabelColor = colorResource(id = R.color.gray_shade_3),
        errorBorderColor = colorResource(id = R.color.red_shade_ef4e4e),
        errorLabelColor = colorResource(id = R.color.red_shade_ef4e4e),
        errorTextColor = colorResource(id = R.color.white),
        errorPrefixColor = colorResource(id = R.color.white),
        errorCursorColor = colorResource(id = R.color.white)
    )
}
