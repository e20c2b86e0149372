/*
 * Registers one destination under rootName that hosts a nested navigation host for the direct
 * debit registration flow: an introduction page, phone number and ssn entry, code confirmation,
 * and the payment graph. The root destination reads the shared DirectDebitRegistrationViewModel
 * state once, and every nested screen works from that captured value. The phone number screen asks
 * that shared view model to validate the fields, then submits through a
 * PhoneNumberRegistrationViewModel. That view model's needsConfirmation result decides whether the
 * flow moves to the confirmation page or straight to payment. The confirmation page, when it
 * completes, also leads to the payment graph.
 */
package directdebit.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.logOnce
import app.compose.extension.state
import app.directdebit.DirectDebitNavigator
import app.directdebit.DirectDebitRoute.RegistrationRoute.IntroductionRoute
import app.directdebit.DirectDebitRoute.RegistrationRoute.PaymentRoute
import app.directdebit.DirectDebitRoute.RegistrationRoute.PhoneNumberConfirmationRoute
import app.directdebit.DirectDebitRoute.RegistrationRoute.PhoneNumberRegistrationRoute
import app.directdebit.ui2.DirectDebitConfirmationViewModel
import app.directdebit.ui2.DirectDebitPhoneNumberConfirmationPage
import directdebit.DirectDebitFullPage
import app.directdebit.ui4.DirectDebitPhoneNumberRegistrationPage
import app.directdebit.phonenumber.PhoneNumberRegistrationViewModel
import app.directdebit.phonenumber.PhoneNumberRegistrationViewModel.NeedsConfirmation
import resource.Loading
import app.common.stable
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import app.model.PhoneNumber
import app.chat.util.openUrl
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import snackbar.showErrors
import analytics.directDebitRegistrationPhoneNumberScreen

/**
 * The caller supplies the shared view models and the callbacks that report field edits, cleared
 * errors, completion and leaving the flow; this function only wires them into the destinations
 * below.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerNavGraph(
    rootName: String,
    directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
    nextNavigationStep: DirectDebitNavigator,
    onPhoneNumberChanged: (String) -> Unit,
    onSsnChanged: (String) -> Unit,
    onErrorsCleared: () -> Unit,
    onRegistrationCompleted: () -> Unit,
    onPopped: () -> Unit,
) {
    composable(rootName) {
        // Reading the value here makes the root destination recompose whenever the registration
        // state changes, and the nested destinations and paymentNavGraph all use this same
        // snapshot instead of reading the view model themselves.
        val registrationState = directDebitRegistrationViewModel.state().value
        WithNavigation { navHost ->
            Box(contentAlignment = Alignment.TopStart) {
                // LocalContext can only be read in composable scope, so it is captured here for
                // the onOpenUrl lambda passed to paymentNavGraph, which is a plain callback.
                val context = LocalContext.current
                TapsiAnimatedNavHost(
                    navController = LocalNavigation.current,
                    startDestination = IntroductionRoute.navigationName()
                ) {
                    // Submitting moves forward to phone number entry, while cancelling hands
                    // control back to the caller through onPopped.
                    composable(IntroductionRoute.navigationName()) {
                        DirectDebitFullPage(
                            onSubmit = {
                                navHost.navigate(PhoneNumberRegistrationRoute.navigationName())
                            },
                            onCancel = onPopped
                        )
                    }

                    composable(
                        PhoneNumberRegistrationRoute.navigationName(),
                    ) {
                        val paymentRegistrationState = registrationState
                        // Koin resolves this through the current ViewModelStoreOwner, which inside
                        // a navigation destination is that back stack entry, so the confirmation
                        // destination gets its own separate instance.
                        val phoneNumberViewModel = getViewModel<PhoneNumberRegistrationViewModel>()

                        directDebitRegistrationPhoneNumberScreen.logOnce()

                        val phoneNumberRegistrationState = phoneNumberViewModel.state().value
                        val focusManager = LocalFocusManager.current

                        // The shared view model validates the fields and returns whether all are
                        // valid; nothing is sent on false. The non-null assertions rely on a true
                        // result meaning both phoneNumber and ssn are set, and they throw
                        // otherwise.
                        val submitPhoneNumber = {
                            val allFieldsValid =
                                directDebitRegistrationViewModel.attemptSubmitPhoneNumber()

                            if (allFieldsValid) {
                                focusManager.clearFocus()
                                phoneNumberViewModel.submitPhoneNumber(
                                    phoneNumber = paymentRegistrationState.phoneNumber!!,
                                    ssn = paymentRegistrationState.ssn!!
                                )
                            }
                        }

                        // The phone number string and ssn are encoded into the confirmation route.
                        // The view model is told navigation is complete only after navigate has
                        // been issued.
                        val goToConfirmationPage = {
                            navHost.navigate(
                                route = PhoneNumberConfirmationRoute.getDestination(
                                    phoneNumber = paymentRegistrationState.phoneNumber!!.phoneNumber,
                                    ssn = paymentRegistrationState.ssn!!
                                )
                            )
                            phoneNumberViewModel.navigationComplete()
                        }

                        val goToPaymentPage = {
                            navHost.navigate(PaymentRoute.navigationName())
                            phoneNumberViewModel.navigationComplete()
                        }

                        val needsConfirmation = phoneNumberRegistrationState.needsConfirmation.data
                        // Keyed on the result, so the effect restarts only when needsConfirmation
                        // changes. Confirmation opens the code page, Payment skips straight to the
                        // payment graph, and null or any other value does nothing.
                        LaunchedEffect(needsConfirmation) {
                            when (needsConfirmation) {
                                NeedsConfirmation.Confirmation -> {
                                    goToConfirmationPage()
                                }

                                NeedsConfirmation.Payment -> {
                                    goToPaymentPage()
                                }

                                else -> {}
                            }
                        }

                        // When the result carries errors, clearing them resets both the local view
                        // model and, through onErrorsCleared, the caller's state.
                        phoneNumberRegistrationState.needsConfirmation.showErrors {
                            phoneNumberViewModel.clearErrors()
                            onErrorsCleared()
                        }

                        // The button stays disabled while the shared registrationState is Loading,
                        // so a second submit cannot start during a request, and pageIndex takes
                        // the flow's totalSteps.
                        DirectDebitPhoneNumberRegistrationPage(
                            phoneNumber = stable(paymentRegistrationState.phoneNumber),
                            onPhoneNumberChanged = onPhoneNumberChanged,
                            ssn = paymentRegistrationState.ssn,
                            isPhoneNumberError = paymentRegistrationState.phoneNumberError,
                            isSsnError = paymentRegistrationState.ssnError,
                            onSsnChanged = onSsnChanged,
                            isButtonEnabled = paymentRegistrationState.registrationState !is Loading,
                            onButtonClick = submitPhoneNumber,
                            nextNavigationState = phoneNumberRegistrationState.needsConfirmation,
                            pageIndex = paymentRegistrationState.totalSteps,
                            shownErrors = {
                                phoneNumberViewModel.clearErrors()
                            }
                        )
                    }

                    // Both values are read from the back stack entry's arguments with non-null
                    // assertions, so opening this route without them throws before the page is
                    // built.
                    composable(
                        PhoneNumberConfirmationRoute.navigationName(),
                        arguments = listOf(
                            navArgument("phoneNumber") {
                                type = NavType.StringType
                            }
                        )
                    ) { backStackEntry ->
                        val phoneNumber = PhoneNumber(
                            backStackEntry.arguments!!.getString(
                                "phoneNumber"
                            )!!
                        )
                        val ssn = backStackEntry.arguments!!.getString("ssn")!!
                        // parametersOf hands the phone number and ssn to the Koin definition that
                        // creates the confirmation view model.
                        val confirmationViewModel =
                            getViewModel<DirectDebitConfirmationViewModel> {
                                parametersOf(phoneNumber, ssn)
                            }

                        // This instance belongs to the confirmation entry and is used only to
                        // resend the phone number on retry and to report its state to the page.
                        val phoneNumberRegistrationViewModel = getViewModel<PhoneNumberRegistrationViewModel>()

                        val confirmationState = confirmationViewModel.state().value
                        val focusRequester = FocusRequester()
                        // Once the confirmation state's errors have been shown, they are cleared
                        // on the confirmation view model so they do not appear again.
                        confirmationState.confirmationState.showErrors {
                            confirmationViewModel.clearErrors()
                        }
                        val focusManager = LocalFocusManager.current
                        val localSoftwareKeyboardController =
                            LocalSoftwareKeyboardController.current

                        // Sending the code also clears focus and hides the keyboard. The
                        // controller can be null, so hiding is skipped when none is available.
                        // Editing the phone number pops back to the entry screen, where the shared
                        // state still holds the typed values. Completion pops the confirmation
                        // entry before navigating to payment, so pressing back from payment
                        // returns to phone number entry rather than to the code page.
                        DirectDebitPhoneNumberConfirmationPage(
                            phoneNumber = phoneNumber,
                            codeUpdated = {
                                confirmationViewModel.confirmationCodeUpdated(it)
                            },
                            focusRequester = focusRequester,
                            sendConfirmationCode = {
                                confirmationViewModel.sendConfirmationCode()
                                focusManager.clearFocus()
                                localSoftwareKeyboardController?.hide()
                            },
                            onRetryClicked = {
                                phoneNumberRegistrationViewModel.submitPhoneNumber(
                                    phoneNumber = phoneNumber,
                                    ssn = ssn
                                )
                            },
                            registrationState = phoneNumberRegistrationViewModel.state().value,
                            state = confirmationState,
                            timerState = confirmationViewModel.timerState().collectAsState().value,
                            onEditPhoneNumber = {
                                navHost.popBackStack()
                            },
                            onCompleted = {
                                navHost.popBackStack()
                                navHost.navigate(PaymentRoute.navigationName()) {}
                            }
                        )
                    }

                    // The payment destinations live in the same nested host and receive the shared
                    // view models, the captured registration snapshot, the step navigator, the
                    // completion callback and a URL opener bound to the captured context.
                    paymentNavGraph(
                        parentNavGraph = navHost,
                        directDebitRegistrationViewModel = directDebitRegistrationViewModel,
                        contractViewModel = contractViewModel,
                        registrationState = registrationState,
                        nextNavigationStep = nextNavigationStep,
                        onRegistrationCompleted = onRegistrationCompleted,
                        onOpenUrl = { url ->
                            openUrl(context, url)
                        }
                    )
                }
            }
        }
    }
}
