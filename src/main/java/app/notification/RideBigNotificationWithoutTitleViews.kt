/*
 * Fills the expanded layout of an in-ride notification that has a time but no title, in three
 * variants picked by the caller by plate format: motorcycle, three-part or plain string. Each
 * builder inflates its layout and passes that layout's ids to bindCommonViews for image, time,
 * driver name, car model and message. It then writes the plate fields only when driverInfo is
 * non-null. The flow matches RideBigNotificationViews step for step, minus the title view, and the
 * result is a RemoteViews for the caller to attach.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.mapper.DriverInfo
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tapsi.passenger.R

object RideBigNotificationWithoutTitleViews {

    /**
     * Ids are parameters because each of the three layouts names its views differently. A null
     * driverInfo still records a set-text action, with null text, on the name view.
     */
    private fun bindCommonViews(
        expandedView: RemoteViews,
        bitmap: Bitmap,
        driverInfo: DriverInfo?,
        content: String?,
        time: String?,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int,
        timeViewId: Int
    ) {
        expandedView.setImageViewBitmap(imageViewId, bitmap)
        expandedView.setTextViewText(timeViewId, time)
        expandedView.setTextViewText(nameViewId, driverInfo?.name)
        // No action is recorded when the car model is null, so that view keeps its inflated text.
        driverInfo?.carModel?.let { expandedView.setTextViewText(carModelViewId, it) }
        expandedView.setTextViewText(contentViewId, content)
    }

    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        content: String,
        plate: DriverPlateNumber.MotorCycle,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView =
            RemoteViews(context.packageName, R.layout.view_ride_bignotification_motorcycle_plate_without_title)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            time,
            R.id.imageview_driver_image_motorcycle_without_title,
            R.id.textview_ridenotification_driver_name_motorcycle_without_title,
            R.id.textview_ridenotification_carmodel_motorcycle_without_title,
            R.id.textview_ridenotification_content_motorcycle_without_title,
            R.id.textview_ridenotification_time_motorcycle_without_title
        )

        // Runs between the common binding and the plate parts, as in the titled motorcycle
        // builder.
        updateMotorcycleView(expandedView)

        // The plate argument is non-null, but its parts are written only when driver info exists.
        driverInfo?.let {
            expandedView.setTextViewText(R.id.plateFirstPart, plate.firstPart)
            expandedView.setTextViewText(R.id.plateSecondPart, plate.secondPart)
        }
        return expandedView
    }

    fun prepareCustomViewForNormalRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        content: String,
        threePartPlateNumber: DriverPlateNumber.ThreePartPlateNumber,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_ride_bignotification_without_title)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            time,
            R.id.imageview_driver_image_without_title,
            R.id.textview_ridenotification_driver_name_without_title,
            R.id.textview_ridenotification_carmodel_without_title,
            R.id.textview_ridenotification_content_without_title,
            R.id.textview_ridenotification_time_without_title
        )

        driverInfo?.let {
            // The origin part comes from driverInfo, the city part from the three-part plate's
            // province code.
            expandedView.setTextViewText(R.id.plateOriginPart_without_title, it.plateOriginPart)
            expandedView.setTextViewText(R.id.plateCityPart_without_title, threePartPlateNumber.provinceCode)
        }
        return expandedView
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        content: String,
        plateNumber: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView =
            RemoteViews(
                context.packageName,
                R.layout.view_ride_bignotification_simaple_plate_without_title
            )
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            time,
            R.id.imageview_driver_image_simple_without_title,
            R.id.textview_ridenotification_driver_name_simple_without_title,
            R.id.textview_ridenotification_carmodel_simple_without_title,
            R.id.textview_ridenotification_content_simple_without_title,
            R.id.textview_ridenotification_time_simple_without_title
        )

        driverInfo?.let {
            // This id is the same one RideBigNotificationViews uses in its simple layout, so both
            // simple layouts must hold a view with that id for the plate to show.
            expandedView.setTextViewText(R.id.textview_ridenotification_platecode_simple_expanded, plateNumber)
        }
        return expandedView
    }
}
