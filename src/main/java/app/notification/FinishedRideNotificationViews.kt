/*
 * Fills the expanded layout of a finished-ride notification in one of three variants, chosen by
 * the caller according to plate format: motorcycle plate, three-part plate or a plain plate
 * string. Each public builder inflates its own layout into a RemoteViews and passes that layout's
 * view ids to bindCommonViews for the driver image, name, car model and message. It then writes
 * the plate fields, but only when driverInfo is non-null. The caller gets back an unattached
 * RemoteViews to set on a notification.
 */
package app.notification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.mapper.DriverInfo
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tapsi.passenger.R

object FinishedRideNotificationViews {

    /**
     * Takes view ids as arguments so the three layouts, whose ids differ, share one binding
     * routine. A null driverInfo still sets the name view, with null text, rather than skipping
     * it.
     */
    private fun bindCommonViews(
        expandedView: RemoteViews,
        bitmap: Bitmap,
        driverInfo: DriverInfo?,
        content: String?,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int
    ) {
        expandedView.setImageViewBitmap(imageViewId, bitmap)
        expandedView.setTextViewText(nameViewId, driverInfo?.name)
        // With no car model no action is recorded, so that view keeps the text it was inflated
        // with.
        driverInfo?.carModel?.let { expandedView.setTextViewText(carModelViewId, it) }
        expandedView.setTextViewText(contentViewId, content)
    }

    @SuppressLint("RemoteViewLayout")
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        content: String,
        plate: DriverPlateNumber.MotorCycle,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_motorcycle_finished_ride_bignotification)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            R.id.imageview_driver_image_motorcycle_finished,
            R.id.textview_ridenotification_driver_name_motorcycle_finished,
            R.id.textview_ridenotification_carmodel_motorcycle_finished,
            R.id.textview_ridenotification_content_motorcycle_finished
        )
        // Runs after the common fields are bound and before the plate parts are written.
        updateMotorcycleView(expandedView)

        // The plate argument is non-null, yet its parts are shown only when driver info exists;
        // otherwise the plate views keep their layout content.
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
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_ride_finished_bignotification)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            R.id.imageview_driver_image_finished,
            R.id.textview_ridenotification_driver_name_finished,
            R.id.textview_ridenotification_carmodel_finished,
            R.id.textview_ridenotification_content__finished
        )

        driverInfo?.let {
            // The origin part comes from driverInfo while the city part comes from the plate
            // object, so two inputs feed one plate.
            expandedView.setTextViewText(R.id.plateOriginPart_finished, it.plateOriginPart)
            expandedView.setTextViewText(R.id.plateCityPart_finished, threePartPlateNumber.provinceCode)
        }
        return expandedView
    }

    @SuppressLint("RemoteViewLayout")
    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        content: String,
        plateNumber: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_simple_finished_ride_bignotification)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            content,
            R.id.imageview_driver_image_simple_finished,
            R.id.textview_ridenotification_driver_name_simple_finished,
            R.id.textview_ridenotification_carmodel_simple_finished,
            R.id.textview_ridenotification_content_simple_finished
        )

        driverInfo?.let {
            expandedView.setTextViewText(R.id.layout_ridenotification_plate_simple_finished, plateNumber)
        }
        return expandedView
    }
}
