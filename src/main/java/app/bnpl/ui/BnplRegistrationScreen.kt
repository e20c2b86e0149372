/*
 * Renders the credit-payment activation form: a back button, a title, a description with the
 * user's phone number set in bold, an SSN field, an agreement checkbox with a terms link, and an
 * activation button. The caller owns the SSN text, its error flag and the registration `Resource`.
 * The screen keeps only the agreement checkbox state. Both the button and the keyboard Done action
 * call `onActivatePressed`. The button is enabled, and the Done action submits, only when
 * `isSubmitEnabled` returns true. The SSN field limits the length of an edit and passes accepted
 * text through `digitsOnly` before handing it to `onSsnChanged`.
 */
package app.bnpl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.extension.appendReplacedString
import app.compose.extension.touchable
import resource.Loading
import resource.Resource
import app.page.OutlinedLabeledTextField
import app.page.digitsOnly
import app.resources8.DrawableIds
import app.resources8.StringIds
import app.page.PrimaryButton
import app.page.digitsOnly
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.contentPaddings
import app.ui.spacing.buttonBorder
import app.ui.spacing.inverse
import app.ui.spacing.jumboTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.subTitle
import app.ui.spacing.textInputPlaceholder
import app.util3.toLocaleDigits
import app.util3.toPrettyMobileFormat
import bnpl.RegistrationCreditInfo
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun BNPLRegistration(
    ssn: String?,
    ssnError: Boolean,
    registerState: Resource<RegistrationCreditInfo>,
    modifier: Modifier = Modifier,
    onSsnChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit,
    phoneNumber: String,
) {
    // Agreement state is remembered locally, so it survives recomposition but is never reported to
    // the caller, and it resets to false if this composable leaves the composition.
    val agreeChecked = remember { mutableStateOf(false) }
    // The software keyboard controller can be null, which is why every hide call uses a safe call.
    val focusManager = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconButton(
            onClick = onBackPressed
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = DrawableIds.ic_back_primary),
                tint = MaterialTheme.colors.inverse,
                contentDescription = stringResource(StringIds.back)
            )
        }
        Space(16.dp)
        // The inner column takes all height left after the back button, scrolls vertically, and
        // adds only bottom padding equal to the IME inset, so the field and button can scroll
        // above the on-screen keyboard.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(rememberScrollState())
                .composed {
                    // `rememberInsetsPaddingValues` is composable and reads a CompositionLocal, so
                    // it must run inside `composed` rather than in a plain modifier chain.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringIds.activation_of_credit_payment),
                modifier = Modifier,
                style = MaterialTheme.typography.jumboTitle
                    .copy(color = MaterialTheme.colors.buttonBorder)
            )
            Space(32.dp)
            Text(text = buildAnnotatedString {
                // The phone number is first pretty-formatted and then converted to locale digits,
                // and that string is passed as the replacement styled bold, 14sp, in the subtitle
                // colour.
                appendReplacedString(
                    text = stringResource(id = StringIds.registration_description),
                    toBeReplaced = phoneNumber.toPrettyMobileFormat().toLocaleDigits(),
                    spanStyle = SpanStyle(
                        color = MaterialTheme.colors.subTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }, style = MaterialTheme.typography.textInputPlaceholder)
            Space(32.dp)
            // This lambda is rebuilt on each recomposition, so it checks the current `ssn` and the
            // current checkbox value when Done fires. The keyboard is hidden whether or not the
            // form was submitted.
            phoneNumberField(
                text = ssn,
                isError = ssnError,
                onChange = onSsnChanged,
                onDone = {
                    // The keyboard action submits only when the form is complete
                    if (isSubmitEnabled(agreeChecked, ssn)) {
                        onActivatePressed.invoke()
                    }
                    focusManager?.hide()
                },
            )
            // The weighted spacer takes up any spare height, which pushes the agreement row and
            // the button toward the bottom when the content is short.
            Spacer(Modifier.weight(1f))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Writing the state here triggers a recomposition, and that recomposition works
                // out the button's enabled flag again.
                Checkbox(
                    checked = agreeChecked.value,
                    onCheckedChange = {
                        agreeChecked.value = it
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                Row(Modifier
                    .clip(
                        RoundedCornerShape(12.dp)
                    )
                    .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Tapping the terms text only opens the terms through `onTACClicked` and does
                    // not change the agreement state.
                    Text(text = stringResource(StringIds.terms_and_conditions),
                        modifier = Modifier.touchable {
                            onTACClicked()
                        },
                        style = MaterialTheme.typography.mediumTitle
                            .copy(textDecoration = TextDecoration.Underline), )

                    // Tapping the agreement sentence flips the same state as the checkbox, so the
                    // label behaves as part of the checkbox.
                    Text(
                        text = stringResource(StringIds.i_read_rules_and_agree),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable {
                                agreeChecked.value = !agreeChecked.value
                            },
                        style = MaterialTheme.typography.mediumTitle,
                    )
                }

            }

            Space(32.dp)
            // The enabled flag applies the same check as the Done action, and the loading
            // indicator shows while `registerState` is `Loading`. On click the keyboard is hidden
            // before the activation callback runs.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isSubmitEnabled(agreeChecked, ssn),
                loading = registerState is Loading,
                onClick = {
                    focusManager?.hide()
                    onActivatePressed.invoke()
                }) {
                Text(stringResource(StringIds.activation))
            }
        }
    }
}

/**
 * With `registerState` set to `Loading`, the preview shows the button's loading state. The empty
 * SSN keeps the button disabled.
 */
@Preview(name = "MobilePurchaseScreen")
@Composable
fun BNPLRegistrationPreview() {
    PassengerPreview {
        BNPLRegistration(
            phoneNumber = "09120000000",
            ssn = "",
            ssnError = false,
            registerState = Loading,
            onSsnChanged = {},
            onBackPressed = {},
            onActivatePressed = {},
            onTACClicked = {}
        )
    }
}

/**
 * Returns true only when the box is ticked and the SSN is non-null with exactly 10 characters.
 * With the box ticked, "0012345678" gives true, while "123456789" (9 characters) or null gives
 * false.
 */
private fun isSubmitEnabled(
    agreeChecked: MutableState<Boolean>,
    ssn: String?
) = agreeChecked.value && ssn != null && ssn.length == 10


/**
 * Builds the numeric SSN input. A null text is shown as empty, and the keyboard Done action is
 * forwarded to `onDone`.
 */
@Composable
fun phoneNumberField(
    text: String?,
    isError: Boolean,
    onChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // The length check runs on the raw edit before `digitsOnly`, so an edit longer than 10
    // characters is dropped whole rather than cut short. For example, typing an eleventh digit
    // after "1234567890" gives length 11 and is ignored, and a pasted 12-character string is
    // ignored too.
    OutlinedLabeledTextField(
        text = text ?: "", onValueChanges = {
            if (it.length <= 10) {
                onChange(it.digitsOnly())
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.inverse),
        label = {
            Text(
                stringResource(StringIds.ssn)
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone.invoke() }
        ),
        isError = isError,
        placeholder = {
            Text(
                stringResource(StringIds.ssn)
            )
        }
    )
}
