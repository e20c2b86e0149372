/*
 * Pairs the passenger's share of a price with the total, both as strings.
 */
package app.datamodel

data class PriceShares(
    val passengerPrice : String,
    val totalPrice : String
)
