/*
 * Fixed display values for one service card, read by ServiceCardBinder.
 */
package ride.service

data class ServiceCardData(
    val title: String,
    val price: ServiceCardPrice,
    val iconUrl: String,
    val subtitle: String,
    val currency: String
)
