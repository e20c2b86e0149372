/*
 * Hosts the bnpl navigation. It picks a start graph from the registration view model's state, then
 * registers the registration graph, the home graph and a failure bottom sheet. Both graphs report
 * errors through navigateToFailed, which puts the message into the sheet's route. The sheet reads
 * the message back from its arguments, and dismissing the sheet pops the back stack.
 */
package bnpl2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.bnpl.home.BnplRegistrationViewModel
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import bnpl.ui.BNPLErrorBottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun BNPLNavGraph(
    isRegistered: Boolean,
    onFAQPressed: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val viewModel = getViewModel<BnplRegistrationViewModel>()
    val state by viewModel.state<BnplRegistrationViewModel.BnplRegistrationState>()
    // The start route comes from the view model's isRegistered state, not the isRegistered
    // parameter. A registered user starts at the home root and everyone else at the registration
    // root.
    val startRoute = when (state.isRegistered) {
        true -> BnplDestination.HomeDestination.routeName
        false -> BnplDestination.RegistrationDestination.routeName
    }
    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = startRoute,
        ) {
            // The isRegistered parameter only reaches this graph as isEntryPoint. Pressing
            // activate navigates to the home graph's root name.
            registerNavGraph(isEntryPoint = isRegistered,
                rootName = BnplDestination.RegistrationDestination.routeName,
                onActivatePressed = {
                    navHost.navigate(BnplDestination.HomeDestination.routeName)
                },
                onError = { navHost.navigateToFailed(it) },
                onBackPressed = onBackPressed)
            homeNavGraph(
                rootName = BnplDestination.HomeDestination.routeName,
                onFAQPressed = onFAQPressed,
                onError = { navHost.navigateToFailed(it) },
                onBackPressed = { onBackPressed() }
            )
            // The sheet is registered under the unfilled pattern bnpl/failed/{message}, and
            // "message" is declared as a string argument. This is how a path built by
            // getDestination matches the sheet and yields its message.
            bottomSheet(
                route = BnplDestination.FailedDestination.navigationName(),
                arguments = listOf(
                    navArgument("message") { type = NavType.StringType },
                ),
                content = {
                    BNPLErrorBottomSheet(errorMessage = it.arguments!!.getString("message")!!,
                        onUnderstandPressed = { navHost.popBackStack() }
                    )
                }
            )
        }
    }
}

/**
 * Turns a message into the concrete failed path and navigates to it, which opens the error bottom
 * sheet.
 */
fun NavHostController.navigateToFailed(message: String) {
    navigate(BnplDestination.FailedDestination.getDestination(message))
}
