/*
 * Renders the screen for editing an existing direct-debit contract: a toolbar with a delete
 * action, the payment settings cards and a save button. Bank selections and the bank error come
 * from the direct-debit view model, and the update result comes from the contract view model, both
 * read from composition locals. Save passes the current selections to the contract view model.
 * While that result is Loading the button shows a spinner, and a redirect URL in the result is
 * opened by ContractRedirectionHandler.
 */
package directdebit.contract.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.compose.extension.state
import app.directdebit.delete.DeleteButton
import app.directdebit.ui3.ContractSetPaymentContent
import app.directdebit4.LocalContractViewModel
import app.directdebit4.LocalDDViewModel
import app.page.ScreenToolbar
import app.page.ToolbarText
import app.resources.StringResources
import app.page.PrimaryButton
import app.ui.spacing.contentPaddings
import resource.Loading
import snackbar.showErrors

@Composable
fun DirectDebitUpdateContractPage(
    onDelete: () -> Unit,
    onChangeBank: () -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit,
    onBackPressed: () -> Unit
) {
    val ddViewModel = LocalDDViewModel.current
    val ddUiState by ddViewModel.state()

    // Until registration data exists the page composes nothing, so the cards and the save handler
    // below can always read registrationState.
    val registrationState = ddUiState.registrationState.data ?: return

    val contractViewModel = LocalContractViewModel.current
    val contractState by contractViewModel.state()
    // Opens any redirect URL in the update result, then calls redirectionHandled on the contract
    // view model.
    ContractRedirectionHandler(contractState.updateContract, contractViewModel::redirectionHandled)
    // The dismiss callback clears errors on the direct-debit view model, even though the errors
    // come from the contract view model's result.
    contractState.updateContract.showErrors { ddViewModel.clearErrors() }

    Column(
        modifier = Modifier.contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenToolbar(
            onBackPressed = onBackPressed,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ToolbarText(stringResource(StringResources.direct_debit_update_contract_title))
                    // The weighted spacer fills the free width, pushing the delete button to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f))

                    DeleteButton(onDelete)
                }
            }
        )
        // The cards take the leftover height, scrolling where they need more, and keep the save
        // button at the bottom of the column.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // isEnabled is fixed to true, so the cards stay editable even while an update is
            // loading.
            ContractSetPaymentContent(
                state = registrationState,
                isEnabled = true,
                hasBankError = ddUiState.bankError,
                onSelectBank = { onChangeBank() },
                onSelectMaxDailyTransactionCount = onSelectMaxDailyTransactionCount,
                onSelectMaxTransactionLimit = onSelectMaxTransactionLimit,
                onSelectContractDuration = onSelectContractDuration
            )
        }

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            loading = contractState.updateContract is Loading,
            onClick = {
                ddViewModel.updateSubmitted()
                contractViewModel.updateContract(
                    bank = registrationState.selectedBank!!,
                    maxDailyTransactionCount = registrationState.selectedMaxDailyTransactionCount,
                    transactionLimit = registrationState.selectedMaxTransactionAmount,
                    contractDuration = registrationState.selectedContractDuration,
                )
            }
        ) { Text(stringResource(StringResources.save)) }
    }
}

@Preview(showBackground = true)
@Composable
fun DirectDebitUpdateContractPreview() {
}
