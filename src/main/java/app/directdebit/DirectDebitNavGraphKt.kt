package app.directdebit

import androidx.compose.runtime.Composable
import app.compose.extension.LocalActivity
import app.compose.extension.TapsiAnimatedNavHost
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit2.DirectDebitResultObserver
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import androidx.navigation.NavGraphBuilder as k_2
import directdebit.contract2.ContractViewModel
import directdebit.navigation.contractNavGraph
import directdebit.navigation.creditNavGraph
import directdebit.navigation.registerNavGraph
import directdebit.registration.DirectDebitRegistrationViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.RideId

@Composable
fun k_2.DirectDebitNavGraph(
    onTipButtonClicked: (RideId) -> Unit,
    onHistoryClicked: () -> Unit,
    startDestination: String
) {

    WithNavigation { navHost ->

        val activity = LocalActivity.current

        // The true argument goes to the credit view model's constructor through Koin parameters;
        // getViewModel keeps it for the lifetime of this owner.
        val creditViewModel = getViewModel<DebitCreditViewModel> { parametersOf(true) }

        // Registration and contract share these instances across both graphs, so state entered
        // during registration is still present on the contract screen.
        val registrationViewModel = getViewModel<DirectDebitRegistrationViewModel>()
        val contractViewModel = getViewModel<ContractViewModel>()
        val homeViewModel = get<HomeViewModel>()

        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = startDestination
        ) {
            registerNavGraph(
                route = "Registration",
                registrationViewModel = registrationViewModel,
                contractViewModel = contractViewModel,
                homeViewModel = homeViewModel,
                onPhoneNumberUpdated = { phone ->
                    registrationViewModel.phoneNumberUpdated(phone)
                },
                onSSNUpdated = { ssn ->
                    registrationViewModel.ssnUpdated(ssn)
                },
                onClearError = {
                    registrationViewModel.clearErrors()
                },
                onNavigateToContract = {
                    registrationViewModel.registrationCompleted()
                    navHost.navigate("Contract") {
                        // Pops back to the credit route but keeps it, so back from Contract
                        // returns to credit, not to Registration.
                        popUpTo(DirectDebitRoute.CreditRoute.navigationName()) {
                            inclusive = false
                        }
                    }
                },
                onBackPressed = { activity?.finish() }
            )
            contractNavGraph(
                route = "Contract",
                navHost = navHost,
                registrationViewModel = registrationViewModel,
                contractViewModel = contractViewModel,
                homeViewModel = homeViewModel,
                onBackPressed = { activity?.finish() },
                navigateToRegistration = {
                    navHost.navigate("Registration") {
                        // These pops run inside the navigate options block, clearing both flow
                        // screens so Registration is not stacked on an older copy of itself.
                        navHost.popBackStack("Registration", true, false)
                        navHost.popBackStack("Contract", true, false)
                    }
                }
            )
            creditNavGraph(
                creditViewModel = creditViewModel,
                navController = navHost,
                onIncreaseCreditWalletClicked = onHistoryClicked,
                onTipButtonClicked = onTipButtonClicked,
                activity = activity
            )
        }
        // Sits outside the nav host so a direct debit result can open Contract whichever
        // destination is showing.
        DirectDebitResultObserver(
            onNavigateToContract = { navHost.navigate("Contract") {} }
        )
    }
}
