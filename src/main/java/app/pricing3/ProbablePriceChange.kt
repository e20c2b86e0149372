/*
 * Domain form of a probable price change, converted from the datastore DTO and into the NTO.
 */
package app.pricing3

data class ProbablePriceChange(
        val description: String,
        val subscriptionTitle: String
)
