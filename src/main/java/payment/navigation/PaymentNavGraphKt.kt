/*
 * Builds the payment-change flow as a Compose navigation graph with two destinations: the main
 * payment-method screen and a bottom sheet of further methods. ChangePaymentViewModel state drives
 * the main screen, its success and error handling, and the opening of transaction URLs.
 * MorePaymentMethodsViewModel supplies the extra-method list, which both destinations show. User
 * actions either go to a view model or become the caller's callbacks for leaving the graph, and
 * two remembered flags decide which tip or top-up sheet is open.
 */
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
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import kotlinx.coroutines.flow.MutableStateFlow
import payment.navigation.PaymentRoute.ChangePaymentRoute
import payment.navigation.PaymentRoute.MorePaymentMethodsRoute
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
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.getViewModel
import snackbar.showErrors
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.PaymentMethod

/**
 * Callers supply the exit routes. openPaymentHomeScreen always gets the view model's
 * onBoardingShown flag, and openCreditScreen gets false from every call made here, except
 * direct-debit settings, which passes on whatever ChoosePaymentMethod gives it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun PaymentNavGraph(
    openPaymentHomeScreen: (bnplShown: Boolean) -> Unit,
    openCreditScreen: (isLastMethod: Boolean) -> Unit,
    onPaymentMethodChanged: (PaymentMethod?) -> Unit,
    onBackPressed: () -> Unit,
) {

    // Both view models are resolved through Koin for the current owner, so recompositions reuse
    // the same instances rather than creating new ones.
    val changePaymentViewModel = getViewModel<ChangePaymentViewModel>()
    val moreMethodsViewModel = getViewModel<MorePaymentMethodsViewModel>()
    val paymentMethodState = moreMethodsViewModel.state()
    val changePayment = changePaymentViewModel.state()
    val context = LocalContext.current
    // The lambda passed here calls clearedState, so a failed change is reset after its error is
    // handled.
    changePayment.value.changePaymentStatus.showErrors { changePaymentViewModel.clearedState() }
    // A loaded status picks a success message by method: Cash gets one string, DirectDebit and
    // TapsiWallet share another, and BNPL gets a third. Any other method gets no message but is
    // still reported below.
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
        // This runs for every loaded result, including methods with no message, and the value may
        // be null because the parameter type allows it.
        onPaymentMethodChanged(it)
        // Resetting the status after handling it stops a later recomposition from seeing the same
        // loaded result and repeating the message and callback.
        changePaymentViewModel.clearedState()
    }
    // The effect is keyed on the full URL, so the browser opens once per distinct URL rather than
    // on each recomposition. A null URL still starts the effect, but nothing is opened.
    LaunchedEffect(key1 = changePayment.value.transactionUrl?.fullUrl()) {
        changePayment.value.transactionUrl?.fullUrl()?.let { url ->
            UrlOpener.openUrl(context, url) }
    }
    // navigate and popBackStack calls in this graph go through navHost from WithNavigation, while
    // the host itself is given LocalNavigation.current as its controller.
    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = ChangePaymentRoute.navigationName()
        ) {
            composable(route = ChangePaymentRoute.navigationName()) {
                // These flags are remembered inside this destination, so both sheets start closed
                // whenever the destination re-enters composition.
                var isSheetVisible by remember {
                    mutableStateOf(false)
                }
                var isTopUpVisible by remember {
                    mutableStateOf(false)
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // onSelect only records the chosen method, while onChangePressed calls
                    // updatePaymentMethod. Its outcome returns through changePaymentStatus and is
                    // handled by the error and onLoad blocks above.
                    ChoosePaymentMethod(
                        paymentData = changePayment.value.paymentData,
                        status = changePayment.value.paymentStatus,
                        selectedPaymentMethod = changePayment.value.selectedMethod,
                        showTipAndTopUp = changePayment.value.tipTopUpVisibility,
                        changePaymentStatus = changePayment.value.changePaymentStatus,
                        tipPayStatus = changePayment.value.tipPayStatus,
                        promotionHint = changePayment.value.promotion,
                        tip = changePayment.value.selectedTipValue,
                        topUp = changePayment.value.selectedTopUpValue,
                        moreMethodsData = paymentMethodState.value.moreMethods,
                        onTopUpClicked = { isTopUpVisible = true },
                        onTipClicked = { isSheetVisible = true },
                        onSelect = { changePaymentViewModel.paymentMethodChanged(it) },
                        onChangePressed = { changePaymentViewModel.updatePaymentMethod(it) },
                        onBNPLSettingPressed = {
                            openPaymentHomeScreen(changePayment.value.onBoardingShown)
                        },
                        onPromotionClicked = {
                            if (it == HintKey("bnpl")) {
                                // Only the "bnpl" and "directDebit" hint keys lead anywhere, and
                                // any other promotion click is ignored.
                                openPaymentHomeScreen(changePayment.value.onBoardingShown)
                            } else if (it == HintKey("directDebit")) {
                                openCreditScreen.invoke(false)
                            }
                        },
                        onDirectDebitSettingPressed = openCreditScreen,
                        onMoreItemsClicked = { navHost.navigate(MorePaymentMethodsRoute.navigationName()) },
                        onBackPressed = onBackPressed,
                    )
                    // Each action on the tip sheet ends by clearing isSheetVisible, so the sheet
                    // closes whichever button was pressed. The reset button appears only while a
                    // tip above zero is selected.
                    TipTopUpBottomSheet(
                        title = stringResource(Strings.tip_to_driver),
                        items = MutableStateFlow(changePayment.value.tipPriceList),
                        subtitle = stringResource(Strings.tip_description),
                        resetText = stringResource(Strings.clean_up_tip),
                        visible = isSheetVisible,
                        showReset = changePayment.value.selectedTipValue > 0,
                        onSelected = { price ->
                            changePaymentViewModel.setTipValue(price)
                            isSheetVisible = false
                        },
                        onResetPressed = {
                            changePaymentViewModel.cancelTip()
                            isSheetVisible = false
                        },
                        onBackPressed = {
                            isSheetVisible = false
                        }
                    )

                    // The top-up sheet mirrors the tip sheet but has no subtitle. It reads
                    // suggestedList and selectedTopUpValue, and closes through isTopUpVisible.
                    TipTopUpBottomSheet(
                        title = stringResource(Strings.more_charge),
                        items = MutableStateFlow(changePayment.value.suggestedList),
                        resetText = stringResource(Strings.clean_up_charge),
                        visible = isTopUpVisible,
                        showReset = changePayment.value.selectedTopUpValue > 0,
                        onSelected = {
                            changePaymentViewModel.setTopUpValue(it)
                            isTopUpVisible = false
                        },
                        onResetPressed = {
                            changePaymentViewModel.clearTopUpValue()
                            isTopUpVisible = false
                        },
                        onBackPressed = {
                            isTopUpVisible = false
                        }
                    )

                    // When education is null, null is passed as the onboarding data.
                    val onBoardingData = changePayment.value.education?.onBoardingData
                    // On activate, the home screen is opened with onBoardingShown read before
                    // onBNPLOnBoarded runs. The secondary button only marks onboarding as done,
                    // and back leaves the whole flow through the caller's onBackPressed.
                    BNPLOnBoarding(
                        onBoarding = onBoardingData,
                        onBackPressed = {
                            onBackPressed.invoke()
                        },
                        onActivatePressed = {
                            openPaymentHomeScreen.invoke(changePayment.value.onBoardingShown)
                            changePaymentViewModel.onBNPLOnBoarded()
                        },
                        onSecondaryPressed = {
                            changePaymentViewModel.onBNPLOnBoarded()
                        },
                        showSecondaryButton = true,
                        imagePlaceHolder = PaymentComposables.`lambda-1`,
                        iconLoader = PaymentComposables.`lambda-2`
                    )
                }
            }
            // The bottom-sheet destination comes from the accompanist material navigation API,
            // which is why the function opts in to ExperimentalMaterialNavigationApi.
            bottomSheet(route = MorePaymentMethodsRoute.navigationName()) {
                MorePaymentBottomSheet(
                    morePaymentMethods = paymentMethodState.value.moreMethods,
                    onBackPressed = {
                        navHost.popBackStack()
                    },
                    onActivateClicked = {
                        navHost.popBackStack()
                        if (it == PaymentMethod.BNPL) {
                            // The sheet is popped before leaving, so the main payment screen is on
                            // top on return. BNPL goes to the payment home screen, and every other
                            // method goes to the credit screen with false.
                            openPaymentHomeScreen(changePayment.value.onBoardingShown)
                        } else {
                            openCreditScreen.invoke(false)
                        }
                    }
                )
            }
        }
    }
}
