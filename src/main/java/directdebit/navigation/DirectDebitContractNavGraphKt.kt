/*
 * Builds the navigation graph for viewing and editing an existing direct-debit contract. Click
 * handlers are built once as lambdas that push a route onto the shared NavHostController. Each
 * destination below is wired to those lambdas, to popBackStack for going back, or to
 * ContractViewModel for the delete and bank-change actions. The same main contract page is
 * registered under both rootName and the main contract route, so it can be reached either as the
 * graph start or by name. The payment bottom sheets come from updatePaymentBottomSheets, and the
 * auto-charge sheet closes itself before the chosen threshold is handled.
 */
package directdebit.navigation

import androidx.navigation.compose.composable
import analytics.DirectDebitDeleteScreen
import analytics.DirectDebitUpdateBankScreen
import analytics.DirectDebitUpdateScreen
import app.compose.extension.logOnce
import app.directdebit.DirectDebitNavigator
import app.directdebit.DirectDebitRoute
import app.directdebit.delete.DirectDebitDeleteContractPage
import app.directdebit.preview.DirectDebitMainContractPage
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import directdebit.contract.ui.DirectDebitUpdateContractPage
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import ui.directdebit.changebank.DirectDebitChangeBankContractPage
import directdebit2.onAutoChargeSelected
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * rootName is the start destination name chosen by the caller. onBackPressed and
 * onNavigateToBeginning leave this graph, while back steps inside it use popBackStack.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.contractNavGraph(
    rootName: String,
    navHostController: NavHostController,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
    nextNavigationStep: DirectDebitNavigator,
    onBackPressed: () -> Unit,
    onNavigateToBeginning: () -> Unit,
) {


    // routes
    val deleteContractBottomSheetPage: () -> Unit =
        { navHostController.navigate(DirectDebitRoute.ContractRoute.ContractDeleteRoute.navigationName()) }

    val onChangeBankClick: () -> Unit =
        { navHostController.navigate(DirectDebitRoute.ContractRoute.ContractChangeBankRoute.navigationName()) }

    // The daily transaction count picker opens TransactionLimitRoute and the per-transaction
    // maximum opens TransactionMaxRoute, and both belong to the registration route group rather
    // than the contract group.
    val onTransactionLimitClick: () -> Unit =
        { navHostController.navigate(DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()) }

    val onTransactionMaxClick: () -> Unit =
        { navHostController.navigate(DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()) }

    val onContractDurationClick: () -> Unit =
        { navHostController.navigate(DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName()) }

    val onAutoChargeSelection:()-> Unit={
        navHostController.navigate(DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName())
    }

    composable(rootName) {
        DirectDebitMainContractPage(
            onBackPressed = onBackPressed,
            onAutoChargeSelectionClicked = onAutoChargeSelection
        )
    }
    composable(DirectDebitRoute.ContractRoute.ContractMainRoute.navigationName()) {
        DirectDebitMainContractPage(
            onBackPressed = onBackPressed,
            onAutoChargeSelectionClicked = onAutoChargeSelection
        )
    }

    bottomSheet(
        route = DirectDebitRoute.ContractRoute.ContractDeleteRoute.navigationName(),
    ) {
        // The screen view is reported through logOnce inside the sheet content, ahead of drawing
        // the page itself.
        DirectDebitDeleteScreen.logOnce()
        DirectDebitDeleteContractPage(
            onRouteToBeginning = onNavigateToBeginning,
            onDeleteContracts = { contractViewModel.deleteContract() },
            onBackPressed = { navHostController.popBackStack() })
    }

    bottomSheet(
        route = DirectDebitRoute.ContractRoute.ContractChangeBankRoute.navigationName()
    ) {
        DirectDebitUpdateBankScreen.logOnce()
        DirectDebitChangeBankContractPage(
            onRouteToBeginning = onNavigateToBeginning,
            onBackPressed = { navHostController.popBackStack() },
            onChangeBank = { contractViewModel.changeBank() },
        )
    }

    composable(route = DirectDebitRoute.ContractRoute.ContractUpdateRoute.navigationName()) {
        DirectDebitUpdateScreen.logOnce()
        DirectDebitUpdateContractPage(
            onDelete = deleteContractBottomSheetPage,
            onChangeBank = onChangeBankClick,
            onSelectMaxDailyTransactionCount = onTransactionLimitClick,
            onSelectMaxTransactionLimit = onTransactionMaxClick,
            onSelectContractDuration = onContractDurationClick,
            onBackPressed = { navHostController.popBackStack() }
        )
    }

    // Passes in the same registration view model and navigator that the rest of this graph uses.
    updatePaymentBottomSheets(
        navHost = navHostController,
        directDebitRegistrationViewModel = directDebitRegistrationViewModel,
        directDebitNextNavigationStep = nextNavigationStep
    )

    autoChargeBottomSheet(directDebitRegistrationViewModel) {
        // The sheet is popped first, so the selection is forwarded only after the auto-charge
        // sheet has left the back stack.
        navHostController.popBackStack()
        onAutoChargeSelected(
            selectedAmount = it,
            viewModel = directDebitRegistrationViewModel,
            contractViewModel = contractViewModel
        )
    }
}
