/*
 * Response body holding only the redirect URL from a contract submission.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class SubmitContractResponseDto(
    val redirectUrl: String
)
