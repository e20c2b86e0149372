/*
 * Turns the origin hint back on whether a camera animation finishes or is cancelled.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.map3.CameraAnimationCallback

class RequestDialogListener(
    private val screen: RideRequestScreen
) : CameraAnimationCallback {

    override fun onCancel() {
        screen.originHintLiveData.value = true
    }

    override fun onFinish() {
        screen.originHintLiveData.value = true
    }

}
