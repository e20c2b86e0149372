package taxi.tap30.passenger.domain.entity

/**
 * A saved smart location as stored on the device: its place flattened into columns, type by enum
 * name.
 */
data class SmartLocationEntity(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val createdAt: Long?,
    val shortAddress: String,
    val address: String,
    val type: String,
    val title: String,
    val iconId: Int,
)
