/*
 * Builds the direct-debit contract screen. The root composable reads contract and registration
 * state from view models supplied through composition locals, then hands plain values and
 * callbacks to a stateless content composable. The content draws nothing until the contract
 * resource is a Success. It then shows a toolbar and an enable row, and for a registered state it
 * also shows a contract card and an auto-charge section. Each switch is disabled while its own
 * update resource is Loading, and errors from both update resources are cleared through one shared
 * callback.
 */
package app.directdebit.preview

import analytics.log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import app.compose.extension.state
import app.directdebit.DirectDebitRoute
import app.directdebit4.LocalContractViewModel
import app.directdebit4.LocalDDViewModel
import app.directdebit4.isActive
import app.directdebit4.isEnabled
import app.navigation.compose.LocalNavigation
import app.resources.StringResources
import app.ui.directdebit.AutoChargeSelectionButton
import app.ui.directdebit.AutoChargeText
import app.ui.directdebit.DirectDebitToolbar
import app.ui.spacing.contentPaddings
import app.ui.spacing.mediumTitle
import app.ui.spacing.regularTitle
import directdebit.contract.ui.ContractRedirectionHandler
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import resource.Loading
import resource.Resource
import resource.Success
import snackbar.showErrors
import app.ui.layout.Space
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse
import app.page.Switch
import tracking.directDebitAutoChargeToggleSection

@Composable
public fun DirectDebitMainContractPage(onBackPressed: () -> Unit, onAutoChargeSelectionClicked: () -> Unit) {
    val contractViewModel: ContractViewModel = LocalContractViewModel.current
    
    val directDebitViewModel: DirectDebitRegistrationViewModel = LocalDDViewModel.current
    
    // The registration state supplies the selectable auto-charge configuration; it is null when
    // registration data or its config is absent, and a null value hides the whole auto-charge
    // section below.
    val directDebitState: DirectDebitRegistrationViewModel.State = directDebitViewModel.state().value
    val selectableAutoCharge: AutoChargeConfiguration? = directDebitState.registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration
    
    val contractState: ContractViewModel.State by contractViewModel.state()
    
    val navigation = LocalNavigation.current
    // Taken from the view model's currentState; it decides whether the threshold text and the
    // amount-selection button appear under the auto-charge switch.
    val canSelectAutoCharge: Boolean = directDebitViewModel.currentState.canSelectAutoCharge()
    val contractData = contractState.contract
    val updateContractData = contractState.updateContract
    val updateAutoChargeData = contractState.updateAutoCharge
    // Every user action is forwarded to a view model call or to navigation, so the content
    // composable below holds no state of its own.
    DirectDebitContent(
      contract = contractData,
      updateContract = updateContractData,
      updateAutoCharge = updateAutoChargeData,
      autoChargeConfiguration = selectableAutoCharge,
      canSelectAutoCharge = canSelectAutoCharge,
      selectedAutoChargeAmount = contractState.autoChargeAmount(),
      onAutoChargeToggle = { contractViewModel.updateDirectDebitEnabled(it) },
      onEnableAutoCharge = onEnableAutoCharge@{
          // Enabling auto-charge also logs an analytics event, while disabling it logs nothing.
          contractViewModel.enableAutoCharge()
          directDebitAutoChargeToggleSection.log()
        },
      onDisableAutoCharge = onDisableAutoCharge@{ contractViewModel.disableAutoCharge() },
      onContractClick = onContractClick@{ navigation.navigate(DirectDebitRoute.ContractRoute.ContractUpdateRoute.navigationName()) },
      onRedirectionHandled = { contractViewModel.redirectionHandled() },
      onClearErrors = { contractViewModel.clearErrors() },
      onBackPressed = onBackPressed,
      onAutoChargeSelectionClicked = onAutoChargeSelectionClicked
    )
}

@Composable
fun AutoChargeSection(
    configuration: AutoChargeConfiguration?,
    contract: Contract,
    enabled: Boolean,
    canSelectAutoCharge: Boolean,
    onEnableAutoCharge: () -> Unit,
    onDisableAutoCharge: () -> Unit,
    selectedAutoChargeAmount: Int?,
    onAutoChargeSelectionClicked: () -> Unit
) {
    // The section animates in only when a configuration exists and the contract is active;
    // otherwise it animates out.
    AnimatedVisibility(visible = configuration != null && contract.isActive()) {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
            // This gap follows the contract card passed in just above by the content composable.
            Space(32.dp)
            Row(
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.Start
            ) {
                // The title is also the switch's word.
                val title = stringResource(StringResources.direct_debit_registration_auto_charge_title)
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.mediumTitle,
                )
                // The title takes the leftover width, so the switch sits at the row's end whatever
                // the title length.
                Switch(
                  checked = contract.autoCharge.enable,
                  modifier = Modifier.semantics { contentDescription = title },
                  enabled = enabled,
                  onToggle = { if (it) onEnableAutoCharge() else onDisableAutoCharge() },
                )
            }
            // When auto-charge selection is not allowed, only the title and switch are shown.
            if (canSelectAutoCharge) {
                Space(12.dp)
                // The minimum threshold falls back to 0 if the configuration is null.
                AutoChargeText(configuration?.minThreshold ?: 0)
                Space(24.dp)
                // The button shows only while auto-charge is on; the limit may be null when no
                // amount has been picked yet.
                AutoChargeSelectionButton(
                    visible = contract.autoCharge.enable,
                    limit = selectedAutoChargeAmount,
                    false,
                    onAutoChargeSelectionClicked = onAutoChargeSelectionClicked,
                )
            }
        }
    }
}

@Composable
fun ContractEnabledRow(
    state: DirectDebitState,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The enabled or disabled label depends only on the state being Registered, whereas the switch
    // also needs a contract.
    val isRegistered = state is DirectDebitState.Registered
    val contract = (state as? DirectDebitState.Registered)?.contract
    // The switch stays unchecked for any non-registered state or a missing contract; for example,
    // a Registered state whose contract reports isEnabled() true gives a checked switch.
    val isChecked = if (contract == null) false else contract.isEnabled()
    // The title is also the switch's word.
    val title = stringResource(StringResources.direct_debit_contract_title)
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h1
        )
        Space(4.dp)
        Text(
            text = if (isRegistered)
                stringResource(StringResources.direct_debit_contract_enabled_title)
            else stringResource(StringResources.direct_debit_contract_disabled_title),
            style = MaterialTheme.typography.regularTitle
        )
        // The weighted spacer takes the leftover width, so the switch sits at the row's end
        // whatever the label lengths.
        Spacer(modifier = Modifier.weight(1f))
        Switch(
          checked = isChecked,
          modifier = Modifier.semantics { contentDescription = title },
          enabled = enabled,
          onToggle = onCheckedChange,
        )
    }
}

@Composable
fun DirectDebitContent(
    contract: Resource<DirectDebitState>,
    updateContract: Resource<UpdateContractResponse>,
    updateAutoCharge: Resource<Unit>,
    autoChargeConfiguration: AutoChargeConfiguration?,
    canSelectAutoCharge: Boolean,
    selectedAutoChargeAmount: Int?,
    onAutoChargeToggle: (Boolean) -> Unit,
    onEnableAutoCharge: () -> Unit,
    onDisableAutoCharge: () -> Unit,
    onContractClick: () -> Unit,
    onRedirectionHandled: () -> Unit,
    onClearErrors: () -> Unit,
    onBackPressed: () -> Unit,
    onAutoChargeSelectionClicked: () -> Unit
) {
    // Called before the Success check, so a finished contract update can still trigger its
    // redirection while the contract itself is loading or has failed.
    ContractRedirectionHandler(updateContract, onRedirectionHandled)
    (contract as? Success)?.data?.let { state ->
        Column(
          modifier = Modifier.verticalScroll(rememberScrollState()).contentPaddings(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
            // Both update resources share one clear callback, so it clears errors from both
            // contract and auto-charge updates.
            updateContract.showErrors(onClearErrors)
            updateAutoCharge.showErrors(onClearErrors)
            // The toolbar here shows only the back action, with an empty title.
            DirectDebitToolbar(title = "", onBackPressed = onBackPressed)
            Space(16.dp)
            // The enable switch is blocked while a contract update is Loading, which keeps a
            // second toggle from being sent before the first one returns.
            ContractEnabledRow(state, updateContract !is Loading, onAutoChargeToggle)
            Space(32.dp)
            (state as? DirectDebitState.Registered)?.contract?.let {
                // The card and the auto-charge section need a contract, so they appear only for a
                // Registered state whose contract is non-null.
                ContractCard(it, onContractClick)
                // The auto-charge switch is blocked only while its own update is Loading,
                // independent of the contract update above.
                AutoChargeSection(
                    autoChargeConfiguration,
                    it,
                    updateAutoCharge !is Loading,
                    canSelectAutoCharge,
                    onEnableAutoCharge,
                    onDisableAutoCharge,
                    selectedAutoChargeAmount,
                    onAutoChargeSelectionClicked
                )
            }
        }
    }
}
