package bnpl2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.bnpl.home.BNPLHomeViewModel
import app.bnpl.home.BnplTransactionViewModel
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import app.map5.openUrl
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import app.payments.TransactionHistory
import bnpl.BnplSection
import bnpl.ui.BNPLCancellation
import bnpl.ui.BNPLHome
import bnpl.ui.BNPLSetting
import bnpl.ui.PenaltyDetails
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.bottomSheet
import resource.Failure
import resource.Success
import org.koin.androidx.compose.getViewModel
import snackbar.showErrors

/**
 * Builds the BNPL home flow under rootName: the home screen plus nested transactions, penalty,
 * cancellation and settings destinations, all sharing one BNPLHomeViewModel.
 */
internal fun NavGraphBuilder.homeNavGraph(
    rootName: String,
    onFAQPressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(rootName) {
        val homeViewModel = getViewModel<BNPLHomeViewModel>()
        val uiState by homeViewModel.state()
        val context = LocalContext.current

        // Anything other than a Success payment result becomes "", so the effect below also runs
        // with an empty URL.
        val generatedPaymentUrl = (uiState.payDebt as? Success)?.data ?: ""

        // Keyed on the URL, so it reruns only when a new payment URL arrives; clearing the state
        // afterwards resets the key to "" and keeps the same URL from opening again.
        LaunchedEffect(generatedPaymentUrl) {
            openUrl(context, generatedPaymentUrl)
            homeViewModel.clearedState()
        }

        // Clearing the state after showing the errors keeps them from being shown again on the
        // next recomposition.
        showErrors(uiState.payDebt) { homeViewModel.clearedState() }

        // The host is bound to the local navigation; destinations navigate through navHost.
        WithNavigation { navHost ->
            // The host itself is bound to the local navigation; destinations navigate through navHost.
            TapsiAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = BnplNavigation.BnplDestination.HomeScreenDestination.navigationName(),
            ) {
                composable(BnplNavigation.BnplDestination.HomeScreenDestination.navigationName()) {
                    BNPLHome(
                        contract = uiState.bnplContract,
                        providerInfo = uiState.providerConfig,
                        reminderData = uiState.reminderData,
                        payment = uiState.payDebt,
                        header = {},
                        backHandler = onBackPressed,
                        onSettingClicked = { navHost.navigate(BnplNavigation.BnplDestination.SettingDestination.navigationName()) },
                        onPayClicked = { homeViewModel.payDebt() },
                        onPenaltyClicked = { navHost.navigate(BnplNavigation.BnplDestination.PenaltyDestination.navigationName()) },
                    )
                }

                composable(BnplNavigation.BnplDestination.TransactionsDestination.navigationName()) {
                    val transactionViewModel = getViewModel<BnplTransactionViewModel>()
                    val transactions by transactionViewModel.state()
                    TransactionHistory(
                        Modifier,
                        itemList = transactions.paginationLoadableTransactionItem,
                        onScrollToEnd = { transactionViewModel.onLoadMoreCalled() },
                        onBackPressed = { navHost.popBackStack() }
                    )
                }

                bottomSheet(BnplNavigation.BnplDestination.PenaltyDestination.navigationName()) {
                    PenaltyDetails(
                        penalty = homeViewModel.state().value.penalty
                    ) { navHost.popBackStack() }
                }

                // Runs on every recomposition of the sheet: Success closes the whole flow through
                // onBackPressed, while Failure pops the sheet, reports the title (empty when null)
                // and clears the state so the error is handled once.
                bottomSheet(BnplNavigation.BnplDestination.CancelDestination.navigationName()) {
                    when (val state = uiState.cancelContract) {
                        is Success -> onBackPressed()
                        is Failure -> {
                            navHost.popBackStack()
                            onError(state.title ?: "")
                            homeViewModel.clearedState()
                        }

                        else -> {}
                    }
                    BNPLCancellation(
                        cancelContract = homeViewModel.state().value.cancelContract,
                        onDismiss = { navHost.popBackStack() },
                        onAccept = { homeViewModel.cancelContract() })
                }

                bottomSheet(BnplNavigation.BnplDestination.SettingDestination.navigationName()) {
                    BNPLSetting(
                        Modifier,
                        onBackPressed = { navHost.popBackStack() },
                        onSectionClicked = { section ->
                            navHost.popBackStack()
                            when (section) {
                                BnplSection.TermsAndCondition -> openUrl(
                                    context,
                                    homeViewModel.TACLink
                                )

                                BnplSection.BNPLCancellation -> navHost.navigate(BnplNavigation.BnplDestination.CancelDestination.navigationName())
                                BnplSection.TransactionHistory ->
                                    navHost.navigate(BnplNavigation.BnplDestination.TransactionsDestination.navigationName())

                                // FAQ is handed to the caller rather than to the nested host.
                                BnplSection.Faq -> onFAQPressed()
                                else -> {}
                            }
                        })
                }
            }
        }
    }
}
