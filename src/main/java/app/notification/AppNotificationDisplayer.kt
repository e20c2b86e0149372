/*
 * Builds and posts the app's Android notifications, implementing NotificationHelper on top of
 * TapNotificationBuilder. Each show method creates a builder with an id, title and text, sets
 * channel, priority, sound, custom views and tap intent on it, and then calls build(). The prepare
 * methods only return RemoteViews; the ride variants pick a view factory by the driver's plate
 * type, and showNotificationForRide accepts such views as its collapsed and expanded layouts. The
 * only mutable state is a per-instance id counter for regular notifications and the last ride
 * notification built.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.notificationManager
import app.mapper.DriverInfo
import app.mapper.NotificationIds
import app.mapper.NotificationInfo
import app.mapper.NotificationRideQuestion
import app.mapper.RideInfo
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.DalraToData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.question.RideQuestionBroadcastReceiver
import taxi.tapsi.passenger.R

/**
 * Holds the Context used for every RemoteViews package name, string and color lookup, and for the
 * NotificationManager used by cancel.
 */
class AppNotificationDisplayer(val context: Context) : NotificationHelper{

    /**
     * Set only by showNotificationForRide, to the Notification that build() returned there, so it
     * reflects the most recent ride notification.
     */
    private var lastNotification: Notification? = null
    /**
     * Incremented before each regular notification, so the first one gets id 5001, the next 5002,
     * and so on. Each regular notification therefore gets its own id. The counter lives in this
     * instance only and restarts when a new displayer is created.
     */
    private var notificationCounter = 5000

    /**
     * Picks the text used for a suggested origin or destination. A FAVORITE location shows its own
     * title, and the !! means a favorite must carry a non-null title. Every other type shows the
     * place's short address.
     */
    private fun getLocationTitle(smartLocation: SmartLocationDto) =
        if (smartLocation.type == SmartLocationTypeDto.FAVORITE)
            /**
             * Throws NullPointerException if a FAVORITE location has a null title.
             */
            smartLocation.title!!
        else smartLocation.place.shortAddress

    /**
     * Returns a new explicit Intent for MainActivity on each call, so callers never share or
     * mutate one instance.
     */
    private fun createMainActivityIntent(): Intent =
        Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }

    /**
     * Posts a generic notification under the next counter id. It maps the channel type to a
     * priority, passes the optional bitmap as the big picture and the optional intent as the tap
     * action, and hands cb to the builder unchanged.
     */
    override fun showRegularNotification(title: String, content: String, bitmap: Bitmap?, intent: Intent?,
                                         notificationType: NotificationHelper.NotificationChannelType, shouldNotify: Boolean,
                                         cb: NotificationCompat.Builder?) {
        notificationCounter += 1
        // The when is used as a value, so it must cover every channel type. Only REGULAR gets
        // default priority; IMPORTANT, URGENT and SilentImportant all get high priority.
        val notificationPriority = when (notificationType) {
            NotificationHelper.NotificationChannelType.REGULAR -> NotificationCompat.PRIORITY_DEFAULT
            NotificationHelper.NotificationChannelType.IMPORTANT,
            NotificationHelper.NotificationChannelType.URGENT,
            NotificationHelper.NotificationChannelType.SilentImportant ->
                NotificationCompat.PRIORITY_HIGH
        }
        // build() is called last, after every property has been set on the builder.
        with(TapNotificationBuilder(context, notificationCounter, title, content, cb)) {
            priority = notificationPriority
            channel = notificationType
            autoCancel = true
            // The caller decides whether this update alerts the user. Auto-cancel removes the
            // notification when it is tapped.
            shouldNotifyNotification = shouldNotify
            actionIntent = intent
            bigIcon = R.mipmap.ic_launcher
            bigPicture = bitmap
            build()
        }
    }

    /**
     * Inflates the compact default push layout and fills its icon, title and description.
     * showPriceChangeNotification uses it for the collapsed view.
     */
    override fun prepareDefaultCustomView(title: String, description: String, @DrawableRes image: Int) =
            RemoteViews(context.packageName, R.layout.view_push_notification_default).apply {
                fillPushNotificationViews(title, description, image)
            }

    /**
     * Same filling as prepareDefaultCustomView, but on the big layout, for the expanded view.
     */
    override fun prepareDefaultBigCustomView(title: String, description: String, @DrawableRes image: Int) =
            RemoteViews(context.packageName, R.layout.view_big_push_notification_default).apply {
                fillPushNotificationViews(title, description, image)
            }

    /**
     * Chooses a collapsed ride view by plate type. The four three-part plate types share the
     * normal view, which receives no plate. A motorcycle plate is passed whole. FreeZone passes
     * its plate string. Other passes its plate string, or "" when that is null.
     */
    override fun prepareCustomViewForRideNotification(nullableDriver: DriverInfo?, plateNumber: DriverPlateNumber?, description: String): RemoteViews =
            when (plateNumber) {
                is DriverPlateNumber.Disabled,
                is DriverPlateNumber.Taxi,
                is DriverPlateNumber.PublicTransport,
                is DriverPlateNumber.Normal -> NotificationViewFactory.prepareCustomViewForNormalRideNotification(
                        context, nullableDriver, description)

                is DriverPlateNumber.MotorCycle -> NotificationViewFactory.prepareCustomViewForMotorcycleRideNotification(
                        context, nullableDriver, plateNumber, description)

                is DriverPlateNumber.FreeZone -> NotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, plateNumber.plateNumber, description)

                is DriverPlateNumber.Other -> NotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, plateNumber.plateNumber ?: "", description)

                // With no plate at all, the simple view gets an empty plate string instead of
                // failing.
                null -> NotificationViewFactory.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, "", description)
            }

    /**
     * Uses the same ac_notification_layout as showAcNotification, with a fixed orange round icon
     * and the given title.
     */
    override fun prepareCustomViewForCanceledOrNotFoundNotification(title: String) =
            RemoteViews(context.packageName, R.layout.ac_notification_layout).apply {
                setImageViewResource(R.id.acNotificationImage, R.drawable.ic_tapsi_white_round_orange)
                setTextViewText(R.id.acNotificationTitle, title)
            }

    /**
     * Shows a yes/no question about a ride. Each button fires a broadcast to
     * RideQuestionBroadcastReceiver that carries the ride id, the ride status name and a boolean
     * answer.
     */
    override fun showQuestionNotification(rideId: String, rideStatus: RideStatus,
                                          question: NotificationRideQuestion) {

        val pendingPositiveIntent = Intent(context,
                                           RideQuestionBroadcastReceiver::class.java).run {
            putExtra("rideId", rideId)
            putExtra("rideStatus", rideStatus.name)
            putExtra("response", true)
            // Request code 123 differs from the negative intent's 124. Both intents target the
            // same receiver and differ only in extras, so with one shared code FLAG_UPDATE_CURRENT
            // would let the second overwrite the first. FLAG_IMMUTABLE keeps the extras from being
            // changed by whoever fires the intent.
            PendingIntent.getBroadcast(context, 123, this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val pendingNegativeIntent = Intent(context,
                                           RideQuestionBroadcastReceiver::class.java).run {
            putExtra("rideId", rideId)
            putExtra("response", false)
            putExtra("rideStatus", rideStatus.name)
            // Its own request code keeps this PendingIntent separate from the positive one, so
            // response false is not replaced.
            PendingIntent.getBroadcast(context, 124, this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // The question always uses the same fixed id. Title and text are empty because the custom
        // views carry all the visible content.
        with(TapNotificationBuilder(context,
                                    NotificationIds.questionNotificationId, "", "", null)) {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            // The collapsed and expanded views are built as two separate RemoteViews from the same
            // question and intents, so both sizes show the same buttons.
            customView = prepareQuestionView(question, pendingPositiveIntent,
                                             pendingNegativeIntent)
            bigCustomView = prepareQuestionView(question, pendingPositiveIntent,
                                                pendingNegativeIntent)
            ongoing = false
            shouldNotifyNotification = true
            autoCancel = true
            channel = NotificationHelper.NotificationChannelType.IMPORTANT
            priority = NotificationCompat.PRIORITY_DEFAULT
            // Posted on the IMPORTANT channel but at default priority, without sound and with no
            // default sound, vibration or lights.
            sound = false
            defaults = null
            usingCustomNotificationStyle = true
            build()
        }
    }

    /**
     * Chooses the expanded finished-ride view from the driver's plate. A null driver lands in the
     * null branch and gets an empty plate string.
     */
    override fun prepareBigCustomViewForFinishedRideNotification(nullableDriver: DriverInfo?, content: String, imageBitmap: Bitmap): RemoteViews =
            when (val plateNumber = nullableDriver?.plateNumber) {
                is DriverPlateNumber.Disabled,
                is DriverPlateNumber.Taxi,
                is DriverPlateNumber.PublicTransport,
                is DriverPlateNumber.Normal -> FinishedRideNotificationViews.prepareCustomViewForNormalRideNotification(
                        context, nullableDriver, content, plateNumber as DriverPlateNumber.ThreePartPlateNumber, imageBitmap)

                is DriverPlateNumber.MotorCycle -> FinishedRideNotificationViews.prepareCustomViewForMotorcycleRideNotification(
                        context, nullableDriver, content, plateNumber, imageBitmap)

                is DriverPlateNumber.FreeZone -> FinishedRideNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, plateNumber.plateNumber, imageBitmap)

                is DriverPlateNumber.Other -> FinishedRideNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, plateNumber.plateNumber ?: "", imageBitmap)

                null -> FinishedRideNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, "", imageBitmap)
            }

    /**
     * Same plate dispatch as prepareBigCustomViewForFinishedRideNotification, but it also passes a
     * title and a time to RideBigNotificationViews.
     */
    override fun prepareBigCustomViewForRideNotification(nullableDriver: DriverInfo?, title: String, content: String, time: String, imageBitmap: Bitmap): RemoteViews =
            when (val plateNumber = nullableDriver?.plateNumber) {
                is DriverPlateNumber.Disabled,
                is DriverPlateNumber.Taxi,
                is DriverPlateNumber.PublicTransport,
                is DriverPlateNumber.Normal -> RideBigNotificationViews.prepareCustomViewForNormalRideNotification(
                        context, nullableDriver, title, content, plateNumber as DriverPlateNumber.ThreePartPlateNumber, time, imageBitmap)

                is DriverPlateNumber.MotorCycle -> RideBigNotificationViews.prepareCustomViewForMotorcycleRideNotification(
                        context, nullableDriver, title, content, plateNumber, time, imageBitmap)

                is DriverPlateNumber.FreeZone -> RideBigNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, title, content, plateNumber.plateNumber, time, imageBitmap)

                is DriverPlateNumber.Other -> RideBigNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, title, content, plateNumber.plateNumber ?: "", time, imageBitmap)

                null -> RideBigNotificationViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, title, content, "", time, imageBitmap)
            }

    /**
     * Same dispatch again, targeting RideBigNotificationWithoutTitleViews, so no title is passed.
     */
    override fun prepareBigCustomViewForRideNotificationWithoutTitle(nullableDriver: DriverInfo?, content: String, time: String, imageBitmap: Bitmap): RemoteViews =
            when (val plateNumber = nullableDriver?.plateNumber) {
                is DriverPlateNumber.Disabled,
                is DriverPlateNumber.Taxi,
                is DriverPlateNumber.PublicTransport,
                is DriverPlateNumber.Normal -> RideBigNotificationWithoutTitleViews.prepareCustomViewForNormalRideNotification(
                        context, nullableDriver, content, plateNumber as DriverPlateNumber.ThreePartPlateNumber, time, imageBitmap)

                is DriverPlateNumber.MotorCycle -> RideBigNotificationWithoutTitleViews.prepareCustomViewForMotorcycleRideNotification(
                        context, nullableDriver, content, plateNumber, time, imageBitmap)

                is DriverPlateNumber.FreeZone -> RideBigNotificationWithoutTitleViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, plateNumber.plateNumber, time, imageBitmap)

                is DriverPlateNumber.Other -> RideBigNotificationWithoutTitleViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, plateNumber.plateNumber ?: "", time, imageBitmap)

                null -> RideBigNotificationWithoutTitleViews.prepareCustomViewForSimpleRideNotification(
                        context, nullableDriver, content, "", time, imageBitmap)
            }

    /**
     * No plate dispatch here; the factory receives the driver as given, which may be null.
     */
    override fun prepareCustomViewForFinishedRideNotification(nullableDriver: DriverInfo?, description: String): RemoteViews {
        return NotificationViewFactory.prepareCustomViewForFinishedRideNotification(
                context, nullableDriver, description)
    }

    /**
     * Fills the three views that both default push layouts have in common. A null title or text is
     * passed straight to the text views.
     */
    private fun RemoteViews.fillPushNotificationViews(title: String?, text: String?, @DrawableRes image: Int) {
        setImageViewResource(R.id.pushNotificationIcon, image)
        setTextViewText(R.id.titleTextView, title)
        setTextViewText(R.id.descriptionTextView, text)
    }

    /**
     * Builds the ongoing ride notification and returns it to the caller. Ongoing state comes from
     * the ride, and id, auto-cancel, channel, priority and defaults come from notificationInfo.
     */
    override fun showNotificationForRide(forceNotify: Boolean, rideInfo: RideInfo,
                                         notificationInfo: NotificationInfo,
                                         collapsedView: RemoteViews, expandedRemoteViews: RemoteViews?,
                                         title: String?, text: String?): Notification {

        // The shown text is the given text, falling back to the ride status text, then to the
        // title, then to an empty string. So it is never null even when every source is missing.
        val notificationText = text ?: rideInfo.statusInfo?.text ?: title ?: ""

        // title may be null here, while notificationText never is.
        with(TapNotificationBuilder(context,
                                    notificationInfo.notificationId, title, notificationText, null)) {
            ongoing = rideInfo.ongoingRide
            autoCancel = notificationInfo.notificationAutoCancel
            channel = notificationInfo.notificationChannel
            priority = notificationInfo.notificationPriority
            sound = false
            customView = collapsedView
            bigCustomView = expandedRemoteViews
            // Unlike the question notification, the custom style flag is off, even though custom
            // views are set.
            usingCustomNotificationStyle = false
            // Below Android 6.0 (API 23) every ride update alerts the user; from API 23 on, only
            // when forceNotify is true.
            shouldNotifyNotification = forceNotify || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            defaults = notificationInfo.notificationDefaults
            // The result is kept in lastNotification and then returned. The !! cannot fail because
            // the property was assigned on the line above.
            lastNotification = build()
            return lastNotification!!
        }
    }

    /**
     * Removes the notification with this id through the system NotificationManager, whichever show
     * method posted it.
     */
    override fun cancel(notificationId: Int) = context.notificationManager.cancel(notificationId)

    /**
     * Builds the collapsed ride-suggestion view. The label must hold at least two lines: for
     * "Home\nWork", origin is "Home" and destination is "Work". Lines after the second are
     * ignored, and a label with no newline throws IndexOutOfBoundsException at locations[1].
     */
    private fun prepareDalraToView(dalraToData: DalraToData, locationsLabel: String) =
            RemoteViews(context.packageName, R.layout.view_push_notification_ride_suggestion).apply {
                setImageViewResource(R.id.imageView3, R.mipmap.ic_launcher)
                setTextViewText(R.id.titleTextView, dalraToData.title)
                val locations = locationsLabel.split("\n")
                setTextViewText(R.id.originTextView, locations[0])
                setTextViewText(R.id.destinationTextView, locations[1])
            }


    /**
     * Returns the question layout. When rideQuestion is null, the layout comes back with no text
     * and no click handlers, so the buttons do nothing.
     */
    private fun TapNotificationBuilder.prepareQuestionView(rideQuestion: NotificationRideQuestion?,
                                                           pendingPositiveIntent: PendingIntent?,
                                                           pendingNegativeIntent: PendingIntent?): RemoteViews {

        return RemoteViews(context.packageName, R.layout.question_layout).apply {

            if (rideQuestion != null) {
                setTextViewText(R.id.questionNotificationTextDescription, rideQuestion.title)
                // The click intents are attached to the button ids, and the same ids then get the
                // answer labels as their text.
                setOnClickPendingIntent(R.id.questionNotificationButtonPositive,
                                        pendingPositiveIntent)
                setOnClickPendingIntent(R.id.questionNotificationButtonNegative,
                                        pendingNegativeIntent)
                setTextViewText(R.id.questionNotificationButtonPositive, rideQuestion.positive)
                setTextViewText(R.id.questionNotificationButtonNegative, rideQuestion.negative)
            }
        }
    }

    /**
     * Builds the expanded ride-suggestion view from the suggestion itself. Each line is the
     * localized label plus " : " plus the location title, so a favorite titled "Home" shows as
     * origin label, " : ", then "Home".
     */
    private fun prepareBigDalraToView(dalraToData: DalraToData) =
            RemoteViews(context.packageName, R.layout.view_ride_suggestion_notification).apply {
                setImageViewResource(R.id.carpoolNotificationIcon, R.mipmap.ic_launcher)
                setImageViewResource(R.id.origin_marker, R.drawable.ic_origin_gray)
                setImageViewResource(R.id.destination_marker, R.drawable.ic_destination_gray)
                setTextViewText(R.id.titleTextView, dalraToData.title)
                setTextViewText(R.id.originDalraToTextView, context.getString(R.string.origin) + " : " +
                                                                   getLocationTitle(dalraToData.origin))
                setTextViewText(R.id.destinationDalraToTextView,
                                context.getString(R.string.destination) + " : " +
                                getLocationTitle(dalraToData.destination))
            }

    /**
     * Posts the ride suggestion under its fixed id, so a new suggestion reuses the same id. The
     * caller's builder callback goes to TapNotificationBuilder unchanged.
     */
    override fun showDalraToNotification(dalraToData: DalraToData,
                                                text: String,
                                                intent: Intent, showNotification: Boolean,
                                                callback: NotificationCompat.Builder?) {

        with(TapNotificationBuilder(context, NotificationIds.dalraToNotificationId,
                                    "", "", callback)) {

            // The collapsed view takes origin and destination from the text argument. The expanded
            // view builds them from dalraToData instead.
            customView = prepareDalraToView(dalraToData, text)
            // Unlike the collapsed view, this one cannot fail on a short label, because it reads
            // origin and destination from dalraToData.
            bigCustomView = prepareBigDalraToView(dalraToData)
            actionIntent = intent
            autoCancel = true
            shouldNotifyNotification = showNotification
            build()
        }

    }

    /**
     * Builds the location-sharing safety notification and returns it instead of only posting it.
     * It is not auto-cancelled, so tapping it does not remove it, and it is built with sound off
     * and alerting off.
     */
    override fun showUserLocationNotification(): Notification {

        val notificationId = NotificationIds.sendUserLocationNotificationId
        val title = context.getString(R.string.send_user_location_safety)
        val content = context.getString(R.string.tapsi_safety_follow_up)

        with(TapNotificationBuilder(context, notificationId, title, content, null)) {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            autoCancel = false
            priority = NotificationCompat.PRIORITY_HIGH
            sound = false
            shouldNotifyNotification = false
            channel = NotificationHelper.NotificationChannelType.IMPORTANT
            return build()
        }
    }

    /**
     * Uses the fixed id 12089, so each price change reuses the same id. Title and text feed both
     * the plain notification and the two default custom layouts. Alerting is left at the builder's
     * default because it is not set here.
     */
    override fun showPriceChangeNotification(priceChangeData: PriceChangeData, intent: Intent) {
        with(TapNotificationBuilder(context, 12089, priceChangeData.title,
                                    priceChangeData.text, null)) {

            customView = prepareDefaultCustomView(priceChangeData.title, priceChangeData.text,
                                                  R.drawable.ic_notification_black)

            bigCustomView = prepareDefaultBigCustomView(priceChangeData.title,
                                                        priceChangeData.text,
                                                        R.drawable.ic_notification_black)
            actionIntent = intent
            autoCancel = true
            build()
        }
    }

    /**
     * Shared by the red and yellow delay notifications. The text serves as both title and content
     * and as the custom view's title. DEFAULT_ALL together with sound = true asks for the system's
     * default sound, vibration and lights.
     */
    private fun showAcNotification(id: Int, text: String, appIntent: Intent?,
                                   @DrawableRes iconId: Int) {
        with(TapNotificationBuilder(context, id, text, text, null)) {

            customView = RemoteViews(context.packageName, R.layout.ac_notification_layout).apply {
                setImageViewResource(R.id.acNotificationImage, iconId)
                setTextViewText(R.id.acNotificationTitle, text)
            }
            priority = NotificationCompat.PRIORITY_HIGH
            channel = NotificationHelper.NotificationChannelType.IMPORTANT
            sound = true
            actionIntent = appIntent
            autoCancel = true
            defaults = NotificationCompat.DEFAULT_ALL
            build()
        }
    }

    /**
     * Uses the fixed id 12099 and reuses the ac layout. It puts data.text, not data.title, into
     * the layout's title view, while the plain title and text still come from data.
     */
    override fun showUpTimeReductionNotification(data: ShowUpTimeReductionDto, intent: Intent,
                                                 showNotification: Boolean, cb: NotificationCompat.Builder?) {
        with(TapNotificationBuilder(context, 12099, data.title, data.text, cb)) {

            customView = RemoteViews(context.packageName,
                                     R.layout.ac_notification_layout).apply {
                setImageViewResource(R.id.acNotificationImage, R.drawable.ic_notification_black)
                setTextViewText(R.id.acNotificationTitle, data.text)
            }

            actionIntent = intent
            autoCancel = true
            // The caller decides whether this post alerts the user. cb is handed to the builder as
            // in showRegularNotification.
            shouldNotifyNotification = showNotification
            build()

        }
    }

    /**
     * The red and yellow delay notifications differ only in id and warning icon. Both open
     * MainActivity with ACTION_VIEW when tapped.
     */
    override fun showRedDelayNotification(title: String) = showAcNotification(
            NotificationIds.redDelayNotificationId,
            title,
            createMainActivityIntent(),
            R.drawable.ic_red_warning)

    override fun showYellowDelayNotification(title: String) = showAcNotification(
            NotificationIds.yellowDelayNotificationId,
            title,
            createMainActivityIntent(),
            R.drawable.ic_yellow_warning)

    /**
     * Posts the hearing-impaired driver notice under the caller's id, with no title and a fixed
     * localized text. It is not auto-cancelled and always alerts with sound.
     */
    override fun showDeafnessNotification(notificationId: Int, show: Boolean) {
        with(TapNotificationBuilder(
                context,
                notificationId,
                null,
                context.getString(R.string.hearing_impaired_driver_notification),
                null)) {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            autoCancel = false
            priority = NotificationCompat.PRIORITY_HIGH
            shouldNotifyNotification = true
            sound = true
            bigIcon = R.drawable.ic_hearing_impaired_colored
            // The style is NotificationCompat.BigTextStyle. It is set together with a big icon and no title.
            style = NotificationCompat.BigTextStyle()
            channel = NotificationHelper.NotificationChannelType.IMPORTANT
            build()
        }
    }

    /**
     * Has an empty body, so logging out triggers no notification work in this class.
     */
    override fun userLoggedOut() {}
}
