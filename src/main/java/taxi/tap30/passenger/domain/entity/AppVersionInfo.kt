package taxi.tap30.passenger.domain.entity

/**
 * Info required to check the app version status.
 *
 * @property latestVersion The latest app version.
 * @property minVersion Minimum app version.
 * @property maxVersion Maximum app version.
 * @property latestVersionUrl Download link of the latest version.
 * @property optionalUpdateRidesCount Rides count related to the optional update, if any.
 * @property optionalUpdateMessage Message of the optional update, if any.
 */
data class AppVersionInfo(
    val latestVersion: Int,
    val minVersion: Int,
    val maxVersion: Int,
    val latestVersionUrl: String,
    val optionalUpdateRidesCount: Int?,
    val optionalUpdateMessage: String?,
)
