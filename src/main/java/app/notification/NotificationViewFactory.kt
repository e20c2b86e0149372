/*
 * Builds RemoteViews for the collapsed ride notification layouts. Each prepare method inflates its
 * own layout from the app package. All but the finished-ride method call bindCarText to place the
 * description and car model. Plate fields are written only when driverInfo is present. The
 * motorcycle variant also passes its views through updateMotorcycleView, so plate text sizes
 * follow the OS version.
 */
package app.notification

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.IdRes
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tapsi.passenger.R
import app.mapper.DriverInfo

object NotificationViewFactory {

    fun prepareCustomViewForNormalRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        description: String
    ): RemoteViews {
        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.view_ride_notification
        )
        bindCarText(
            views = notificationLayout,
            driverInfo = driverInfo,
            text = description,
            carModelViewId = R.id.textview_ridenotification_carmodel_collapsed,
            driverNameViewId = R.id.textview_ridenotification_driver_name_collapsed
        )
        // Without driver info, the plate views keep whatever text the layout defines.
        if (driverInfo != null) {
            notificationLayout.setTextViewText(
                R.id.plateOriginPart_collapsed,
                driverInfo.plateOriginPart
            )
            notificationLayout.setTextViewText(
                R.id.plateCityPart_collapsed,
                driverInfo.cityPart
            )
        }

        return notificationLayout
    }

    /**
     * Builds the motorcycle ride notification view with the driver's plate number.
     * It also adjusts the plate text for pre Android N.
     */
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        plate: DriverPlateNumber.MotorCycle,
        description: String
    ): RemoteViews {

        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.view_ride_motorcycle_plate_notification
        )
        bindCarText(
            views = notificationLayout,
            driverInfo = driverInfo,
            text = description,
            carModelViewId = R.id.textview_ridenotification_carmodel_motorcycle_collapsed,
            driverNameViewId = R.id.textview_ridenotification_driver_name_motorcycle_collapsed
        )
        // Changes only the plate text sizes and, below Android N, the iranText label, not the
        // plate values set below.
        updateMotorcycleView(notificationLayout)

        // The plate argument is always supplied, yet its parts are shown only when driverInfo is
        // non-null.
        if (driverInfo != null) {
            notificationLayout.setTextViewText(
                R.id.plateFirstPart,
                plate.firstPart
            )
            notificationLayout.setTextViewText(
                R.id.plateSecondPart,
                plate.secondPart
            )

        }
        return notificationLayout
    }

    fun prepareCustomViewForFinishedRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        description: String
    ): RemoteViews {
        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.view_finished_ride_notification
        )
        // Unlike the other layouts, a missing car model leaves this view untouched instead of
        // falling back to the driver name.
        driverInfo?.carModel?.let {
            notificationLayout.setTextViewText(
                R.id.textview_ridenotification_carmodel_collapsed,
                it
            )
        }
        notificationLayout.setTextViewText(
            R.id.textview_ridenotification_rideStatus_collapsed,
            description
        )
        return notificationLayout
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        plateNumber: String,
        description: String
    ): RemoteViews {
        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.view_ride_simple_plate_notification
        )
        bindCarText(
            views = notificationLayout,
            driverInfo = driverInfo,
            text = description,
            carModelViewId = R.id.textview_ridenotification_carmodel_simple_collapsed,
            driverNameViewId = R.id.textview_ridenotification_driver_name_simple_collapsed
        )

        // The plate code comes from the plateNumber argument, not from driverInfo, but it is
        // written only when driverInfo is non-null.
        if (driverInfo != null) {
            notificationLayout.setTextViewText(
                R.id.textview_ridenotification_platecode_simple_collapsed,
                plateNumber
            )
        }

        return notificationLayout
    }

    /**
     * The description text goes into the view passed as driverNameViewId. The car-model view gets
     * carModel, or name when carModel is null. When driverInfo is null, both lookups yield null
     * and the car-model view is set to null text.
     */
    private fun bindCarText(
        views: RemoteViews,
        driverInfo: DriverInfo?,
        text: String,
        @IdRes carModelViewId: Int,
        @IdRes driverNameViewId: Int
    ) {
        views.setTextViewText(driverNameViewId, text)
        views.setTextViewText(carModelViewId, driverInfo?.carModel ?: driverInfo?.name)
    }
}
