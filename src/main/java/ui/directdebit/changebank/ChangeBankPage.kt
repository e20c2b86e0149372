/*
 * Renders a bottom-sheet page with a title, a description and two action buttons, and reacts to a
 * bank-change result held by a view model taken from a composition local. The page reads the view
 * model's state and passes one flag to ActionButtons, whether deletingContract is Loading. A
 * LaunchedEffect watches changingBank, and on Success it calls onRouteToBeginning and then
 * changeBankCompleted. Button clicks are only forwarded to the caller's lambdas.
 */
package ui.directdebit.changebank

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.spacing.bottomSheetBodyLight
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle
import app.page.OutlinedPrimaryButton
import app.page.PrimaryButton
import app.page.BottomSheetHandle
import app.directdebit4.LocalContractViewModel
import app.compose.extension.state
import resource.Loading
import resource.Success
import app.resources.StringResources
import app.ui.layout.Space

@Composable
fun DirectDebitChangeBankContractPage(
    onRouteToBeginning: () -> Unit,
    onBackPressed: () -> Unit,
    onChangeBank: () -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val contractViewModel = LocalContractViewModel.current
        // The view state is read through a property delegate, so each read of viewState inside
        // this composable sees the state's current value.
        val viewState by contractViewModel.state()
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResources.direct_debit_change_bank_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(StringResources.direct_debit_changeBank_description),
            style = MaterialTheme.typography.bottomSheetBodyLight,
        )
        Spacer(Modifier.size(16.dp))
        // When this is true, the keep button is hidden and the primary button shows its loading
        // form.
        val isDeletingContract = viewState.deletingContract is Loading
        // Once the bank change succeeds, go back to the start and reset the result.
        LaunchedEffect(viewState.changingBank) {
            if (viewState.changingBank is Success) {
                onRouteToBeginning()
                contractViewModel.changeBankCompleted()
            }
        }
        ActionButtons(
            isDeletingContract,
            onBackPressed = onBackPressed,
            onChangeBank = onChangeBank,
        )
    }
}

/**
 * Both buttons carry weight 1f, so they split the row evenly. When isLoading hides the outlined
 * button and its 8.dp space, the primary button fills the whole row, and animateContentSize
 * animates that size change.
 */
@Composable
fun ActionButtons(isLoading: Boolean, onBackPressed: () -> Unit, onChangeBank: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!isLoading) {
            OutlinedPrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = onBackPressed,
            ) {
                Text("Keep the bank")
            }
            Space(8.dp)
        }
        PrimaryButton(
            modifier = Modifier
                .weight(1f)
                .animateContentSize(),
            loading = isLoading,
            onClick = onChangeBank,
        ) {
            Text("Change bank")
        }
    }
}

@Preview
@Composable
fun ChangeBankPagePreview() {
    // No view model is passed in, so the preview shows whatever LocalContractViewModel supplies at
    // preview time.
    DirectDebitChangeBankContractPage(
        onRouteToBeginning = {},
        onBackPressed = {},
        onChangeBank = {},
    )
}
