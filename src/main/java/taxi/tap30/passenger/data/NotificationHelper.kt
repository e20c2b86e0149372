/*
 * Declares the app's notification contract. The prepare methods turn driver info, plate number,
 * text and bitmaps into RemoteViews layouts. showNotificationForRide then takes those layouts as
 * its collapsed view and optional expanded view and returns a Notification. The other show methods
 * cover ride questions, delays, deafness, price changes, show-up time reductions and DalraTo
 * updates, and a few accept a nullable NotificationCompat.Builder callback.
 * NotificationChannelType pairs each channel id with its display name and an earlier name.
 */
package taxi.tap30.passenger.data

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews

import app.mapper.DriverInfo
import app.mapper.NotificationInfo
import app.mapper.NotificationRideQuestion
import app.mapper.RideInfo

import androidx.core.app.NotificationCompat.Builder

import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.DalraToData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus

interface NotificationHelper {
    /**
     * Default layouts take only plain text plus an Int image or icon, and the Big variant is the
     * expanded form.
     */
    fun prepareDefaultBigCustomView(
        title: String,
        message: String,
        icon: Int
    ): RemoteViews

    fun prepareDefaultCustomView(
        title: String,
        content: String,
        image: Int
    ): RemoteViews

    /**
     * Returns the built Notification to the caller; customView is required, but bigCustomView may
     * be null.
     */
    fun showNotificationForRide(
        isFinished: Boolean,
        rideInfo: RideInfo,
        notificationInfo: NotificationInfo,
        customView: RemoteViews,
        bigCustomView: RemoteViews?,
        channelName: String? = null,
        subtitle: String? = null
    ): Notification

    /**
     * Driver info may be null, and this collapsed ride layout takes the plate number as its title.
     */
    fun prepareCustomViewForRideNotification(
        profile: DriverInfo?,
        title: DriverPlateNumber?,
        description: String
    ): RemoteViews

    fun prepareBigCustomViewForRideNotification(
        profile: DriverInfo?,
        carModel: String,
        description: String,
        time: String,
        profileImage: Bitmap
    ): RemoteViews

    /**
     * Takes the same inputs as the expanded layout above, without carModel.
     */
    fun prepareBigCustomViewForRideNotificationWithoutTitle(
        profile: DriverInfo?,
        description: String,
        time: String,
        profileImage: Bitmap
    ): RemoteViews

    /**
     * Finished-ride layouts take no time text, only the profile and a title or description.
     */
    fun prepareCustomViewForFinishedRideNotification(
        profile: DriverInfo?,
        title: String
    ): RemoteViews

    fun prepareBigCustomViewForFinishedRideNotification(
        profile: DriverInfo?,
        description: String,
        profileImage: Bitmap
    ): RemoteViews

    fun prepareCustomViewForCanceledOrNotFoundNotification(title: String): RemoteViews
    /**
     * Needs the ride id and current RideStatus alongside the question.
     */
    fun showQuestionNotification(
        rideId: String,
        rideStatus: RideStatus,
        question: NotificationRideQuestion
    )

    /**
     * The yellow and red delay notifications take only the ride id.
     */
    fun showYellowDelayNotification(rideId: String)
    fun showRedDelayNotification(rideId: String)

    fun showDeafnessNotification(id: Int, isDeaf: Boolean)

    /**
     * Takes no arguments and returns the Notification to the caller.
     */
    fun showUserLocationNotification(): Notification

    /**
     * Defaults to the IMPORTANT channel with alerting on; pass foreground false for repeat
     * updates that should not sound again.
     */
    fun showRegularNotification(
        title: String,
        message: String,
        image: Bitmap? = null,
        intent: Intent? = null,
        channelType: NotificationChannelType = NotificationChannelType.IMPORTANT,
        foreground: Boolean = true,
        callback: Builder? = null
    )

    /**
     * Unlike the show-up time and DalraTo methods, this takes no foreground flag or Builder
     * callback.
     */
    fun showPriceChangeNotification(priceChangeData: PriceChangeData, intent: Intent)

    /**
     * isStart chooses whether the result is handed back through callback for
     * foreground use.
     */
    fun showUpTimeReductionNotification(
        data: ShowUpTimeReductionDto,
        contentIntent: Intent,
        isStart: Boolean,
        callback: Builder?
    )

    /**
     * The message is passed separately from the DalraToData payload.
     */
    fun showDalraToNotification(
        dalraTo: DalraToData,
        message: String,
        intent: Intent,
        showForegroundNotification: Boolean,
        callback: Builder?
    )

    fun userLoggedOut()

    fun cancel(titleRes: Int)

    /**
     * oldName keeps each channel's earlier name beside its current channelName.
     */
    enum class NotificationChannelType(
        val channelId: String,
        val channelName: String,
        val oldName: String
    ) {
        // Android keys a channel's user settings by channelId, so changing an id here creates a
        // new channel rather than renaming the existing one.
        REGULAR("Tap30_Notification_REGULAR", "Application Notifications", "Tap30 Regular Notifications"),
        IMPORTANT("Tap30_Notification_IMPORTANT", "Important Updates", "Tap30 Important Notifications"),
        SilentImportant(
            "Tap30_Notification_Silent_IMPORTANT",
            "Important Silent Updates",
            "Tap30 Important Silent Notifications"
        ),
        URGENT("Tap30_Notification_URGENT", "Ride Notifications", "Tap30 Urgent Notifications")
    }
}
