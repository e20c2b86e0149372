/*
 * Collects payment results into the view model until the flow ends.
 */
package directdebit.registration

internal suspend fun DirectDebitRegistrationViewModel.updateWithPaymentResultsWorker() {
    getPaymentResults.execute().collect(PaymentResultCollector(this))
}
