/*
 * Maps each combined pair of ride notification data and waiting-timer value to a RideNotification
 * variant chosen by ride status. The execute flow is the entry point: it picks titles and texts
 * from string resources and passes driver, ride and channel details to the create helpers. Active
 * statuses share rideNotificationId on the silent or regular channel, while finished, canceled and
 * driver-not-found use endRideNotificationId on the important channel. lastRideStatus is mutable
 * state carried between emissions, so the assigned and arrived sounds fire once per transition.
 */
package app.notification2

import android.content.Context
import app.common.minutes
import app.common.minus
import app.common.syncDeviceTimeWithServer
import app.mapper.DriverInfo
import app.mapper.NotificationIds
import app.mapper.NotificationInfo
import app.mapper.RideInfo
import app.mapper.RideNotification
import app.mapper.RideNotificationData
import app.time.TimeAssistant
import app.util3.secToFourDigitsMinSecTime
import app.util3.toLocaleDigits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tapsi.passenger.R

class GetShowUpNotification(
    private val getRideNotificationData: GetRideNotificationData,
    private val context: Context,
    private val timeAssistant: TimeAssistant,
    private val getShowUpWaitingTimer: GetShowUpWaitingTimer,
    private val notificationSoundUseCase: LocationTracker
) {

    // Status of the previous emission; a sound plays only when the status changes
    var lastRideStatus: RideStatus? = null

    /**
     * Assembles the driver card from the vehicle and the profile. Plate-derived parts come only
     * from a three-part plate, while the raw plate object is passed as the last field whatever its
     * kind.
     */
    fun createDriverInfo(rideNotificationShared: RideNotificationData): DriverInfo {

        val vehicle = rideNotificationShared.vehicle

        // The safe cast yields null both for a missing plate and for any other plate kind, so the
        // letter, parts and province code then go through the null-safe accesses below.
        val driverPlate = vehicle?.plateNumber.run {
            this as? DriverPlateNumber.ThreePartPlateNumber
        }
        val profile = rideNotificationShared.profile

        val driverName = "${profile?.firstName} ${profile?.lastName}"

        val carInfo = vehicle?.getFullCarInfo()

        // A missing profile or picture URL becomes an empty string rather than null.
        val driverImageUrl = profile?.pictureUrl.orEmpty()

        // Without a plate letter, a single space is used, so the three parts below keep their
        // separating layout.
        val character = driverPlate?.letter ?: " "
        // Parts go in second, letter, first order; for example, secondPart 345, letter X and
        // firstPart 12 produce "345 X 12".
        val plateNumber = "${driverPlate?.secondPart} $character ${driverPlate?.firstPart}"

        return DriverInfo(
            driverName,
            carInfo,
            driverImageUrl,
            plateNumber,
            driverPlate?.provinceCode,
            vehicle?.plateNumber
        )
    }

    /**
     * Used for the end-of-ride states with endRideNotificationId. Compared with the silent
     * variant, it passes true instead of false, -1 instead of null, and the IMPORTANT channel.
     */
    fun createImportantNotification(rideId: Int, ongoingRide: Boolean): NotificationInfo {
        return NotificationInfo(
            rideId,
            1,
            true,
            -1,
            NotificationHelper.NotificationChannelType.IMPORTANT,
            ongoingRide
        )
    }

    /**
     * Used for the driver-assigned, driver-arrived and on-board updates, and always called there
     * with rideNotificationId and ongoingRide false.
     */
    fun createSilentImportantNotification(rideId: Int, ongoingRide: Boolean): NotificationInfo {
        return NotificationInfo(
            rideId,
            1,
            false,
            null,
            NotificationHelper.NotificationChannelType.SilentImportant,
            ongoingRide
        )
    }

    /**
     * Takes no ride id: the finding-driver state always uses the fixed rideNotificationId on the
     * REGULAR channel with ongoingRide false.
     */
    fun createRegularNotification(): NotificationInfo {
        return NotificationInfo(
            NotificationIds.rideNotificationId,
            -1,
            false,
            null,
            NotificationHelper.NotificationChannelType.REGULAR,
            false
        )
    }

    /**
     * ongoingRide is true for the finding-driver, assigned, arrived and on-board states and false
     * for finished, canceled and driver-not-found, independent of the flag given to
     * NotificationInfo.
     */
    fun createRideStatusInfo(rideNotificationData: RideNotificationData, ongoingRide: Boolean): RideInfo {
        return RideInfo(
            rideNotificationData.status,
            rideNotificationData.id,
            rideNotificationData.statusInfo,
            ongoingRide
        )
    }

    fun execute(): Flow<RideNotification> {

        // combine reruns the mapping whenever either source emits, so in a status that ignores the
        // timer, each timer value rebuilds the same notification, which the trailing
        // distinctUntilChanged can then drop according to RideNotification's equals. The sound
        // calls and lastRideStatus updates run inside this lambda on every emission.
        return getRideNotificationData.execute().combine(getShowUpWaitingTimer.execute()) { rideNotificationData, exceedFromAssignTime ->

            when (rideNotificationData.status) {
                // Records the status without a sound, so a later move to DRIVER_ASSIGNED counts as
                // a change and plays the assigned sound.
                RideStatus.FINDING_DRIVER -> {
                    lastRideStatus = rideNotificationData.status

                    val title = context.getString(R.string.tap30)
                    val content = context.getString(R.string.title_bratenor)

                    RideNotification.BrateNor(
                        title = title,
                        content = content,
                        rideInfo = createRideStatusInfo(rideNotificationData, true),
                        notificationInfo = createRegularNotification()
                    )
                }

                RideStatus.DRIVER_ASSIGNED -> {
                    // The sound plays only on entering this status. Later emissions while the ride
                    // is still assigned, such as timer updates or ride refreshes, stay silent
                    // because lastRideStatus already matches.
                    if (lastRideStatus != rideNotificationData.status) {
                        notificationSoundUseCase.execute(LocationTracker.SoundType.DriverAssigned)
                    }
                    lastRideStatus = rideNotificationData.status

                    val assignDelayValue = rideNotificationData.driverArrivalEstimation

                    // A known arrival estimate gives the expanded layout with the estimate in
                    // minutes; without one, a collapsed layout shows the driver's name as its
                    // description.
                    if (assignDelayValue != null) {
                        val title = context.getString(R.string.title_driverassigned)
                        val content = context.getString(R.string.content_driverassigned)
                        val description = context.getString(
                            R.string.waiting_time_formatted_minute,
                            assignDelayValue.toLocaleDigits()
                        )
                        // The estimate is passed to assign_delay as is, while the description
                        // above converts it with toLocaleDigits first.
                        val measuredArriveMessage =
                            context.getString(R.string.assign_delay, assignDelayValue)
                        RideNotification.ExpandedAssignedNotification(
                            title = title,
                            content = content,
                            description = description,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            imageBitmap = rideNotificationData.imageBitmap,
                            time = measuredArriveMessage
                        )
                    } else {
                        val title =
                            context.getString(R.string.title_driverassigned)

                        // createDriverInfo runs twice here: once for the profile and once just to
                        // read the name.
                        RideNotification.CollapsedNotification(
                            title = title,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            description = createDriverInfo(rideNotificationData).name
                        )
                    }
                }

                RideStatus.DRIVER_ARRIVED -> {
                    // The same once-per-transition rule as for assignment applies: going from
                    // DRIVER_ASSIGNED to DRIVER_ARRIVED plays the arrived sound once.
                    if (lastRideStatus != rideNotificationData.status) {
                        notificationSoundUseCase.execute(LocationTracker.SoundType.DriverArrived)
                    }
                    lastRideStatus = rideNotificationData.status

                    // A timer value selects the expanded layout, showing that value formatted by
                    // secToFourDigitsMinSecTime and localized; while the value is null, a
                    // collapsed layout is built instead.
                    if (exceedFromAssignTime != null) {
                        val title =
                            context.getString(R.string.title_driverarrived)
                        val content =
                            context.getString(R.string.content_driverarrived)

                        // The same formatted timer text fills both the description and the
                        // arrive_delay message, so a changed timer value yields a changed
                        // notification that passes distinctUntilChanged.
                        val description =
                            secToFourDigitsMinSecTime(exceedFromAssignTime).toLocaleDigits()
                        val measuredArriveMessage = context.getString(
                            R.string.arrive_delay,
                            secToFourDigitsMinSecTime(exceedFromAssignTime).toLocaleDigits()
                        )
                        RideNotification.ExpandedArrivedNotification(
                            title = title,
                            content = content,
                            description = description,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            imageBitmap = rideNotificationData.imageBitmap,
                            time = measuredArriveMessage
                        )
                    } else {
                        val title =
                            context.getString(R.string.title_driverarrived)
                        val measuredArriveMessage =
                            context.getString(R.string.arrive_delay, "")
                        RideNotification.CollapsedNotification(
                            title = title,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            description = measuredArriveMessage
                        )
                    }
                }

                // Finished uses endRideNotificationId on the important channel with ongoingRide
                // true in NotificationInfo, while its RideInfo is marked not ongoing. The title,
                // content and description all use title_finished.
                RideStatus.FINISHED -> {
                    lastRideStatus = rideNotificationData.status

                    val title =
                        context.getString(R.string.title_finished)
                    val content = context.getString(R.string.title_finished)

                    RideNotification.FinishedNotification(
                        title = title,
                        content = content,
                        driverProfile = createDriverInfo(rideNotificationData),
                        rideInfo = createRideStatusInfo(rideNotificationData, false),
                        notificationInfo = createImportantNotification(
                            NotificationIds.endRideNotificationId,
                            true
                        ),
                        imageBitmap = rideNotificationData.imageBitmap,
                        description = context.getString(R.string.title_finished)
                    )
                }

                // Driver-not-found and canceled build the same notification type and differ only
                // in the title string; neither plays a sound.
                RideStatus.DRIVER_NOT_FOUND -> {
                    lastRideStatus = rideNotificationData.status
                    val title =
                        context.getString(R.string.title_drivernotfound)

                    RideNotification.CanceledOrNotFoundNotification(
                        title = title,
                        rideInfo = createRideStatusInfo(rideNotificationData, false),
                        notificationInfo = createImportantNotification(
                            NotificationIds.endRideNotificationId,
                            true
                        )
                    )
                }

                RideStatus.CANCELED -> {
                    lastRideStatus = rideNotificationData.status
                    val title =
                        context.getString(R.string.title_canceled)

                    RideNotification.CanceledOrNotFoundNotification(
                        title = title,
                        rideInfo = createRideStatusInfo(rideNotificationData, false),
                        notificationInfo = createImportantNotification(
                            NotificationIds.endRideNotificationId,
                            true
                        )
                    )
                }

                RideStatus.ON_BOARD -> {
                    // On board plays no sound; the layout depends on whether the ride carries an
                    // arrivalTime.
                    lastRideStatus = rideNotificationData.status
                    val arrivalTime = rideNotificationData.arrivalTime

                    if (arrivalTime != null) {
                        // Local time is first aligned to server time, then subtracted from
                        // arrivalTime; a past arrival gives a negative difference clamped to zero.
                        val timeDiff =
                            TimeEpoch(arrivalTime) - TimeEpoch(
                                timeAssistant.nowMillis
                            ).syncDeviceTimeWithServer()

                        // Example: a synced difference of 7 minutes shows 7, while an arrival
                        // already 3 minutes past gives -3, which is raised to 0.
                        val remainMinute = timeDiff.minutes.toInt().coerceAtLeast(0)
                        // The localized minute count feeds both the description and the
                        // arrive_time message.
                        val joinedRemainTime = remainMinute.toLocaleDigits()

                        val title =
                            context.getString(R.string.content_onboard)
                        val description = context.getString(
                            R.string.waiting_time_formatted_minute,
                            joinedRemainTime
                        )
                        val measuredArriveMessage =
                            context.getString(R.string.arrive_time, joinedRemainTime)
                        RideNotification.ExpandedOnBoardNotification(
                            content = title,
                            description = description,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            imageBitmap = rideNotificationData.imageBitmap,
                            time = measuredArriveMessage
                        )
                    } else {
                        // Without an arrival time, the collapsed layout shows the fixed
                        // arrive_message text instead of a minute count.
                        val title = context.getString(R.string.content_onboard)
                        RideNotification.CollapsedNotification(
                            title = title,
                            driverProfile = createDriverInfo(rideNotificationData),
                            rideInfo = createRideStatusInfo(rideNotificationData, true),
                            notificationInfo = createSilentImportantNotification(
                                NotificationIds.rideNotificationId,
                                false
                            ),
                            description = context.getString(R.string.arrive_message)
                        )
                    }
                }
            }
        }.distinctUntilChanged()
    }
}
