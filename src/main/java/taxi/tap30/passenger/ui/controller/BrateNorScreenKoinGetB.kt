package taxi.tap30.passenger.ui.controller

import app.passenger.BrateNorNavigator

/**
 * Resolves a BrateNorNavigator from the scope on every call, using the stored qualifier and
 * parameter supplier.
 */
class BrateNorScreenKoinGetB(
  private val scope: jp.a_2,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> BrateNorNavigator {
  override operator fun invoke(): BrateNorNavigator =
      scope.get(BrateNorNavigator::class, qualifier, parameters)
}
