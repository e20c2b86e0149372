package analytics

/**
 * Creates an [AnalyticsScreenEvent] for tracking screenviews on Matomo analytics
 *
 * @param screenPath The path to the screen. ex: "Home.ProfileScreen" or "ParkingApp.SelectCar.SelectServiceType".
 *
 */
data class AnalyticsScreenEvent(
    val screenPath: String,
)
