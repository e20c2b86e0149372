/*
 * Registers the credit-related destinations of a navigation graph: an auto charge promotion bottom
 * sheet, a full page registration promotion, and two credit pages. Both credit pages share one
 * DebitCreditViewModel and read its state on each composition. They forward user actions either to
 * the view model or to string routes such as "Contract" and "Registration", and they log analytics
 * events on the way. After drawing its page and showing credit and payment errors, each page calls
 * showDirectDebitSection. That function chooses at most one promotion, whose callback navigates to
 * the full page or to the bottom sheet route carrying the minimum amount.
 */
package directdebit.navigation

import analytics.log
import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.alert.OnPromotionAvailable
import app.compose.extension.state
import app.directdebit.DirectDebitRoute
import app.directdebit.analytics.CreditAnalyticsEvents
import app.directdebit.credit.CreditMainPage
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.credit.DirectDebitViewState
import app.directdebit.credit.GallaRoCreditPage
import app.directdebit.promotion.AutoChargePromotionBottomSheet
import app.map5.UrlOpener
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import directdebit.DirectDebitFullPage
import snackbar.showErrors
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.RideId

// Shows the full page promotion if requested, otherwise the auto charge promotion.
@Composable
fun showDirectDebitSection(
    isDirectDebitFeatureEnabled: Boolean,
    shouldShowFullPage: Boolean,
    shouldShowAutoChargePromotion: Boolean,
    onFullPagePromotionAction: () -> Unit,
    onAutoChargePromotionAction: () -> Unit
) {
    // Returns before any hint is registered, so while the feature is disabled neither promotion
    // can trigger navigation.
    if (isDirectDebitFeatureEnabled.not()) return

    // Only the first true branch runs: with both flags true only the full page hint is registered,
    // and with both false nothing is.
    when {
        shouldShowFullPage -> {
            // The hint key tells the two promotions apart, and navigation happens only when the
            // callback passed as onHintAvailable is invoked.
            OnPromotionAvailable(
                key = HintKey("directDebitFullPage"),
                onHintAvailable = onFullPagePromotionAction
            )
        }

        shouldShowAutoChargePromotion -> {
            OnPromotionAvailable(
                key = HintKey("directDebitAutoCharge"),
                onHintAvailable = onAutoChargePromotionAction
            )
        }
    }
}

/**
 * Adds four destinations to the builder. Both credit pages use the same viewModel instance, so
 * they act on shared state. activity may be null, in which case the back action does nothing.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialNavigationApi
fun NavGraphBuilder.creditNavGraph(
    viewModel: DebitCreditViewModel,
    navHost: NavHostController,
    onHistoryClicked: () -> Unit,
    onTipButtonClicked: (RideId) -> Unit,
    activity: Activity?,
) {
    // Declares minimumAmount as an Int argument, so the route must be built with
    // getNavigationRoute; the !! below throws if the entry has no arguments bundle.
    bottomSheet(
        DirectDebitRoute.AutoChargePromotionRoute.navigationName(),
        arguments = listOf(
            navArgument("minimumAmount") {
                type = NavType.IntType
            }
        ),
    ) { backStackEntry ->
        val minimumAmount =
            backStackEntry.arguments!!.getInt("minimumAmount")
        // Both callbacks pop the sheet first; on accept this happens before navigating, so going
        // back from "Contract" skips the sheet.
        AutoChargePromotionBottomSheet(
            minimumAmount = minimumAmount,
            onOpenDetails = {
                log(CreditAnalyticsEvents.getDirectDebitAutoChargePopUpAccept())
                navHost.popBackStack()
                navHost.navigate(
                    "Contract",
                )
            },
            onDismiss = {
                log(CreditAnalyticsEvents.getDirectDebitAutoChargePopUpReject())
                navHost.popBackStack()
            }
        )
    }
    // Submit navigates to "Registration" without popping, so this page stays underneath it on the
    // back stack; cancel pops it.
    composable(DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName(),) {
        DirectDebitFullPage(
            onSubmit = {
                    navHost.navigate(
                        "Registration",
                    )
                    log(CreditAnalyticsEvents.getDirectDebitFullPageButton())
            },
            onCancel = {
                navHost.popBackStack()
            }
        )
    }
    composable(
        DirectDebitRoute.CreditRoute.navigationName(),
    ) {
        // Every value used below comes from this single read of the view model state.
        val state = viewModel.state().value
        val context = LocalContext.current
        // "Contract" is reached from both gotoContract and onConfigDirectDebit, but only the
        // latter logs an event here.
        CreditMainPage(
            state = state,
            canShowAutoChargeButton = state.canShowAutoChargeButton,
            gotoContract = {
                navHost.navigate("Contract")
            },
            onAmountChanged = viewModel::amountChanged,
            goToRegistration = {
                navHost.navigate("Registration")
                log(CreditAnalyticsEvents.getDirectDebitActivationFromMenu())
            },
            onPayClicked = viewModel::pay,
            onSelectPayment = { isDirectDebit ->
                if (isDirectDebit) {
                    // The analytics event is logged before the view model is told about the new
                    // payment method.
                    log(CreditAnalyticsEvents.getCreditSelectDirectDebit())
                } else {
                    log(CreditAnalyticsEvents.getCreditSelectIPG())
                }
                viewModel.paymentMethodChanged(isDirectDebit)
            },
            onHistoryClicked = onHistoryClicked,
            onConfigDirectDebit = {
                navHost.navigate("Contract")
                log(CreditAnalyticsEvents.getCreditDirectDebitConfigButton())
            },
            onUrlOpen = { url ->
                viewModel.urlOpened()
                UrlOpener.openUrl(context, url)
            },
            onBack = { activity?.finish() },
            onErrorConsumed = { viewModel.shownPaymentCompleted() },
        )
        // Credit and payment errors are shown separately, but both are cleared through the same
        // clearErrors call.
        state.credit.showErrors(viewModel::clearErrors)
        state.payment.showErrors(viewModel::clearErrors)
        // Non-null only when the direct debit state is Available, for example a threshold of 50000
        // gives a route carrying 50000. Any other state gives null, and the auto charge promotion
        // callback then does nothing.
        val minimumAmount =
            (state.directDebitCreditState as? DirectDebitViewState.Available)?.autoChargeMinThreshold
        showDirectDebitSection(
            isDirectDebitFeatureEnabled = state.isDirectDebitFeatureEnabled,
            shouldShowFullPage = state.shouldShowDirectDebitFullPage,
            shouldShowAutoChargePromotion = state.shouldShowDirectDebitAutoChargePromotion,
            onFullPagePromotionAction = {
              navHost.navigate(
                  DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName()
                  )
            },
            onAutoChargePromotionAction = {
                minimumAmount?.let {
                    // The bottom sheet reads this value back as its minimumAmount argument.
                    navHost.navigate(
                        DirectDebitRoute.AutoChargePromotionRoute.getNavigationRoute(
                            minimumChargeAmount = it
                        )
                    )
                }
            }
        )
    }

    // Mirrors the credit page, except that amounts are chosen from predefined items, gotoContract
    // also logs an event, and tip requests go straight to onTipButtonClicked.
    composable(DirectDebitRoute.GallaRoCreditRoute.navigationName()) {
        val state = viewModel.state().value
        val context = LocalContext.current
        GallaRoCreditPage(
            state = state,
            canShowAutoChargeButton = state.canShowAutoChargeButton,
            gotoContract = {
                navHost.navigate("Contract")
                log(CreditAnalyticsEvents.getCreditDirectDebitAutoChargeConfigButton())
            },
            selectGallaRoPredefinedItem = viewModel::gallaRoPredefinedItemChanged,
            goToRegistration = {
                navHost.navigate("Registration")
                log(CreditAnalyticsEvents.getDirectDebitActivationFromGallaRo())
            },
            onPayClicked = viewModel::pay,
            onSelectPayment = { isDirectDebit ->
                if (isDirectDebit) {
                    log(CreditAnalyticsEvents.getCreditSelectDirectDebit())
                } else {
                    log(CreditAnalyticsEvents.getCreditSelectIPG())
                }
                viewModel.paymentMethodChanged(isDirectDebit)
            },

            onGiveTip = onTipButtonClicked,

            onConfigDirectDebit = {
                navHost.navigate("Contract")
                log(CreditAnalyticsEvents.getCreditDirectDebitConfigButton())
            },

            onUrlOpen = { url ->
                viewModel.urlOpened()
                UrlOpener.openUrl(context, url)
            },

            onBack = { activity?.finish() },

            onErrorConsumed = { viewModel.shownPaymentCompleted() }
        )

        // The error handling here matches the credit page and uses the same clear callback.
        state.credit.showErrors(viewModel::clearErrors)
        state.payment.showErrors(viewModel::clearErrors)

        // As on the credit page, this is null unless the state is Available, which blocks the
        // bottom sheet navigation.
        val minimumAmount =
            (state.directDebitCreditState as? DirectDebitViewState.Available)?.autoChargeMinThreshold
        showDirectDebitSection(
            isDirectDebitFeatureEnabled = state.isDirectDebitFeatureEnabled,
            shouldShowFullPage = state.shouldShowDirectDebitFullPage,
            shouldShowAutoChargePromotion = state.shouldShowDirectDebitAutoChargePromotion,
            onFullPagePromotionAction = {
               navHost.navigate(
                   DirectDebitRoute.RegistrationRoute.FullPageRoute.navigationName()
               )
            },
            onAutoChargePromotionAction = {
                minimumAmount?.let {
                    navHost.navigate(
                        DirectDebitRoute.AutoChargePromotionRoute.getNavigationRoute(
                            minimumChargeAmount = it
                        )
                    )
                }
            }
        )
    }
}
