/*
 * Holds an Android Bitmap together with its category string as one value.
 */
package taxi.tap30.passenger.domain.entity

import android.graphics.Bitmap

/**
 * Data class equality and hashing use both the bitmap and the category.
 */
data class DriverBitmap(
    val bitmap: Bitmap,
    val category: String
)
