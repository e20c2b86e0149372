package navigator

import android.app.Activity
import android.net.Uri
import api.models.DeepLinkNavigator
import credit.main.PaymentStatusHandler
import deeplink.Destination
import taxi.tap30.passenger.MenuActivity

/**
 * Opens a menu destination that a deep link named. The bank's return to the app carries the
 * payment's result, which is stored before the wallet opens.
 */
class DeepLinkNavigatorImpl(
    private val paymentStatusHandler: PaymentStatusHandler,
) : DeepLinkNavigator {

    override fun navigate(activity: Activity, deepLinkDestination: Destination) {
        if (deepLinkDestination is Destination.BankResult) {
            deepLinkDestination.uri?.let { paymentStatusHandler.execute(Uri.parse(it)) }
        }
        MenuActivity.show(activity, deepLinkDestination)
    }
}
