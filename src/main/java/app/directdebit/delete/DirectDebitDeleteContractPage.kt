/*
 * Shows the delete-confirmation bottom sheet for a direct debit contract. It takes the contract
 * view model from the composition local and renders a title, a description and the cancel/confirm
 * row. Confirming calls deleteContract, and the deletingContract resource drives the loading state
 * and the error display. A Success in changingBank navigates back to the start and then calls
 * deleteCompleted.
 */
package app.directdebit.delete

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.state
import app.directdebit4.LocalContractViewModel
import app.page.BottomSheetHandle
import app.resources.StringResources
import app.page.OutlinedPrimaryButton
import app.page.PrimaryButton
import app.ui.spacing.bottomSheetBodyLight
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle
import resource.Loading
import resource.Success
import snackbar.showErrors
import app.ui.layout.Space

@Composable
fun DirectDebitDeleteContractPage(
    onRouteToBeginning: () -> Unit,
    onDeleteContracts: () -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val viewModel = LocalContractViewModel.current
        val state = viewModel.state()

        // Errors carried by deletingContract are surfaced through showErrors, which is given
        // clearErrors as the callback to run.
        state.value.deletingContract.showErrors {
            viewModel.clearErrors()
        }

        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(id = StringResources.direct_debit_delete_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )

        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = stringResource(id = StringResources.direct_debit_delete_description),
            style = MaterialTheme.typography.bottomSheetBodyLight
        )

        Spacer(modifier = Modifier.size(16.dp))

        // isLoading is true only while deletingContract is Loading; any other resource state,
        // including errors, shows both buttons.
        ContractDeleteButtons(
            isLoading = state.value.deletingContract is Loading,
            onBackPressed = onBackPressed,
            onDelete = viewModel::deleteContract
        )

        // Keyed on changingBank, the effect restarts only when that value changes, so each new
        // Success routes back to the beginning once, and deleteCompleted is called only after
        // onRouteToBeginning has been invoked.
        LaunchedEffect(state.value.changingBank) {
            if (state.value.changingBank is Success) {
                onRouteToBeginning()
                viewModel.deleteCompleted()
            }
        }
    }
}

@Preview(name = "DirectDebitDeleteContractPage",
    showBackground = true,
    device = "id:pixel_5"
)
@Composable
fun DirectDebitDeleteContractPagePreview() {
    DirectDebitDeleteContractPage(
        onRouteToBeginning = {},
        onDeleteContracts = {},
        onBackPressed = {}
    )
}

/**
 * Lays out cancel and confirm side by side with equal weight. While loading, the cancel button and
 * its 8dp gap are removed, so the confirm button's weight of 1f makes it span the whole row, and
 * animateContentSize animates that width change.
 */
@Composable
fun ContractDeleteButtons(
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    onDelete: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isLoading) {
            OutlinedPrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = onBackPressed
            ) {
                OutlinedButtonLabel()
            }

            Space(8.dp)
        }

        PrimaryButton(
            modifier = Modifier
                .weight(1f)
                .animateContentSize(),
            onClick = onDelete,
            loading = isLoading
        ) {
            PrimaryButtonLabel()
        }
    }
}

@Composable
private fun OutlinedButtonLabel() {
    Text(text = stringResource(id = StringResources.dialog_cancel))
}

@Composable
private fun PrimaryButtonLabel() {
    Text(text = stringResource(id = StringResources.direct_debit_delete_confirm_button))
}
