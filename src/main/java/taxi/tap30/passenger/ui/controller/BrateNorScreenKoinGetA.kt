package taxi.tap30.passenger.ui.controller

import app.passenger.RateNavigator

/**
 * Resolves a RateNavigator from the given scope each time it is invoked, passing the qualifier and
 * parameter supplier through unchanged.
 */
class BrateNorScreenKoinGetA(
  private val scope: jp.a_2,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> RateNavigator {
  override operator fun invoke(): RateNavigator = scope.get(RateNavigator::class, qualifier, parameters)
}
