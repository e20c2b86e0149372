/*
 * Launches the search activity for a result using the screen's request code; any exception is
 * printed and swallowed.
 */
package taxi.tap30.passenger.feature.home.destination

internal class StartSearchActivityAction(
    private val screen: SelectNewDestinationScreen
) : Function0<Unit> {
    override fun invoke() {
        try {
            screen.startActivityForResult(screen.createSearchIntent(), screen.requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
