/*
 * Turns the status query parameter of a bank payment callback URI into a stored payment status.
 * VERIFIED becomes Successful, and every other value becomes Rejected with a localized message.
 */
package credit.main

import android.content.Context
import android.net.Uri
import app.credit.StringResources
import app.credit2.CreditDataStore
import taxi.tap30.passenger.domain.entity.PaymentStatus

class PaymentStatusHandler constructor(
    private val creditDataStore: CreditDataStore,
    private val context: Context
) {
    companion object;

    // Maps the bank callback's status query parameter to the stored payment status
    fun execute(uri: Uri) {
        val queryParameter = uri.getQueryParameter("status")

        val isCanceled = "CANCELED" == queryParameter

        // This default covers CANCELED, a missing parameter and any unrecognized value, because
        // only ERROR, REJECTED and VERIFIED overwrite it.
        var errorMessage: Int = StringResources.bank_cancelled

        var paymentSuccessfulStatus = false
        if (!isCanceled) {
            if ("ERROR" == queryParameter) {
                errorMessage = StringResources.bank_error
            } else if ("REJECTED" == queryParameter) {
                errorMessage = StringResources.bank_rejected
            } else if ("VERIFIED" == queryParameter) {
                errorMessage = StringResources.bank_verified
                paymentSuccessfulStatus = true
            }
        }

        if (paymentSuccessfulStatus) {
            creditDataStore.setPaymentStatus(PaymentStatus.Successful)
        } else {
            // For example, status=ERROR stores Rejected with the bank_error text, and status=FOO
            // stores Rejected with the bank_cancelled text.
            creditDataStore.setPaymentStatus(PaymentStatus.Rejected(context.getString(errorMessage)))
        }
    }

}
