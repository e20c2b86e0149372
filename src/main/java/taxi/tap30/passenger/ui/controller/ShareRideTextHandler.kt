/*
 * Passes each share-ride text to the screen's shareText unchanged.
 */
package taxi.tap30.passenger.ui.controller

internal class ShareRideTextHandler(
    private val screen: GallaRoScreen
) : (String) -> Unit {
    override fun invoke(shareRideText: String) = this.screen.shareText(
        shareRideText
    )
}
