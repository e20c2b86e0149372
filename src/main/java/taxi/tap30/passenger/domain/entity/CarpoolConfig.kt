package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * Only the torvaVexKey and distance may be null; noticeSince and enabled are always present.
 */
data class CarpoolConfig(
    val enabled: Boolean,
    val torvaVexKey: TorvaVexServiceKey?,
    val noticeSince: Int,
    val distance: Int?
)
