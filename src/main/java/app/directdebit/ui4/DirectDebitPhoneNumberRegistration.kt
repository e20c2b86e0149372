/*
 * Renders one step of the direct-debit registration flow, which collects a phone number and an
 * SSN. The page is stateless: the caller supplies every value, error flag and callback, and it
 * receives edits back as raw strings. A column holds the toolbar, an information card and the two
 * fields, while a row pinned to the bottom holds the page indicator and the accept button. The
 * phone field's Next action moves focus down to the SSN field, and the SSN field's Done action
 * reuses the button handler.
 */
package app.directdebit.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import app.model.PhoneNumber
import app.page.InformationCard
import app.page.OutlinedLabeledTextField
import app.resources.StringResources
import app.ui.directdebit.DirectDebitAcceptButton
import app.ui.directdebit.DirectDebitToolbar
import app.ui.directdebit.PageIndicator
import app.ui.spacing.contentPaddings
import app.compose.extension.setOnSmallestScreen
import snackbar.showErrors
import resource.Resource
import resource.Idle
import app.directdebit.phonenumber.PhoneNumberRegistrationViewModel.NeedsConfirmation
import app.common.StableValue
import app.common.stable
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Sample data for the preview, with both error flags set to true so that both fields are drawn in
 * their error state and the navigation state is Idle.
 */
@Preview("Phone Number Registration - large font")
@Composable
fun DirectDebitPhoneNumberRegistrationContentPreview() {
	DirectDebitPhoneNumberRegistrationPage(
		phoneNumber = stable(PhoneNumber("0234")),
		onPhoneNumberChanged = {},
		ssn = "0897",
		isPhoneNumberError = true,
		isSsnError = true,
		onSsnChanged = {},
		isButtonEnabled = true,
		onButtonClick = {},
		nextNavigationState = Idle,
		pageIndex = 3,
		shownErrors = {},
		modifier = Modifier,
	)
}

@Composable
fun DirectDebitPhoneNumberRegistrationPage(
	phoneNumber: StableValue<PhoneNumber?>,
	onPhoneNumberChanged: (String) -> Unit,
	ssn: String?,
	isPhoneNumberError: Boolean,
	isSsnError: Boolean,
	onSsnChanged: (String) -> Unit,
	isButtonEnabled: Boolean,
	onButtonClick: () -> Unit,
	nextNavigationState: Resource<NeedsConfirmation>,
	pageIndex: Int,
	shownErrors: () -> Unit,
	modifier: Modifier = Modifier
) = Box(
	modifier = modifier
		// Keeps the content above the soft keyboard (bottom inset only)
		.composed {
			// The modifier is wrapped in composed because rememberInsetsPaddingValues must be read
			// during composition, and it is chained before contentPaddings so the keyboard inset
			// sits outside the content padding.
			padding(
				rememberInsetsPaddingValues(
					insets = LocalWindowInsets.current.ime,
					applyStart = false,
					applyEnd = false,
					applyBottom = true
				)
			)
		}
		.contentPaddings()
		.fillMaxHeight()
) {
	// This runs inside the Box content, so it is reached on every recomposition of the page, and
	// shownErrors is handed to showErrors as its callback.
	nextNavigationState.showErrors {
		shownErrors()
	}
	Column {
		DirectDebitToolbar(
			title = stringResource(StringResources.direct_debit_registration_phone_registration_title)
		)
		// The same value is used for the spacers above and below the information card, so the two
		// gaps always match.
		val pageContentStartPadding = setOnSmallestScreen(32.dp, 16.dp)
		Spacer(Modifier.size(pageContentStartPadding))
		InformationCard(
			text = stringResource(StringResources.direct_debit_registration_ssn_warning)
		)
		Spacer(Modifier.size(pageContentStartPadding))
		PhoneNumberField(
			phoneNumber = phoneNumber,
			isError = isPhoneNumberError,
			onPhoneNumberChanged = onPhoneNumberChanged
		)
		// This fixed gap separates the two fields and does not vary with screen size.
		Spacer(Modifier.size(24.dp))
		// The keyboard's Done action calls the same handler as the accept button, and only
		// while isButtonEnabled is true.
		SsnField(
			ssn = ssn,
			isError = isSsnError,
			onSsnChanged = onSsnChanged,
			onDone = { if (isButtonEnabled) onButtonClick() }
		)
	}
	// This row is a direct child of the Box and is aligned to its bottom, so it is placed apart
	// from the Column rather than after it.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.align(Alignment.BottomCenter),
		verticalAlignment = Alignment.CenterVertically
	) {
		PageIndicator(pageIndex, 1)
		// The weighted spacer takes up the free width, which pushes the accept button to the end
		// of the row.
		Spacer(Modifier.weight(1f))
		DirectDebitAcceptButton(
			enabled = isButtonEnabled,
			onClick = onButtonClick
		)
	}
}

@Composable
fun PhoneNumberField(
	phoneNumber: StableValue<PhoneNumber?>,
	isError: Boolean,
	onPhoneNumberChanged: (String) -> Unit
) {
	val focusManager = LocalFocusManager.current
	// A null PhoneNumber is shown as an empty field, and edits go back as plain strings, so the
	// caller builds any new PhoneNumber.
	val phoneNumberText = phoneNumber.value?.phoneNumber ?: ""
	val phoneNumberLabel = stringResource(StringResources.direct_debit_registration_phone_number)
	val placeholder = stringResource(StringResources.direct_debit_registration_phone_number_placeholder)
	// The Next action moves focus to the next focusable element below, which is the SSN field in
	// this page's layout.
	OutlinedLabeledTextField(
		text = phoneNumberText,
		onValueChanges = onPhoneNumberChanged,
		modifier = Modifier.fillMaxWidth(),
		label = phoneNumberLabel,
		trailingIcon = {},
		keyboardOptions = KeyboardOptions.Default.copy(
			autoCorrectEnabled = false,
			keyboardType = KeyboardType.Phone,
			imeAction = ImeAction.Next,
		),
		keyboardActions = KeyboardActions(
			onNext = {
				focusManager.moveFocus(FocusDirection.Down)
			}
		),
		placeholder = placeholder,
		isError = isError
	)
}

@Composable
fun SsnField(
	ssn: String?,
	isError: Boolean,
	onSsnChanged: (String) -> Unit,
	onDone: () -> Unit,
) {
	val ssnLabel = stringResource(StringResources.direct_debit_registration_ssn)
	val placeholder = stringResource(StringResources.direct_debit_registration_ssn_placeholder)
	// Like the phone field, this field uses the Phone keyboard type, so the SSN is typed on a
	// phone-style keypad, and a null ssn is shown as empty text.
	OutlinedLabeledTextField(
		text = ssn ?: "",
		onValueChanges = onSsnChanged,
		modifier = Modifier.fillMaxWidth(),
		label = ssnLabel,
		trailingIcon = {},
		keyboardOptions = KeyboardOptions.Default.copy(
			autoCorrectEnabled = false,
			keyboardType = KeyboardType.Phone,
		),
		keyboardActions = KeyboardActions(
			onDone = {
				onDone()
			}
		),
		placeholder = placeholder,
		isError = isError
	)
}
