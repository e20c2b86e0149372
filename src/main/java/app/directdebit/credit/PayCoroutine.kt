/*
 * Pays the given amount by direct debit when it is both selected and active, fetching credit
 * afterwards; otherwise pays through IPG.
 */
package app.directdebit.credit

class PayCoroutine(private val viewModel: DebitCreditViewModel, private val amount: Int) {
    suspend operator fun invoke(): PayEffect =
        if (viewModel.currentState.isDirectDebitSelected && viewModel.currentState.isDirectDebitActive)
            viewModel.directDebitPay(amount).also {
                viewModel.fetchCredit()
            }
        else viewModel.payIPG(amount)
}
