/*
 * Domain form of a price change response, filled from the DTO's text.
 */
package app.pricing3

data class PriceChangeResponseInfo(
        val message: String
)
