/*
 * Holds composable lambdas kept as values, so callers can pass them straight into content slots.
 * One lambda lays out an icon, an 8 dp gap and a label in a row for a transaction-history button.
 * Another builds CreditMainPage from a fixed sample state. The last wraps that sample page in a
 * right-to-left layout direction. The RTL wrapper reads the sample lambda through the object, so
 * any change to the sample state shows in both.
 */
package app.directdebit.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.ColumnScope as r_2

import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.layout.Space
import app.ui.spacing.primaryTextButton

import resource.Success

import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus

/**
 * Being an object, each lambda is created once and the same instance is handed to every caller.
 */
object ComposableLambdas {

    /**
     * Arrangement.Start follows the layout direction: the items pack to the left edge in LTR and
     * to the right edge under an Rtl provider. The image is centred vertically against the text.
     */
    val transactionHistoryButtonContent: @Composable () -> Unit = {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services skip the icon and announce
            // only the label.
            Image(
                painter = painterResource(id = DrawableResources.ic_transaction_history),
                contentDescription = null
            )
            Space(8.dp)
            // The style comes from the primaryTextButton extension on the theme's typography, so
            // the label follows the current MaterialTheme.
            Text(
                text = stringResource(id = StringResources.credit_transactions_button),
                style = MaterialTheme.typography.primaryTextButton
            )
        }
    }

    /**
     * Fixed sample state for previewing CreditMainPage. Every callback is a no-op.
     */
    val creditMainPagePreviewContent: @Composable () -> Unit = {
        CreditMainPage(
            state = DebitCreditViewModel.CreditViewState(
                credit = Success(
                    CreditData(
                        balance = "2000",
                        amount = 20000L,
                        creditExchangeRate = 1f,
                        suggestedCharges = listOf(10000, 30000, 60000)
                    )
                ),
                directDebitCreditState = DirectDebitViewState.Loading,
                payableAmount = "12000",
                preDefinedSelectedAmount = 12000,
                rideInfo = Success(
                    CreditRideInfo(
                        rideId = RideId(""),
                        price = 20000,
                        passengerShare = 20000
                    )
                ),
                tippingInfo = Success(
                    CreditTippingInfo(
                        tip = Tip(
                            amount = 2000,
                            status = TipStatus.PAID
                        ),
                        canAddTip = true
                    )
                )
            ),
            canShowAutoChargeButton = false,
            gotoContract = { },
            onAmountChanged = { },
            goToRegistration = { },
            onPayClicked = { },
            onSelectPayment = { },
            onHistoryClicked = { },
            onConfigDirectDebit = {},
            onUrlOpen = {},
            onBack = {},
            onErrorConsumed = {}
        )
    }

    /**
     * Declared with a ColumnScope receiver (imported as r_2) so it fits a Column's content slot,
     * though the receiver is not used. LocalLayoutDirection is set to Rtl only inside this
     * provider, so the sample page mirrors start and end while the surrounding UI keeps its own
     * direction.
     */
    val passengerPreviewContent: @Composable r_2.() -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableLambdas.creditMainPagePreviewContent
        )
    }
}
