/*
 * Names the payment navigation routes, each built by prefixing its route name with "payment/".
 */
package payment.navigation

internal sealed class PaymentRoute(
    val routeName: String,
) {
    /**
     * MorePaymentMethodsRoute gives "payment/more-payment-methods-bottom-sheet".
     */
    open fun navigationName(): String =
        "payment/$routeName"

    object MorePaymentMethodsRoute : PaymentRoute("more-payment-methods-bottom-sheet")

    object ChangePaymentRoute : PaymentRoute("change-payment")
}
