/*
 * Gives the outcome of submitting a contract: success, failure, or a redirection.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
sealed class SubmitContractResponse {

    /**
     * Only this case carries data, a URL to redirect to.
     */
    data class Redirection(val redirectUrl: String) : SubmitContractResponse()

    object Success : SubmitContractResponse()

    object Failure : SubmitContractResponse()
}
