/*
 * Shows the confirmation-code entry screen and runs its submit logic. The typed or SMS-filled code
 * lives in local state, and each change restarts CheckConfirmation, which submits once the code
 * reaches five characters and sets the flag that enables the OK button and the error display.
 * ResendCode switches between a countdown and resend links based on the timer state in the view
 * state. A full-screen overlay with a progress indicator covers the page while verification or
 * resend is loading.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.auth.DrawableResources
import app.auth.StringResources
import app.compose.extension.LaunchOnce
import app.compose.extension.localized
import app.compose.extension.safeClickable
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Success
import app.page.LoadingProgressIndicator
import app.state.EmptyState
import app.state.ValueState
import app.time.ConfirmationBox
import app.time.TimerText
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.bodyActionable
import app.ui.spacing.loadingBackground
import app.ui.spacing.primaryBackground
import app.ui.spacing.subTitle
import app.ui.spacing.subTitle2
import auth.ConfirmationViewModel
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

/**
 * Page where the user enters the confirmation code, with options to edit the phone number
 * and to request a new code.
 */
@Composable
fun ConfirmationCodePage(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    viewState: ConfirmationViewModel.ConfirmationState,
    onEditPhoneNumber: () -> Unit,
    onResendClicked: (OTPOption) -> Unit,
    sendConfirmationCode: (code: String) -> Unit,
) {
    // The single source of the entered code: the SMS receiver, ConfirmationBox edits and the
    // submit callbacks all read or write this value.
    var code by remember {
        mutableStateOf("")
    }
    // Starts true, but the first CheckConfirmation run with the empty code sets it to false, so
    // the button begins disabled.
    var isOptionsExpanded by remember {
        mutableStateOf(true)
    }

    // An incoming code replaces whatever the user typed, which in turn triggers CheckConfirmation
    // like a manual edit.
    ConfirmationCodeSMSReceiver(
        code = { result -> code = result }
    )

    val focusRequester = FocusRequester()

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied to this column, not to the outer Box.
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Space(48.dp)
            Text(
                text = stringResource(StringResources.enter_code),
                style = MaterialTheme.typography.h1
            )
            Space(8.dp)
            // The when has no else branch, so the compiler requires these two cases to cover every
            // OTPOption.
            Text(
                text = when (viewState.lastSelectedOTPMethod) {
                    OTPOption.RoboCall -> stringResource(StringResources.will_call_you)
                    OTPOption.SMS -> stringResource(StringResources.code_sent)
                },
                color = MaterialTheme.colors.subTitle,
            )
            Space(16.dp)
            PhoneNumber(onEditPhoneNumber, phoneNumber)

            Space(24.dp)
            // For example, typing "1234" reports false and nothing is sent; the fifth digit makes
            // "12345", which reports true and calls sendConfirmationCode("12345").
            CheckConfirmation(
                code = code,
                onConfirmed = { sendConfirmationCode(code) },
                onResult = { isOptionsExpanded = it }
            )

            LaunchOnce { focusRequester.requestFocus() }

            // The visible flag passed with the error title is true only when the code is five
            // characters long and the last verification failed, so editing the code back to four
            // characters hides the error.
            ConfirmationBox(
                focusRequester = focusRequester,
                confirmationCode = code.localized(),
                visible = isOptionsExpanded && viewState.confirmationCodeState is Failure,
                errorText = (viewState.confirmationCodeState as? Failure)?.title,
                onCodeUpdated = { code = it },
            )

            Space(40.dp)
            ResendCode(viewState, onResendClicked)
            Spacer(modifier = Modifier.weight(1f))

            // The button is shown only after a verification attempt has left the Idle state, and
            // it stays disabled until the code is five characters long.
            AnimatedVisibility(visible = viewState.confirmationCodeState !is Idle) {
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    enabled = isOptionsExpanded,
                    onClick = {
                        if (isOptionsExpanded) {
                            // Re-checks the flag because enabled alone is the only guard on this
                            // click path; this allows resubmitting the same code after a failure.
                            sendConfirmationCode(code)
                        }
                    }
                ) {
                    Text(
                        stringResource(StringResources.ok)
                    )
                }
            }

            Space(16.dp)
        }
        // Declared after the column inside the Box, so it draws on top of the whole page while
        // either request is loading.
        AnimatedVisibility(
            visible = viewState.confirmationCodeState is Loading || viewState.resendState is Loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colors.loadingBackground,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equal weights above and below center the indicator vertically in the full-size
                // column.
                Spacer(modifier = Modifier.weight(1f))
                LoadingProgressIndicator(color = MaterialTheme.colors.onBackground)
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun ResendCode(
    viewState: ConfirmationViewModel.ConfirmationState,
    onResendClicked: (OTPOption) -> Unit,
) {
    // The countdown and the resend links depend on two different timer states; if the state is
    // neither ValueState nor EmptyState, neither block is shown.
    AnimatedVisibility(visible = viewState.timerCounterState is ValueState) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringResources.receive_new_code),
                color = MaterialTheme.colors.subTitle2,
                style = MaterialTheme.typography.h2
            )
            Space(8.dp)
            // A null waiting time is shown as 0 rather than hiding the timer.
            TimerText(time = viewState.waitingTime?.toLong() ?: 0L, modifier = Modifier.width(10.dp))

        }

    }
    AnimatedVisibility(visible = viewState.timerCounterState is EmptyState) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each resend link appears only when its option is listed in OTPOptions, so a list
            // holding only SMS shows just the first link.
            AnimatedVisibility(
                visible = viewState.OTPOptions.contains(OTPOption.SMS),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable {
                        // The clip comes before safeClickable so the click feedback follows the
                        // small shape, and the padding after it keeps the 6 dp border inside the
                        // touch area.
                        onResendClicked(OTPOption.SMS)
                    }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(StringResources.get_code_again),
                    style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Normal),
                )
            }
            Space(8.dp)
            AnimatedVisibility(
                visible = viewState.OTPOptions.contains(OTPOption.RoboCall),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable {
                        onResendClicked(OTPOption.RoboCall)
                    }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(StringResources.code_over_phone),
                    style = MaterialTheme.typography.h3,
                )
            }
        }
    }
}

/**
 * Every change of code cancels the previous effect and runs a new one, so the result always
 * reflects the latest value.
 */
@Composable
private fun CheckConfirmation(
    code: String?,
    onConfirmed: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    // Submits the code as soon as it has five characters.
    LaunchedEffect(key1 = code) {
        // Only exactly five characters counts; a null code or any other length reports false.
        if (code?.length == 5) {
            onResult(true)
            // The result is reported before the code is sent, so the button and error flags are
            // already updated when the request starts.
            onConfirmed()
        } else {
            onResult(false)
        }
    }
}

@Preview
@Composable
private fun ConfirmationCodePagePreview() {
    PassengerPreview {
        // The Success state makes the OK button visible, and EmptyState with both options shows
        // both resend links. The code starts empty, so the button appears disabled.
        ConfirmationCodePage(
            phoneNumber = "+989000000000",
            viewState = ConfirmationViewModel.ConfirmationState(
                OTPOptions = listOf(OTPOption.SMS, OTPOption.RoboCall),
                lastSelectedOTPMethod = OTPOption.SMS,
                waitingTime = null,
                confirmationCodeState = Success(UserTacInfo(User(id = 0, referralCode = null, profile = null, registered = true), tacInfo = null)),
                timerCounterState = EmptyState,
                resendState = Idle
            ),
            onResendClicked = {},
            onEditPhoneNumber = {},
            sendConfirmationCode = {}
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneNumber(
    onEditPhoneNumber: () -> Unit,
    phoneNumber: String
) {
    // The whole card is the click target for editing the number, not just the icon.
    Card(
        onClick = { onEditPhoneNumber() },
        shape = MaterialTheme.shapes.large,
        backgroundColor = MaterialTheme.colors.primaryBackground,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Bottom alignment sets the number's baseline against the taller edit icon beside it.
            Text(
                modifier = Modifier.align(Alignment.Bottom),
                text = phoneNumber.localized(),
                style = MaterialTheme.typography.bodyActionable
            )
            Space(6.dp)
            // A null content description means accessibility services skip the icon, and the
            // card's click covers it.
            Image(
                painter = painterResource(DrawableResources.ic_edit_primary),
                contentDescription = null
            )
        }
    }
}
