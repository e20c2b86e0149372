/*
 * Extension helpers that derive names, flags, amounts and conversions from ride, driver, place and
 * reward entities. Each one depends only on its receiver and arguments, and a null receiver or
 * null field falls back to a fixed default.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon

fun isRideRequestRedesignOn(config: AppConfig?): Boolean {
    // A null config or a missing redesign section falls back to RideRequestRedesignConfig.default,
    // so the result is that default's enable flag.
    val rideRequestRedesignConfig = config?.rideRequestRedesign ?: RideRequestRedesignConfig.default
    return rideRequestRedesignConfig.enable
}

fun SmartLocation.isHome(): Boolean {
    return iconId == SmartLocationIcon.HOME.id
}

fun SmartLocation.isWork(): Boolean {
    return iconId == SmartLocationIcon.WORK.id
}

fun Driver.Profile.getFullName(): String {
    return "$firstName $lastName"
}

fun Driver.Vehicle.getFullCarInfo(): String? {
    if (model == null && color == null)
        return null

    // When only one part is present, the other becomes empty. For example, model Pride with a null
    // color gives "Pride " with a trailing space.
    return "${model ?: ""} ${color ?: ""}"
}

/**
 * False only for CANCELED; because this when covers every RideStatus, adding a new status requires
 * a branch here.
 */
fun Ride.isUserIntractable(): Boolean {
    return when (status) {
        RideStatus.FINDING_DRIVER -> true
        RideStatus.DRIVER_ASSIGNED -> true
        RideStatus.DRIVER_ARRIVED -> true
        RideStatus.ON_BOARD -> true
        RideStatus.FINISHED -> true
        RideStatus.CANCELED -> false
        RideStatus.DRIVER_NOT_FOUND -> true
    }
}

/**
 * Calculates additional credit required for this ride and the provided credit.
 */
fun Ride.additionalRequiredCredit(credit: Long): Long {
    // For example, passengerShare 12000 and credit 5000 give 7000, while credit 15000 gives 0
    // instead of -3000.
    return (passengerShare - credit).coerceAtLeast(0L)
}

fun CarLocationDto.toCoordinates(): Coordinates =
    Coordinates(latitude = latitude, longitude = longitude)

fun Adventure.getActiveReward(): UserReward? {
    return if (isSequential) {
        // Once a sequential adventure has expired, the last quest's reward is used, so quests must
        // be non-empty because last() throws otherwise.
        if (status == AdventureStatus.EXPIRED) {
            quests.last().reward
        } else {
            // Gives the reward of the latest DONE quest, or null if no quest is done.
            quests.findLast { it.status == QuestStatus.DONE }?.reward
        }
    } else reward
}

fun UserReward.isActive(): Boolean = status == UserReward.Status.Active

/**
 * A null DTO yields a disabled config with no chat room id.
 */
fun VelbeTixConfigDto?.toConfig(): VelbeTixConfig = this?.run {
    VelbeTixConfig(enabled, chatRoomId)
} ?: VelbeTixConfig(false, null)

/**
 * Keeps order and size, and an empty list maps to an empty list.
 */
fun List<Place>.toListOfLocation() = map(Place::location)
