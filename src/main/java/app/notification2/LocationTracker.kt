package app.notification2

/** Plays the ride's alert for a driver event: a sound with a short vibration. */
interface LocationTracker {
    fun execute(type: SoundType)

    enum class SoundType {
        DriverArrived,
        DriverAssigned
    }
}
