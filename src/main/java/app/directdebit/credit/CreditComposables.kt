/*
 * Supplies reusable Compose pieces for the in-ride credit screen: a toolbar title row, the pay
 * button label and a sample rendering of GallaRoCreditPage. Each is held as a composable lambda
 * value rather than a declared function, so callers invoke or pass it along. All of them read
 * localized text through stringResource, so they only work inside a running composition.
 */
package app.directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.page.ToolbarText
import app.resources.StringResources
import resource.Success
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus

object CreditComposables {
    val ToolbarRow = @Composable {
        // Places the title at the start of the row and centres it vertically, so it lines up with
        // other toolbar items in the same row.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            ToolbarText(
                stringResource(StringResources.credit_in_ride_toolbar_title)
            )
        }
    }
    val PayButtonText = @Composable {
        Text(text = stringResource(StringResources.credit_pay_button))
    }


    /**
     * Typed as a ColumnScope extension, so it can only be invoked from inside a column's content.
     * It fills every section with fixed sample data: auto-pay stays Loading, while credit, ride
     * and tipping are Success. A paid tip is shown with canAddTip true. Every callback is an empty
     * lambda, so interactions change nothing.
     */
    val GallaRoCreditPreview: @Composable ColumnScope.() -> Unit = {
        GallaRoCreditPage(
            state = CreditViewState(
                creditViewState = Success(
                    CreditData(
                        message = "2000",
                        value = 20000L,
                        increasePercent = 1f,
                        tipSuggestions = listOf(
                            10000,
                            30000,
                            60000
                        )
                    )
                ),
                autoPayViewState = DirectDebitViewState.Loading,
                pspPageUrl = "12000",
                maxTopup = 12000,
                rideInfoViewState = Success(
                    CreditRideInfo(
                        rideId = RideId(""),
                        price = 20000L,
                        passengerShare = 20000L
                    )
                ),
                tippingInfo = Success(
                    CreditTippingInfo(
                        tip = Tip(2000, TipStatus.PAID),
                        canAddTip = true
                    )
                ),
                showPromptToTipDriver = true
            ),
            false,
            topupToCredit = {},
            addCreditPayment = {},
            updateAutoPaySetting = {},
            autoPayChargeValue = {},
            payDebt = {},
            oneTimePaymentActivityResult = {},
            navigateToTerms = {},
            changeAutoPayError = {},
            autoPaySettingSetByUser = {},
            setTip = {}
        )
    }
}
