/*
 * Hosts the direct debit registration screens. It obtains the registration and contract view
 * models from Koin and exposes them through composition locals. It then renders the direct debit
 * navigation graph inside a full-size column padded below the status bar. Destinations in the
 * graph can read the shared view models from LocalDDViewModel and LocalContractViewModel instead
 * of fetching their own.
 */
package app.directdebit4

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.Composable
import app.directdebit.DirectDebitNavGraph
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import taxi.tap30.passenger.domain.entity.RideId
import org.koin.androidx.compose.getViewModel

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
    val ddViewModel =
        getViewModel<DirectDebitRegistrationViewModel>()
    val contractViewModel = getViewModel<ContractViewModel>()
    // The providers are nested so both view models are in scope together, and the navigation graph
    // sits inside the inner one so every destination sees both.
    CompositionLocalProvider(
        LocalDDViewModel provides ddViewModel
    ) {
        CompositionLocalProvider(
            LocalContractViewModel provides contractViewModel
        ) {

            // The insets padding is applied through composed because it reads LocalWindowInsets,
            // which is only available during composition.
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
