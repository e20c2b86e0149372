package app.map3

/** Told when a camera animation ends: [onFinish] when it reached its target, [onCancel] when cut short. */
interface CameraAnimationCallback {
    fun onFinish()

    fun onCancel()
}
