/*
 * Bridges ride state to system notifications for the passenger app. A caller starts
 * observeNotificationsForRide, which collects the RideNotification stream from
 * GetShowUpNotification and, for each subtype, builds collapsed and expanded custom views through
 * NotificationHelper and posts them with showNotificationForRide. onStart launches a
 * profile-bitmap refresh and a separate collection of pushed show-up alerts that become delay or
 * time-reduction notifications, gated on ride status. onStop clears the pushed-notification store.
 * The class runs its coroutines through the launch scope supplied by BaseLifecycleController.
 */
package valdeTro

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.core2.BaseLifecycleController
import dispatcher.CoroutineDispatcherProvider
import app.mapper.PushedNotificationStore
import app.mapper.RideNotification
import app.notification2.GetShowUpNotification
import app.notification2.UpdateProfileBitmapUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.DelayLevel
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.data.ShowUpAlert
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passenger.R

/**
 * Coroutine work started here runs through the scope that BaseLifecycleController provides, built
 * from the given dispatcher provider.
 */
class RideNotificationMicroService(
    private val context: Context,
    private val notificationHandler: NotificationHelper,
    private val getShowUpNotification: GetShowUpNotification,
    private val pushedNotificationDataStore: PushedNotificationStore,
    private val updateProfileBitmapUseCase: UpdateProfileBitmapUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseLifecycleController(coroutineDispatcherProvider) {

    /**
     * A custom getter, so each read builds a new Intent to MainActivity with ACTION_VIEW rather
     * than reusing one instance.
     */
    private val mainActivityIntent
        get() = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }

    /**
     * Observes the ride notification states and builds a system notification for each of them.
     * Notifications of ongoing rides are handed to [getNotification].
     */
    fun observeNotificationsForRide(
        getNotification: (Notification?) -> Unit
    ) {
        // Each call launches a new collector, so calling this twice makes every state build and
        // post its notification twice.
        launch {
            // collectLatest cancels the handling of the previous state if a newer one arrives
            // while it is still running, so only the most recent ride state is guaranteed to reach
            // showNotificationForRide.
            getShowUpNotification.execute().collectLatest {
                when (it) {
                    is RideNotification.BrateNor -> {
                        // Uses the same default view with the circular app icon for both the
                        // collapsed and expanded layouts, since this state carries no driver
                        // profile.
                        getNotification(
                            notificationHandler.showNotificationForRide(
                                isFinished = false,
                                rideInfo = it.rideInfo,
                                notificationInfo = it.notificationInfo,
                                // collapsedView
                                customView = notificationHandler.prepareDefaultCustomView(
                                    title = it.title,
                                    content = it.content,
                                    image = R.drawable.ic_tapsi_circular,
                                ),
                                // expandedView
                                bigCustomView = notificationHandler.prepareDefaultCustomView(
                                    title = it.title,
                                    content = it.content,
                                    image = R.drawable.ic_tapsi_circular,
                                ),
                                channelName = it.title
                            )
                        )
                    }

                    is RideNotification.ExpandedAssignedNotification -> {
                        // Plate number titles the collapsed view and the car model (it.title)
                        // titles the expanded one; the arrival time is also passed as the
                        // notification subtitle.
                        getNotification(
                            notificationHandler.showNotificationForRide(
                                isFinished = false,
                                rideInfo = it.rideInfo,
                                notificationInfo = it.notificationInfo,
                                // collapsedView
                                customView = notificationHandler.prepareCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    title = it.driverProfile?.plateNumber,
                                    description = it.description
                                ),
                                // expandedView
                                bigCustomView = notificationHandler.prepareBigCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    carModel = it.title,
                                    time = it.time,
                                    description = it.content,
                                    profileImage = it.imageBitmap
                                ),
                                channelName = it.title,
                                subtitle = it.time
                            )
                        )
                    }

                    is RideNotification.ExpandedArrivedNotification -> {
                        // Builds the same views as the assigned state; only the RideNotification
                        // subtype that triggers it differs.
                        getNotification(
                            notificationHandler.showNotificationForRide(
                                isFinished = false,
                                rideInfo = it.rideInfo,
                                notificationInfo = it.notificationInfo,
                                // collapsedView
                                customView = notificationHandler.prepareCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    title = it.driverProfile?.plateNumber,
                                    description = it.description
                                ),
                                // expandedView
                                bigCustomView = notificationHandler.prepareBigCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    carModel = it.title,
                                    time = it.time,
                                    description = it.content,
                                    profileImage = it.imageBitmap
                                ),
                                channelName = it.title,
                                subtitle = it.time
                            )
                        )
                    }

                    is RideNotification.ExpandedOnBoardNotification -> {
                        // Uses the expanded layout without a car-model title, names the channel
                        // after it.content instead of it.title, and passes no subtitle, unlike the
                        // assigned and arrived states.
                        getNotification(
                            notificationHandler.showNotificationForRide(
                                isFinished = false,
                                rideInfo = it.rideInfo,
                                notificationInfo = it.notificationInfo,
                                // collapsedView
                                customView = notificationHandler.prepareCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    title = it.driverProfile?.plateNumber,
                                    description = it.description
                                ),
                                // expandedView
                                bigCustomView = notificationHandler.prepareBigCustomViewForRideNotificationWithoutTitle(
                                    profile = it.driverProfile,
                                    time = it.time,
                                    description = it.content,
                                    profileImage = it.imageBitmap
                                ),
                                channelName = it.content
                            )
                        )
                    }

                    is RideNotification.CollapsedNotification -> {
                        // The compact ride view is passed as both collapsed and expanded layouts,
                        // so expanding the notification shows the same content.
                        getNotification(
                            notificationHandler.showNotificationForRide(
                                isFinished = false,
                                rideInfo = it.rideInfo,
                                notificationInfo = it.notificationInfo,
                                // collapsedView
                                customView = notificationHandler.prepareCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    title = it.driverProfile?.plateNumber,
                                    description = it.description
                                ),
                                // expandedView
                                bigCustomView = notificationHandler.prepareCustomViewForRideNotification(
                                    profile = it.driverProfile,
                                    title = it.driverProfile?.plateNumber,
                                    description = it.description
                                ),
                                channelName = it.title
                            )
                        )
                    }

                    is RideNotification.CanceledOrNotFoundNotification -> {
                        // The result is not passed to getNotification, so the callback receives
                        // nothing for this state; isFinished is true and there is no expanded
                        // view.
                        notificationHandler.showNotificationForRide(
                            isFinished = true,
                            rideInfo = it.rideInfo,
                            notificationInfo = it.notificationInfo,
                            // collapsedView
                            customView = notificationHandler.prepareCustomViewForCanceledOrNotFoundNotification(
                                title = it.title,
                            ),
                            // expandedView not exists so set null
                            bigCustomView = null,
                            channelName = it.title
                        )
                    }

                    is RideNotification.FinishedNotification -> {
                        // As with cancellation, isFinished is true and the built notification is
                        // not handed to getNotification; the collapsed title comes from
                        // it.description rather than it.title.
                        notificationHandler.showNotificationForRide(
                            isFinished = true,
                            rideInfo = it.rideInfo,
                            notificationInfo = it.notificationInfo,
                            // collapsedView
                            customView = notificationHandler.prepareCustomViewForFinishedRideNotification(
                                profile = it.driverProfile,
                                title = it.description,
                            ),
                            // expandedView
                            bigCustomView = notificationHandler.prepareBigCustomViewForFinishedRideNotification(
                                profile = it.driverProfile,
                                description = it.content,
                                profileImage = it.imageBitmap
                            ),
                            channelName = it.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Two separate coroutines are launched so that the bitmap refresh does not have to finish
     * before pushed alerts start being collected.
     */
    override fun onStart() {
        launch {
            updateProfileBitmapUseCase()
        }
        // The with block only lets pushedNotification() be called without qualifying the store.
        with(pushedNotificationDataStore) {
            launch {
                // Uses collect, not collectLatest, so every pushed alert is handled in order and
                // none is dropped by a newer one.
                pushedNotification().collect {
                    when (it.type) {
                        // A delay alert is shown only while the driver has arrived; any other ride
                        // status, or an icon type other than red or yellow, is ignored.
                        ShowUpAlert.ShowUpDelay -> {
                            if (it.rideStatus == RideStatus.DRIVER_ARRIVED) {
                                when (it.iconType) {
                                    DelayLevel.RedDelay -> {
                                        notificationHandler.showRedDelayNotification(it.description)
                                    }
                                    DelayLevel.YellowDelay -> {
                                        notificationHandler.showYellowDelayNotification(it.description)
                                    }
                                    else -> {
                                        // no-op
                                    }
                                }
                            }
                        }

                        // A warning alert is shown only while a driver is assigned. The same
                        // description fills both fields of ShowUpTimeReductionDto, and tapping the
                        // notification opens MainActivity through a new Intent.
                        ShowUpAlert.ShowUpWarning -> {
                            if (it.rideStatus == RideStatus.DRIVER_ASSIGNED) {
                                notificationHandler.showUpTimeReductionNotification(
                                    ShowUpTimeReductionDto(
                                        it.description,
                                        it.description
                                    ),
                                    contentIntent = mainActivityIntent,
                                    isStart = true,
                                    null
                                )
                            }
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the pushed-notification store when the controller stops; the next onStart launches a
     * new collection from it.
     */
    override fun onStop() {
        pushedNotificationDataStore.clear()
    }
}
