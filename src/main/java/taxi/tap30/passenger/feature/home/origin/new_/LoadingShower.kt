/*
 * Forwards each invocation to the origin screen's showLoading.
 */
package taxi.tap30.passenger.feature.home.origin.new_

private class LoadingShower(
	private val screen: OriginScreen,
) : (
) -> Unit {
	override operator fun invoke() {
		screen.showLoading()
	}
}
