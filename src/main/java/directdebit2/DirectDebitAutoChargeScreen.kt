/*
 * Draws the auto-charge step of direct debit registration from the registration view model's
 * state. It shows a toolbar, an icon, a titled switch, the minimum threshold text, a button for
 * choosing the maximum threshold, and a bottom row with a page indicator and a contract button.
 * The page keeps no state of its own. Every user action goes up through a callback, so what is
 * shown changes only when the caller passes in new state.
 */
package directdebit2

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.directdebit.DirectDebitRoute
import app.page.Switch
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.directdebit.AutoChargeSelectionButton
import app.ui.directdebit.AutoChargeText
import app.ui.directdebit.DirectDebitToolbar
import app.ui.directdebit.PageIndicator
import app.ui.spacing.PassengerTheme
import app.ui.spacing.contentPaddings
import app.compose.extension.getGray
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import directdebit.contract.ContractButton
import directdebit.registration.DirectDebitRegistrationViewModel
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.layout.Space

@Composable
fun DirectDebitAutoChargePage(
        registrationState: DirectDebitRegistrationViewModel.State,
        onAutoChargeUpdated: (isEnabled: Boolean) -> Unit,
        onAutoChargeSelectionClicked: () -> Unit,
        onRedirect: (String) -> Unit,
        onRegistrationCompleted: () -> Unit,
        onErrorsShown: () -> Unit,
        onNavigateToNext: (DirectDebitRoute) -> Unit,
        modifier: Modifier = Modifier
) {

    // The safe cast plus the elvis return means the page draws nothing at all when the step data
    // is null or not a RegistrationState, for example before registration data has arrived.
    val state =
            registrationState.registrationState.data as? DirectDebitRegistrationViewModel.State.RegistrationState
                    ?: return

    val isEnabled = state.isAutoChargeSelected
    val selectedAutoChargeMaxThreshold = state.selectedAutoChargeMaxThreshold
    Column(
            modifier = modifier.contentPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        DirectDebitToolbar(stringResource(id = StringResources.direct_debit_registration_auto_charge_title))
        Space(8.dp)

        Image(
                painter = painterResource(id = DrawableResources.ic_auto_charge),
                contentDescription = null,
                modifier = Modifier
                        .size(116.dp)
                        .align(Alignment.CenterHorizontally),
                colorFilter = if (isEnabled) null else ColorFilter.getGray()
        )

        Space(8.dp)

        // Row padding sits outside the weighted title, so the switch stays aligned with the title
        // at the row's end.
        Row(
                modifier = Modifier
                        .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is also the switch's word; it takes the leftover width, so the switch keeps
            // its room at the row's end.
            val title = stringResource(id = StringResources.direct_debit_registration_auto_charge_title)
            Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h1,
            )
            Switch(
                    checked = isEnabled,
                    modifier = Modifier.semantics { contentDescription = title },
                    onToggle = {
                        onAutoChargeUpdated(!isEnabled)
                    },
            )
        }
        Space(16.dp)

        // The double-bang requires both directDebitConfig and its selectable configuration to be
        // present. If either is null, composition throws here instead of rendering.
        val selectableAutoChargeConfiguration =
                state.directDebitConfig?.selectableAutoChargeConfiguration!!
        AutoChargeText(
                selectableAutoChargeConfiguration.minThreshold,
        )
        Space(24.dp)

        AutoChargeSelectionButton(
                isEnabled,
                selectedAutoChargeMaxThreshold?.value,
                selectedAutoChargeMaxThreshold?.isPreferred == true,
                onAutoChargeSelectionClicked
        )

        // This weighted spacer takes all remaining height, pinning the indicator and contract
        // button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            PageIndicator(registrationState.totalSteps, 3)
            // Pushes the contract button to the far end of the row, away from the indicator.
            Spacer(modifier = Modifier.weight(1f))
            // Receives this page's route together with the full registration state and every
            // navigation and error callback the page was given.
            ContractButton(
                    DirectDebitRoute.RegistrationRoute.AutoChargeRoute,
                    registrationState,
                    onRedirect,
                    onRegistrationCompleted,
                    onErrorsShown,
                    onNavigateToNext
            )
        }
    }
}

@Preview
@Composable
fun DirectDebitAutoChargePreview(
) {
    PassengerTheme {
    }
}
