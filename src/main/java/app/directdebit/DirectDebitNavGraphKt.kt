/*
 * Builds the direct-debit Compose navigation host from three sub-graphs: registration, contract
 * and credit. The view models come from Koin and are shared across these graphs. Registration and
 * contract destinations use the same registration and contract view model instances, so state
 * entered on one route is visible on the other. Backing out of the registration or contract
 * screens finishes the hosting activity. A result observer placed beside the host can jump to the
 * contract route.
 */
package app.directdebit

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.compose.extension.LocalActivity
import app.compose.extension.TapsiAnimatedNavHost
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit2.DirectDebitResultObserver
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import androidx.compose.foundation.layout.BoxScope
import directdebit.contract2.ContractViewModel
import directdebit.navigation.contractNavGraph
import directdebit.navigation.creditNavGraph
import directdebit.navigation.registerNavGraph
import directdebit.registration.DirectDebitRegistrationViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.RideId

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun BoxScope.DirectDebitNavGraph(
    onTipButtonClicked: (RideId) -> Unit,
    onHistoryClicked: () -> Unit,
    startDestination: String
) {

    WithNavigation { navHost ->

        val activity = LocalActivity.current

        // The credit view model gets true as its Koin construction parameter. getViewModel scopes
        // it to the current owner, so recompositions reuse the same instance.
        val creditViewModel = getViewModel<DebitCreditViewModel> { parametersOf(true) }

        val registrationViewModel = getViewModel<DirectDebitRegistrationViewModel>()
        val contractViewModel = getViewModel<ContractViewModel>()
        // One DirectDebitNavigator instance is passed to both the registration and contract
        // graphs.
        val nextNavigationStep = get<DirectDebitNavigator>()

        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = startDestination
        ) {
            registerNavGraph(
                rootName = "Registration",
                directDebitRegistrationViewModel = registrationViewModel,
                contractViewModel = contractViewModel,
                nextNavigationStep = nextNavigationStep,
                onPhoneNumberChanged = { phone ->
                    registrationViewModel.phoneNumberUpdated(phone)
                },
                onSsnChanged = { ssn ->
                    registrationViewModel.ssnUpdated(ssn)
                },
                onErrorsCleared = {
                    registrationViewModel.clearErrors()
                },
                onRegistrationCompleted = {
                    registrationViewModel.registrationCompleted()
                    navHost.navigate("Contract") {
                        // After registration, every entry above the credit route is popped while
                        // the credit route itself stays, and Contract is then pushed on top of it.
                        popUpTo(DirectDebitRoute.CreditRoute.navigationName()) {
                            inclusive = false
                        }
                    }
                },
                onPopped = { activity?.finish() }
            )
            contractNavGraph(
                rootName = "Contract",
                navHostController = navHost,
                directDebitRegistrationViewModel = registrationViewModel,
                contractViewModel = contractViewModel,
                nextNavigationStep = nextNavigationStep,
                onBackPressed = { activity?.finish() },
                onNavigateToBeginning = {
                    navHost.navigate("Registration") {
                        // These pops run while the navigate options are built, before Registration
                        // is pushed. Both Registration and Contract are removed inclusively, so
                        // restarting leaves no duplicate screens on the back stack.
                        navHost.popBackStack("Registration", true, false)
                        navHost.popBackStack("Contract", true, false)
                    }
                }
            )
            creditNavGraph(
                viewModel = creditViewModel,
                navHost = navHost,
                onHistoryClicked = onHistoryClicked,
                onTipButtonClicked = onTipButtonClicked,
                activity = activity
            )
        }
        // Composed next to the host so that an observed result can open the contract route
        // whatever the current destination is.
        DirectDebitResultObserver(
            onOpenContract = { navHost.navigate("Contract") {} }
        )
    }
}
