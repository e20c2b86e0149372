/*
 * Holds payment badge display state: optional text and badge resources, a price and a loading
 * flag.
 */
package payment3

data class GallaRoPaymentBadge(
    val buttonTextRes: Int? = null,
    val redBadgeRes: Int? = null,
    val greenBadgeRes: Int? = null,
    val price: Long,
    val isLoading: Boolean = false,
)
