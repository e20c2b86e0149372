/*
 * Registers the direct-debit payment step as one destination of an outer graph, and inside it
 * builds a nested animated nav host that holds the payment page, the auto-charge page and their
 * bottom sheets. Each page reports user actions through callbacks. Picking a field opens a
 * bottom-sheet route on navHost. The sheet writes the chosen value into the shared registration
 * view model and pops itself. Moving forward is handed to a DirectDebitNavigator. Pages render the
 * registrationState passed in by the caller, while sheets read the view model's state directly.
 */
package directdebit.navigation

import analytics.directDebitRegistrationAutoChargeScreen
import analytics.directDebitRegistrationPaymentScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.logOnce
import app.compose.extension.state
import app.directdebit.DirectDebitNavigator
import app.directdebit.DirectDebitRoute
import app.directdebit.ui3.DirectDebitPaymentPage
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import directdebit.ui.BankSelectionBottomSheet
import directdebit.ui.ContractDurationBottomSheet
import directdebit.ui.DailyTransactionCountBottomSheet
import directdebit.ui.TransactionMaxLimitBottomSheet
import directdebit.ui.onBankSelected
import directdebit2.DirectDebitAutoChargePage
import directdebit2.onAutoChargeSelected
import org.koin.androidx.compose.get

/**
 * Builds the whole payment flow for the caller. The bank-selection sheet advances with the
 * nextNavigationStep parameter, while both pages advance with a DirectDebitNavigator resolved from
 * Koin inside the composable. onOpenUrl is called only after the view model is told the contract
 * was opened.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.paymentNavGraph(
    parentNavGraph: NavHostController,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
    registrationState: DirectDebitRegistrationViewModel.State,
    nextNavigationStep: DirectDebitNavigator,
    onRegistrationCompleted: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    // The outer destination and the nested host's start destination use the same route name. The
    // outer one hosts the entire nested flow, and the inner one is its first screen.
    composable(route = DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()) {
        WithNavigation { navHost ->
            val directDebitNavigator: DirectDebitNavigator = get()

            // Nested graph of the payment flow; its routes navigate on navHost
            TapsiAnimatedNavHost(
                LocalNavigation.current,
                DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()
            ) {
                // Start destination of the nested host, since its route equals the start route
                // given to TapsiAnimatedNavHost above.
                composable(route = DirectDebitRoute.RegistrationRoute.PaymentRoute.navigationName()) {
                    directDebitRegistrationPaymentScreen.logOnce()

                    // Back pops parentNavGraph rather than navHost, so it leaves the whole payment
                    // flow instead of stepping back inside it. Bank selection passes the page's
                    // value to getDestination to build a concrete route for the sheet, which
                    // declares a Boolean shouldContinueProgress argument. onRedirect marks the
                    // contract as opened before the URL is opened.
                    DirectDebitPaymentPage(
                        onBackPressed = { parentNavGraph.popBackStack() },
                        onSelectBank = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.BankSelectionRoute.getDestination(it)
                            )
                        },
                        onSelectMaxDailyTransactionCount = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()
                            )
                        },
                        onSelectMaxTransactionLimit = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()
                            )
                        },
                        onSelectContractDuration = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName()
                            )
                        },
                        onErrorsShown = { directDebitRegistrationViewModel.clearErrors() },
                        registrationState = registrationState,
                        onRedirect = {
                            directDebitRegistrationViewModel.contractOpened()
                            onOpenUrl(it)
                        },
                        onRegistrationCompleted = onRegistrationCompleted,
                        onNavigateToNext = {
                            directDebitNavigator.navigateToNext(
                                registrationViewModel = directDebitRegistrationViewModel,
                                navigation = navHost,
                                currentPage = it
                            )
                        }
                    )
                }

                // The sheets are registered in this same nested graph so that the navHost.navigate
                // calls above and below resolve their routes.
                updatePaymentBottomSheets(
                    navHost = navHost,
                    directDebitRegistrationViewModel = directDebitRegistrationViewModel,
                    directDebitNextNavigationStep = nextNavigationStep,
                )

                // Second page of the flow, reached through the navigator's navigateToNext rather
                // than directly from any callback in this file.
                composable(
                    route = DirectDebitRoute.RegistrationRoute.AutoChargeRoute.navigationName(),
                ) {
                    directDebitRegistrationAutoChargeScreen.logOnce()

                    // Toggling auto-charge updates the view model in place. Choosing a threshold
                    // instead opens AutoChargeSelectionRoute on navHost, and the resulting value
                    // comes back through the sheet registered below.
                    DirectDebitAutoChargePage(
                        registrationState = registrationState,
                        onAutoChargeUpdated = { isCheck ->
                            directDebitRegistrationViewModel.autoChargeSelectionUpdated(isCheck)
                        },
                        onAutoChargeSelectionClicked = {
                            navHost.navigate(
                                DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName()
                            )
                        },
                        onRedirect = {
                            directDebitRegistrationViewModel.contractOpened()
                            onOpenUrl(it)
                        },
                        onRegistrationCompleted = onRegistrationCompleted,
                        onErrorsShown = { directDebitRegistrationViewModel.clearErrors() },
                        onNavigateToNext = {
                            directDebitNavigator.navigateToNext(
                                registrationViewModel = directDebitRegistrationViewModel,
                                navigation = navHost,
                                currentPage = it
                            )
                        }
                    )
                }

                // On selection the sheet is popped first, and then onAutoChargeSelected applies
                // the threshold to both the registration and contract view models.
                autoChargeBottomSheet(
                    registrationViewModel = directDebitRegistrationViewModel,
                    onSelected = { threshold ->
                        navHost.popBackStack()
                        onAutoChargeSelected(
                            selectedAmount = threshold,
                            viewModel = directDebitRegistrationViewModel,
                            contractViewModel = contractViewModel
                        )
                    }
                )
            }
        }
    }
}

/**
 * Adds the four sheets the payment page opens. Three of them write one value into the view model
 * and pop back to the page. The bank sheet instead hands navigation to onBankSelected, which
 * receives navHost and may move on to the next step.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.updatePaymentBottomSheets(
    navHost: NavHostController,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    directDebitNextNavigationStep: DirectDebitNavigator
) {
    bottomSheet(
        route = DirectDebitRoute.RegistrationRoute.BankSelectionRoute.navigationName(),
        arguments = listOf(
            navArgument("shouldContinueProgress") {
                // Typed as Boolean so the entry's arguments can be read with getBoolean; the value
                // is taken from the route built by getDestination.
                type = NavType.BoolType
            },
        ),
    ) { entry ->

        val uiState = directDebitRegistrationViewModel.state().value

        // The `!!` relies on this route always carrying the declared argument. The flag becomes
        // shouldNavigateNext, deciding whether picking a bank also advances the flow.
        val shouldContinueProgress = entry.arguments!!.getBoolean("shouldContinueProgress")

        BankSelectionBottomSheet(
            registrationState = uiState,
            onBankSelected = {
                onBankSelected(
                    bank = it,
                    viewModel = directDebitRegistrationViewModel,
                    navigation = navHost,
                    shouldNavigateNext = shouldContinueProgress,
                    directDebitNextNavigationStep = directDebitNextNavigationStep,
                )
            },
        )
    }

    bottomSheet(DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName()) {
        // Sheets read the view model's current state at composition instead of the
        // registrationState parameter the pages receive.
        val uiState = directDebitRegistrationViewModel.state().value
        // The new duration is stored before the sheet is popped, so the page underneath is shown
        // again only after the view model has the value.
        ContractDurationBottomSheet(
            registrationState = uiState,
            onContractUpdated = {
                directDebitRegistrationViewModel.contractDurationUpdated(it)
                navHost.popBackStack()
            }
        )
    }

    bottomSheet(DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()) {
        val uiState = directDebitRegistrationViewModel.state().value
        // Trailing lambda is the selection callback: stores the daily transaction count, then
        // closes the sheet.
        DailyTransactionCountBottomSheet(registrationState = uiState) {
            directDebitRegistrationViewModel.maxDailyTransactionCountUpdated(it)
            navHost.popBackStack()
        }
    }

    bottomSheet(DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()) {
        val uiState = directDebitRegistrationViewModel.state().value

        // Same update-then-pop order as the other sheets, here for the per-transaction maximum
        // amount.
        TransactionMaxLimitBottomSheet(
            registrationState = uiState,
            onTransactionLimitUpdated = {
                directDebitRegistrationViewModel.transactionLimitUpdated(it)
                navHost.popBackStack()
            }
        )
    }
}
