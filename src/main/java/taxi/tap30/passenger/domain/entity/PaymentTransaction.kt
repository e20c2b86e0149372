/*
 * Payment URL plus token; for example, url u and token t give fullUrl u?token=t.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentTransaction(val url: String, val token: String) {
    fun fullUrl() = "$url?token=$token"
}
