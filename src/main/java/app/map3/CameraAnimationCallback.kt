package app.map3

/** Told how a camera move or animation ended. */
interface CameraAnimationCallback {
    fun onCancel()

    fun onFinish()
}
