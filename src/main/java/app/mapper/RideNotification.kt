/*
 * A closed set of notification payloads for a ride, each variant holding the text and data one
 * notification needs. All variants carry RideInfo and NotificationInfo; the variants that have a
 * driverProfile accept null for it.
 */
package app.mapper

import android.graphics.Bitmap

/**
 * Being sealed, a when over these variants can be exhaustive, so adding a variant forces every
 * such when to handle it.
 */
sealed class RideNotification {
    /**
     * Holds only text plus ride and notification data, with no driver, image or description.
     */
    data class BrateNor(
        val title: String,
        val content: String,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo
    ) : RideNotification()

    /**
     * Its time is a var, so it can be changed on an existing instance; the arrived variant shares
     * this.
     */
    data class ExpandedAssignedNotification(
        val title: String,
        val content: String,
        var time: String,
        val driverProfile: DriverInfo?,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    data class ExpandedArrivedNotification(
        val title: String,
        val content: String,
        var time: String,
        val driverProfile: DriverInfo?,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    /**
     * Unlike the assigned and arrived variants, it has no title and its time is read-only.
     */
    data class ExpandedOnBoardNotification(
        val content: String,
        val time: String,
        val driverProfile: DriverInfo?,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    /**
     * Has no bitmap, time or content, unlike the expanded variants.
     */
    data class CollapsedNotification(
        val title: String,
        val driverProfile: DriverInfo?,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo,
        val description: String
    ) : RideNotification()

    /**
     * The only variant besides BrateNor with no driver or description.
     */
    data class CanceledOrNotFoundNotification(
        val title: String,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo
    ) : RideNotification()

    /**
     * Carries an image and driver like the expanded variants but has no time field.
     */
    data class FinishedNotification(
        val title: String,
        val content: String,
        val driverProfile: DriverInfo?,
        val rideInfo: RideInfo,
        val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val description: String
    ): RideNotification()

}
