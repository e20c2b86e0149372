/*
 * Function object that makes the select-destination screen show its loading state.
 */
package taxi.tap30.passenger.feature.home.destination

 internal class ShowLoadingAction(private val screen: SelectDestinationScreen) : () -> Unit{
    override fun invoke() {
        screen.showLoading()
    }
}
