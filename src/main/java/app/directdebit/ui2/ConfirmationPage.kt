/*
 * Renders the direct debit phone-number confirmation screen: a toolbar, the number being confirmed
 * with a way to edit it, a code entry box, and a retry area that shows a loading indicator, a
 * countdown or a retry action. The page holds no state of its own. The code, the confirmation and
 * registration states and the timer all arrive as parameters, and user input goes back out through
 * callbacks. Side effects run in keyed LaunchedEffects. One focuses the code box on first
 * composition, one submits the code once it has five characters, and one calls onCompleted when
 * confirmation succeeds.
 */
package app.directdebit.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.directdebit.ui2.DirectDebitConfirmationViewModel.State as ConfirmationViewState
import app.directdebit.phonenumber.PhoneNumberRegistrationViewModel.State as RegistrationState
import app.model.PhoneNumber
import app.page.LoadingProgressIndicator
import app.resources.DrawableResources
import app.resources.StringResources
import resource.Loading
import resource.Success
import app.ui.directdebit.DirectDebitToolbar
import app.ui.layout.Space
import app.ui.spacing.bodyActionable
import app.ui.spacing.contentPaddings
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun DirectDebitPhoneNumberConfirmationPage(
    phoneNumber: PhoneNumber,
    codeUpdated: (String) -> Unit,
    focusRequester: FocusRequester,
    sendConfirmationCode: () -> Unit,
    onRetryClicked: () -> Unit,
    registrationState: RegistrationState,
    state: ConfirmationViewState,
    timerState: ConfirmationViewState.TimerState<Int>,
    modifier: Modifier = Modifier,
    onEditPhoneNumber: () -> Unit,
    onCompleted: () -> Unit,
) {
    val code = state.confirmationCode
    // codeUpdated is handed to ConfirmationCodeSMSReceiver as well, the same callback the
    // ConfirmationBox uses for typed input.
    ConfirmationCodeSMSReceiver(code = codeUpdated)
    // Keyed on Unit, so focus is requested only once, when the page first enters composition, and
    // not on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })
    Column(
        modifier = modifier
            .fillMaxSize()
            .contentPaddings()
            .composed {
                // Keeps the content above the soft keyboard
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.ime,
                        applyStart = false,
                        applyEnd = false,
                        applyBottom = true,
                    )
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DirectDebitToolbar(title = stringResource(id = StringResources.direct_debit_registration_confirmation_title))
        Space(44.dp)
        Text(
            text = stringResource(id = StringResources.direct_debit_confirmation_info_title),
            style = MaterialTheme.typography.subtitle1
        )
        Space(16.dp)
        PhoneNumber(phoneNumber = phoneNumber, onEditPhoneNumber)
        Space(32.dp)
        // CheckConfirmation draws nothing; it only watches the code and triggers
        // sendConfirmationCode at the right length.
        CheckConfirmation(code, sendConfirmationCode)

        // A null code is shown as an empty string, so the box always receives text.
        ConfirmationBox(
            focusRequester = focusRequester,
            confirmationCode = (code ?: "").localized(),
            onCodeUpdated = codeUpdated
        )
        Space(80.dp)
        // The progress indicator replaces the retry row while either the code check or the
        // registration's needsConfirmation is Loading, so the retry action is not shown during a
        // request.
        RetryOrTimerContent(
            timerState,
            state.confirmationState is Loading || registrationState.needsConfirmation is Loading,
            onRetryClicked
        )

        // Completion is derived only from confirmationState being a Success; its type argument is
        // not checked.
        NavigateAfterCompletion(
            state.confirmationState is Success<*>,
            onCompleted
        )
    }
}

@Composable
private fun ColumnScope.RetryOrTimerContent(
    timerState: ConfirmationViewState.TimerState<Int>,
    isActionVisible: Boolean,
    onRetryClicked: () -> Unit
) {
    // Switches with an animation between the two values of isActionVisible: true shows the
    // progress indicator and false shows the retry row.
    AnimatedContent(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        targetState = isActionVisible
    ) {
        if (it) {
            LoadingProgressIndicator(Modifier.padding(horizontal = 16.dp))
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(id = StringResources.direct_debit_registration_confirmation_retry),
                    style = MaterialTheme.typography.subtitle1
                )
                Space(16.dp)
                when (timerState) {
                    is ConfirmationViewState.TimerState.TimerRunning -> {
                        // The timer's data is force-unwrapped, so a TimerRunning with null data
                        // throws here.
                        Text(
                            text = stringResource(
                                id = StringResources.direct_debit_registration_confirmation_timer,
                                timerState.data!!.localized()
                            ),
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    is ConfirmationViewState.TimerState.TimerFinished -> {
                        val text = stringResource(id = StringResources.direct_debit_registration_confirmation_retry_button)
                        // The retry text is clickable only in the TimerFinished branch. Clipping
                        // before clickable keeps the touch ripple inside the small shape.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .clip(MaterialTheme.shapes.small)
                                .clickable(onClick = onRetryClicked),
                            text = text,
                            style = MaterialTheme.typography.bodyActionable
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CheckConfirmation(code: String?, sendConfirmationCode: () -> Unit) {
    // Keyed on code, so the check reruns on every change. Typing the fifth character of "12345"
    // sends the code, while "1234" or a sixth character does not. Replacing one five-character
    // code with another, such as "12346", sends again.
    LaunchedEffect(code) {
        if (code != null && code.length == 5) {
            sendConfirmationCode()
        }
    }
}

@Preview
@Composable
private fun ConfirmationPagePreview() {
    // Preview with default view and registration states and a timer running at 50, so the
    // countdown branch is shown.
    DirectDebitPhoneNumberConfirmationPage(
        modifier = Modifier,
        state = ConfirmationViewState(),
        phoneNumber = PhoneNumber("Content"),
        onEditPhoneNumber = {},
        codeUpdated = {},
        focusRequester = FocusRequester(),
        sendConfirmationCode = {},
        onRetryClicked = {},
        onCompleted = {},
        registrationState = RegistrationState(),
        timerState = ConfirmationViewState.TimerState.TimerRunning(50)
    )
}

@Composable
private fun NavigateAfterCompletion(completed: Boolean, onCompleted: () -> Unit) {
    // Keyed on completed, so onCompleted fires once when the value becomes true and not on later
    // recompositions while it stays true. It fires again only if completed goes false and then
    // true.
    LaunchedEffect(key1 = completed, block = {
        if (completed) {
            onCompleted()
        }
    })
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneNumber(phoneNumber: PhoneNumber, onEditPhoneNumber: () -> Unit) {
    // The whole card is the click target, so tapping either the number or the edit icon calls
    // onEditPhoneNumber.
    Card(
        shape = MaterialTheme.shapes.small,
        backgroundColor = Color.Unspecified,
        elevation = 0.dp,
        onClick = { onEditPhoneNumber() }
    ) {
        val phoneNumberLabel = stringResource(id = StringResources.direct_debit_registration_phone_number)
        // The semantics text gives accessibility services the phone-number label for this row,
        // alongside the number itself.
        Row(
            modifier = Modifier
                .semantics { text = AnnotatedString(phoneNumberLabel) }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = phoneNumber.phoneNumber.localized(),
                style = MaterialTheme.typography.bodyActionable
            )
            Space(6.dp)
            // The edit icon has a null contentDescription, so accessibility services treat it as
            // decorative.
            Image(
                painter = painterResource(id = DrawableResources.ic_edit_primary),
                contentDescription = null
            )
        }
    }
}
