package nearby.repository

import androidx.annotation.Keep

/**
 * Data class for representing nearby place of given point
 */
 @Keep
data class NearbyPlace(
    val address: String,
    val shortAddress: String
)
