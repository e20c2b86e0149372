/*
 * Fills the expanded layout of an in-ride notification, with title and time, in three variants
 * chosen by the caller by plate format: motorcycle, three-part or plain string. Each builder
 * inflates its layout and hands that layout's ids to bindCommonViews for image, time, driver name,
 * car model, title and message. It then writes the plate fields only when driverInfo is non-null.
 * RideBigNotificationWithoutTitleViews mirrors these builders without a title view, and
 * FinishedRideNotificationViews without title and time.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.mapper.DriverInfo
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tapsi.passenger.R

object RideBigNotificationViews {

    /**
     * Each layout names its views differently, so ids are passed per call. Title, content and time
     * are nullable here, though every builder in this object passes non-null strings. The driver
     * name is set even when driverInfo is null, giving null text.
     */
    private fun bindCommonViews(
        expandedView: RemoteViews,
        bitmap: Bitmap,
        driverInfo: DriverInfo?,
        title: String?,
        content: String?,
        time: String?,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int,
        titleViewId: Int,
        timeViewId: Int
    ) {
        expandedView.setImageViewBitmap(imageViewId, bitmap)
        expandedView.setTextViewText(timeViewId, time)
        expandedView.setTextViewText(nameViewId, driverInfo?.name)
        // Car model is skipped, not cleared, when absent, so the view keeps its inflated text.
        driverInfo?.carModel?.let { expandedView.setTextViewText(carModelViewId, it) }
        expandedView.setTextViewText(titleViewId, title)
        expandedView.setTextViewText(contentViewId, content)
    }

    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        title: String,
        content: String,
        plate: DriverPlateNumber.MotorCycle,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_ride_bignotification_motorcycle_plate)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            title,
            content,
            time,
            R.id.imageview_driver_image_motorcycle,
            R.id.textview_ridenotification_driver_name_motorcycle,
            R.id.textview_ridenotification_carmodel_motorcycle,
            R.id.textview_ridenotification_content_motorcycle,
            R.id.textview_ridenotification_title_motorcycle,
            R.id.textview_ridenotification_time_motorcycle
        )
        // Applied after the common binding and before the plate parts are filled.
        updateMotorcycleView(expandedView)

        // Plate parts come from the non-null plate argument but are gated on driverInfo, so with
        // no driver the layout's own plate text stays.
        driverInfo?.let {
            expandedView.setTextViewText(R.id.plateFirstPart, plate.firstPart)
            expandedView.setTextViewText(R.id.plateSecondPart, plate.secondPart)
        }
        return expandedView
    }

    fun prepareCustomViewForNormalRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        title: String,
        content: String,
        threePartPlateNumber: DriverPlateNumber.ThreePartPlateNumber,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_ride_bignotification)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            title,
            content,
            time,
            R.id.imageview_driver_image,
            R.id.textview_ridenotification_driver_name,
            R.id.textview_ridenotification_carmodel,
            R.id.textview_ridenotification_description,
            R.id.textview_ridenotification_title,
            R.id.textview_ridenotification_time
        )

        driverInfo?.let {
            // The origin part is read from driverInfo, the city part from the plate object.
            expandedView.setTextViewText(R.id.plateOriginPart, it.plateOriginPart)
            expandedView.setTextViewText(R.id.plateCityPart, threePartPlateNumber.provinceCode)
        }
        return expandedView
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverInfo: DriverInfo?,
        title: String,
        content: String,
        plateNumber: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.view_ride_bignotification_simple_plate)
        bindCommonViews(
            expandedView,
            imageBitmap,
            driverInfo,
            title,
            content,
            time,
            R.id.imageview_driver_image_simple,
            R.id.textview_ridenotification_driver_name_simple,
            R.id.textview_ridenotification_carmodel_simple,
            R.id.textview_ridenotification_content_simple,
            R.id.textview_ridenotification_title_simple,
            R.id.textview_ridenotification_time_simple
        )

        expandedView.setImageViewBitmap(R.id.imageview_driver_image_simple, imageBitmap)
        driverInfo?.let {
            // The simple plate is shown as one whole string in a single view.
            expandedView.setTextViewText(R.id.textview_ridenotification_platecode_simple_expanded, plateNumber)
        }
        return expandedView
    }
}
