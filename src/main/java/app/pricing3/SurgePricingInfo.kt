/*
 * Surge details held in SurgeInfoViewModel's state; infoLink and probablePriceChange may be null.
 */
package app.pricing3

data class SurgePricingInfo(
    val title: String,
    val description: String,
    val isImportant: Boolean,
    val infoLink: String?,
    val dismissTitle: String,
    val probablePriceChange: ProbablePriceChange?,
)
