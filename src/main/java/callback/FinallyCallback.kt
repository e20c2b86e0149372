package callback

import app.map3.CameraAnimationCallback

/** A camera callback that runs [finally_] however the animation ends. */
abstract class FinallyCallback : CameraAnimationCallback {
    abstract fun finally_()

    override fun onCancel() {
        finally_()
    }

    override fun onFinish() {
        finally_()
    }
}
