/*
 * Registers a destination under rootName that hosts a nested navigation graph for the pay-later
 * home flow: a home screen, a transaction history screen, and bottom sheets for penalty details,
 * contract cancellation and settings. A single BNPLHomeViewModel is obtained in the outer
 * destination, and every inner destination reads its state or calls its actions. Paying a debt
 * sets the payDebt result, which the outer effect turns into an opened URL or an error before
 * clearing the state. Callbacks that leave the flow, such as FAQ, back and errors, are passed up
 * to the caller.
 */
package bnpl2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.bnpl.home.BNPLHomeViewModel
import app.bnpl.home.BNPLTransactionViewModel
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import app.chat.util.openUrl
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import app.payments.TransactionHistory
import bnpl.BnplSection
import bnpl.ui.BNPLCancellation
import bnpl.ui.BNPLHome
import bnpl.ui.BNPLSetting
import bnpl.ui.PenaltyDetails
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import resource.Failure
import resource.Success
import org.koin.androidx.compose.getViewModel
import snackbar.showErrors

/**
 * The opt-in is required because bottomSheet from accompanist material navigation is an
 * experimental API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
internal fun NavGraphBuilder.homeNavGraph(
    rootName: String,
    onFAQPressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(rootName) {
        // This one instance is captured by all inner destinations, so they share its state and its
        // actions.
        val homeViewModel = getViewModel<BNPLHomeViewModel>()
        val uiState by homeViewModel.state()
        val context = LocalContext.current

        // Anything other than a Success payment result becomes "", which the effect below skips.
        val generatedPaymentUrl = (uiState.payDebt as? Success)?.data ?: ""

        // The effect restarts only when the URL value changes, so an identical URL is not reopened
        // unless the value first changes, for example to "" after clearedState.
        LaunchedEffect(generatedPaymentUrl) {
            if (generatedPaymentUrl.isEmpty()) return@LaunchedEffect
            openUrl(context, generatedPaymentUrl)
            homeViewModel.clearedState()
        }

        // Errors in the payment result are shown here, and clearing the state afterwards stops
        // them from showing again.
        uiState.payDebt.showErrors { homeViewModel.clearedState() }

        WithNavigation { navHost ->
            // The host itself is bound to the local navigation; destinations navigate through navHost.
            TapsiAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = BnplDestination.HomeDestination.HomeScreenDestination.navigationName(),
            ) {
                // Settings and penalty buttons open sheets, while the pay button only asks the
                // view model; the URL effect above handles the result.
                composable(BnplDestination.HomeDestination.HomeScreenDestination.navigationName()) {
                    BNPLHome(
                        bnplInfo = uiState.bnplContract,
                        info = uiState.providerConfig,
                        reminder = uiState.reminderData,
                        payStatus = uiState.payDebt,
                        imageLoader = CreditRowComposables.trailingImage,
                        onBackPressed = onBackPressed,
                        onSettingPressed = { navHost.navigate(BnplDestination.HomeDestination.SettingDestination.navigationName()) },
                        onPayDebtPressed = { homeViewModel.payDebt() },
                        onPenaltyDetailClicked = { navHost.navigate(BnplDestination.HomeDestination.PenaltyDestination.navigationName()) },
                    )
                }

                // This screen gets its own view model, scoped here rather than shared with the
                // home flow; onLoadMoreCalled requests the next page of the pageable list.
                composable(BnplDestination.HomeDestination.TransactionsDestination.navigationName()) {
                    val transactionViewModel = getViewModel<BNPLTransactionViewModel>()
                    val transactions by transactionViewModel.state()
                    TransactionHistory(
                        Modifier,
                        paginationLoadableTransactionItem = transactions.paginationLoadableTransactionItem,
                        onLoadMore = { transactionViewModel.onLoadMoreCalled() },
                        onBackPressed = { navHost.popBackStack() }
                    )
                }

                // The penalty is read from a fresh state snapshot when the sheet composes, not
                // from the outer uiState delegate.
                bottomSheet(BnplDestination.HomeDestination.PenaltyDestination.navigationName()) {
                    PenaltyDetails(
                        penalty = homeViewModel.state().value.penalty
                    ) { navHost.popBackStack() }
                }

                // Runs on every recomposition of the sheet: Success closes the whole flow through
                // onBackPressed, while Failure pops the sheet and reports the title (empty when null);
                // both clear the state so the result is handled once.
                bottomSheet(BnplDestination.HomeDestination.CancelDestination.navigationName()) {
                    when (val state = uiState.cancelContract) {
                        is Success -> {
                            onBackPressed()
                            homeViewModel.clearedState()
                        }
                        is Failure -> {
                            navHost.popBackStack()
                            onError(state.title ?: "")
                            homeViewModel.clearedState()
                        }

                        else -> {}
                    }
                    // The sheet shows the current cancel result, and submitting triggers the view
                    // model call whose outcome the when block above handles.
                    BNPLCancellation(
                        data = homeViewModel.state().value.cancelContract,
                        onCancelPressed = { navHost.popBackStack() },
                        onSubmitPressed = { homeViewModel.cancelContract() })
                }

                // Every item first pops the settings sheet, so leaving a screen opened from it
                // returns to home rather than to the sheet.
                bottomSheet(BnplDestination.HomeDestination.SettingDestination.navigationName()) {
                    BNPLSetting(
                        Modifier,
                        onDismissPressed = { navHost.popBackStack() },
                        onItemClicked = { section ->
                            navHost.popBackStack()
                            when (section) {
                                // The terms link comes from the view model and opens outside the
                                // nav host.
                                BnplSection.TermsAndCondition -> openUrl(
                                    context,
                                    homeViewModel.TACLink
                                )

                                // Cancellation and history are opened through navHost after the
                                // pop, so they are pushed onto home.
                                BnplSection.BNPLCancellation -> navHost.navigate(BnplDestination.HomeDestination.CancelDestination.navigationName())
                                BnplSection.TransactionHistory ->
                                    navHost.navigate(BnplDestination.HomeDestination.TransactionsDestination.navigationName())

                                // FAQ is handled by the caller, and any other section does
                                // nothing.
                                BnplSection.Faq -> onFAQPressed()
                                else -> {}
                            }
                        })
                }
            }
        }
    }
}
