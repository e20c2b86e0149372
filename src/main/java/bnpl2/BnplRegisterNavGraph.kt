/*
 * Adds a buy-now-pay-later registration flow to a navigation graph under the route rootName. One
 * composable gets a BNPLRegistrationViewModel built from isEntryPoint, reads its state and hosts a
 * nested nav host with onboarding, SSN registration and success screens. The nested start screen
 * depends on whether education data has arrived. The SSN screen forwards input and the register
 * press to the view model, and the register result either leads to the success screen or is passed
 * to onError. Callers supply callbacks for activation, errors and back presses, and both the
 * onboarding and SSN screens share the back callback.
 */
package bnpl2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.bnpl.home.BNPLRegistrationViewModel
import app.bnpl.ui.BNPLActivationSuccessful
import app.bnpl.ui.BNPLOnBoarding
import app.bnpl.ui.BNPLRegistration
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import bnpl2.BnplDestination.RegistrationDestination
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.map5.UrlOpener
import androidx.navigation.compose.composable
import resource.Failure
import resource.Idle
import resource.Success
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.api.Hint

/**
 * isEntryPoint is given to the view model as its only injection parameter, and the other three
 * lambdas are passed straight through to the screens.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerNavGraph(
    isEntryPoint: Boolean,
    rootName: String,
    onActivatePressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(rootName) {
        // Koin resolves the view model inside this route entry, so all three nested screens read
        // the same viewState and call the same view model.
        val viewModel = getViewModel<BNPLRegistrationViewModel> { parametersOf(isEntryPoint) }
        val viewState by viewModel.state()
        val context = LocalContext.current
        // While education is still Idle, the flow starts at SSN entry and skips onboarding; any
        // other education state starts at onboarding.
        val startDestination =
            if (viewState.education is Idle) {
                RegistrationDestination.SsnRegistrationDestination.navigationName()
            } else {
                RegistrationDestination.OnBoardingDestination.navigationName()
            }

        // Runs on every recomposition; navigate is called once for each Success value, and a
        // Failure is cleared straight after reporting so it is reported once.
        WithNavigation { navHost ->
            when (val it = viewState.registerState) {
                // A successful registration moves on to the success screen
                is Success -> LaunchedEffect(it) {
                    navHost.navigate(RegistrationDestination.SuccessfulRegistrationDestination.navigationName())
                }
                is Failure -> {
                    // A failure without a title is reported as an empty string.
                    onError.invoke(it.title ?: "")
                    viewModel.clearedState()
                }
                else -> {}
            }
            Box(contentAlignment = Alignment.TopStart) {
                TapsiAnimatedNavHost(navController = LocalNavigation.current, startDestination = startDestination) {
                    composable(RegistrationDestination.OnBoardingDestination.navigationName()) {
                        // The cast expects the education data to be a FeatureEducationHint or
                        // null, and any other Hint type would throw here; without a hint the
                        // onboarding page receives null content.
                        val featureEducationHint = viewState.education.data as Hint.FeatureEducationHint?
                        BNPLOnBoarding(
                            onBoardingPage = featureEducationHint?.onBoardingData,
                            onBackPressed = { onBackPressed() },
                            onActivatePressed = {
                                navHost.navigate(RegistrationDestination.SsnRegistrationDestination.navigationName())
                            },
                            imagePlaceHolder = CreditImageComposables.fullWidthImage,
                            iconLoader = CreditImageComposables.icon,
                        )
                    }
                    composable(RegistrationDestination.SsnRegistrationDestination.navigationName()) {
                        // The SSN error flag is fixed to false here, and the view model produces
                        // registerState, which the when block above turns into navigation or an
                        // error.
                        BNPLRegistration(
                            ssn = viewState.ssn,
                            ssnError = false,
                            registerState = viewState.registerState,
                            onSsnChanged = viewModel::ssnUpdated,
                            onBackPressed = { onBackPressed() },
                            onActivatePressed = viewModel::registerClicked,
                            onTACClicked = {
                                UrlOpener.openUrl(context, viewModel.TACLink)
                            },
                            phoneNumber = viewState.phoneNumber,
                        )
                    }
                    composable(RegistrationDestination.SuccessfulRegistrationDestination.navigationName()) {
                        // This screen is reached through the Success branch above, so its credit
                        // info is the registerState that triggered the navigation.
                        BNPLActivationSuccessful(
                            providerInfo = viewState.providerConfig,
                            registrationCreditInfo = viewState.registerState,
                            onActivatePressed = onActivatePressed,
                            iconLoader = CreditImageComposables.icon,
                            onTaraServicesPressed = {
                                if (it != null) {
                                    // Links from the success screen open only when a non-null URL
                                    // is supplied, and a null is ignored.
                                    UrlOpener.openUrl(context, it)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
