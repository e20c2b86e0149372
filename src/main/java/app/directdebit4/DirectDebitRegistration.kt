package app.directdebit4

import a1.Alignment
import a1.Modifier
import a1.composed
import androidx.compose.runtime.Composable
import app.directdebit.DirectDebitNavGraph
import d0.Arrangement
import d0.Box
import d0.Column
import d0.fillMaxSize
import d0.padding
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import f9.LocalWindowInsets
import f9.rememberInsetsPaddingValues
import m0.CompositionLocalProvider
import taxi.tap30.passenger.domain.entity.RideId
import uo.getViewModel

// Keeps the content below the status bar.
private val ComposedPaddingModifier: @Composable Modifier.() -> Modifier = {
    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
}

@Composable
fun DirectDebitRegistrationPage(
    onTipButtonClicked: (RideId) -> Unit,
    onHistoryClicked: () -> Unit,
    startDestination: String
){
    // Both view models are fetched at this level so the nav graph's screens share one instance for
    // the registration flow.
    val ddViewModel =
        getViewModel<DirectDebitRegistrationViewModel>()
    val contractViewModel = getViewModel<ContractViewModel>()
    // The two view models are provided to every screen in the nav graph, so screens reach them
    // without creating their own.
    CompositionLocalProvider(
        DirectDebitDi.localDDViewModel provides ddViewModel
    ) {
        CompositionLocalProvider(
            DirectDebitDi.localContractViewModel provides contractViewModel
        ) {

            // Padding is applied through composed so the insets are read within the composition
            // where the modifier is used.
            Column(modifier = Modifier.fillMaxSize().composed(factory = ComposedPaddingModifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    DirectDebitNavGraph(onTipButtonClicked = onTipButtonClicked, onHistoryClicked = onHistoryClicked, startDestination = startDestination)
                }
            }
        }
    }
}
