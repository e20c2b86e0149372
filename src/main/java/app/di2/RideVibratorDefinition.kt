/*
 * Koin definition that builds a RideVibrator from the Android Context registered with Koin;
 * androidContext() throws if no context was registered.
 */
package app.di2

import app.pricing2.RideVibrator
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object RideVibratorDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideVibrator> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideVibrator {
        return RideVibrator(scope.androidContext())
    }

}
