package payment.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.map5.UrlOpener
import app.common.stable
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import app.navigation.compose.LocalNavigation
import app.navigation.compose.WithNavigation
import app.payment.ui.BNPLOnBoarding
import app.payment.ui.ChoosePaymentMethod
import app.payment.ui.MorePaymentBottomSheet
import app.payment.ui.TipTopUpBottomSheet
import app.payment.viewmodel.ChangePaymentViewModel
import app.payment.viewmodel.MorePaymentMethodsViewModel
import app.di2.Strings
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.getViewModel
import snackbar.showErrors
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Composable
fun PaymentNavGraph(
    onBNPLButtonClicked: (bnplShown: Boolean) -> Unit,
    onDirectDebitSettingPressed: (isLastMethod: Boolean) -> Unit,
    onPaymentChanged: (PaymentMethod?) -> Unit,
    onBackPressed: () -> Unit,
) {

    // Both view models are taken at graph level, so every destination below shares the same
    // instances and state.
    val changePaymentViewModel = getViewModel<ChangePaymentViewModel>()
    val moreMethodsViewModel = getViewModel<MorePaymentMethodsViewModel>()
    val paymentMethodState = state(moreMethodsViewModel)
    val changePayment = state(viewModel = changePaymentViewModel)
    val context = LocalContext.current
    // Errors from the payment change are shown and the state is then cleared, so the same error is
    // not shown again on the next recomposition.
    changePayment.value.changePaymentStatus.showErrors { changePaymentViewModel.clearedState() }
    // Only Cash, DirectDebit, TapsiWallet and BNPL get a success message. Any other method still
    // goes through the callback and the clear.
    changePayment.value.changePaymentStatus.onLoad {
        when (it) {
            PaymentMethod.Cash ->
                changePaymentViewModel.showSuccessMessage(context.getString(Strings.paid_by_chash_method))

            PaymentMethod.DirectDebit, PaymentMethod.TapsiWallet ->
                changePaymentViewModel.showSuccessMessage(context.getString(Strings.paid_online))

            PaymentMethod.BNPL ->
                changePaymentViewModel.showSuccessMessage(context.getString(Strings.paid_by_bnpl))

            else -> {}
        }
        // The caller hears about the new method before the state is cleared. The null case also
        // reaches this call, since the else branch only skips the message.
        onPaymentChanged(it)
        // Clearing after handling stops the loaded result from firing the message and the callback
        // again on later recompositions.
        changePaymentViewModel.clearedState()
    }
    // Keyed on the full URL, so the browser opens once per distinct transaction URL and not again
    // on recomposition; a null key means nothing is opened.
    LaunchedEffect(key1 = changePayment.value.transactionUrl?.fullUrl()) {
        changePayment.value.transactionUrl?.fullUrl()?.let { url ->
            UrlOpener.openUrl(context, url) }
    }
    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = ChangePaymentRoute.navigationName()
        ) {
            composable(route = ChangePaymentRoute.navigationName()) {
                // Visibility of the tip sheet lives in the composition and survives recomposition,
                // not navigation. Each sheet action closes it.
                var isSheetVisible by remember {
                    mutableStateOf(false)
                }
                // Kept apart from the tip flag so the tip sheet and the top-up sheet open and
                // close independently.
                var isTopUpVisible by remember {
                    mutableStateOf(false)
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    ChoosePaymentMethod(
                        payment = changePayment.value.paymentData,
                        paymentStatus = changePayment.value.paymentStatus,
                        selectedPayment = changePayment.value.selectedMethod,
                        tipTopUpVisibility = changePayment.value.tipTopUpVisibility,
                        loadingStatus = changePayment.value.changePaymentStatus,
                        tipPayStatus = changePayment.value.tipPayStatus,
                        promotion = changePayment.value.promotion,
                        selectedTipValue = changePayment.value.selectedTipValue,
                        selectedTopUpValue = changePayment.value.selectedTopUpValue,
                        moreMethods = paymentMethodState.value.moreMethods,
                        openTopUp = { isTopUpVisible = true },
                        openTip = { isSheetVisible = true },
                        onPaymentMethodChanged = { changePaymentViewModel.paymentMethodChanged(it) },
                        onPayButtonClicked = { changePaymentViewModel.updatePaymentMethod(it) },
                        onActivateBNPLClicked = {
                            onBNPLButtonClicked(changePayment.value.onBoardingShown)
                        },
                        onHintClicked = {
                            if (it == HintKey("bnpl")) {
                                // The bnpl hint takes the same path as the activate button and
                                // passes whether onboarding was already shown.
                                onBNPLButtonClicked(changePayment.value.onBoardingShown)
                            } else if (it == HintKey("directDebit")) {
                                // The directDebit hint passes false for isLastMethod. Any other
                                // hint key does nothing.
                                onDirectDebitSettingPressed.invoke(false)
                            }
                        },
                        onDirectDebitSetting = onDirectDebitSettingPressed,
                        onMorePaymentMethodsPressed = { navHost.navigate(MorePaymentMethodsRoute.navigationName()) },
                        onBackPressed = onBackPressed,
                    )
                    // Clear text appears only once a tip above zero is chosen. Closing cancels the
                    // tip, while dismissing keeps the current value.
                    TipTopUpBottomSheet(
                        title = stringResource(Strings.tip_to_driver),
                        textList = stable(changePayment.value.tipPriceList),
                        subtitle = stringResource(Strings.tip_description),
                        clearMessage = stringResource(Strings.clean_up_tip),
                        showSheet = isSheetVisible,
                        showClearMessage = changePayment.value.selectedTipValue > 0,
                        onPriceClick = { price ->
                            changePaymentViewModel.setTipValue(price)
                            isSheetVisible = false
                        },
                        onCloseClick = {
                            changePaymentViewModel.cancelTip()
                            isSheetVisible = false
                        },
                        onDismissRequest = {
                            isSheetVisible = false
                        }
                    )

                    // The top-up sheet has no subtitle. As with tips, closing clears the chosen
                    // value and dismissing keeps it.
                    TipTopUpBottomSheet(
                        title = stringResource(Strings.more_charge),
                        textList = stable(changePayment.value.suggestedList),
                        clearMessage = stringResource(Strings.clean_up_charge),
                        showSheet = isTopUpVisible,
                        showClearMessage = changePayment.value.selectedTopUpValue > 0,
                        onPriceClick = {
                            changePaymentViewModel.setTopUpValue(it)
                            isTopUpVisible = false
                        },
                        onCloseClick = {
                            changePaymentViewModel.clearTopUpValue()
                            isTopUpVisible = false
                        },
                        onDismissRequest = {
                            isTopUpVisible = false
                        }
                    )

                    // A null education or onBoardingData is passed through as is. showOnBoarding
                    // is always true here, so whether anything shows depends on this data.
                    val onBoardingData = changePayment.value.education?.onBoardingData
                    BNPLOnBoarding(
                        onBoardingData = onBoardingData,
                        onBackClicked = {
                            onBackPressed.invoke()
                        },
                        onBNPLActivateClicked = {
                            onBNPLButtonClicked.invoke(changePayment.value.onBoardingShown)
                            changePaymentViewModel.onBNPLOnBoarded()
                        },
                        onBNPLRejectClicked = {
                            changePaymentViewModel.onBNPLOnBoarded()
                        },
                        showOnBoarding = true,
                        header = {},
                        footer = {}
                    )
                }
            }
            // Shown as a bottom sheet over the change-payment screen, so popping the back stack
            // returns to that screen.
            bottomSheet(route = MorePaymentMethodsRoute.navigationName()) {
                MorePaymentBottomSheet(
                    moreMethods = paymentMethodState.value.moreMethods,
                    onDismissRequest = {
                        navHost.popBackStack()
                    },
                    onMorePaymentSelected = {
                        navHost.popBackStack()
                        if (it == PaymentMethod.BNPL) {
                            // The sheet is popped before handing off, so it is not left on the
                            // back stack when the caller navigates away.
                            onBNPLButtonClicked(changePayment.value.onBoardingShown)
                        } else {
                            // Every method except BNPL is sent to the direct debit setting with
                            // isLastMethod set to false.
                            onDirectDebitSettingPressed.invoke(false)
                        }
                    }
                )
            }
        }
    }
}
