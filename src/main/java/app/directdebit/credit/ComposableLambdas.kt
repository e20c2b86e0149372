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

object ComposableLambdas {

    /**
     * Button content with the transaction-history icon, an 8 dp gap, then the label. The icon has
     * no content description, so accessibility relies on the label text.
     */
    val transactionHistoryButtonContent: @Composable () -> Unit = {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = DrawableResources.ic_transaction_history),
                contentDescription = null
            )
            Space(8.dp)
            Text(
                text = stringResource(id = StringResources.credit_transactions_button),
                style = MaterialTheme.typography.primaryTextButton
            )
        }
    }

    /**
     * Fixed sample state for previewing CreditMainPage. Every callback is a no-op, and both the
     * sheet state and its visibility flag are set to true so the sheet is drawn open.
     */
    val creditMainPagePreviewContent: @Composable () -> Unit = {
        CreditMainPage(
            state = DebitCreditViewModel.CreditViewState(
                data = Success(
                    CreditData(
                        title = "2000",
                        totalCreditAvailable = 20000L,
                        multiplier = 1f,
                        preSetAmounts = listOf(10000, 30000, 60000)
                    )
                ),
                directDebitData = DirectDebitViewState.Loading,
                sheetTitle = "12000",
                preSelectedAmount = 12000,
                creditRideInfoData = Success(
                    CreditRideInfo(
                        rideId = RideId(""),
                        minimumAmount = 20000,
                        totalCreditAvailable = 20000,
                        data = null
                    )
                ),
                creditTippingInfoData = Success(
                    CreditTippingInfo(
                        tip = Tip(
                            value = 2000,
                            status = TipStatus.PAID
                        ),
                        hasActualAmount = true
                    )
                ),
                isBottomSheetVisible = true
            ),
            isBottomSheetOpen = true,
            onBottomSheetCollapse = { },
            onBackClicked = { },
            onPayClick = { },
            onPayDebtClick = { },
            onCreditCheckClick = { },
            onSheetBottomClicked = { },
            onBottomSheetExpanded = { },
            onCloseDebtClicked = {},
            onCloseTipClicked = {},
            onTransactionHistoryClicked = {}
        )
    }

    /**
     * Renders the credit preview under a right-to-left layout direction.
     */
    val passengerPreviewContent: @Composable r_2.() -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableLambdas.creditMainPagePreviewContent
        )
    }
}
