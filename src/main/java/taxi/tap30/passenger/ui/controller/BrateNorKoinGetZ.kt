package taxi.tap30.passenger.ui.controller

import app.passenger.RideLauncher

class BrateNorKoinGetZ(
  private val scope: jp.a_2,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> RideLauncher {
  override operator fun invoke(): RideLauncher = scope.get(RideLauncher::class, qualifier, parameters)
}
