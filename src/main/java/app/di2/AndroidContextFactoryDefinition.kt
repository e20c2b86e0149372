package app.di2

import app.pricing2.RideVibrator
import org.koin.android.ext.koin.androidContext
import app.scope.Scope

object AndroidContextFactoryDefinition : Function2<Scope, gp.a_2, RideVibrator> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideVibrator {
        // Needs the Android context held by the scope, not an ordinary registered dependency.
        return RideVibrator(scope.androidContext())
    }

}
