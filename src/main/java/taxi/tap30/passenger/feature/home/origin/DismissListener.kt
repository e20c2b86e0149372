/*
 * Turns the screen's canSelectOrigin flag back on whether the camera animation finishes or is
 * cancelled.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map3.CameraAnimationCallback

class DismissListener(val screen: SelectOriginScreen):CameraAnimationCallback{
    override fun onCancel() {
        screen.canSelectOrigin.value=true

    }

    override fun onFinish() {
        screen.canSelectOrigin.value=true

    }

}
