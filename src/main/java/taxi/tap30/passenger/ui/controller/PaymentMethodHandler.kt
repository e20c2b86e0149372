/*
 * Reacts to payment-method state by first clearing the payment UI, then showing or hiding the
 * credit view, and always hiding the chat message.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.feature.ride.PaymentMethodStateInfo

internal class PaymentMethodHandler(
  private val controller: GallaRoController
) : (PaymentMethodStateInfo) -> Unit {
  override fun invoke(state: PaymentMethodStateInfo) {
    // Clearing first means any method other than CREDIT or CASH leaves the payment UI cleared.
    controller.clearPaymentState()
    when (state.paymentMethod) {
      PaymentMethod.CREDIT -> controller.showCreditPayment()
      PaymentMethod.CASH -> controller.hideCreditPayment()
      else -> Unit
    }
    // Runs for every payment method, including unmatched ones.
    controller.hideChatMessage()
  }
}
