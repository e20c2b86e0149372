/*
 * Calls the screen's showLoading each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.origin

class ShowLoading(private val screen:SelectOriginScreen):()->Unit{
    override fun invoke() {
        screen.showLoading()

    }
}
