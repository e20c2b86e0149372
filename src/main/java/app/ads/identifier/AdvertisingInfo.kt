/*
 * Holds the fetched advertising id and tracking flag, where null fields mean the fetch produced
 * nothing.
 */
package app.ads.identifier

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
